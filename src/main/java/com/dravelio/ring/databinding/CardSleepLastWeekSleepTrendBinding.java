/*
 * Binds the last-week sleep trend card through plain view lookups and keeps no observable state.
 * inflate inflates card_sleep_last_week_sleep_trend and hands the root to bind. bind finds each
 * required child by id and returns an object holding them. The root view itself, a RelativeLayout,
 * serves as both rootView and rlLastWeekSleepTrend.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.lib.chartwidgets.gridchart.GapColorsBarChart;
import com.nova.ring.R;

final public class CardSleepLastWeekSleepTrendBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view as rlLastWeekSleepTrend.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAvgTime;

  @NonNull
  public final RelativeLayout rlLastWeekSleepTrend;

  @NonNull
  public final GapColorsBarChart sleepTrendChart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSleepTimeHour;

  @NonNull
  public final TextView tvSleepTimeMinute;

  @NonNull
  public final TextView tvSleepTrendsTitle;

  private CardSleepLastWeekSleepTrendBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAvgTime, @NonNull RelativeLayout rlLastWeekSleepTrend,
      @NonNull GapColorsBarChart sleepTrendChart, @NonNull TextView tvDate,
      @NonNull TextView tvSleepTimeHour, @NonNull TextView tvSleepTimeMinute,
      @NonNull TextView tvSleepTrendsTitle) {
    this.rootView = rootView;
    this.llAvgTime = llAvgTime;
    this.rlLastWeekSleepTrend = rlLastWeekSleepTrend;
    this.sleepTrendChart = sleepTrendChart;
    this.tvDate = tvDate;
    this.tvSleepTimeHour = tvSleepTimeHour;
    this.tvSleepTimeMinute = tvSleepTimeMinute;
    this.tvSleepTrendsTitle = tvSleepTrendsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSleepLastWeekSleepTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSleepLastWeekSleepTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent's layout params are still applied, then adds
    // the view explicitly. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.card_sleep_last_week_sleep_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSleepLastWeekSleepTrendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result. A break out of this labelled block
    // therefore reports the first missing view in lookup order.
    missingId: {
      id = R.id.ll_avg_time;
      LinearLayout llAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (llAvgTime == null) {
        break missingId;
      }

      // No lookup is done: the root is this view, and the cast assumes a RelativeLayout root.
      RelativeLayout rlLastWeekSleepTrend = (RelativeLayout) rootView;

      id = R.id.sleepTrendChart;
      GapColorsBarChart sleepTrendChart = ViewBindings.findChildViewById(rootView, id);
      if (sleepTrendChart == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_hour;
      TextView tvSleepTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_minute;
      TextView tvSleepTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_sleep_trends_title;
      TextView tvSleepTrendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTrendsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new CardSleepLastWeekSleepTrendBinding((RelativeLayout) rootView, llAvgTime,
          rlLastWeekSleepTrend, sleepTrendChart, tvDate, tvSleepTimeHour, tvSleepTimeMinute,
          tvSleepTrendsTitle);
    }
    // Reached only after a break; getResourceName turns the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
