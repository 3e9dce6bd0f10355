/*
 * Exposes the views of the sleep_view_sleep_less_chart layout, a LinearLayout root with a
 * CrpBarChart and two TextViews, as final public fields. inflate builds the tree and funnels into
 * bind, which fetches each child by id and either returns a fully populated instance or throws
 * naming the first absent view. getRoot returns the LinearLayout so the caller can add it to a
 * hierarchy when it was inflated without attaching.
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
public final class SleepViewSleepLessChartBinding implements ViewBinding {
  /**
   * Kept separately from the child views so getRoot can return it typed as LinearLayout rather
   * than as View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrpBarChart chartSleepLessSameGroupCompared;

  @NonNull
  public final TextView tvSleepLessComparedPercent;

  @NonNull
  public final TextView tvSleepLessSameAgeGender;

  /**
   * Only bind calls this, after all three lookups have succeeded, so no field is ever assigned
   * null.
   */
  private SleepViewSleepLessChartBinding(@NonNull LinearLayout rootView,
      @NonNull CrpBarChart chartSleepLessSameGroupCompared,
      @NonNull TextView tvSleepLessComparedPercent,
      @NonNull TextView tvSleepLessSameAgeGender) {
    this.rootView = rootView;
    this.chartSleepLessSameGroupCompared = chartSleepLessSameGroupCompared;
    this.tvSleepLessComparedPercent = tvSleepLessComparedPercent;
    this.tvSleepLessSameAgeGender = tvSleepLessSameAgeGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepViewSleepLessChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is responsible for
    // adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepViewSleepLessChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned View is the layout root. Attachment happens
    // explicitly below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sleep_view_sleep_less_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepViewSleepLessChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id before searching, so whichever view fails first decides the
    // message. If tv_sleep_less_compared_percent is missing, the chart has been found but the
    // age/gender text is never looked up.
    missingId: {
      id = R.id.chart_sleep_less_same_group_compared;
      CrpBarChart chartSleepLessSameGroupCompared = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepLessSameGroupCompared == null) {
        break missingId;
      }

      id = R.id.tv_sleep_less_compared_percent;
      TextView tvSleepLessComparedPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLessComparedPercent == null) {
        break missingId;
      }

      id = R.id.tv_sleep_less_same_age_gender;
      TextView tvSleepLessSameAgeGender = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLessSameAgeGender == null) {
        break missingId;
      }

      // Fails with ClassCastException instead of the missing-view error if the root is not a
      // LinearLayout.
      return new SleepViewSleepLessChartBinding((LinearLayout) rootView, chartSleepLessSameGroupCompared, tvSleepLessComparedPercent, tvSleepLessSameAgeGender);
    }
    // Converts the numeric id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
