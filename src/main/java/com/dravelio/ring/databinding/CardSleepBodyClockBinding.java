/*
 * Binds the views of the card_sleep_body_clock layout, among them a ClockProgressChart, a colour
 * info row and the start and end time labels, to typed fields. It also holds one nullable
 * SleepStaticsViewModel variable. The static inflate and bind factories route through
 * ViewDataBinding, which builds the concrete subclass for this layout, and that subclass fills the
 * fields through the protected constructor. Callers fill the chart and labels through these
 * fields, since the subclass binds no model data to them.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.chart.ClockProgressChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public abstract class CardSleepBodyClockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardSleepBodyClock;

  @NonNull
  public final ClockProgressChart clockProgressChart;

  @NonNull
  public final LinearLayout llColorInfo;

  @NonNull
  public final TextView optimalBedtimeInfo;

  @NonNull
  public final TextView sleepAlignmentInfo;

  @NonNull
  public final TextView tvEndSleepTime;

  @NonNull
  public final TextView tvSleepQualityTitle;

  @NonNull
  public final TextView tvStartSleepTime;

  @NonNull
  public final View viewTips;

  /**
   * Last model handed to setSleepViewModel, returned by getSleepViewModel; null until set.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * Called only from a subclass with views found in the inflated tree; _localFieldCount is the
   * number of observable fields the base class may listen to.
   */
  protected CardSleepBodyClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardSleepBodyClock, ClockProgressChart clockProgressChart,
      LinearLayout llColorInfo, TextView optimalBedtimeInfo, TextView sleepAlignmentInfo,
      TextView tvEndSleepTime, TextView tvSleepQualityTitle, TextView tvStartSleepTime,
      View viewTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSleepBodyClock = cardSleepBodyClock;
    this.clockProgressChart = clockProgressChart;
    this.llColorInfo = llColorInfo;
    this.optimalBedtimeInfo = optimalBedtimeInfo;
    this.sleepAlignmentInfo = sleepAlignmentInfo;
    this.tvEndSleepTime = tvEndSleepTime;
    this.tvSleepQualityTitle = tvSleepQualityTitle;
    this.tvStartSleepTime = tvStartSleepTime;
    this.viewTips = viewTips;
  }

  /**
   * Whether storing a model triggers any view update is left to the implementation.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static CardSleepBodyClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which may be null when none is
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardSleepBodyClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardSleepBodyClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_sleep_body_clock; with attachToRoot false the parent only provides
    // layout parameters.
    return ViewDataBinding.<CardSleepBodyClockBinding>inflateInternal(inflater, R.layout.card_sleep_body_clock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardSleepBodyClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout parameters apply to the root.
    return ViewDataBinding.<CardSleepBodyClockBinding>inflateInternal(inflater, R.layout.card_sleep_body_clock, null, false, component);
  }

  public static CardSleepBodyClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSleepBodyClockBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the lookup is keyed by R.layout.card_sleep_body_clock, so the view
    // should come from that layout for the cast to hold.
    return (CardSleepBodyClockBinding)bind(component, view, R.layout.card_sleep_body_clock);
  }
}
