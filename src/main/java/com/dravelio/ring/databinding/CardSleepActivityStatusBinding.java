/*
 * Binds the views of the card_sleep_activity_status layout to typed final fields. inflate creates
 * the tree and passes its root to bind, which finds a chart, a container and three text views by
 * id and fails with a NullPointerException naming the first one that is missing.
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

import com.dravelio.lib.chartwidgets.gridchart.GapHairLineBarChart;
import com.nova.ring.R;

public final class CardSleepActivityStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a GapHairLineBarChart, or a subclass, for the typed lookup in bind to assign it.
   */
  @NonNull
  public final GapHairLineBarChart chartSleepStatus;

  @NonNull
  public final LinearLayout llSleepStateDescription;

  @NonNull
  public final TextView tvSleepActivityStatusTitle;

  @NonNull
  public final TextView tvStartSleepTime;

  @NonNull
  public final TextView tvStopSleepTime;

  /**
   * Private, so instances come only from bind, after all five child lookups have succeeded.
   */
  private CardSleepActivityStatusBinding(@NonNull LinearLayout rootView,
      @NonNull GapHairLineBarChart chartSleepStatus,
      @NonNull LinearLayout llSleepStateDescription,
      @NonNull TextView tvSleepActivityStatusTitle, @NonNull TextView tvStartSleepTime,
      @NonNull TextView tvStopSleepTime) {
    this.rootView = rootView;
    this.chartSleepStatus = chartSleepStatus;
    this.llSleepStateDescription = llSleepStateDescription;
    this.tvSleepActivityStatusTitle = tvSleepActivityStatusTitle;
    this.tvStartSleepTime = tvStartSleepTime;
    this.tvStopSleepTime = tvStopSleepTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSleepActivityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSleepActivityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root itself is returned, then attaches it manually
    // when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_sleep_activity_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSleepActivityStatusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id left set to the view
    // that was not found.
    missingId: {
      id = R.id.chart_sleep_status;
      GapHairLineBarChart chartSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepStatus == null) {
        break missingId;
      }

      id = R.id.ll_sleep_state_description;
      LinearLayout llSleepStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (llSleepStateDescription == null) {
        break missingId;
      }

      id = R.id.tv_sleep_activity_status_title;
      TextView tvSleepActivityStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepActivityStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_sleep_time;
      TextView tvStartSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_sleep_time;
      TextView tvStopSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSleepTime == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a layout whose root is not a LinearLayout
      // throws ClassCastException here.
      return new CardSleepActivityStatusBinding((LinearLayout) rootView, chartSleepStatus,
          llSleepStateDescription, tvSleepActivityStatusTitle, tvStartSleepTime, tvStopSleepTime);
    }
    // Resolves the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
