/*
 * Declares typed handles for the views of the sleep-temperature card and a bindable sleepViewModel
 * slot. Its static inflate and bind factories route through ViewDataBinding using layout
 * card_sleep_temperature. A subclass supplies setSleepViewModel and the binding logic, and the
 * view fields are assigned once in the constructor.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public abstract class CardSleepTemperatureBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llSleepTemperature;

  @NonNull
  public final SimpleBarChart temperatureChart;

  @NonNull
  public final TextView tvSleepAverageTemperature;

  @NonNull
  public final TextView tvSleepTemperatureDescription;

  @NonNull
  public final TextView tvSleepTemperatureTitle;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final View viewTips;

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass tracks; for example, the
   * implementation passes 1. The view arguments arrive already cast from the mapped bindings
   * array.
   */
  protected CardSleepTemperatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llSleepTemperature, SimpleBarChart temperatureChart,
      TextView tvSleepAverageTemperature, TextView tvSleepTemperatureDescription,
      TextView tvSleepTemperatureTitle, TextView tvTempUnit, View viewTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSleepTemperature = llSleepTemperature;
    this.temperatureChart = temperatureChart;
    this.tvSleepAverageTemperature = tvSleepAverageTemperature;
    this.tvSleepTemperatureDescription = tvSleepTemperatureDescription;
    this.tvSleepTemperatureTitle = tvSleepTemperatureTitle;
    this.tvTempUnit = tvTempUnit;
    this.viewTips = viewTips;
  }

  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static CardSleepTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the globally set default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root is returned detached. The caller must add it to a
    // layout.
    return ViewDataBinding.<CardSleepTemperatureBinding>inflateInternal(inflater, R.layout.card_sleep_temperature, null, false, component);
  }

  @NonNull
  public static CardSleepTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root. Whether
    // the root is added to root depends on attachToRoot.
    return ViewDataBinding.<CardSleepTemperatureBinding>inflateInternal(inflater, R.layout.card_sleep_temperature, root, attachToRoot, component);
  }

  public static CardSleepTemperatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSleepTemperatureBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that is already inflated. The cast holds only if the view
    // came from card_sleep_temperature.
    return (CardSleepTemperatureBinding)bind(component, view, R.layout.card_sleep_temperature);
  }
}
