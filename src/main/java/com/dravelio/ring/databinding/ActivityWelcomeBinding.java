/*
 * Declares the binding type for the welcome screen, exposing one field, tvNext, a TextView. Every
 * inflate and bind overload ends in a ViewDataBinding call keyed by R.layout.activity_welcome. The
 * overloads without a component argument pass DataBindingUtil's default component, so both entry
 * points build the same binding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

/**
 * Binding for R.layout.activity_welcome. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNext;

  /**
   * ActivityWelcomeBindingImpl passes 0 for _localFieldCount, since it observes no fields.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated layout
    // is added to root.
    return (ActivityWelcomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters from a parent and must be
    // added by the caller.
    return (ActivityWelcomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_welcome layout, since the lookup is keyed by
    // that id.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
