/*
 * Abstract base for the display settings screen. It exposes the screen's views as public final
 * fields and holds a bindable DisplaySettingsViewModel. bar is a nested binding for an included
 * app bar layout, and ivDisplayContinueSwitch is a SwitchButton rather than a platform widget.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the display settings layout.
 * Every bind overload ends in ViewDataBinding's static bind with the same layout. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A subclass fills the view fields
 * through the protected constructor. It must also implement setViewModel, which is the only way
 * mViewModel is written.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.dravelio.ring.user.display.DisplaySettingsViewModel;
import com.nova.ring.R;

public abstract class ActivityDisplaySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding bar;

  @NonNull
  public final TextView brightnessTitle;

  @NonNull
  public final ImageView ivBrightnessContinue;

  @NonNull
  public final ImageView ivCustomDisplayFunctionContinue;

  @NonNull
  public final SwitchButton ivDisplayContinueSwitch;

  @NonNull
  public final ImageView ivDisplayTime;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDisplayTimeLight;

  @NonNull
  public final RelativeLayout rlBrightness;

  @NonNull
  public final RelativeLayout rlCustomDisplayFunction;

  @NonNull
  public final RelativeLayout rlDisplaySwitch;

  @NonNull
  public final RelativeLayout rlDisplayTime;

  @NonNull
  public final TextView tvBrightnessValue;

  @NonNull
  public final TextView tvCustomDisplayFunction;

  @NonNull
  public final TextView tvDisplaySwitch;

  @NonNull
  public final TextView tvDisplayTime;

  @NonNull
  public final TextView tvDisplayTimeTitle;

  @NonNull
  public final View viewCover;

  /**
   * Null until setViewModel assigns it. getViewModel returns whatever was last stored, including
   * null.
   */
  @Bindable
  protected DisplaySettingsViewModel mViewModel;

  /**
   * The view parameters come in the same order as the fields. A subclass that swaps two views of
   * the same type still compiles but wires the fields to the wrong views. No argument is checked
   * for null.
   */
  protected ActivityDisplaySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutUserAppbarBinding bar, TextView brightnessTitle,
      ImageView ivBrightnessContinue, ImageView ivCustomDisplayFunctionContinue,
      SwitchButton ivDisplayContinueSwitch, ImageView ivDisplayTime, LinearLayout llData,
      LinearLayout llDisplayTimeLight, RelativeLayout rlBrightness,
      RelativeLayout rlCustomDisplayFunction, RelativeLayout rlDisplaySwitch,
      RelativeLayout rlDisplayTime, TextView tvBrightnessValue, TextView tvCustomDisplayFunction,
      TextView tvDisplaySwitch, TextView tvDisplayTime, TextView tvDisplayTimeTitle,
      View viewCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.brightnessTitle = brightnessTitle;
    this.ivBrightnessContinue = ivBrightnessContinue;
    this.ivCustomDisplayFunctionContinue = ivCustomDisplayFunctionContinue;
    this.ivDisplayContinueSwitch = ivDisplayContinueSwitch;
    this.ivDisplayTime = ivDisplayTime;
    this.llData = llData;
    this.llDisplayTimeLight = llDisplayTimeLight;
    this.rlBrightness = rlBrightness;
    this.rlCustomDisplayFunction = rlCustomDisplayFunction;
    this.rlDisplaySwitch = rlDisplaySwitch;
    this.rlDisplayTime = rlDisplayTime;
    this.tvBrightnessValue = tvBrightnessValue;
    this.tvCustomDisplayFunction = tvCustomDisplayFunction;
    this.tvDisplaySwitch = tvDisplaySwitch;
    this.tvDisplayTime = tvDisplayTime;
    this.tvDisplayTimeTitle = tvDisplayTimeTitle;
    this.viewCover = viewCover;
  }

  /**
   * Abstract so the concrete class decides what assigning a view model does. Passing null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable DisplaySettingsViewModel viewModel);

  @Nullable
  public DisplaySettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and adds the default component. If
    // attachToParent is true, parent must be non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the display settings layout and returns its binding, typed through
    // the explicit type argument.
    return ViewDataBinding.<ActivityDisplaySettingsBinding>inflateInternal(inflater, R.layout.activity_display_settings, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attach false.
    return ViewDataBinding.<ActivityDisplaySettingsBinding>inflateInternal(inflater, R.layout.activity_display_settings, null, false, component);
  }

  public static ActivityDisplaySettingsBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplaySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the display settings layout. A binding for any other
    // layout would fail the cast.
    return (ActivityDisplaySettingsBinding)bind(component, view, R.layout.activity_display_settings);
  }
}
