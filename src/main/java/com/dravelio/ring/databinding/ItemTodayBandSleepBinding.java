/*
 * Binds the item_today_band_sleep layout, whose fourteen children include a gap ribbon chart, a
 * nap container with hour and minute texts, a RecyclerView of naps, and text views for date,
 * title, type, fall-asleep and wake-up times, and hour and minute values with their units. inflate
 * creates the tree and passes the root to bind, which resolves every child in a fixed order and
 * returns an object whose fields are all non-null, or throws naming the first child that is
 * absent. Callers write sleep data into these fields; nothing here sets any value.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.lib.chartwidgets.gridchart.GapColorsRibbonChart;
import com.nova.ring.R;

public final class ItemTodayBandSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GapColorsRibbonChart colorsRibbonChart;

  /**
   * The nap container; its hour and minute texts below are looked up from the root, not from this
   * view, so they need only be somewhere under the root.
   */
  @NonNull
  public final LinearLayout homeNap;

  @NonNull
  public final TextView homeNapHour;

  @NonNull
  public final TextView homeNapMinutes;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are left for the caller
   * to set.
   */
  @NonNull
  public final RecyclerView todaySleepNap;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFallAsleepTime;

  @NonNull
  public final TextView tvModuleTodayTitle;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvUnitHour;

  @NonNull
  public final TextView tvUnitMinute;

  /**
   * Values and their unit labels are separate views, so an hour value and the "hour" unit are set
   * independently.
   */
  @NonNull
  public final TextView tvValueHour;

  @NonNull
  public final TextView tvValueMinute;

  @NonNull
  public final TextView tvWakeUpTime;

  /**
   * Parameter order matches the call in bind; two adjacent TextView parameters swapped there would
   * still compile but bind each field to the other's view.
   */
  private ItemTodayBandSleepBinding(@NonNull LinearLayout rootView,
      @NonNull GapColorsRibbonChart colorsRibbonChart, @NonNull LinearLayout homeNap,
      @NonNull TextView homeNapHour, @NonNull TextView homeNapMinutes,
      @NonNull RecyclerView todaySleepNap, @NonNull TextView tvDate,
      @NonNull TextView tvFallAsleepTime, @NonNull TextView tvModuleTodayTitle,
      @NonNull TextView tvTypeName, @NonNull TextView tvUnitHour, @NonNull TextView tvUnitMinute,
      @NonNull TextView tvValueHour, @NonNull TextView tvValueMinute,
      @NonNull TextView tvWakeUpTime) {
    this.rootView = rootView;
    this.colorsRibbonChart = colorsRibbonChart;
    this.homeNap = homeNap;
    this.homeNapHour = homeNapHour;
    this.homeNapMinutes = homeNapMinutes;
    this.todaySleepNap = todaySleepNap;
    this.tvDate = tvDate;
    this.tvFallAsleepTime = tvFallAsleepTime;
    this.tvModuleTodayTitle = tvModuleTodayTitle;
    this.tvTypeName = tvTypeName;
    this.tvUnitHour = tvUnitHour;
    this.tvUnitMinute = tvUnitMinute;
    this.tvValueHour = tvValueHour;
    this.tvValueMinute = tvValueMinute;
    this.tvWakeUpTime = tvWakeUpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_today_band_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandSleepBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // The lookup order is the order of the fields, so if both tv_date and tv_wake_up_time are
    // missing, the error names tv_date, which comes first.
    missingId: {
      id = R.id.colorsRibbonChart;
      GapColorsRibbonChart colorsRibbonChart = ViewBindings.findChildViewById(rootView, id);
      if (colorsRibbonChart == null) {
        break missingId;
      }

      id = R.id.home_nap;
      LinearLayout homeNap = ViewBindings.findChildViewById(rootView, id);
      if (homeNap == null) {
        break missingId;
      }

      id = R.id.home_nap_hour;
      TextView homeNapHour = ViewBindings.findChildViewById(rootView, id);
      if (homeNapHour == null) {
        break missingId;
      }

      id = R.id.home_nap_minutes;
      TextView homeNapMinutes = ViewBindings.findChildViewById(rootView, id);
      if (homeNapMinutes == null) {
        break missingId;
      }

      id = R.id.today_sleep_nap;
      // ViewBindings.findChildViewById is generic, so a child with this id that is not a
      // RecyclerView throws ClassCastException at this assignment rather than breaking out.
      RecyclerView todaySleepNap = ViewBindings.findChildViewById(rootView, id);
      if (todaySleepNap == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fall_asleep_time;
      TextView tvFallAsleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFallAsleepTime == null) {
        break missingId;
      }

      id = R.id.tv_module_today_title;
      TextView tvModuleTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTodayTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_unit_hour;
      TextView tvUnitHour = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitHour == null) {
        break missingId;
      }

      id = R.id.tv_unit_minute;
      TextView tvUnitMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMinute == null) {
        break missingId;
      }

      id = R.id.tv_value_hour;
      TextView tvValueHour = ViewBindings.findChildViewById(rootView, id);
      if (tvValueHour == null) {
        break missingId;
      }

      id = R.id.tv_value_minute;
      TextView tvValueMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMinute == null) {
        break missingId;
      }

      id = R.id.tv_wake_up_time;
      TextView tvWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeUpTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here, after
      // all fourteen lookups have succeeded.
      return new ItemTodayBandSleepBinding((LinearLayout) rootView, colorsRibbonChart, homeNap,
          homeNapHour, homeNapMinutes, todaySleepNap, tvDate, tvFallAsleepTime, tvModuleTodayTitle,
          tvTypeName, tvUnitHour, tvUnitMinute, tvValueHour, tvValueMinute, tvWakeUpTime);
    }
    // Reached only through a break, so id is the id of the missing child, and its full resource
    // name is built into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
