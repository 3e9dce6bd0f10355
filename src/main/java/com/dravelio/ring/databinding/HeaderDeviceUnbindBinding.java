/*
 * Gives typed access to the one Button in the header_device_unbind layout. An instance is built
 * either by inflating the layout through an inflate overload or by wrapping an existing view with
 * bind. Overloads without a component fetch DataBindingUtil's default one and delegate to the
 * deprecated overloads, which pass the layout id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

/**
 * Binding for R.layout.header_device_unbind. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class HeaderDeviceUnbindBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBoundDevice;

  /**
   * Called by the subclass with the Button it found under its id, while _localFieldCount is
   * forwarded to ViewDataBinding unchanged.
   */
  protected HeaderDeviceUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBoundDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBoundDevice = btnBoundDevice;
  }

  @NonNull
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null parent the inflater derives the root's layout params from it, and
    // attachToRoot decides whether the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeaderDeviceUnbindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_device_unbind, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached view, with no parent to resolve the root's layout params.
    return (HeaderDeviceUnbindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_device_unbind, null, false, component);
  }

  public static HeaderDeviceUnbindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderDeviceUnbindBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderDeviceUnbindBinding)bind(component, view, R.layout.header_device_unbind);
  }
}
