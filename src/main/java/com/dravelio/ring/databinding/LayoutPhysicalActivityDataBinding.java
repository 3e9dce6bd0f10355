/*
 * Gives typed access to the layout_physical_activity_data layout, a LinearLayout root holding a
 * CrpBarChart and two TextViews. inflate inflates the layout without attaching it, adds it to the
 * parent if asked, and calls bind. bind looks up the chart, then the unit view, then the value
 * view. It stops at the first missing one and throws a NullPointerException naming that id.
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

public final class LayoutPhysicalActivityDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CrpBarChart is found by id like any other view. bind only reads its id and type.
   */
  @NonNull
  public final CrpBarChart effectiveActivityChart;

  @NonNull
  public final TextView tvMetUnit;

  @NonNull
  public final TextView tvMetValue;

  /**
   * Called only from bind, after all three lookups have returned non-null views.
   */
  private LayoutPhysicalActivityDataBinding(@NonNull LinearLayout rootView,
      @NonNull CrpBarChart effectiveActivityChart, @NonNull TextView tvMetUnit,
      @NonNull TextView tvMetValue) {
    this.rootView = rootView;
    this.effectiveActivityChart = effectiveActivityChart;
    this.tvMetUnit = tvMetUnit;
    this.tvMetValue = tvMetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhysicalActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhysicalActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // needs. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.layout_physical_activity_data, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhysicalActivityDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order: chart, then tv_met_unit, then tv_met_value. If both text
      // views are missing, only tv_met_unit is reported, because the first break ends the search.
      id = R.id.effective_activity_chart;
      CrpBarChart effectiveActivityChart = ViewBindings.findChildViewById(rootView, id);
      if (effectiveActivityChart == null) {
        break missingId;
      }

      id = R.id.tv_met_unit;
      TextView tvMetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMetUnit == null) {
        break missingId;
      }

      id = R.id.tv_met_value;
      TextView tvMetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPhysicalActivityDataBinding((LinearLayout) rootView,
          effectiveActivityChart, tvMetUnit, tvMetValue);
    }
    // This is reached only through a break, so id always holds the id of a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
