/*
 * Binds the item_today_band_hrv layout to two parts: a color line chart and an included header
 * wrapped in LayoutItemHeadTopDataBinding. inflate creates the tree and calls bind, which checks
 * the chart and then the header, returning a holder with no null fields or throwing on the first
 * missing one.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.lib.chartwidgets.gridchart.ColorsLineChart;
import com.nova.ring.R;

public final class ItemTodayBandHrvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorsLineChart clcHrvChart;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  private ItemTodayBandHrvBinding(@NonNull LinearLayout rootView,
      @NonNull ColorsLineChart clcHrvChart, @NonNull LayoutItemHeadTopDataBinding layoutHead) {
    this.rootView = rootView;
    this.clcHrvChart = clcHrvChart;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandHrvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other item bindings, attachment is done manually after inflating, and attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static ItemTodayBandHrvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_band_hrv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandHrvBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // The chart is looked up before the header, so if both are absent, the reported id is
    // clc_hrv_chart.
    missingId: {
      id = R.id.clc_hrv_chart;
      ColorsLineChart clcHrvChart = ViewBindings.findChildViewById(rootView, id);
      if (clcHrvChart == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Any child missing inside the header makes the nested bind throw with that child's id.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemTodayBandHrvBinding((LinearLayout) rootView, clcHrvChart, binding_layoutHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
