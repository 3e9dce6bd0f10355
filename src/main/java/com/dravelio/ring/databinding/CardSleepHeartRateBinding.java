/*
 * Exposes the views of the card_sleep_heart_rate layout, including a GapSimpleLineChart, and holds
 * the single bindable variable, a SleepStaticsViewModel. Callers get an instance through the
 * static bind or inflate overloads, which end in the inherited bind or inflateInternal call with
 * this layout id, and then supply a model through setSleepViewModel. The subclass turns that
 * model's LiveData into text for the views. No binding here sets data on the chart.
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

import com.dravelio.lib.chartwidgets.gridchart.GapSimpleLineChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public abstract class CardSleepHeartRateBinding extends ViewDataBinding {
  @NonNull
  public final GapSimpleLineChart heartRateChart;

  @NonNull
  public final RelativeLayout rlSleepHr;

  @NonNull
  public final TextView tvHeartRateHighest;

  @NonNull
  public final TextView tvHeartRateLowest;

  @NonNull
  public final TextView tvSleepAverageHr;

  @NonNull
  public final TextView tvSleepHeartRateTitle;

  @NonNull
  public final TextView tvStartSleepTime;

  @NonNull
  public final TextView tvStopSleepTime;

  @NonNull
  public final View viewTips;

  /**
   * Holds the last model passed to setSleepViewModel, or null before any call. The subclass reads
   * it at the start of each binding pass.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * _localFieldCount sizes the inherited table of observed fields; the subclass passes 5, one slot
   * per LiveData it watches.
   */
  protected CardSleepHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GapSimpleLineChart heartRateChart, RelativeLayout rlSleepHr, TextView tvHeartRateHighest,
      TextView tvHeartRateLowest, TextView tvSleepAverageHr, TextView tvSleepHeartRateTitle,
      TextView tvStartSleepTime, TextView tvStopSleepTime, View viewTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartRateChart = heartRateChart;
    this.rlSleepHr = rlSleepHr;
    this.tvHeartRateHighest = tvHeartRateHighest;
    this.tvHeartRateLowest = tvHeartRateLowest;
    this.tvSleepAverageHr = tvSleepAverageHr;
    this.tvSleepHeartRateTitle = tvSleepHeartRateTitle;
    this.tvStartSleepTime = tvStartSleepTime;
    this.tvStopSleepTime = tvStopSleepTime;
    this.viewTips = viewTips;
  }

  /**
   * The subclass implements this by storing the model, marking it dirty and scheduling a rebind.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    // Returns the stored reference as is, without triggering a binding pass.
    return mSleepViewModel;
  }

  /**
   * Wraps a view already inflated from card_sleep_heart_rate, using the default
   * DataBindingComponent.
   */
  public static CardSleepHeartRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardSleepHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CardSleepHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this card's own.
    return (CardSleepHeartRateBinding)bind(component, view, R.layout.card_sleep_heart_rate);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CardSleepHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; attachToRoot follows LayoutInflater rules, adding the tree
    // to root only when true.
    return (CardSleepHeartRateBinding)inflateInternal(inflater, R.layout.card_sleep_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static CardSleepHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CardSleepHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back detached for the caller to add.
    return (CardSleepHeartRateBinding)inflateInternal(inflater, R.layout.card_sleep_heart_rate, null, false, component);
  }
}
