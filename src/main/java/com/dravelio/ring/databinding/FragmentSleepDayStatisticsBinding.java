/*
 * Holds typed references to the views and nested card bindings of the sleep-day statistics layout,
 * plus two bindable view-model slots. Callers get an instance only through the static inflate and
 * bind factories, and each of them passes this layout's resource id to the data binding library.
 * Because the class is abstract, the library hands back a concrete subclass that implements the
 * two setters. The constructor only stores references, so the view fields stay fixed for the
 * binding's lifetime. The two view models can be replaced at any time through the setters.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.lib.chartwidgets.gridchart.GapColorsRibbonChart;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public abstract class FragmentSleepDayStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final GapColorsRibbonChart colorsRibbonChart;

  @NonNull
  public final CardSleepDurationBinding included;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final FrameLayout rlColorsRibbonChart;

  @NonNull
  public final CardSleepActivityStatusBinding sleepActivityStatus;

  @NonNull
  public final CardSleepBloodOxygenBinding sleepBloodOxygen;

  @NonNull
  public final CardSleepBodyClockBinding sleepBodyClock;

  @NonNull
  public final CardSleepChronotypeBinding sleepChronotype;

  @NonNull
  public final CardSleepHeartRateBinding sleepHeartRate;

  @NonNull
  public final CardSleepHrvBinding sleepHrv;

  @NonNull
  public final CardSleepLastWeekSleepTrendBinding sleepLastWeekSleepTrend;

  @NonNull
  public final CardSleepNapBinding sleepNap;

  @NonNull
  public final CardSleepQualityBinding sleepQuality;

  @NonNull
  public final CardSleepRatioBinding sleepRatio;

  @NonNull
  public final CardSleepTemperatureBinding sleepTemperature;

  @NonNull
  public final SleepViewEarlyChartBinding sleepViewEarlyChart;

  @NonNull
  public final SleepViewGetUpEarlyChartBinding sleepViewGetUpChart;

  @NonNull
  public final SleepViewSleepLessChartBinding sleepViewSleepLessChart;

  @NonNull
  public final TextView tvFallAsleepTime;

  @NonNull
  public final TextView tvWakeUpTime;

  /**
   * The subclass assigns this inside setSleepDayViewModel, which also raises a dirty bit and
   * requests a rebind. Writing the field directly from a subclass would skip that rebind.
   */
  @Bindable
  protected SleepDayViewModel mSleepDayViewModel;

  /**
   * Read by getSleepViewModel. The subclass setter stores it and later passes it down to the
   * statistic cards during a binding pass.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed slots. The subclass passes 11, one
   * slot for each case in its onFieldChange.
   */
  protected FragmentSleepDayStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GapColorsRibbonChart colorsRibbonChart,
      CardSleepDurationBinding included, NestedScrollView nsvContent,
      FrameLayout rlColorsRibbonChart, CardSleepActivityStatusBinding sleepActivityStatus,
      CardSleepBloodOxygenBinding sleepBloodOxygen, CardSleepBodyClockBinding sleepBodyClock,
      CardSleepChronotypeBinding sleepChronotype, CardSleepHeartRateBinding sleepHeartRate,
      CardSleepHrvBinding sleepHrv, CardSleepLastWeekSleepTrendBinding sleepLastWeekSleepTrend,
      CardSleepNapBinding sleepNap, CardSleepQualityBinding sleepQuality,
      CardSleepRatioBinding sleepRatio, CardSleepTemperatureBinding sleepTemperature,
      SleepViewEarlyChartBinding sleepViewEarlyChart,
      SleepViewGetUpEarlyChartBinding sleepViewGetUpChart,
      SleepViewSleepLessChartBinding sleepViewSleepLessChart, TextView tvFallAsleepTime,
      TextView tvWakeUpTime) {
    // The base constructor must run first, so the binding is attached to its root before any field
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.colorsRibbonChart = colorsRibbonChart;
    this.included = included;
    this.nsvContent = nsvContent;
    this.rlColorsRibbonChart = rlColorsRibbonChart;
    this.sleepActivityStatus = sleepActivityStatus;
    this.sleepBloodOxygen = sleepBloodOxygen;
    this.sleepBodyClock = sleepBodyClock;
    this.sleepChronotype = sleepChronotype;
    this.sleepHeartRate = sleepHeartRate;
    this.sleepHrv = sleepHrv;
    this.sleepLastWeekSleepTrend = sleepLastWeekSleepTrend;
    this.sleepNap = sleepNap;
    this.sleepQuality = sleepQuality;
    this.sleepRatio = sleepRatio;
    this.sleepTemperature = sleepTemperature;
    this.sleepViewEarlyChart = sleepViewEarlyChart;
    this.sleepViewGetUpChart = sleepViewGetUpChart;
    this.sleepViewSleepLessChart = sleepViewSleepLessChart;
    this.tvFallAsleepTime = tvFallAsleepTime;
    this.tvWakeUpTime = tvWakeUpTime;
  }

  /**
   * The subclass stores the model, sets dirty bit 0x1000, notifies property 8 and requests a
   * rebind. A null model is accepted and makes the next pass bind null to both time texts.
   */
  public abstract void setSleepDayViewModel(@Nullable SleepDayViewModel sleepDayViewModel);

  @Nullable
  public SleepDayViewModel getSleepDayViewModel() {
    return mSleepDayViewModel;
  }

  /**
   * The subclass stores the model and sets dirty bit 0x800. The next pass then forwards the model
   * to eight nested cards and leaves the time texts untouched.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component. The view is inflated with no parent, so no
    // parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with attachToRoot false returns the layout's own root view, not
    // attached to anything.
    return ViewDataBinding.<FragmentSleepDayStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_day_statistics, null, false, component);
  }

  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and the attach flag go to the inflater unchanged. Only the component argument is
    // filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepDayStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_day_statistics, root, attachToRoot, component);
  }

  public static FragmentSleepDayStatisticsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepDayStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding class for this view. The cast assumes that
    // class is a FragmentSleepDayStatisticsBinding, so a view from another layout fails here.
    return (FragmentSleepDayStatisticsBinding)bind(component, view, R.layout.fragment_sleep_day_statistics);
  }
}
