/*
 * Binds the card layout card_popular_workout_top_data and exposes thirty-three child views of its
 * LinearLayout root: a GridLayout, an ImageView, six LinearLayouts, four plain Views, a
 * ProgressBar and twenty TextViews. The workout data TextViews come in numbered groups: one, two,
 * three and five each have a title, unit and value view, while four has only a title and a value.
 * inflate builds the tree and passes it to bind. bind finds every child by id in a fixed order and
 * either returns the full binding or throws NullPointerException naming the first id it could not
 * find.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class CardPopularWorkoutTopDataBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; every field below is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The GridLayout is a required descendant found by id like the rest, not assumed to be the root.
   */
  @NonNull
  public final GridLayout glStatisticsData;

  @NonNull
  public final ImageView ivGoalAchieved;

  /**
   * Fields and lookups follow the alphabetical order of the ids, so the rows run five, four,
   * seven, six, three, two, and no row field exists for group one.
   */
  @NonNull
  public final LinearLayout layoutWorkoutDataFive;

  @NonNull
  public final LinearLayout layoutWorkoutDataFour;

  @NonNull
  public final LinearLayout layoutWorkoutDataSeven;

  @NonNull
  public final LinearLayout layoutWorkoutDataSix;

  @NonNull
  public final LinearLayout layoutWorkoutDataThree;

  @NonNull
  public final LinearLayout layoutWorkoutDataTwo;

  /**
   * The four line fields are typed only as View, so a widget of any kind with these ids is
   * accepted.
   */
  @NonNull
  public final View lineVerticalFive;

  @NonNull
  public final View lineVerticalFour;

  @NonNull
  public final View lineVerticalThree;

  @NonNull
  public final View lineVerticalTwo;

  /**
   * Typed as ProgressBar; a view with id pb_goal of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar pbGoal;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGoalTitle;

  @NonNull
  public final TextView tvGoalValue;

  @NonNull
  public final TextView tvMainValue;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Title, unit and value are separate fields, so code that fills one group sets three views.
   */
  @NonNull
  public final TextView tvWorkoutDataFiveTitle;

  @NonNull
  public final TextView tvWorkoutDataFiveUnit;

  @NonNull
  public final TextView tvWorkoutDataFiveValue;

  /**
   * Group four binds only a title and a value, with no unit view.
   */
  @NonNull
  public final TextView tvWorkoutDataFourTitle;

  @NonNull
  public final TextView tvWorkoutDataFourValue;

  @NonNull
  public final TextView tvWorkoutDataOneTitle;

  @NonNull
  public final TextView tvWorkoutDataOneUnit;

  @NonNull
  public final TextView tvWorkoutDataOneValue;

  @NonNull
  public final TextView tvWorkoutDataThreeTitle;

  @NonNull
  public final TextView tvWorkoutDataThreeUnit;

  @NonNull
  public final TextView tvWorkoutDataThreeValue;

  @NonNull
  public final TextView tvWorkoutDataTwoTitle;

  @NonNull
  public final TextView tvWorkoutDataTwoUnit;

  @NonNull
  public final TextView tvWorkoutDataTwoValue;

  /**
   * Private, so every instance comes from bind, which has checked all thirty-three views for null;
   * the arguments follow the alphabetical order of the ids.
   */
  private CardPopularWorkoutTopDataBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout glStatisticsData,
      @NonNull ImageView ivGoalAchieved,
      @NonNull LinearLayout layoutWorkoutDataFive,
      @NonNull LinearLayout layoutWorkoutDataFour,
      @NonNull LinearLayout layoutWorkoutDataSeven,
      @NonNull LinearLayout layoutWorkoutDataSix,
      @NonNull LinearLayout layoutWorkoutDataThree,
      @NonNull LinearLayout layoutWorkoutDataTwo,
      @NonNull View lineVerticalFive,
      @NonNull View lineVerticalFour,
      @NonNull View lineVerticalThree,
      @NonNull View lineVerticalTwo,
      @NonNull ProgressBar pbGoal,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvGoalTitle,
      @NonNull TextView tvGoalValue,
      @NonNull TextView tvMainValue,
      @NonNull TextView tvMedium,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvWorkoutDataFiveTitle,
      @NonNull TextView tvWorkoutDataFiveUnit,
      @NonNull TextView tvWorkoutDataFiveValue,
      @NonNull TextView tvWorkoutDataFourTitle,
      @NonNull TextView tvWorkoutDataFourValue,
      @NonNull TextView tvWorkoutDataOneTitle,
      @NonNull TextView tvWorkoutDataOneUnit,
      @NonNull TextView tvWorkoutDataOneValue,
      @NonNull TextView tvWorkoutDataThreeTitle,
      @NonNull TextView tvWorkoutDataThreeUnit,
      @NonNull TextView tvWorkoutDataThreeValue,
      @NonNull TextView tvWorkoutDataTwoTitle,
      @NonNull TextView tvWorkoutDataTwoUnit,
      @NonNull TextView tvWorkoutDataTwoValue) {
    // Only stores references; no view is read or changed here.
    this.rootView = rootView;
    this.glStatisticsData = glStatisticsData;
    this.ivGoalAchieved = ivGoalAchieved;
    this.layoutWorkoutDataFive = layoutWorkoutDataFive;
    this.layoutWorkoutDataFour = layoutWorkoutDataFour;
    this.layoutWorkoutDataSeven = layoutWorkoutDataSeven;
    this.layoutWorkoutDataSix = layoutWorkoutDataSix;
    this.layoutWorkoutDataThree = layoutWorkoutDataThree;
    this.layoutWorkoutDataTwo = layoutWorkoutDataTwo;
    this.lineVerticalFive = lineVerticalFive;
    this.lineVerticalFour = lineVerticalFour;
    this.lineVerticalThree = lineVerticalThree;
    this.lineVerticalTwo = lineVerticalTwo;
    this.pbGoal = pbGoal;
    this.tvEndTime = tvEndTime;
    this.tvGoalTitle = tvGoalTitle;
    this.tvGoalValue = tvGoalValue;
    this.tvMainValue = tvMainValue;
    this.tvMedium = tvMedium;
    this.tvStartTime = tvStartTime;
    this.tvWorkoutDataFiveTitle = tvWorkoutDataFiveTitle;
    this.tvWorkoutDataFiveUnit = tvWorkoutDataFiveUnit;
    this.tvWorkoutDataFiveValue = tvWorkoutDataFiveValue;
    this.tvWorkoutDataFourTitle = tvWorkoutDataFourTitle;
    this.tvWorkoutDataFourValue = tvWorkoutDataFourValue;
    this.tvWorkoutDataOneTitle = tvWorkoutDataOneTitle;
    this.tvWorkoutDataOneUnit = tvWorkoutDataOneUnit;
    this.tvWorkoutDataOneValue = tvWorkoutDataOneValue;
    this.tvWorkoutDataThreeTitle = tvWorkoutDataThreeTitle;
    this.tvWorkoutDataThreeUnit = tvWorkoutDataThreeUnit;
    this.tvWorkoutDataThreeValue = tvWorkoutDataThreeValue;
    this.tvWorkoutDataTwoTitle = tvWorkoutDataTwoTitle;
    this.tvWorkoutDataTwoUnit = tvWorkoutDataTwoUnit;
    this.tvWorkoutDataTwoValue = tvWorkoutDataTwoValue;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPopularWorkoutTopDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card without a parent, so the root has no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPopularWorkoutTopDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so a given parent only supplies layout parameters; addView attaches it
    // below, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.card_popular_workout_top_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout file that lacks a required id fails right after
    // inflation.
    return bind(root);
  }

  /**
   * findChildViewById searches only the descendants of rootView, so none of these ids ever matches
   * the root itself.
   */
  @NonNull
  public static CardPopularWorkoutTopDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id first, so after a break id tells which view was absent; with
      // several absent, only the first in this order is reported.
      id = R.id.gl_statistics_data;
      // The assignment casts the found view to GridLayout, so a view of the wrong type with this
      // id throws ClassCastException instead of reaching the missing-id message.
      GridLayout glStatisticsData = ViewBindings.findChildViewById(rootView, id);
      if (glStatisticsData == null) {
        break missingId;
      }

      id = R.id.iv_goal_achieved;
      ImageView ivGoalAchieved = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalAchieved == null) {
        break missingId;
      }

      // Rows are found by id anywhere below the root, not by position, so moving a row within the
      // layout does not change binding.
      id = R.id.layout_workout_data_five;
      LinearLayout layoutWorkoutDataFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataFive == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_four;
      LinearLayout layoutWorkoutDataFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataFour == null) {
        break missingId;
      }

      // seven sorts before six and three, so an absent seven is reported ahead of them.
      id = R.id.layout_workout_data_seven;
      LinearLayout layoutWorkoutDataSeven = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataSeven == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_six;
      LinearLayout layoutWorkoutDataSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataSix == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_three;
      LinearLayout layoutWorkoutDataThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataThree == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_two;
      LinearLayout layoutWorkoutDataTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataTwo == null) {
        break missingId;
      }

      // These View lookups cast to nothing narrower than View, so they fail only when the id is
      // absent.
      id = R.id.line_vertical_five;
      View lineVerticalFive = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalFive == null) {
        break missingId;
      }

      id = R.id.line_vertical_four;
      View lineVerticalFour = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalFour == null) {
        break missingId;
      }

      id = R.id.line_vertical_three;
      View lineVerticalThree = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalThree == null) {
        break missingId;
      }

      id = R.id.line_vertical_two;
      View lineVerticalTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalTwo == null) {
        break missingId;
      }

      // If pb_goal is absent, all twelve earlier lookups have passed and the message names
      // pb_goal.
      id = R.id.pb_goal;
      ProgressBar pbGoal = ViewBindings.findChildViewById(rootView, id);
      if (pbGoal == null) {
        break missingId;
      }

      // The TextViews outside the numbered groups start here, in alphabetical id order: end time,
      // goal title, goal value, main value, medium, start time.
      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_goal_title;
      TextView tvGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalTitle == null) {
        break missingId;
      }

      id = R.id.tv_goal_value;
      TextView tvGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalValue == null) {
        break missingId;
      }

      id = R.id.tv_main_value;
      TextView tvMainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainValue == null) {
        break missingId;
      }

      id = R.id.tv_medium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The numbered groups are checked by name, not by number: five, four, one, three, two, and
      // within each group title, unit, value.
      id = R.id.tv_workout_data_five_title;
      TextView tvWorkoutDataFiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_five_unit;
      TextView tvWorkoutDataFiveUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFiveUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_five_value;
      TextView tvWorkoutDataFiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFiveValue == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_four_title;
      TextView tvWorkoutDataFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFourTitle == null) {
        break missingId;
      }

      // Group four has no unit lookup, so the id checked after its title is its value.
      id = R.id.tv_workout_data_four_value;
      TextView tvWorkoutDataFourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFourValue == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_one_title;
      TextView tvWorkoutDataOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneTitle == null) {
        break missingId;
      }

      // Group one has no row field, yet its three TextViews are still required.
      id = R.id.tv_workout_data_one_unit;
      TextView tvWorkoutDataOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_one_value;
      TextView tvWorkoutDataOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataOneValue == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_three_title;
      TextView tvWorkoutDataThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataThreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_three_unit;
      TextView tvWorkoutDataThreeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataThreeUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_three_value;
      TextView tvWorkoutDataThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataThreeValue == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_two_title;
      TextView tvWorkoutDataTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoTitle == null) {
        break missingId;
      }

      id = R.id.tv_workout_data_two_unit;
      TextView tvWorkoutDataTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoUnit == null) {
        break missingId;
      }

      // Last lookup: only when this one succeeds are all thirty-three views known to be non-null.
      id = R.id.tv_workout_data_two_value;
      TextView tvWorkoutDataTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoValue == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, the type getRoot returns; a root of another type throws
      // ClassCastException even though every child was found.
      return new CardPopularWorkoutTopDataBinding((LinearLayout) rootView, glStatisticsData, ivGoalAchieved, layoutWorkoutDataFive, layoutWorkoutDataFour, layoutWorkoutDataSeven, layoutWorkoutDataSix, layoutWorkoutDataThree, layoutWorkoutDataTwo, lineVerticalFive, lineVerticalFour, lineVerticalThree, lineVerticalTwo, pbGoal, tvEndTime, tvGoalTitle, tvGoalValue, tvMainValue, tvMedium, tvStartTime, tvWorkoutDataFiveTitle, tvWorkoutDataFiveUnit, tvWorkoutDataFiveValue, tvWorkoutDataFourTitle, tvWorkoutDataFourValue, tvWorkoutDataOneTitle, tvWorkoutDataOneUnit, tvWorkoutDataOneValue, tvWorkoutDataThreeTitle, tvWorkoutDataThreeUnit, tvWorkoutDataThreeValue, tvWorkoutDataTwoTitle, tvWorkoutDataTwoUnit, tvWorkoutDataTwoValue);
    }
    // Reached only through a break; for example, an absent tv_medium leaves id equal to
    // R.id.tv_medium, and getResourceName turns it into a package:id/tv_medium name for the
    // message. An id with no resource name makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
