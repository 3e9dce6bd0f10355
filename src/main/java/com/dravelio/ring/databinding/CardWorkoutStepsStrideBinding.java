/*
 * Binds the card_workout_steps_stride layout. inflate turns the layout resource into a view tree
 * and hands its root to bind. bind looks up eight required children by id and stores them in final
 * fields next to the LinearLayout root. Callers that already hold an inflated tree can call bind
 * directly. No view is optional: a missing id makes bind throw instead of returning a partial
 * binding, so every public field is non-null once an instance exists.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.nova.ring.R;

@SuppressWarnings("unused")
public final class CardWorkoutStepsStrideBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrpBarChart chartSteps;

  @NonNull
  public final ImageView ivLlWorkoutStepsStrideTitleDisconnect;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvAvgRate;

  @NonNull
  public final TextView tvAvgStride;

  @NonNull
  public final TextView tvStepEnd;

  @NonNull
  public final TextView tvStepStart;

  @NonNull
  public final TextView tvStrideUnit;

  /**
   * Private so that instances only come from bind, which checks every view before calling it.
   */
  private CardWorkoutStepsStrideBinding(@NonNull LinearLayout rootView,
      @NonNull CrpBarChart chartSteps,
      @NonNull ImageView ivLlWorkoutStepsStrideTitleDisconnect,
      @NonNull LinearLayout ll,
      @NonNull TextView tvAvgRate,
      @NonNull TextView tvAvgStride,
      @NonNull TextView tvStepEnd,
      @NonNull TextView tvStepStart,
      @NonNull TextView tvStrideUnit) {
    this.rootView = rootView;
    this.chartSteps = chartSteps;
    this.ivLlWorkoutStepsStrideTitleDisconnect = ivLlWorkoutStepsStrideTitleDisconnect;
    this.ll = ll;
    this.tvAvgRate = tvAvgRate;
    this.tvAvgStride = tvAvgStride;
    this.tvStepEnd = tvStepEnd;
    this.tvStepStart = tvStepStart;
    this.tvStrideUnit = tvStrideUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWorkoutStepsStrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static CardWorkoutStepsStrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without attaching
    // yet; attaching is done separately below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.card_workout_steps_stride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWorkoutStepsStrideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart_steps;
      // If both the chart and the disconnect icon were absent, this check breaks first, so the
      // error names chart_steps, the earliest id in this order.
      CrpBarChart chartSteps = ViewBindings.findChildViewById(rootView, id);
      if (chartSteps == null) {
        break missingId;
      }

      id = R.id.iv_ll_workout_steps_stride_title_disconnect;
      ImageView ivLlWorkoutStepsStrideTitleDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivLlWorkoutStepsStrideTitleDisconnect == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_avg_rate;
      TextView tvAvgRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRate == null) {
        break missingId;
      }

      id = R.id.tv_avg_stride;
      TextView tvAvgStride = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgStride == null) {
        break missingId;
      }

      id = R.id.tv_step_end;
      TextView tvStepEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvStepEnd == null) {
        break missingId;
      }

      id = R.id.tv_step_start;
      TextView tvStepStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStepStart == null) {
        break missingId;
      }

      id = R.id.tv_stride_unit;
      TextView tvStrideUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStrideUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new CardWorkoutStepsStrideBinding((LinearLayout) rootView, chartSteps, ivLlWorkoutStepsStrideTitleDisconnect, ll, tvAvgRate, tvAvgStride, tvStepEnd, tvStepStart, tvStrideUnit);
    }
    // id still holds the value set just before the failed lookup; for example, when only
    // tv_stride_unit is absent, the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
