/*
 * Wraps the inflated workout-goals-reached dialog layout, giving typed access to its root
 * LinearLayout, a Lottie animation view and two text views. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by id and builds the
 * binding, or throws if one is missing. Callers use getRoot as the dialog content and the public
 * fields for the children.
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

import com.airbnb.lottie.LottieAnimationView;
import com.nova.ring.R;

public final class DialogWorkoutGoalsReachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivReminder;

  @NonNull
  public final TextView tvEdittextTitle;

  @NonNull
  public final TextView tvOk;

  private DialogWorkoutGoalsReachedBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivReminder, @NonNull TextView tvEdittextTitle,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivReminder = ivReminder;
    this.tvEdittextTitle = tvEdittextTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkoutGoalsReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkoutGoalsReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards only on request, so bind sees
    // the same tree either way; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_workout_goals_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkoutGoalsReachedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The labelled block ends in a return once all three children are found; any null lookup
    // breaks out with id still holding the failing id, so a missing tv_ok leaves id equal to
    // R.id.tv_ok for the message.
    missingId: {
      id = R.id.iv_reminder;
      LottieAnimationView ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.tv_edittext_title;
      TextView tvEdittextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittextTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new DialogWorkoutGoalsReachedBinding((LinearLayout) rootView, ivReminder,
          tvEdittextTitle, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
