/*
 * Binds the fragment_hrv_chart_statistics layout: a ColorsLineChart and an included
 * view_data_field_main_data layout under a LinearLayout root. inflate builds the tree and hands
 * the root to bind. bind finds the chart, then finds the included view and wraps it in a
 * ViewDataFieldMainDataBinding. It returns a binding only when both ids are found and otherwise
 * throws with the first missing id.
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

@SuppressWarnings("unused")
public final class FragmentHrvChartStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorsLineChart lineChart;

  /**
   * A nested binding over the included layout, not the view itself.
   */
  @NonNull
  public final ViewDataFieldMainDataBinding viewDataFieldMainData;

  private FragmentHrvChartStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ColorsLineChart lineChart,
      @NonNull ViewDataFieldMainDataBinding viewDataFieldMainData) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.viewDataFieldMainData = viewDataFieldMainData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHrvChartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrvChartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_hrv_chart_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrvChartStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line_chart;
      ColorsLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.view_data_field_main_data;
      // Typed as View since only its presence is checked here; the nested binding takes the found
      // view next.
      View viewDataFieldMainData = ViewBindings.findChildViewById(rootView, id);
      if (viewDataFieldMainData == null) {
        break missingId;
      }
      ViewDataFieldMainDataBinding binding_viewDataFieldMainData = ViewDataFieldMainDataBinding.bind(viewDataFieldMainData);

      return new FragmentHrvChartStatisticsBinding((LinearLayout) rootView, lineChart, binding_viewDataFieldMainData);
    }
    // If line_chart is absent, id stays R.id.line_chart and the included layout is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
