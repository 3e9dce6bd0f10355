/*
 * Binds the views of the card_sleep_blood_oxygen layout to typed fields and holds one nullable
 * SleepStaticsViewModel variable for the layout's expressions. The static inflate and bind
 * factories all end in ViewDataBinding, which builds the concrete subclass for this layout, so
 * callers get a wired instance rather than calling the constructor. The subclass passes in the
 * view references through the protected constructor and implements setSleepViewModel so that a new
 * model refreshes the bound text.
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

public abstract class CardSleepBloodOxygenBinding extends ViewDataBinding {
  @NonNull
  public final GapSimpleLineChart bloodOxygenChart;

  @NonNull
  public final RelativeLayout rlSleepBloodOxygen;

  @NonNull
  public final TextView tvBloodOxygenReference;

  @NonNull
  public final TextView tvSleepAverageBo;

  @NonNull
  public final TextView tvSleepBloodOxygenTitle;

  @NonNull
  public final TextView tvStartSleepTime;

  @NonNull
  public final TextView tvStopSleepTime;

  @NonNull
  public final View viewTips;

  /**
   * Model read by getSleepViewModel and by the subclass when it rebinds; null until a model is
   * set.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * Called only from a subclass, which passes views found in the inflated tree; _localFieldCount
   * tells the base class how many observable fields it may hold listeners for.
   */
  protected CardSleepBloodOxygenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GapSimpleLineChart bloodOxygenChart, RelativeLayout rlSleepBloodOxygen,
      TextView tvBloodOxygenReference, TextView tvSleepAverageBo,
      TextView tvSleepBloodOxygenTitle, TextView tvStartSleepTime, TextView tvStopSleepTime,
      View viewTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodOxygenChart = bloodOxygenChart;
    this.rlSleepBloodOxygen = rlSleepBloodOxygen;
    this.tvBloodOxygenReference = tvBloodOxygenReference;
    this.tvSleepAverageBo = tvSleepAverageBo;
    this.tvSleepBloodOxygenTitle = tvSleepBloodOxygenTitle;
    this.tvStartSleepTime = tvStartSleepTime;
    this.tvStopSleepTime = tvStopSleepTime;
    this.viewTips = viewTips;
  }

  /**
   * The implementation decides whether setting a model schedules a rebind.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static CardSleepBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which may be null when
    // none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardSleepBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardSleepBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_sleep_blood_oxygen and returns its binding; with attachToRoot false
    // the parent only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<CardSleepBloodOxygenBinding>inflateInternal(inflater, R.layout.card_sleep_blood_oxygen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardSleepBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<CardSleepBloodOxygenBinding>inflateInternal(inflater, R.layout.card_sleep_blood_oxygen, null, false, component);
  }

  public static CardSleepBloodOxygenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSleepBloodOxygenBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the lookup is keyed by
    // R.layout.card_sleep_blood_oxygen, so the view should come from that layout for the cast to
    // hold.
    return (CardSleepBloodOxygenBinding)bind(component, view, R.layout.card_sleep_blood_oxygen);
  }
}
