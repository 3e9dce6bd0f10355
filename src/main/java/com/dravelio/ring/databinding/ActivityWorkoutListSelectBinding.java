/*
 * Binds the layout activity_workout_list_select, whose root LinearLayout holds a toolbar and a
 * RecyclerView, without data binding. inflate creates the view tree and hands it to bind. bind
 * looks up each required child by id and wraps the toolbar in its own binding, then returns the
 * complete binding or throws, naming the first absent id.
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

@SuppressWarnings("unused")
public final class ActivityWorkoutListSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final RecyclerView rcvWorkout;

  private ActivityWorkoutListSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppToolbarBinding bar,
      @NonNull RecyclerView rcvWorkout) {
    this.rootView = rootView;
    this.bar = bar;
    this.rcvWorkout = rcvWorkout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given, so the parent only supplies layout parameters;
    // the view is added below, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_workout_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutListSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutAppToolbarBinding binding_bar = LayoutAppToolbarBinding.bind(bar);

      id = R.id.rcv_workout;
      RecyclerView rcvWorkout = ViewBindings.findChildViewById(rootView, id);
      if (rcvWorkout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityWorkoutListSelectBinding((LinearLayout) rootView, binding_bar, rcvWorkout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
