/*
 * Gives typed access to the sleep_view_early_chart layout, whose LinearLayout root holds a
 * CrpBarChart and two TextViews. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves each child by id, fails fast if one is absent, and only then calls the
 * private constructor. bind can also wrap a root inflated elsewhere, and getRoot hands back that
 * same LinearLayout.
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
public final class SleepViewEarlyChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrpBarChart chartSleepEarlySameGroupCompared;

  @NonNull
  public final TextView tvSleepEarlyComparedPercent;

  @NonNull
  public final TextView tvSleepEarlySameAgeGender;

  /**
   * Private, so bind is the only way to create an instance, and every public view field is
   * non-null once one exists.
   */
  private SleepViewEarlyChartBinding(@NonNull LinearLayout rootView,
      @NonNull CrpBarChart chartSleepEarlySameGroupCompared,
      @NonNull TextView tvSleepEarlyComparedPercent,
      @NonNull TextView tvSleepEarlySameAgeGender) {
    this.rootView = rootView;
    this.chartSleepEarlySameGroupCompared = chartSleepEarlySameGroupCompared;
    this.tvSleepEarlyComparedPercent = tvSleepEarlyComparedPercent;
    this.tvSleepEarlySameAgeGender = tvSleepEarlySameAgeGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepViewEarlyChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes and leaves the view
    // unattached for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepViewEarlyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // returned View is the layout's own root, not the parent. addView below then attaches it,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sleep_view_early_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepViewEarlyChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in field order, and id is set before each lookup. For example, if the
    // chart is found but tv_sleep_early_compared_percent is not, the break leaves id on that
    // percent text view and the age/gender lookup never runs.
    missingId: {
      id = R.id.chart_sleep_early_same_group_compared;
      CrpBarChart chartSleepEarlySameGroupCompared = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepEarlySameGroupCompared == null) {
        break missingId;
      }

      id = R.id.tv_sleep_early_compared_percent;
      TextView tvSleepEarlyComparedPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEarlyComparedPercent == null) {
        break missingId;
      }

      id = R.id.tv_sleep_early_same_age_gender;
      TextView tvSleepEarlySameAgeGender = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEarlySameAgeGender == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SleepViewEarlyChartBinding((LinearLayout) rootView, chartSleepEarlySameGroupCompared, tvSleepEarlyComparedPercent, tvSleepEarlySameAgeGender);
    }
    // getResourceName gives the full package:type/name form, so the message names the exact view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
