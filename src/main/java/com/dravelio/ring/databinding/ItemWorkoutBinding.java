/*
 * Binds the workout list item layout to typed fields: a workout image, a name label and a continue
 * arrow, under a RelativeLayout root. The inflate overloads inflate the layout and pass its root
 * to bind. bind fetches each child by id and builds the binding only when all three exist.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ItemWorkoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivWorkout;

  @NonNull
  public final TextView tvWorkoutName;

  private ItemWorkoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContinue,
      @NonNull ImageView ivWorkout, @NonNull TextView tvWorkoutName) {
    this.rootView = rootView;
    this.ivContinue = ivContinue;
    this.ivWorkout = ivWorkout;
    this.tvWorkoutName = tvWorkoutName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the item root, which bind needs, while
    // the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_workout, parent, false);
    // parent.addView is called unguarded, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go continue icon, workout image, then name; the first one missing stops the search
    // with id pointing at it.
    missingId: {
      id = R.id.iv_continue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.iv_workout;
      ImageView ivWorkout = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkout == null) {
        break missingId;
      }

      id = R.id.tv_workout_name;
      TextView tvWorkoutName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails here with a
      // ClassCastException.
      return new ItemWorkoutBinding((RelativeLayout) rootView, ivContinue, ivWorkout,
          tvWorkoutName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
