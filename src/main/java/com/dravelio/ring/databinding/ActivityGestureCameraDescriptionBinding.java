/*
 * Binds the gesture camera description screen into typed final fields: a title, three description
 * texts, two containers and a VideoView, plus the included app bar's binding. inflate creates the
 * tree from R.layout.activity_gesture_camera_description, and bind checks each required ID in a
 * fixed order before building the instance through the private constructor. If any view is absent,
 * no instance is created and a NullPointerException names the first missing ID.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ActivityGestureCameraDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final TextView cameraDescription1;

  @NonNull
  public final TextView cameraDescription2;

  @NonNull
  public final TextView cameraDescription3;

  @NonNull
  public final RelativeLayout cameraDescriptionImg;

  @NonNull
  public final TextView cameraDescriptionTitle;

  @NonNull
  public final ConstraintLayout clCameraDescription;

  @NonNull
  public final VideoView vvGestureGuide;

  private ActivityGestureCameraDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserAppbarBinding barTitle, @NonNull TextView cameraDescription1,
      @NonNull TextView cameraDescription2, @NonNull TextView cameraDescription3,
      @NonNull RelativeLayout cameraDescriptionImg, @NonNull TextView cameraDescriptionTitle,
      @NonNull ConstraintLayout clCameraDescription, @NonNull VideoView vvGestureGuide) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.cameraDescription1 = cameraDescription1;
    this.cameraDescription2 = cameraDescription2;
    this.cameraDescription3 = cameraDescription3;
    this.cameraDescriptionImg = cameraDescriptionImg;
    this.cameraDescriptionTitle = cameraDescriptionTitle;
    this.clCameraDescription = clCameraDescription;
    this.vvGestureGuide = vvGestureGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureCameraDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached anywhere and has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureCameraDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself, not the parent, so bind sees
    // the tree it expects; attaching is then done by hand. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_gesture_camera_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGestureCameraDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block with id pointing at that view. For example, if
    // camera_description2 and vv_gesture_guide were both missing, the message would name
    // camera_description2, because it is checked first.
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // The app bar is bound as soon as its root is found, before the remaining IDs are checked.
      LayoutUserAppbarBinding binding_barTitle = LayoutUserAppbarBinding.bind(barTitle);

      id = R.id.camera_description1;
      // Only presence and type are checked, so any TextView carrying this ID is accepted.
      TextView cameraDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (cameraDescription1 == null) {
        break missingId;
      }

      id = R.id.camera_description2;
      TextView cameraDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (cameraDescription2 == null) {
        break missingId;
      }

      id = R.id.camera_description3;
      TextView cameraDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (cameraDescription3 == null) {
        break missingId;
      }

      id = R.id.camera_description_img;
      RelativeLayout cameraDescriptionImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraDescriptionImg == null) {
        break missingId;
      }

      id = R.id.camera_description_title;
      TextView cameraDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.cl_camera_description;
      ConstraintLayout clCameraDescription = ViewBindings.findChildViewById(rootView, id);
      if (clCameraDescription == null) {
        break missingId;
      }

      id = R.id.vv_gesture_guide;
      // A view with this ID that is not a VideoView throws ClassCastException at this assignment
      // instead of reaching the missing-view path.
      VideoView vvGestureGuide = ViewBindings.findChildViewById(rootView, id);
      if (vvGestureGuide == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Four of them are TextViews,
      // so a reordering would still compile and silently assign views to the wrong fields. The
      // root must be a LinearLayout or the cast throws.
      return new ActivityGestureCameraDescriptionBinding((LinearLayout) rootView, binding_barTitle,
          cameraDescription1, cameraDescription2, cameraDescription3, cameraDescriptionImg,
          cameraDescriptionTitle, clCameraDescription, vvGestureGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that wants to
    // catch a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
