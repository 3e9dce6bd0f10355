/*
 * Holds typed view handles for the card_workout_avg_heart_rate layout. inflate inflates the layout
 * and passes the root to bind. bind looks up each required child by id and builds the holder, or
 * throws NullPointerException naming the first id it cannot find. The holder keeps no other state,
 * and every field is fixed at construction.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.nova.ring.R;

public final class CardWorkoutAvgHeartRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart heartRateChart;

  @NonNull
  public final ImageView ivWorkoutHeartRateTitleDisconnect;

  @NonNull
  public final LinearLayout llWorkoutHeartRateTitle;

  /**
   * The same object as rootView, cast from the root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlWorkoutHr;

  @NonNull
  public final TextView tvAverageHr;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvHeartRateHighest;

  @NonNull
  public final TextView tvHeartRateLowest;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvWorkoutHeartRateTitle;

  @NonNull
  public final View viewTips;

  private CardWorkoutAvgHeartRateBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart heartRateChart, @NonNull ImageView ivWorkoutHeartRateTitleDisconnect,
      @NonNull LinearLayout llWorkoutHeartRateTitle, @NonNull RelativeLayout rlWorkoutHr,
      @NonNull TextView tvAverageHr, @NonNull TextView tvEnd, @NonNull TextView tvHeartRateHighest,
      @NonNull TextView tvHeartRateLowest, @NonNull TextView tvStart,
      @NonNull TextView tvWorkoutHeartRateTitle, @NonNull View viewTips) {
    this.rootView = rootView;
    this.heartRateChart = heartRateChart;
    this.ivWorkoutHeartRateTitleDisconnect = ivWorkoutHeartRateTitleDisconnect;
    this.llWorkoutHeartRateTitle = llWorkoutHeartRateTitle;
    this.rlWorkoutHr = rlWorkoutHr;
    this.tvAverageHr = tvAverageHr;
    this.tvEnd = tvEnd;
    this.tvHeartRateHighest = tvHeartRateHighest;
    this.tvHeartRateLowest = tvHeartRateLowest;
    this.tvStart = tvStart;
    this.tvWorkoutHeartRateTitle = tvWorkoutHeartRateTitle;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWorkoutAvgHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWorkoutAvgHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root itself, so the returned binding always
    // wraps the card and never the parent. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.card_workout_avg_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWorkoutAvgHeartRateBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup tried, so the code after the block can name the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this block and skips to the exception. The order of lookups
    // decides which missing id is reported when several are absent.
    missingId: {
      id = R.id.heart_rate_chart;
      LineChart heartRateChart = ViewBindings.findChildViewById(rootView, id);
      if (heartRateChart == null) {
        break missingId;
      }

      id = R.id.iv_workout_heart_rate_title_disconnect;
      ImageView ivWorkoutHeartRateTitleDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkoutHeartRateTitleDisconnect == null) {
        break missingId;
      }

      id = R.id.ll_workout_heart_rate_title;
      LinearLayout llWorkoutHeartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWorkoutHeartRateTitle == null) {
        break missingId;
      }

      // The root itself is used here. If the root is not a RelativeLayout, this cast throws
      // ClassCastException.
      RelativeLayout rlWorkoutHr = (RelativeLayout) rootView;

      id = R.id.tv_average_hr;
      TextView tvAverageHr = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHr == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_highest;
      TextView tvHeartRateHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateHighest == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_lowest;
      TextView tvHeartRateLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateLowest == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_workout_heart_rate_title;
      TextView tvWorkoutHeartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.view_tips;
      View viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      return new CardWorkoutAvgHeartRateBinding((RelativeLayout) rootView, heartRateChart,
          ivWorkoutHeartRateTitleDisconnect, llWorkoutHeartRateTitle, rlWorkoutHr, tvAverageHr,
          tvEnd, tvHeartRateHighest, tvHeartRateLowest, tvStart, tvWorkoutHeartRateTitle, viewTips);
    }
    // getResourceName returns the full name in package:type/entry form, for example a name ending
    // in id/tv_end, which is then placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
