/*
 * Abstract binding type for the item_recovery_sleep_ratio layout. It exposes a CrpPieChart and
 * fifteen TextViews, five for each of the light, rem and restful groups, plus a bindable
 * SleepStaticsViewModel. The constructor takes every view in a fixed order that subclasses must
 * match and stores them in final fields. Storing the model is left to the abstract setter, while
 * getSleepViewModel reads the protected field back. The static inflate and bind overloads supply
 * the default component when none is given and cast what the base class builds for the layout id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.chart.CrpPieChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

/**
 * Binding for R.layout.item_recovery_sleep_ratio. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class ItemRecoverySleepRatioBinding extends ViewDataBinding {
  @NonNull
  public final CrpPieChart pcSleepRatio;

  @NonNull
  public final TextView tvLightHour;

  @NonNull
  public final TextView tvLightMinute;

  @NonNull
  public final TextView tvLightPercent;

  @NonNull
  public final TextView tvLightPercentNoData;

  @NonNull
  public final TextView tvLightRef;

  @NonNull
  public final TextView tvRemHour;

  @NonNull
  public final TextView tvRemMinute;

  @NonNull
  public final TextView tvRemPercent;

  @NonNull
  public final TextView tvRemPercentNoData;

  @NonNull
  public final TextView tvRemRef;

  @NonNull
  public final TextView tvRestfulHour;

  @NonNull
  public final TextView tvRestfulMinute;

  @NonNull
  public final TextView tvRestfulPercent;

  @NonNull
  public final TextView tvRestfulPercentNoData;

  @NonNull
  public final TextView tvRestfulRef;

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * Argument order must follow the field order here. All fifteen text views share one type, so a
   * subclass that passed them in another order would bind the wrong TextView to each field with no
   * error.
   */
  protected ItemRecoverySleepRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CrpPieChart pcSleepRatio,
      TextView tvLightHour,
      TextView tvLightMinute,
      TextView tvLightPercent,
      TextView tvLightPercentNoData,
      TextView tvLightRef,
      TextView tvRemHour,
      TextView tvRemMinute,
      TextView tvRemPercent,
      TextView tvRemPercentNoData,
      TextView tvRemRef,
      TextView tvRestfulHour,
      TextView tvRestfulMinute,
      TextView tvRestfulPercent,
      TextView tvRestfulPercentNoData,
      TextView tvRestfulRef) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pcSleepRatio = pcSleepRatio;
    this.tvLightHour = tvLightHour;
    this.tvLightMinute = tvLightMinute;
    this.tvLightPercent = tvLightPercent;
    this.tvLightPercentNoData = tvLightPercentNoData;
    this.tvLightRef = tvLightRef;
    this.tvRemHour = tvRemHour;
    this.tvRemMinute = tvRemMinute;
    this.tvRemPercent = tvRemPercent;
    this.tvRemPercentNoData = tvRemPercentNoData;
    this.tvRemRef = tvRemRef;
    this.tvRestfulHour = tvRestfulHour;
    this.tvRestfulMinute = tvRestfulMinute;
    this.tvRestfulPercent = tvRestfulPercent;
    this.tvRestfulPercentNoData = tvRestfulPercentNoData;
    this.tvRestfulRef = tvRestfulRef;
  }

  /**
   * Subclasses must store the value in mSleepViewModel so that getSleepViewModel returns it.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static ItemRecoverySleepRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoverySleepRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the base class maps this layout id to a subclass of this type.
    return (ItemRecoverySleepRatioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recovery_sleep_ratio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecoverySleepRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoverySleepRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root takes no layout params from one and is not attached.
    return (ItemRecoverySleepRatioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recovery_sleep_ratio, null, false, component);
  }

  public static ItemRecoverySleepRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecoverySleepRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // Because of the argument order, this calls the base class's static bind(Object, View, int),
    // not this overload.
    return (ItemRecoverySleepRatioBinding)bind(component, view, R.layout.item_recovery_sleep_ratio);
  }
}
