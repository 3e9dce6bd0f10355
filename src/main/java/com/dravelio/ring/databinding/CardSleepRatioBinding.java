/*
 * Declares the data-binding type for the sleep ratio card: typed fields for its views plus a
 * bindable SleepStaticsViewModel slot. The constructor only stores the views it is given. Setting
 * the model is abstract and left to a subclass, while getSleepViewModel reads the protected field.
 * The static inflate and bind methods get instances through ViewDataBinding using
 * R.layout.card_sleep_ratio. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.RoundRectView;
import com.dravelio.ring.common.component.chart.CrpPieChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public abstract class CardSleepRatioBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectView ivRem;

  @NonNull
  public final ConstraintLayout llSleepLight;

  @NonNull
  public final ConstraintLayout llSleepRem;

  @NonNull
  public final ConstraintLayout llSleepRestful;

  @NonNull
  public final CrpPieChart pcSleepRatio;

  @NonNull
  public final ConstraintLayout rlSleepRatio;

  @NonNull
  public final RoundRectView rvLight;

  @NonNull
  public final RoundRectView rvRestful;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvHour1;

  @NonNull
  public final TextView tvHour2;

  @NonNull
  public final TextView tvHour3;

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
  public final TextView tvLightTitle;

  @NonNull
  public final TextView tvMin1;

  @NonNull
  public final TextView tvMin2;

  @NonNull
  public final TextView tvMin3;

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
  public final TextView tvRemTitle;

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

  @NonNull
  public final TextView tvSleepRatioTitle;

  @NonNull
  public final View view2;

  /**
   * Current model; null until a setter stores one, and returned as is by getSleepViewModel.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * Protected, so instances come from a subclass. The first three arguments go to ViewDataBinding
   * unchanged, and each view argument is stored in the field of the same name in the order given.
   */
  protected CardSleepRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectView ivRem, ConstraintLayout llSleepLight, ConstraintLayout llSleepRem,
      ConstraintLayout llSleepRestful, CrpPieChart pcSleepRatio, ConstraintLayout rlSleepRatio,
      RoundRectView rvLight, RoundRectView rvRestful, TextView textView, TextView tvHour1,
      TextView tvHour2, TextView tvHour3, TextView tvLightHour, TextView tvLightMinute,
      TextView tvLightPercent, TextView tvLightPercentNoData, TextView tvLightRef,
      TextView tvLightTitle, TextView tvMin1, TextView tvMin2, TextView tvMin3, TextView tvRemHour,
      TextView tvRemMinute, TextView tvRemPercent, TextView tvRemPercentNoData, TextView tvRemRef,
      TextView tvRemTitle, TextView tvRestfulHour, TextView tvRestfulMinute,
      TextView tvRestfulPercent, TextView tvRestfulPercentNoData, TextView tvRestfulRef,
      TextView tvSleepRatioTitle, View view2) {
    // Must run first, as Java requires, before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRem = ivRem;
    this.llSleepLight = llSleepLight;
    this.llSleepRem = llSleepRem;
    this.llSleepRestful = llSleepRestful;
    this.pcSleepRatio = pcSleepRatio;
    this.rlSleepRatio = rlSleepRatio;
    this.rvLight = rvLight;
    this.rvRestful = rvRestful;
    this.textView = textView;
    this.tvHour1 = tvHour1;
    this.tvHour2 = tvHour2;
    this.tvHour3 = tvHour3;
    this.tvLightHour = tvLightHour;
    this.tvLightMinute = tvLightMinute;
    this.tvLightPercent = tvLightPercent;
    this.tvLightPercentNoData = tvLightPercentNoData;
    this.tvLightRef = tvLightRef;
    this.tvLightTitle = tvLightTitle;
    this.tvMin1 = tvMin1;
    this.tvMin2 = tvMin2;
    this.tvMin3 = tvMin3;
    this.tvRemHour = tvRemHour;
    this.tvRemMinute = tvRemMinute;
    this.tvRemPercent = tvRemPercent;
    this.tvRemPercentNoData = tvRemPercentNoData;
    this.tvRemRef = tvRemRef;
    this.tvRemTitle = tvRemTitle;
    this.tvRestfulHour = tvRestfulHour;
    this.tvRestfulMinute = tvRestfulMinute;
    this.tvRestfulPercent = tvRestfulPercent;
    this.tvRestfulPercentNoData = tvRestfulPercentNoData;
    this.tvRestfulRef = tvRestfulRef;
    this.tvSleepRatioTitle = tvSleepRatioTitle;
    this.view2 = view2;
  }

  /**
   * Abstract here, so storing the model and refreshing the views that depend on it is up to the
   * implementing class.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    // Returns null when no model has been set, so callers must handle that before reading
    // statistics from it.
    return mSleepViewModel;
  }

  @NonNull
  public static CardSleepRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates card_sleep_ratio into root, attaching only when attachToRoot is
    // true, and returns the binding typed as this class.
    return ViewDataBinding.<CardSleepRatioBinding>inflateInternal(inflater, R.layout.card_sleep_ratio, root, attachToRoot, component);
  }

  @NonNull
  public static CardSleepRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the overload it calls uses a null root and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the view is left detached and has no layout params from a parent.
    return ViewDataBinding.<CardSleepRatioBinding>inflateInternal(inflater, R.layout.card_sleep_ratio, null, false, component);
  }

  public static CardSleepRatioBinding bind(@NonNull View view) {
    // Uses the default component, so this is the usual entry point for a view that has already
    // been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSleepRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding resolves the binding for card_sleep_ratio, then
    // casts the result to this type; the view is expected to be that layout's root.
    return (CardSleepRatioBinding)bind(component, view, R.layout.card_sleep_ratio);
  }
}
