/*
 * Binds the gesture camera screen's views into typed final fields. inflate builds the tree from
 * R.layout.activity_gesture_camera and passes its root to bind, which finds each required child by
 * ID, wraps the included app bar in its own binding, and calls the private constructor. Only bind
 * creates instances, and only after every lookup succeeds, so a built instance never holds a null
 * field; an absent view ends in a NullPointerException instead.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.health.meditation.widget.RoundedImageView;
import com.nova.ring.R;

public final class ActivityGestureCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ImageView icGestureTips;

  @NonNull
  public final RoundedImageView ivHistoryPreview;

  @NonNull
  public final ImageView ivShutter;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final TextView tvTitle;

  private ActivityGestureCameraBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserAppbarBinding barTitle, @NonNull PreviewView cameraView,
      @NonNull ImageView icGestureTips, @NonNull RoundedImageView ivHistoryPreview,
      @NonNull ImageView ivShutter, @NonNull ImageView ivSwitchCamera,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.cameraView = cameraView;
    this.icGestureTips = icGestureTips;
    this.ivHistoryPreview = ivHistoryPreview;
    this.ivShutter = ivShutter;
    this.ivSwitchCamera = ivSwitchCamera;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no LayoutParams from a container and is attached to
    // nothing; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root. Attaching is kept false so
    // inflate returns the layout's own root rather than the parent, which is what bind expects. A
    // true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_gesture_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGestureCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error path below with id still set to that view's ID. Lookups
    // run in this fixed order, so if camera_view and tv_title were both absent, the message would
    // name camera_view.
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      LayoutUserAppbarBinding binding_barTitle = LayoutUserAppbarBinding.bind(barTitle);

      id = R.id.camera_view;
      // The result type is inferred from the variable, so a view with this ID but another type
      // throws ClassCastException here rather than taking the missing-view path.
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ic_gesture_tips;
      ImageView icGestureTips = ViewBindings.findChildViewById(rootView, id);
      if (icGestureTips == null) {
        break missingId;
      }

      id = R.id.iv_history_preview;
      RoundedImageView ivHistoryPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryPreview == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityGestureCameraBinding((LinearLayout) rootView, binding_barTitle, cameraView,
          icGestureTips, ivHistoryPreview, ivShutter, ivSwitchCamera, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
