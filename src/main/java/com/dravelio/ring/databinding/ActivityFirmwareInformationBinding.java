/*
 * Declares the typed view handles for the firmware information layout and the static entry points
 * that produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_firmware_information. Each bind overload ends in ViewDataBinding.bind with the
 * same layout id. Both routes therefore resolve the concrete binding through the data-binding
 * layout mapping and return it as this abstract type. The ten view fields are final and are
 * assigned once, in the protected constructor, from whatever a subclass passes in.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public abstract class ActivityFirmwareInformationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlDeviceColor;

  @NonNull
  public final RelativeLayout rlDeviceSize;

  @NonNull
  public final TextView tvCodeHash;

  @NonNull
  public final TextView tvDeviceColor;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSize;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvMacAddress;

  protected ActivityFirmwareInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutUserAppbarBinding barTitle, NestedScrollView nsvContent,
      RelativeLayout rlDeviceColor, RelativeLayout rlDeviceSize, TextView tvCodeHash,
      TextView tvDeviceColor, TextView tvDeviceName, TextView tvDeviceSize,
      TextView tvFirmwareVersion, TextView tvMacAddress) {
    // _localFieldCount tells the base class how many observable fields to track;
    // ActivityFirmwareInformationBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored as given, with no null checks; the @NonNull marks are not enforced
    // here.
    this.barTitle = barTitle;
    this.nsvContent = nsvContent;
    this.rlDeviceColor = rlDeviceColor;
    this.rlDeviceSize = rlDeviceSize;
    this.tvCodeHash = tvCodeHash;
    this.tvDeviceColor = tvDeviceColor;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSize = tvDeviceSize;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvMacAddress = tvMacAddress;
  }

  @NonNull
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater, a null root means nothing is attached and attachToRoot has no effect;
    // with a root and true, the inflated view is added to it.
    return ViewDataBinding.<ActivityFirmwareInformationBinding>inflateInternal(inflater, R.layout.activity_firmware_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortest form inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the returned root detached, and its layout params are
    // not resolved against any container.
    return ViewDataBinding.<ActivityFirmwareInformationBinding>inflateInternal(inflater, R.layout.activity_firmware_information, null, false, component);
  }

  public static ActivityFirmwareInformationBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating; the view is expected to be the
    // root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmwareInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base class with this layout id; the cast relies on that id selecting this
    // layout's binding class.
    return (ActivityFirmwareInformationBinding)bind(component, view, R.layout.activity_firmware_information);
  }
}
