/*
 * Exposes static inflate and bind factories for the show-more layout. Each overload without a
 * component fills in DataBindingUtil's default component and forwards to a deprecated
 * component-taking overload. Those overloads call into ViewDataBinding and cast the result to this
 * type. Binding behaviour itself lives in ZenneVikShowMoreBindingImpl.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

/**
 * Binding for R.layout.daily_tag_show_more. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class ZenneVikShowMoreBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track for change
   * callbacks; the shown subclass passes 0.
   */
  protected ZenneVikShowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ZenneVikShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZenneVikShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to the library, unlike the ViewBinding classes, which
    // inflate detached and call addView themselves.
    return (ZenneVikShowMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.daily_tag_show_more, root, attachToRoot, component);
  }

  @NonNull
  public static ZenneVikShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZenneVikShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller places the root view.
    return (ZenneVikShowMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.daily_tag_show_more, null, false, component);
  }

  public static ZenneVikShowMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZenneVikShowMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the layout the view was inflated from, otherwise the library cannot
    // build this binding type.
    return (ZenneVikShowMoreBinding)bind(component, view, R.layout.daily_tag_show_more);
  }
}
