/*
 * Wraps the sleep_view_get_up_early_chart layout, whose LinearLayout root contains a CrpBarChart
 * and two TextViews, in an object with one final field per view. inflate builds the tree,
 * optionally attaches it, and delegates to bind. bind does all the id lookups and throws before
 * construction if any view is missing, so a returned instance holds every view. getRoot returns
 * the root for the caller to place on screen.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.nova.ring.R;

@SuppressWarnings("unused")
public final class SleepViewGetUpEarlyChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrpBarChart chartGetUpSameGroupCompared;

  @NonNull
  public final TextView tvGetUpComparedPercent;

  @NonNull
  public final TextView tvGetUpSameAgeGender;

  private SleepViewGetUpEarlyChartBinding(@NonNull LinearLayout rootView,
      @NonNull CrpBarChart chartGetUpSameGroupCompared,
      @NonNull TextView tvGetUpComparedPercent,
      @NonNull TextView tvGetUpSameAgeGender) {
    this.rootView = rootView;
    this.chartGetUpSameGroupCompared = chartGetUpSameGroupCompared;
    this.tvGetUpComparedPercent = tvGetUpComparedPercent;
    this.tvGetUpSameAgeGender = tvGetUpSameAgeGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepViewGetUpEarlyChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflater drops the root's XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepViewGetUpEarlyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's root comes back rather than the parent, and the parent,
    // when given, only shapes the layout params. Asking to attach with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.sleep_view_get_up_early_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepViewGetUpEarlyChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is chart, percent text, then age/gender text. Because id is reassigned before
    // each search, a layout lacking only tv_get_up_same_age_gender leaves the block with that id.
    missingId: {
      id = R.id.chart_get_up_same_group_compared;
      CrpBarChart chartGetUpSameGroupCompared = ViewBindings.findChildViewById(rootView, id);
      if (chartGetUpSameGroupCompared == null) {
        break missingId;
      }

      id = R.id.tv_get_up_compared_percent;
      TextView tvGetUpComparedPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvGetUpComparedPercent == null) {
        break missingId;
      }

      id = R.id.tv_get_up_same_age_gender;
      TextView tvGetUpSameAgeGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGetUpSameAgeGender == null) {
        break missingId;
      }

      // The bound root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new SleepViewGetUpEarlyChartBinding((LinearLayout) rootView, chartGetUpSameGroupCompared, tvGetUpComparedPercent, tvGetUpSameAgeGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the missing view's resource name, for example
    // id/tv_get_up_compared_percent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
