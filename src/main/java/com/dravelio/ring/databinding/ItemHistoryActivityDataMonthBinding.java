/*
 * Binds the item_history_activity_data_month layout to a CirclesProgressChart, a day label and the
 * root RelativeLayout. inflate creates the layout and passes it to bind. bind looks up the two
 * children by ID and reuses the root as the public root field. A missing child makes bind throw
 * with that child's resource name.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.nova.ring.R;

public final class ItemHistoryActivityDataMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclesProgressChart circlesProgressChart;

  /**
   * bind assigns the root view to this field, so it is the same object getRoot returns, with no
   * separate child lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvDay;

  private ItemHistoryActivityDataMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclesProgressChart circlesProgressChart, @NonNull RelativeLayout root,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.circlesProgressChart = circlesProgressChart;
    this.root = root;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryActivityDataMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryActivityDataMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached by addView when asked, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.item_history_activity_data_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryActivityDataMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break after a failed lookup leaves id naming the
    // absent view.
    missingId: {
      id = R.id.circlesProgressChart;
      CirclesProgressChart circlesProgressChart = ViewBindings.findChildViewById(rootView, id);
      if (circlesProgressChart == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here. That happens only
      // after the chart lookup has succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemHistoryActivityDataMonthBinding((RelativeLayout) rootView,
          circlesProgressChart, root, tvDay);
    }
    // The resource name, such as package:id/tv_day, is appended to the message so the missing view
    // can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
