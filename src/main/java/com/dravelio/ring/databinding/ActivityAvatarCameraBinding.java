/*
 * Holds typed references to the views of the activity_avatar_camera layout: a camera preview, a
 * shutter image, a camera-switch image and an included app bar wrapped in its own binding. Both
 * inflate overloads lead into bind. bind looks up each required child by id and builds the binding
 * only when all four are present; otherwise it throws, naming the first id not found.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ActivityAvatarCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ImageView ivShutter;

  @NonNull
  public final ImageView ivSwitchCamera;

  private ActivityAvatarCameraBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserAppbarBinding barTitle, @NonNull PreviewView cameraView,
      @NonNull ImageView ivShutter, @NonNull ImageView ivSwitchCamera) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.cameraView = cameraView;
    this.ivShutter = ivShutter;
    this.ivSwitchCamera = ivSwitchCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters. Adding the
    // view is left to the explicit addView step below, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_avatar_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id on the
    // first missing view. If camera_view is absent, for example, the message names camera_view and
    // the later lookups never run.
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      LayoutUserAppbarBinding binding_barTitle = LayoutUserAppbarBinding.bind(barTitle);

      id = R.id.camera_view;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.iv_shutter;
      ImageView ivShutter = ViewBindings.findChildViewById(rootView, id);
      if (ivShutter == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityAvatarCameraBinding((LinearLayout) rootView, binding_barTitle, cameraView,
          ivShutter, ivSwitchCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
