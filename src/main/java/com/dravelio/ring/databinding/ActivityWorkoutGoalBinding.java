/*
 * Binds the workout goal layout, exposing a TabLayout named tabGoalsBar and a ViewPager2 named
 * vpGoal under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks up
 * both ids in order and returns the binding, or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nova.ring.R;

@SuppressWarnings("unused")
public final class ActivityWorkoutGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabGoalsBar;

  @NonNull
  public final ViewPager2 vpGoal;

  private ActivityWorkoutGoalBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabGoalsBar,
      @NonNull ViewPager2 vpGoal) {
    this.rootView = rootView;
    this.tabGoalsBar = tabGoalsBar;
    this.vpGoal = vpGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so that it returns the new root instead of parent;
    // attaching is done separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_workout_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutGoalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab_goals_bar;
      // The tab bar is checked before the pager, so if both are absent only tab_goals_bar is
      // reported.
      TabLayout tabGoalsBar = ViewBindings.findChildViewById(rootView, id);
      if (tabGoalsBar == null) {
        break missingId;
      }

      id = R.id.vp_goal;
      ViewPager2 vpGoal = ViewBindings.findChildViewById(rootView, id);
      if (vpGoal == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails at this cast.
      return new ActivityWorkoutGoalBinding((LinearLayout) rootView, tabGoalsBar, vpGoal);
    }
    // id still holds the last id assigned before the break, for example R.id.vp_goal when only the
    // pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
