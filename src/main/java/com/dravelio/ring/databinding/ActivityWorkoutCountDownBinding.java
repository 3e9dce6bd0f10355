/*
 * Binds the workout countdown layout, exposing two TextViews, tvRunCountdown and tvStartNow, under
 * a LinearLayout root. inflate builds the tree and passes it to bind. bind looks up both ids in
 * order and returns the binding, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class ActivityWorkoutCountDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRunCountdown;

  @NonNull
  public final TextView tvStartNow;

  private ActivityWorkoutCountDownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRunCountdown,
      @NonNull TextView tvStartNow) {
    this.rootView = rootView;
    this.tvRunCountdown = tvRunCountdown;
    this.tvStartNow = tvStartNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new root and gives it parent-based
    // layout parameters; attaching is done below and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_workout_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutCountDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_run_countdown;
      // findChildViewById returns null for a missing id, which routes control to the throw below
      // via the break.
      TextView tvRunCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvRunCountdown == null) {
        break missingId;
      }

      id = R.id.tv_start_now;
      TextView tvStartNow = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNow == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast fails with ClassCastException.
      return new ActivityWorkoutCountDownBinding((LinearLayout) rootView, tvRunCountdown, tvStartNow);
    }
    // If tv_run_countdown is present but tv_start_now is not, id holds R.id.tv_start_now and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
