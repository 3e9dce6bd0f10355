/*
 * Gives typed access to five views of the header_smart_touch layout: an ImageView, a
 * RelativeLayout, a SwitchButton from the kyleduo switchbutton library and two TextViews. Callers
 * create an instance by inflating the layout through an inflate overload or by wrapping an
 * existing view with bind. Every overload without a component fetches DataBindingUtil's default
 * component and delegates to the deprecated overload that takes one. Only those deprecated
 * overloads pass the layout id on to ViewDataBinding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.nova.ring.R;

/**
 * Binding for R.layout.header_smart_touch. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class HeaderSmartTouchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeUserTips;

  @NonNull
  public final RelativeLayout rlHomeUserTouchType;

  /**
   * Typed as SwitchButton, so the layout element with this id must be that class or a subclass, or
   * the subclass's cast fails.
   */
  @NonNull
  public final SwitchButton sbtnSmartTouch;

  @NonNull
  public final TextView tvHomeUserTouchActive;

  @NonNull
  public final TextView tvHomeUserTouchType;

  /**
   * The subclass passes views in the order of its id table. Both TextViews share a type, so
   * swapping them would still compile but would bind the wrong view.
   */
  protected HeaderSmartTouchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHomeUserTips,
      RelativeLayout rlHomeUserTouchType,
      SwitchButton sbtnSmartTouch,
      TextView tvHomeUserTouchActive,
      TextView tvHomeUserTouchType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeUserTips = ivHomeUserTips;
    this.rlHomeUserTouchType = rlHomeUserTouchType;
    this.sbtnSmartTouch = sbtnSmartTouch;
    this.tvHomeUserTouchActive = tvHomeUserTouchActive;
    this.tvHomeUserTouchType = tvHomeUserTouchType;
  }

  @NonNull
  public static HeaderSmartTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderSmartTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeaderSmartTouchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_smart_touch, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderSmartTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderSmartTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached view, without a parent to resolve layout params for the root.
    return (HeaderSmartTouchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_smart_touch, null, false, component);
  }

  public static HeaderSmartTouchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderSmartTouchBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderSmartTouchBinding)bind(component, view, R.layout.header_smart_touch);
  }
}
