/*
 * Binds the layout_training_goal_setting layout, exposing its LinearLayout root, six
 * GoalSettingImageView children and six TextView children as public final fields. Both inflate
 * overloads end in bind, which looks up the twelve children by id in declaration order, breaks out
 * at the first one it cannot find and otherwise passes them all, with the root cast to
 * LinearLayout, to the private constructor. An instance therefore exists only when every child was
 * found, and callers can read the fields without null checks.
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

public final class LayoutTrainingGoalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the next five fields are typed GoalSettingImageView, so bind's generic lookup is cast
   * to that type at assignment; a view with the same id but another class would fail there with a
   * ClassCastException.
   */
  @NonNull
  public final GoalSettingImageView ivGoalDailyTrainingCaloriesAdd;

  @NonNull
  public final GoalSettingImageView ivGoalDailyTrainingCaloriesReduce;

  @NonNull
  public final GoalSettingImageView ivGoalDailyTrainingStepsAdd;

  @NonNull
  public final GoalSettingImageView ivGoalDailyTrainingStepsReduce;

  @NonNull
  public final GoalSettingImageView ivGoalDailyTrainingTimesAdd;

  @NonNull
  public final GoalSettingImageView ivGoalDailyTrainingTimesReduce;

  /**
   * The six TextView fields, like the image views, are final and set only by the private
   * constructor, so they never change after bind returns.
   */
  @NonNull
  public final TextView tvDailyExercise;

  @NonNull
  public final TextView tvDailyStep;

  @NonNull
  public final TextView tvDailyTrainingCalories;

  @NonNull
  public final TextView tvGoalDailyTrainingCalories;

  @NonNull
  public final TextView tvGoalDailyTrainingSteps;

  @NonNull
  public final TextView tvGoalDailyTrainingTimes;

  /**
   * Takes the twelve children in the order bind finds them; several parameters share a type, so
   * swapping two arguments would compile and silently bind the wrong view.
   */
  private LayoutTrainingGoalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull GoalSettingImageView ivGoalDailyTrainingCaloriesAdd,
      @NonNull GoalSettingImageView ivGoalDailyTrainingCaloriesReduce,
      @NonNull GoalSettingImageView ivGoalDailyTrainingStepsAdd,
      @NonNull GoalSettingImageView ivGoalDailyTrainingStepsReduce,
      @NonNull GoalSettingImageView ivGoalDailyTrainingTimesAdd,
      @NonNull GoalSettingImageView ivGoalDailyTrainingTimesReduce,
      @NonNull TextView tvDailyExercise, @NonNull TextView tvDailyStep,
      @NonNull TextView tvDailyTrainingCalories, @NonNull TextView tvGoalDailyTrainingCalories,
      @NonNull TextView tvGoalDailyTrainingSteps, @NonNull TextView tvGoalDailyTrainingTimes) {
    this.rootView = rootView;
    this.ivGoalDailyTrainingCaloriesAdd = ivGoalDailyTrainingCaloriesAdd;
    this.ivGoalDailyTrainingCaloriesReduce = ivGoalDailyTrainingCaloriesReduce;
    this.ivGoalDailyTrainingStepsAdd = ivGoalDailyTrainingStepsAdd;
    this.ivGoalDailyTrainingStepsReduce = ivGoalDailyTrainingStepsReduce;
    this.ivGoalDailyTrainingTimesAdd = ivGoalDailyTrainingTimesAdd;
    this.ivGoalDailyTrainingTimesReduce = ivGoalDailyTrainingTimesReduce;
    this.tvDailyExercise = tvDailyExercise;
    this.tvDailyStep = tvDailyStep;
    this.tvDailyTrainingCalories = tvDailyTrainingCalories;
    this.tvGoalDailyTrainingCalories = tvGoalDailyTrainingCalories;
    this.tvGoalDailyTrainingSteps = tvGoalDailyTrainingSteps;
    this.tvGoalDailyTrainingTimes = tvGoalDailyTrainingTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; getRoot must be added to a hierarchy
    // before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only provides layout params, and attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_training_goal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingGoalSettingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup so a break leaves id on the failed view; when only
    // tv_daily_step is missing, the first seven lookups pass, id is R.id.tv_daily_step at the
    // break and the four later TextViews are never looked up.
    missingId: {
      id = R.id.iv_goal_daily_training_calories_add;
      GoalSettingImageView ivGoalDailyTrainingCaloriesAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalDailyTrainingCaloriesAdd == null) {
        break missingId;
      }

      id = R.id.iv_goal_daily_training_calories_reduce;
      GoalSettingImageView ivGoalDailyTrainingCaloriesReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalDailyTrainingCaloriesReduce == null) {
        break missingId;
      }

      id = R.id.iv_goal_daily_training_steps_add;
      GoalSettingImageView ivGoalDailyTrainingStepsAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalDailyTrainingStepsAdd == null) {
        break missingId;
      }

      id = R.id.iv_goal_daily_training_steps_reduce;
      GoalSettingImageView ivGoalDailyTrainingStepsReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalDailyTrainingStepsReduce == null) {
        break missingId;
      }

      id = R.id.iv_goal_daily_training_times_add;
      GoalSettingImageView ivGoalDailyTrainingTimesAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalDailyTrainingTimesAdd == null) {
        break missingId;
      }

      id = R.id.iv_goal_daily_training_times_reduce;
      GoalSettingImageView ivGoalDailyTrainingTimesReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalDailyTrainingTimesReduce == null) {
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

      id = R.id.tv_daily_training_calories;
      TextView tvDailyTrainingCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTrainingCalories == null) {
        break missingId;
      }

      id = R.id.tv_goal_daily_training_calories;
      TextView tvGoalDailyTrainingCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalDailyTrainingCalories == null) {
        break missingId;
      }

      id = R.id.tv_goal_daily_training_steps;
      TextView tvGoalDailyTrainingSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalDailyTrainingSteps == null) {
        break missingId;
      }

      id = R.id.tv_goal_daily_training_times;
      TextView tvGoalDailyTrainingTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalDailyTrainingTimes == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups, so a root that is not a LinearLayout shows
      // up as a ClassCastException only when no child is missing.
      return new LayoutTrainingGoalSettingBinding((LinearLayout) rootView,
          ivGoalDailyTrainingCaloriesAdd, ivGoalDailyTrainingCaloriesReduce,
          ivGoalDailyTrainingStepsAdd, ivGoalDailyTrainingStepsReduce,
          ivGoalDailyTrainingTimesAdd, ivGoalDailyTrainingTimesReduce, tvDailyExercise,
          tvDailyStep, tvDailyTrainingCalories, tvGoalDailyTrainingCalories,
          tvGoalDailyTrainingSteps, tvGoalDailyTrainingTimes);
    }
    // A failed lookup surfaces as this exception with the resource name, never as a null field on
    // a returned binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
