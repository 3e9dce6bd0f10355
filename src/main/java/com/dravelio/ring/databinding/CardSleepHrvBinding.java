/*
 * Declares the binding for the card_sleep_hrv layout. It holds typed references to the HRV chart,
 * its container and six text views, plus one bindable SleepStaticsViewModel. The static inflate
 * and bind overloads obtain an instance for that layout through ViewDataBinding. Callers then hand
 * a view model to setSleepViewModel and read it back through getSleepViewModel.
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

public abstract class CardSleepHrvBinding extends ViewDataBinding {
  @NonNull
  public final GapSimpleLineChart hrvChart;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final TextView tvHeartRateHighest;

  @NonNull
  public final TextView tvHeartRateLowest;

  @NonNull
  public final TextView tvSleepAverageHr;

  @NonNull
  public final TextView tvSleepHrvTitle;

  @NonNull
  public final TextView tvStartSleepTime;

  @NonNull
  public final TextView tvStopSleepTime;

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * Each view argument is stored in the field of the same position, so a subclass must pass every
   * view in its matching slot; _localFieldCount is the number of observable values the subclass
   * tracks.
   */
  protected CardSleepHrvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GapSimpleLineChart hrvChart, RelativeLayout rlChart, TextView tvHeartRateHighest,
      TextView tvHeartRateLowest, TextView tvSleepAverageHr, TextView tvSleepHrvTitle,
      TextView tvStartSleepTime, TextView tvStopSleepTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hrvChart = hrvChart;
    this.rlChart = rlChart;
    this.tvHeartRateHighest = tvHeartRateHighest;
    this.tvHeartRateLowest = tvHeartRateLowest;
    this.tvSleepAverageHr = tvSleepAverageHr;
    this.tvSleepHrvTitle = tvSleepHrvTitle;
    this.tvStartSleepTime = tvStartSleepTime;
    this.tvStopSleepTime = tvStopSleepTime;
  }

  /**
   * Each subclass decides what setting the model triggers; getSleepViewModel only returns the
   * stored field.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated card is added to
   * root.
   */
  @NonNull
  public static CardSleepHrvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepHrvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates card_sleep_hrv and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<CardSleepHrvBinding>inflateInternal(inflater, R.layout.card_sleep_hrv, root, attachToRoot, component);
  }

  @NonNull
  public static CardSleepHrvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepHrvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardSleepHrvBinding>inflateInternal(inflater, R.layout.card_sleep_hrv, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static CardSleepHrvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSleepHrvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from card_sleep_hrv.
    return (CardSleepHrvBinding)bind(component, view, R.layout.card_sleep_hrv);
  }
}
