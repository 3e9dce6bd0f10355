/*
 * View binding for the item_recovery_sleep layout: it holds the root LinearLayout, a
 * GapColorsRibbonChart and a nested CardSleepDurationBinding built over the included view. Both
 * inflate overloads end in bind. bind looks each required view up by id under the root and either
 * returns a new binding or throws, naming the first id it could not find. The three references are
 * set once in the constructor and never change.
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

import com.dravelio.lib.chartwidgets.gridchart.GapColorsRibbonChart;
import com.nova.ring.R;

@SuppressWarnings("unused")
public final class ItemRecoverySleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GapColorsRibbonChart colorsRibbonChart;

  @NonNull
  public final CardSleepDurationBinding included;

  private ItemRecoverySleepBinding(@NonNull LinearLayout rootView,
      @NonNull GapColorsRibbonChart colorsRibbonChart,
      @NonNull CardSleepDurationBinding included) {
    this.rootView = rootView;
    this.colorsRibbonChart = colorsRibbonChart;
    this.included = included;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoverySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoverySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater take layout params from parent yet
    // return the layout root itself, which bind needs. Attachment is then done by hand, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recovery_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoverySleepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.colors_ribbon_chart;
      GapColorsRibbonChart colorsRibbonChart = ViewBindings.findChildViewById(rootView, id);
      if (colorsRibbonChart == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view's own children are resolved by CardSleepDurationBinding.bind before this
      // binding is created.
      CardSleepDurationBinding binding_included = CardSleepDurationBinding.bind(included);

      // The cast requires the root to be a LinearLayout; a root of another type throws
      // ClassCastException.
      return new ItemRecoverySleepBinding((LinearLayout) rootView, colorsRibbonChart, binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
