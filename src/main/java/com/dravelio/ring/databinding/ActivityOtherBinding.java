/*
 * Declares the abstract data-binding holder for the other-settings screen. It holds thirty-five
 * view references plus the included app bar's binding, and two bindable variables: a
 * HeartRateCalculator and an OtherSettingViewModel. A concrete subclass receives the views through
 * the constructor and implements the two setters; the getters here only read the protected fields.
 * The static inflate and bind overloads all go through ViewDataBinding, using either the default
 * DataBindingComponent or one passed in explicitly.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.track.util.HeartRateCalculator;
import com.dravelio.ring.user.setting.OtherSettingViewModel;
import com.kyleduo.switchbutton.SwitchButton;
import com.nova.ring.R;

/**
 * Binding for R.layout.activity_other. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class ActivityOtherBinding extends ViewDataBinding {
  /**
   * The include is held as its own binding rather than a raw view, so its inner views are reached
   * through barTitle.
   */
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final TextView heartRateIntervalsTitle;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivHeartRateIntervalsContinue;

  @NonNull
  public final ImageView ivSosContinue;

  @NonNull
  public final ImageView ivTempContinue;

  @NonNull
  public final ImageView ivUnitFormat;

  @NonNull
  public final LinearLayout llHrAlert;

  @NonNull
  public final RelativeLayout llMaximumHeartRate;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlBloodOxygenSleep;

  @NonNull
  public final RelativeLayout rlHeartRateAlert;

  @NonNull
  public final RelativeLayout rlHeartRateIntervals;

  @NonNull
  public final RelativeLayout rlMenstrualCycle;

  @NonNull
  public final RelativeLayout rlReminderToMove;

  @NonNull
  public final RelativeLayout rlSos;

  @NonNull
  public final RelativeLayout rlTempUnitFormat;

  @NonNull
  public final RelativeLayout rlUnitFormat;

  @NonNull
  public final SwitchButton sbtnBloodOxygenSleep;

  @NonNull
  public final SwitchButton sbtnHeartRateAlert;

  @NonNull
  public final SwitchButton sbtnLowBatteryRemider;

  @NonNull
  public final SwitchButton sbtnMenstrualCycle;

  @NonNull
  public final SwitchButton sbtnReminderToMove;

  @NonNull
  public final TextView sosTitle;

  @NonNull
  public final TextView tempTitle;

  @NonNull
  public final TextView tvBloodOxygenSleep;

  @NonNull
  public final TextView tvHeartRateAlert;

  @NonNull
  public final TextView tvHeartRateIntervals;

  @NonNull
  public final TextView tvLowBatteryRemider;

  @NonNull
  public final TextView tvMaximumHeartRate;

  @NonNull
  public final TextView tvMaximumHeartRateValue;

  @NonNull
  public final TextView tvMenstrualCycle;

  @NonNull
  public final TextView tvReminderToMove;

  @NonNull
  public final TextView tvTempUnitFormat;

  @NonNull
  public final TextView tvUnitFormat;

  @NonNull
  public final TextView tvUnitFormatTitle;

  /**
   * Bindable variable that stays null until a value is stored; getCalculate returns it as is.
   */
  @Bindable
  protected HeartRateCalculator mCalculate;

  /**
   * Second bindable variable, read back through getViewModel and null until set.
   */
  @Bindable
  protected OtherSettingViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields to
   * track. The view arguments are stored unchanged, so a subclass must pass them in exactly this
   * sequence.
   */
  protected ActivityOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutUserAppbarBinding barTitle,
      TextView heartRateIntervalsTitle,
      ImageView ivContinue,
      ImageView ivHeartRateIntervalsContinue,
      ImageView ivSosContinue,
      ImageView ivTempContinue,
      ImageView ivUnitFormat,
      LinearLayout llHrAlert,
      RelativeLayout llMaximumHeartRate,
      NestedScrollView nsvContent,
      RelativeLayout rlBloodOxygenSleep,
      RelativeLayout rlHeartRateAlert,
      RelativeLayout rlHeartRateIntervals,
      RelativeLayout rlMenstrualCycle,
      RelativeLayout rlReminderToMove,
      RelativeLayout rlSos,
      RelativeLayout rlTempUnitFormat,
      RelativeLayout rlUnitFormat,
      SwitchButton sbtnBloodOxygenSleep,
      SwitchButton sbtnHeartRateAlert,
      SwitchButton sbtnLowBatteryRemider,
      SwitchButton sbtnMenstrualCycle,
      SwitchButton sbtnReminderToMove,
      TextView sosTitle,
      TextView tempTitle,
      TextView tvBloodOxygenSleep,
      TextView tvHeartRateAlert,
      TextView tvHeartRateIntervals,
      TextView tvLowBatteryRemider,
      TextView tvMaximumHeartRate,
      TextView tvMaximumHeartRateValue,
      TextView tvMenstrualCycle,
      TextView tvReminderToMove,
      TextView tvTempUnitFormat,
      TextView tvUnitFormat,
      TextView tvUnitFormatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.heartRateIntervalsTitle = heartRateIntervalsTitle;
    this.ivContinue = ivContinue;
    this.ivHeartRateIntervalsContinue = ivHeartRateIntervalsContinue;
    this.ivSosContinue = ivSosContinue;
    this.ivTempContinue = ivTempContinue;
    this.ivUnitFormat = ivUnitFormat;
    this.llHrAlert = llHrAlert;
    this.llMaximumHeartRate = llMaximumHeartRate;
    this.nsvContent = nsvContent;
    this.rlBloodOxygenSleep = rlBloodOxygenSleep;
    this.rlHeartRateAlert = rlHeartRateAlert;
    this.rlHeartRateIntervals = rlHeartRateIntervals;
    this.rlMenstrualCycle = rlMenstrualCycle;
    this.rlReminderToMove = rlReminderToMove;
    this.rlSos = rlSos;
    this.rlTempUnitFormat = rlTempUnitFormat;
    this.rlUnitFormat = rlUnitFormat;
    this.sbtnBloodOxygenSleep = sbtnBloodOxygenSleep;
    this.sbtnHeartRateAlert = sbtnHeartRateAlert;
    this.sbtnLowBatteryRemider = sbtnLowBatteryRemider;
    this.sbtnMenstrualCycle = sbtnMenstrualCycle;
    this.sbtnReminderToMove = sbtnReminderToMove;
    this.sosTitle = sosTitle;
    this.tempTitle = tempTitle;
    this.tvBloodOxygenSleep = tvBloodOxygenSleep;
    this.tvHeartRateAlert = tvHeartRateAlert;
    this.tvHeartRateIntervals = tvHeartRateIntervals;
    this.tvLowBatteryRemider = tvLowBatteryRemider;
    this.tvMaximumHeartRate = tvMaximumHeartRate;
    this.tvMaximumHeartRateValue = tvMaximumHeartRateValue;
    this.tvMenstrualCycle = tvMenstrualCycle;
    this.tvReminderToMove = tvReminderToMove;
    this.tvTempUnitFormat = tvTempUnitFormat;
    this.tvUnitFormat = tvUnitFormat;
    this.tvUnitFormatTitle = tvUnitFormatTitle;
  }

  /**
   * Has no body here: what setting the calculator does comes entirely from the concrete subclass.
   */
  public abstract void setCalculate(@Nullable HeartRateCalculator calculate);

  @Nullable
  public HeartRateCalculator getCalculate() {
    return mCalculate;
  }

  public abstract void setViewModel(@Nullable OtherSettingViewModel viewModel);

  @Nullable
  public OtherSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil; the deprecated overload below does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads take the component explicitly. The non-deprecated ones differ only
    // in supplying DataBindingUtil.getDefaultComponent().
    return (ActivityOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_other, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return (ActivityOtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_other, null, false, component);
  }

  public static ActivityOtherBinding bind(@NonNull View view) {
    // Binds an already inflated tree instead of inflating one; the view is expected to be the root
    // of activity_other.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for the given view under this layout id through ViewDataBinding's static
    // bind.
    return (ActivityOtherBinding)bind(component, view, R.layout.activity_other);
  }
}
