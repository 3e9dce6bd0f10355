/*
 * Wraps the daily goal settings layout, rooted at a LinearLayout, with typed access to six
 * GoalSettingImageView controls paired as add and reduce, plus six TextViews. The inflate methods
 * build the tree from R.layout.layout_daily_goal_setting and pass it to bind. bind resolves all
 * twelve children by id and either returns a binding with no null field or throws, naming the
 * first child it could not find. Unlike the app-bar binding, the root is not exposed as a named
 * child field. It is reached only through getRoot.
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

import com.dravelio.ring.common.component.GoalSettingImageView;
import com.nova.ring.R;

public final class LayoutDailyGoalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoalSettingImageView ivGoalDailyCaloriesAdd;

  @NonNull
  public final GoalSettingImageView ivGoalDailyCaloriesReduce;

  @NonNull
  public final GoalSettingImageView ivGoalDailyStepsAdd;

  @NonNull
  public final GoalSettingImageView ivGoalDailyStepsReduce;

  @NonNull
  public final GoalSettingImageView ivGoalDailyTimesAdd;

  @NonNull
  public final GoalSettingImageView ivGoalDailyTimesReduce;

  @NonNull
  public final TextView tvDailyCalories;

  @NonNull
  public final TextView tvDailyExercise;

  @NonNull
  public final TextView tvDailyStep;

  @NonNull
  public final TextView tvGoalDailyCalories;

  @NonNull
  public final TextView tvGoalDailySteps;

  @NonNull
  public final TextView tvGoalDailyTimes;

  /**
   * Reached only from bind, once every lookup has returned a view, so each public field is
   * non-null for the binding's whole life.
   */
  private LayoutDailyGoalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull GoalSettingImageView ivGoalDailyCaloriesAdd,
      @NonNull GoalSettingImageView ivGoalDailyCaloriesReduce,
      @NonNull GoalSettingImageView ivGoalDailyStepsAdd,
      @NonNull GoalSettingImageView ivGoalDailyStepsReduce,
      @NonNull GoalSettingImageView ivGoalDailyTimesAdd,
      @NonNull GoalSettingImageView ivGoalDailyTimesReduce, @NonNull TextView tvDailyCalories,
      @NonNull TextView tvDailyExercise, @NonNull TextView tvDailyStep,
      @NonNull TextView tvGoalDailyCalories, @NonNull TextView tvGoalDailySteps,
      @NonNull TextView tvGoalDailyTimes) {
    this.rootView = rootView;
    this.ivGoalDailyCaloriesAdd = ivGoalDailyCaloriesAdd;
    this.ivGoalDailyCaloriesReduce = ivGoalDailyCaloriesReduce;
    this.ivGoalDailyStepsAdd = ivGoalDailyStepsAdd;
    this.ivGoalDailyStepsReduce = ivGoalDailyStepsReduce;
    this.ivGoalDailyTimesAdd = ivGoalDailyTimesAdd;
    this.ivGoalDailyTimesReduce = ivGoalDailyTimesReduce;
    this.tvDailyCalories = tvDailyCalories;
    this.tvDailyExercise = tvDailyExercise;
    this.tvDailyStep = tvDailyStep;
    this.tvGoalDailyCalories = tvGoalDailyCalories;
    this.tvGoalDailySteps = tvGoalDailySteps;
    this.tvGoalDailyTimes = tvGoalDailyTimes;
  }

  /**
   * Returns the root as a LinearLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutDailyGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that inflate returns the layout root, not the parent. Attaching,
    // when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.layout_daily_goal_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyGoalSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps past the return to the error path, with id still holding
    // the lookup that failed. The order is the calories pair, then steps, then times, then the six
    // text views. So if the layout lacks both iv_goal_daily_steps_add and tv_daily_step, the steps
    // control is the one reported.
    missingId: {
      id = R.id.iv_goal_daily_calories_add;
      GoalSettingImageView ivGoalDailyCaloriesAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalDailyCaloriesAdd == null) {
        break missingId;
      }

      id = R.id.iv_goal_daily_calories_reduce;
      GoalSettingImageView ivGoalDailyCaloriesReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalDailyCaloriesReduce == null) {
        break missingId;
      }

      id = R.id.iv_goal_daily_steps_add;
      GoalSettingImageView ivGoalDailyStepsAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalDailyStepsAdd == null) {
        break missingId;
      }

      id = R.id.iv_goal_daily_steps_reduce;
      GoalSettingImageView ivGoalDailyStepsReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalDailyStepsReduce == null) {
        break missingId;
      }

      id = R.id.iv_goal_daily_times_add;
      GoalSettingImageView ivGoalDailyTimesAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalDailyTimesAdd == null) {
        break missingId;
      }

      id = R.id.iv_goal_daily_times_reduce;
      GoalSettingImageView ivGoalDailyTimesReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalDailyTimesReduce == null) {
        break missingId;
      }

      id = R.id.tv_daily_calories;
      TextView tvDailyCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCalories == null) {
        break missingId;
      }

      id = R.id.tv_daily_exercise;
      TextView tvDailyExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyExercise == null) {
        break missingId;
      }

      id = R.id.tv_daily_step;
      TextView tvDailyStep = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyStep == null) {
        break missingId;
      }

      id = R.id.tv_goal_daily_calories;
      TextView tvGoalDailyCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalDailyCalories == null) {
        break missingId;
      }

      id = R.id.tv_goal_daily_steps;
      TextView tvGoalDailySteps = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalDailySteps == null) {
        break missingId;
      }

      id = R.id.tv_goal_daily_times;
      TextView tvGoalDailyTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalDailyTimes == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all twelve lookups. A root of another
      // type that holds every child still passes the checks and then throws ClassCastException.
      return new LayoutDailyGoalSettingBinding((LinearLayout) rootView, ivGoalDailyCaloriesAdd,
          ivGoalDailyCaloriesReduce, ivGoalDailyStepsAdd, ivGoalDailyStepsReduce,
          ivGoalDailyTimesAdd, ivGoalDailyTimesReduce, tvDailyCalories, tvDailyExercise, tvDailyStep,
          tvGoalDailyCalories, tvGoalDailySteps, tvGoalDailyTimes);
    }
    // Resolves the failed id to its resource name for the message, so the error shows a readable
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
