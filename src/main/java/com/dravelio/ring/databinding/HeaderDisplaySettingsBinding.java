/*
 * Wraps the header_display_settings layout but exposes no child view fields, so callers work from
 * getRoot(). Instances come from an inflate overload or from bind on an existing view. Overloads
 * without a component fetch DataBindingUtil's default one and delegate to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.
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
 * Binding for R.layout.header_display_settings. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class HeaderDisplaySettingsBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no child views with ids to bind.
   */
  protected HeaderDisplaySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent supplies layout params for the root, and attachToRoot controls whether the
    // view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeaderDisplaySettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_display_settings, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller gets a detached root to place itself.
    return (HeaderDisplaySettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_display_settings, null, false, component);
  }

  public static HeaderDisplaySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderDisplaySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderDisplaySettingsBinding)bind(component, view, R.layout.header_display_settings);
  }
}
