/*
 * Binds the item_today_band_heart_rate layout to a color line chart, an included header section
 * and two LinearLayouts. inflate creates the view tree and hands it to bind, which resolves the
 * children in declaration order and stops at the first one that is missing. The header is wrapped
 * in its own LayoutItemHeadTopDataBinding, so the returned object exposes a two-level tree of
 * views.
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

public final class ItemTodayBandHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorsLineChart clcHeartRateChart;

  /**
   * Wraps the view found under layout_head; its children are reached through this binding's
   * fields.
   */
  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  /**
   * Plain container references; the code here fills neither, so their children are set up
   * elsewhere.
   */
  @NonNull
  public final LinearLayout llDataField;

  @NonNull
  public final LinearLayout llHeartRateStateDescription;

  private ItemTodayBandHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull ColorsLineChart clcHeartRateChart, @NonNull LayoutItemHeadTopDataBinding layoutHead,
      @NonNull LinearLayout llDataField, @NonNull LinearLayout llHeartRateStateDescription) {
    this.rootView = rootView;
    this.clcHeartRateChart = clcHeartRateChart;
    this.layoutHead = layoutHead;
    this.llDataField = llDataField;
    this.llHeartRateStateDescription = llHeartRateStateDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; passing attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_today_band_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandHeartRateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // The chart is checked first, so if both the chart and a LinearLayout are missing, the error
    // names clc_heart_rate_chart.
    missingId: {
      id = R.id.clc_heart_rate_chart;
      ColorsLineChart clcHeartRateChart = ViewBindings.findChildViewById(rootView, id);
      if (clcHeartRateChart == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Binding the header happens straight after its lookup, so a failure inside the header
      // surfaces before the two LinearLayouts are even checked.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      id = R.id.ll_data_field;
      LinearLayout llDataField = ViewBindings.findChildViewById(rootView, id);
      if (llDataField == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_state_description;
      LinearLayout llHeartRateStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateStateDescription == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemTodayBandHeartRateBinding((LinearLayout) rootView, clcHeartRateChart,
          binding_layoutHead, llDataField, llHeartRateStateDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
