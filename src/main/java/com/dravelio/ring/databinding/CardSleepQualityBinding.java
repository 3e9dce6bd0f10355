/*
 * Holds typed references to the child views of the sleep quality card so callers need no per-view
 * lookups. The inflate overloads build the view tree from R.layout.card_sleep_quality and hand its
 * root to bind. Callers can also call bind directly on a view that is already inflated. bind finds
 * each required child by id and builds the immutable binding. If any child is absent, it throws a
 * NullPointerException naming the first missing id rather than returning a partial binding, and
 * getRoot returns the LinearLayout root for placing in a parent.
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

import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.nova.ring.R;

public final class CardSleepQualityBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to LinearLayout; kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is final and non-null once constructed, because bind
   * fails before construction if any lookup returns null.
   */
  @NonNull
  public final CirclesProgressChart circlesProgressChart;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llBedTime;

  @NonNull
  public final LinearLayout llSleepEfficiency;

  @NonNull
  public final LinearLayout llSleepLatency;

  @NonNull
  public final LinearLayout llSleepQualityGomore;

  @NonNull
  public final TextView tvBedTimeHour;

  @NonNull
  public final TextView tvBedTimeMin;

  @NonNull
  public final TextView tvBedTimeTitle;

  @NonNull
  public final TextView tvEfficiencyTitle;

  @NonNull
  public final TextView tvEfficiencyUnit;

  @NonNull
  public final TextView tvEfficiencyValue;

  @NonNull
  public final TextView tvLatencyTitle;

  @NonNull
  public final TextView tvLatencyUnit;

  @NonNull
  public final TextView tvLatencyValue;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvQualityValue;

  @NonNull
  public final TextView tvSleepQualityTitle;

  @NonNull
  public final TextView tvTimingTitle;

  @NonNull
  public final TextView tvTimingValue;

  @NonNull
  public final View view;

  @NonNull
  public final View viewTips;

  /**
   * Private, so instances come only from bind, and every argument is a view that bind has already
   * found.
   */
  private CardSleepQualityBinding(@NonNull LinearLayout rootView,
      @NonNull CirclesProgressChart circlesProgressChart, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llBedTime, @NonNull LinearLayout llSleepEfficiency,
      @NonNull LinearLayout llSleepLatency, @NonNull LinearLayout llSleepQualityGomore,
      @NonNull TextView tvBedTimeHour, @NonNull TextView tvBedTimeMin,
      @NonNull TextView tvBedTimeTitle, @NonNull TextView tvEfficiencyTitle,
      @NonNull TextView tvEfficiencyUnit, @NonNull TextView tvEfficiencyValue,
      @NonNull TextView tvLatencyTitle, @NonNull TextView tvLatencyUnit,
      @NonNull TextView tvLatencyValue, @NonNull TextView tvQuality,
      @NonNull TextView tvQualityValue, @NonNull TextView tvSleepQualityTitle,
      @NonNull TextView tvTimingTitle, @NonNull TextView tvTimingValue, @NonNull View view,
      @NonNull View viewTips) {
    this.rootView = rootView;
    this.circlesProgressChart = circlesProgressChart;
    this.linearLayout3 = linearLayout3;
    this.llBedTime = llBedTime;
    this.llSleepEfficiency = llSleepEfficiency;
    this.llSleepLatency = llSleepLatency;
    this.llSleepQualityGomore = llSleepQualityGomore;
    this.tvBedTimeHour = tvBedTimeHour;
    this.tvBedTimeMin = tvBedTimeMin;
    this.tvBedTimeTitle = tvBedTimeTitle;
    this.tvEfficiencyTitle = tvEfficiencyTitle;
    this.tvEfficiencyUnit = tvEfficiencyUnit;
    this.tvEfficiencyValue = tvEfficiencyValue;
    this.tvLatencyTitle = tvLatencyTitle;
    this.tvLatencyUnit = tvLatencyUnit;
    this.tvLatencyValue = tvLatencyValue;
    this.tvQuality = tvQuality;
    this.tvQualityValue = tvQualityValue;
    this.tvSleepQualityTitle = tvSleepQualityTitle;
    this.tvTimingTitle = tvTimingTitle;
    this.tvTimingValue = tvTimingValue;
    this.view = view;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so it is the root of the inflated card.
    return rootView;
  }

  @NonNull
  public static CardSleepQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSleepQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attachment, so the parent can supply layout params
    // while attaching is decided separately below.
    View root = inflater.inflate(R.layout.card_sleep_quality, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks a required id fails in bind at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static CardSleepQualityBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Labeled block: each failed lookup breaks to the error path after it. The return inside is
    // reached only when all 22 lookups succeed.
    missingId: {
      id = R.id.circlesProgressChart;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      CirclesProgressChart circlesProgressChart = ViewBindings.findChildViewById(rootView, id);
      if (circlesProgressChart == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_bed_time;
      LinearLayout llBedTime = ViewBindings.findChildViewById(rootView, id);
      if (llBedTime == null) {
        break missingId;
      }

      id = R.id.ll_sleep_efficiency;
      LinearLayout llSleepEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (llSleepEfficiency == null) {
        break missingId;
      }

      id = R.id.ll__sleep_latency;
      LinearLayout llSleepLatency = ViewBindings.findChildViewById(rootView, id);
      if (llSleepLatency == null) {
        break missingId;
      }

      id = R.id.ll_sleep_quality_gomore;
      LinearLayout llSleepQualityGomore = ViewBindings.findChildViewById(rootView, id);
      if (llSleepQualityGomore == null) {
        break missingId;
      }

      id = R.id.tv_bed_time_hour;
      TextView tvBedTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvBedTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_bed_time_min;
      TextView tvBedTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvBedTimeMin == null) {
        break missingId;
      }

      id = R.id.tv_bed_time_title;
      TextView tvBedTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBedTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_efficiency_title;
      TextView tvEfficiencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEfficiencyTitle == null) {
        break missingId;
      }

      id = R.id.tv_efficiency_unit;
      TextView tvEfficiencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEfficiencyUnit == null) {
        break missingId;
      }

      id = R.id.tv_efficiency_value;
      TextView tvEfficiencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEfficiencyValue == null) {
        break missingId;
      }

      id = R.id.tv_latency_title;
      TextView tvLatencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLatencyTitle == null) {
        break missingId;
      }

      id = R.id.tv_latency_unit;
      TextView tvLatencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLatencyUnit == null) {
        break missingId;
      }

      id = R.id.tv_latency_value;
      TextView tvLatencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLatencyValue == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_quality_value;
      TextView tvQualityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityValue == null) {
        break missingId;
      }

      id = R.id.tv_sleep_quality_title;
      TextView tvSleepQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepQualityTitle == null) {
        break missingId;
      }

      id = R.id.tv_timing_title;
      TextView tvTimingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingTitle == null) {
        break missingId;
      }

      id = R.id.tv_timing_value;
      TextView tvTimingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_tips;
      View viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so binding a view whose root is some other type throws
      // ClassCastException here.
      return new CardSleepQualityBinding((LinearLayout) rootView, circlesProgressChart,
          linearLayout3, llBedTime, llSleepEfficiency, llSleepLatency, llSleepQualityGomore,
          tvBedTimeHour, tvBedTimeMin, tvBedTimeTitle, tvEfficiencyTitle, tvEfficiencyUnit,
          tvEfficiencyValue, tvLatencyTitle, tvLatencyUnit, tvLatencyValue, tvQuality,
          tvQualityValue, tvSleepQualityTitle, tvTimingTitle, tvTimingValue, view, viewTips);
    }
    // Example: if tv_latency_unit is absent, id still holds R.id.tv_latency_unit, the message
    // names that resource, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
