/*
 * Binds the detected_dialog_workout layout, a LinearLayout root holding a RecyclerView and cancel
 * and done text views. inflate creates the tree and hands its root to bind. bind looks up the
 * three children by id, in the order rvWorkoutItem, tvCancel, tvDone, and builds the binding only
 * when all exist; otherwise it throws with the first missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class DetectedDialogWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as found; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvWorkoutItem;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  private DetectedDialogWorkoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWorkoutItem,
      @NonNull TextView tvCancel,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.rvWorkoutItem = rvWorkoutItem;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectedDialogWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectedDialogWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; if attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.detected_dialog_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectedDialogWorkoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_workout_item;
      RecyclerView rvWorkoutItem = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkoutItem == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new DetectedDialogWorkoutBinding((LinearLayout) rootView, rvWorkoutItem, tvCancel, tvDone);
    }
    // If the RecyclerView is absent, id is still R.id.rv_workout_item, so that name is reported
    // whatever the state of the text views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
