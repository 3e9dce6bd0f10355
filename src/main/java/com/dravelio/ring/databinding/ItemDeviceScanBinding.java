/*
 * Binds the item_device_scan layout to typed fields for three images or containers and three text
 * labels. inflate creates the layout, and bind resolves all six children by ID in declaration
 * order. Only the private constructor stores them, so every instance holds non-null views. The
 * first missing child makes bind throw a NullPointerException carrying that child's resource name.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ItemDeviceScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The field is a FrameLayout, as the type in bind's lookup also requires. A view with this ID of
   * another type fails at that assignment.
   */
  @NonNull
  public final FrameLayout ivCharging;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDeviceColorAndSize;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMacAddress;

  /**
   * Reached only through bind, after every lookup has returned a view.
   */
  private ItemDeviceScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull FrameLayout ivCharging, @NonNull ImageView ivDevice,
      @NonNull TextView tvDeviceColorAndSize, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMacAddress) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCharging = ivCharging;
    this.ivDevice = ivDevice;
    this.tvDeviceColorAndSize = tvDeviceColorAndSize;
    this.tvDeviceName = tvDeviceName;
    this.tvMacAddress = tvMacAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before its lookup, so a break reports exactly the view that was not
    // found. For example, a missing tv_mac_address leaves id at R.id.tv_mac_address.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_charging;
      FrameLayout ivCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivCharging == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_color_and_size;
      TextView tvDeviceColorAndSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceColorAndSize == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after all
      // six lookups have succeeded.
      return new ItemDeviceScanBinding((LinearLayout) rootView, ivArrow, ivCharging, ivDevice,
          tvDeviceColorAndSize, tvDeviceName, tvMacAddress);
    }
    // getResourceName maps the ID to a form such as package:id/iv_arrow for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
