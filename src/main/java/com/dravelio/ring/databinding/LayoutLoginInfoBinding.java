/*
 * Declares the data-binding class for layout_login_info, with typed fields for its root
 * ConstraintLayout, the avatar image and three text views. The plain inflate and bind overloads
 * pass DataBindingUtil's default component on to the deprecated overloads that take a component.
 * Those overloads go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_login_info, and the data-binding library supplies the concrete instance.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

/**
 * Being abstract, it is never instantiated directly. The library creates a subclass instance for
 * the layout id.
 */
public abstract class LayoutLoginInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoginInfo;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvUserAccount;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. It is passed straight
   * to ViewDataBinding.
   */
  protected LayoutLoginInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLoginInfo, ImageView ivUserAvatar, TextView tvLoginHint,
      TextView tvUserAccount, TextView tvUserNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoginInfo = clLoginInfo;
    this.ivUserAvatar = ivUserAvatar;
    this.tvLoginHint = tvLoginHint;
    this.tvUserAccount = tvUserAccount;
    this.tvUserNickname = tvUserNickname;
  }

  @NonNull
  public static LayoutLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing null as root with attachToRoot true would leave nothing to attach to, so a non-null
    // root is needed in that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLoginInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to layout_login_info. If a different layout were passed, the
    // result would not match this binding's fields.
    return ViewDataBinding.<LayoutLoginInfoBinding>inflateInternal(inflater, R.layout.layout_login_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginInfoBinding>inflateInternal(inflater, R.layout.layout_login_info, null, false, component);
  }

  @Deprecated
  public static LayoutLoginInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a generic binding, which is cast here. The view must belong to
    // layout_login_info for the cast to hold.
    return (LayoutLoginInfoBinding)bind(component, view, R.layout.layout_login_info);
  }
}
