/*
 * Holds typed references to the device scan screen's views: a LinearLayout root, an included app
 * bar with its own binding, and a RecyclerView. The constructor is private, so inflate and bind
 * are the only ways to get an instance. inflate builds the hierarchy from the layout resource and
 * hands the root to bind. bind resolves each child by ID and fails with the name of the first view
 * it cannot find.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ActivityDeviceScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutUserAppbarBinding bar;

  @NonNull
  public final RecyclerView rcvScanDevices;

  private ActivityDeviceScanBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserAppbarBinding bar, @NonNull RecyclerView rcvScanDevices) {
    this.rootView = rootView;
    this.bar = bar;
    this.rcvScanDevices = rcvScanDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout params still apply but attaching stays
    // separate. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceScanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id holding that view's ID, so
    // reaching the return inside it is the only way to succeed.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The app bar is bound from its own root, so its children are resolved inside that subtree.
      LayoutUserAppbarBinding binding_bar = LayoutUserAppbarBinding.bind(bar);

      id = R.id.rcv_scan_devices;
      RecyclerView rcvScanDevices = ViewBindings.findChildViewById(rootView, id);
      if (rcvScanDevices == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityDeviceScanBinding((LinearLayout) rootView, binding_bar, rcvScanDevices);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
