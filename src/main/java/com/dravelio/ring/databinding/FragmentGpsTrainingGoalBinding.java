/*
 * Gives typed access to the views of the fragment_gps_training_goal layout: a LinearLayout root
 * holding a pointer view, a RecyclerView picker and two TextViews. Both inflate overloads inflate
 * the layout and pass the result to bind. bind can also be called directly on a view that is
 * already inflated. It finds each child by id and throws if any is absent, so every public field
 * is non-null once an instance exists.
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

/**
 * A view binding for the fragment_gps_training_goal.xml.
 */
public final class FragmentGpsTrainingGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View pointerSelected;

  /**
   * The picker recyclerview.
   */
  @NonNull
  public final RecyclerView rvPicker;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvGoalUnit;

  private FragmentGpsTrainingGoalBinding(@NonNull LinearLayout rootView,
      @NonNull View pointerSelected, @NonNull RecyclerView rvPicker, @NonNull TextView tvGoal,
      @NonNull TextView tvGoalUnit) {
    this.rootView = rootView;
    this.pointerSelected = pointerSelected;
    this.rvPicker = rvPicker;
    this.tvGoal = tvGoal;
    this.tvGoalUnit = tvGoalUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsTrainingGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsTrainingGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, because inflating with
    // attach set would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_gps_training_goal, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsTrainingGoalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so on a break id names the first missing view in
    // lookup order and control falls through to the throw below.
    missingId: {
      id = R.id.pointer_selected;
      View pointerSelected = ViewBindings.findChildViewById(rootView, id);
      if (pointerSelected == null) {
        break missingId;
      }

      id = R.id.rv_picker;
      RecyclerView rvPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvPicker == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_goal_unit;
      TextView tvGoalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalUnit == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentGpsTrainingGoalBinding((LinearLayout) rootView, pointerSelected, rvPicker,
          tvGoal, tvGoalUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
