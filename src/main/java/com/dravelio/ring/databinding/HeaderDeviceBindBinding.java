/*
 * Gives typed access to eight views of the header_device_bind layout: one Button, three ImageViews
 * and four TextViews, each held in a final field. An instance comes either from an inflate
 * overload, which builds the view tree from the layout id, or from bind, which wraps a view tree
 * that already exists. Overloads without a component argument look up DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one. Only those overloads pass the
 * layout id to ViewDataBinding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

/**
 * Binding for R.layout.header_device_bind. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class HeaderDeviceBindBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUserRemoveDevice;

  @NonNull
  public final ImageView ivDeviceBatteryLayer1;

  @NonNull
  public final ImageView ivDeviceBatteryLayer2;

  @NonNull
  public final ImageView ivUserDeviceScreenshot;

  @NonNull
  public final TextView tvUserDeviceAddress;

  @NonNull
  public final TextView tvUserDeviceBattery;

  @NonNull
  public final TextView tvUserDeviceConnectState;

  @NonNull
  public final TextView tvUserDeviceName;

  /**
   * The subclass passes views in the same order as its id table. Swapping two arguments of one
   * type, such as the two battery ImageViews, would still compile but would bind the wrong view to
   * each field.
   */
  protected HeaderDeviceBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUserRemoveDevice,
      ImageView ivDeviceBatteryLayer1,
      ImageView ivDeviceBatteryLayer2,
      ImageView ivUserDeviceScreenshot,
      TextView tvUserDeviceAddress,
      TextView tvUserDeviceBattery,
      TextView tvUserDeviceConnectState,
      TextView tvUserDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUserRemoveDevice = btnUserRemoveDevice;
    this.ivDeviceBatteryLayer1 = ivDeviceBatteryLayer1;
    this.ivDeviceBatteryLayer2 = ivDeviceBatteryLayer2;
    this.ivUserDeviceScreenshot = ivUserDeviceScreenshot;
    this.tvUserDeviceAddress = tvUserDeviceAddress;
    this.tvUserDeviceBattery = tvUserDeviceBattery;
    this.tvUserDeviceConnectState = tvUserDeviceConnectState;
    this.tvUserDeviceName = tvUserDeviceName;
  }

  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater build layout params for the header's root, and
    // attachToRoot then decides whether the new view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeaderDeviceBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_device_bind, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves the caller to add the returned
    // root view where it belongs.
    return (HeaderDeviceBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_device_bind, null, false, component);
  }

  public static HeaderDeviceBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderDeviceBindBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderDeviceBindBinding)bind(component, view, R.layout.header_device_bind);
  }
}
