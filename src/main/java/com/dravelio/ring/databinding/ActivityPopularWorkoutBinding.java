/*
 * Inflates or wraps the popular-workout screen layout and holds typed references to 43 of its
 * child views, so callers use the fields instead of repeated id lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up each required child by resource id in a
 * fixed order. It stops at the first id that is not found and throws with that id's resource name.
 * When every lookup succeeds, it passes the root and all children to the private constructor,
 * which stores them in final fields that never change afterwards.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.SlideView;
import com.nova.ring.R;

/**
 * Each instance belongs to exactly one inflated tree; the view references are fixed at
 * construction, so after a new bind or inflate callers must use the new instance rather than the
 * old one.
 */
public final class ActivityPopularWorkoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridLayout glStatisticsData;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivDisconnect1;

  @NonNull
  public final ImageView ivDisconnect3;

  @NonNull
  public final ImageView ivDisconnect4;

  @NonNull
  public final ImageView ivDisconnect5;

  /**
   * Five containers; bind also looks up a title, unit and value text view for each of them by
   * matching name, but nothing here ties those views to their container beyond that.
   */
  @NonNull
  public final LinearLayout layoutWorkoutDataFive;

  @NonNull
  public final LinearLayout layoutWorkoutDataFour;

  @NonNull
  public final LinearLayout layoutWorkoutDataOne;

  @NonNull
  public final LinearLayout layoutWorkoutDataThree;

  @NonNull
  public final LinearLayout layoutWorkoutDataTwo;

  @NonNull
  public final LinearLayout layoutWorkoutMainData;

  /**
   * Typed as plain View, so any view class carrying these ids in the layout is accepted without a
   * cast failure.
   */
  @NonNull
  public final View lineHorizontalFive;

  @NonNull
  public final View lineHorizontalFour;

  @NonNull
  public final View lineHorizontalOne;

  @NonNull
  public final View lineHorizontalThree;

  @NonNull
  public final View lineHorizontalTwo;

  @NonNull
  public final View lineVerticalOne;

  @NonNull
  public final View lineVerticalThree;

  @NonNull
  public final View lineVerticalTwo;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final ProgressBar progressbarTrainingGoal;

  /**
   * Bound as a LinearLayout whatever its name suggests; the lookup result is assigned to this
   * type, so the layout must declare a LinearLayout or a subclass at this id.
   */
  @NonNull
  public final LinearLayout rlWorkoutTopData;

  /**
   * The project's own component type, so the layout must place that class at this id for the typed
   * assignment in bind to succeed.
   */
  @NonNull
  public final SlideView slideView;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvGoalTitle;

  @NonNull
  public final TextView tvGoalValue;

  @NonNull
  public final TextView tvMainValue;

  @NonNull
  public final TextView tvWorkoutDataFiveTitle;

  @NonNull
  public final TextView tvWorkoutDataFiveUnit;

  @NonNull
  public final TextView tvWorkoutDataFiveValue;

  @NonNull
  public final TextView tvWorkoutDataFourTitle;

  @NonNull
  public final TextView tvWorkoutDataFourUnit;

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
   * Private, so instances come only from bind, which has already rejected null lookups; the
   * constructor itself only stores the arguments and checks nothing.
   */
  private ActivityPopularWorkoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GridLayout glStatisticsData, @NonNull ImageView ivConnect,
      @NonNull ImageView ivDisconnect1, @NonNull ImageView ivDisconnect3,
      @NonNull ImageView ivDisconnect4, @NonNull ImageView ivDisconnect5,
      @NonNull LinearLayout layoutWorkoutDataFive, @NonNull LinearLayout layoutWorkoutDataFour,
      @NonNull LinearLayout layoutWorkoutDataOne, @NonNull LinearLayout layoutWorkoutDataThree,
      @NonNull LinearLayout layoutWorkoutDataTwo, @NonNull LinearLayout layoutWorkoutMainData,
      @NonNull View lineHorizontalFive, @NonNull View lineHorizontalFour,
      @NonNull View lineHorizontalOne, @NonNull View lineHorizontalThree,
      @NonNull View lineHorizontalTwo, @NonNull View lineVerticalOne,
      @NonNull View lineVerticalThree, @NonNull View lineVerticalTwo,
      @NonNull LinearLayout llConnect, @NonNull ProgressBar progressbarTrainingGoal,
      @NonNull LinearLayout rlWorkoutTopData, @NonNull SlideView slideView,
      @NonNull TextView tvConnect, @NonNull TextView tvGoalTitle, @NonNull TextView tvGoalValue,
      @NonNull TextView tvMainValue, @NonNull TextView tvWorkoutDataFiveTitle,
      @NonNull TextView tvWorkoutDataFiveUnit, @NonNull TextView tvWorkoutDataFiveValue,
      @NonNull TextView tvWorkoutDataFourTitle, @NonNull TextView tvWorkoutDataFourUnit,
      @NonNull TextView tvWorkoutDataFourValue, @NonNull TextView tvWorkoutDataOneTitle,
      @NonNull TextView tvWorkoutDataOneUnit, @NonNull TextView tvWorkoutDataOneValue,
      @NonNull TextView tvWorkoutDataThreeTitle, @NonNull TextView tvWorkoutDataThreeUnit,
      @NonNull TextView tvWorkoutDataThreeValue, @NonNull TextView tvWorkoutDataTwoTitle,
      @NonNull TextView tvWorkoutDataTwoUnit, @NonNull TextView tvWorkoutDataTwoValue) {
    this.rootView = rootView;
    this.glStatisticsData = glStatisticsData;
    this.ivConnect = ivConnect;
    this.ivDisconnect1 = ivDisconnect1;
    this.ivDisconnect3 = ivDisconnect3;
    this.ivDisconnect4 = ivDisconnect4;
    this.ivDisconnect5 = ivDisconnect5;
    this.layoutWorkoutDataFive = layoutWorkoutDataFive;
    this.layoutWorkoutDataFour = layoutWorkoutDataFour;
    this.layoutWorkoutDataOne = layoutWorkoutDataOne;
    this.layoutWorkoutDataThree = layoutWorkoutDataThree;
    this.layoutWorkoutDataTwo = layoutWorkoutDataTwo;
    this.layoutWorkoutMainData = layoutWorkoutMainData;
    this.lineHorizontalFive = lineHorizontalFive;
    this.lineHorizontalFour = lineHorizontalFour;
    this.lineHorizontalOne = lineHorizontalOne;
    this.lineHorizontalThree = lineHorizontalThree;
    this.lineHorizontalTwo = lineHorizontalTwo;
    this.lineVerticalOne = lineVerticalOne;
    this.lineVerticalThree = lineVerticalThree;
    this.lineVerticalTwo = lineVerticalTwo;
    this.llConnect = llConnect;
    this.progressbarTrainingGoal = progressbarTrainingGoal;
    this.rlWorkoutTopData = rlWorkoutTopData;
    this.slideView = slideView;
    this.tvConnect = tvConnect;
    this.tvGoalTitle = tvGoalTitle;
    this.tvGoalValue = tvGoalValue;
    this.tvMainValue = tvMainValue;
    this.tvWorkoutDataFiveTitle = tvWorkoutDataFiveTitle;
    this.tvWorkoutDataFiveUnit = tvWorkoutDataFiveUnit;
    this.tvWorkoutDataFiveValue = tvWorkoutDataFiveValue;
    this.tvWorkoutDataFourTitle = tvWorkoutDataFourTitle;
    this.tvWorkoutDataFourUnit = tvWorkoutDataFourUnit;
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
   * Returns the same root view that bind received, narrowed to RelativeLayout by the covariant
   * return type; bind's cast guarantees that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build LayoutParams from, so the root's own
   * layout_ attributes in the XML do not take effect until the view is added somewhere.
   */
  @NonNull
  public static ActivityPopularWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Attach must stay false here: the parent is null, and a true flag would reach parent.addView
    // in the overload below and throw.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; a null parent with true fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityPopularWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false even when attaching is requested, because LayoutInflater
    // returns the parent rather than the layout root when it attaches itself; this way root is
    // always the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_popular_workout, parent, false);
    if (attachToParent) {
      // Attaching separately still lets the parent's LayoutParams apply, since the parent was
      // passed to inflate above to build them.
      parent.addView(root);
    }
    // Any missing view or wrong root type in the inflated layout surfaces here as an exception,
    // and when attaching was requested the view has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, as long as it is a RelativeLayout and contains
   * every required id; it performs no inflation of its own.
   */
  @NonNull
  public static ActivityPopularWorkoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labelled block gives a single failure exit: each null check breaks out of it, while
    // success returns from inside it, so the code after the block runs only on a missing view. The
    // block also keeps the lookup locals scoped to it.
    missingId: {
      id = R.id.gl_statistics_data;
      // findChildViewById searches the views under rootView. Its generic return is assigned to the
      // declared type, so a view of the wrong class at this id throws ClassCastException here
      // rather than the missing-view error.
      GridLayout glStatisticsData = ViewBindings.findChildViewById(rootView, id);
      if (glStatisticsData == null) {
        break missingId;
      }

      // Lookups go in alphabetical order of field name, and the first miss ends the search, so
      // only one id is ever reported. For example, if both tv_goal_title and tv_main_value are
      // absent, the message names tv_goal_title alone.
      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_1;
      ImageView ivDisconnect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect1 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_3;
      ImageView ivDisconnect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect3 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_4;
      ImageView ivDisconnect4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect4 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_5;
      ImageView ivDisconnect5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect5 == null) {
        break missingId;
      }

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

      id = R.id.layout_workout_data_one;
      LinearLayout layoutWorkoutDataOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataOne == null) {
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

      id = R.id.layout_workout_main_data;
      LinearLayout layoutWorkoutMainData = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutMainData == null) {
        break missingId;
      }

      id = R.id.line_horizontal_five;
      View lineHorizontalFive = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontalFive == null) {
        break missingId;
      }

      id = R.id.line_horizontal_four;
      View lineHorizontalFour = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontalFour == null) {
        break missingId;
      }

      id = R.id.line_horizontal_one;
      View lineHorizontalOne = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontalOne == null) {
        break missingId;
      }

      id = R.id.line_horizontal_three;
      View lineHorizontalThree = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontalThree == null) {
        break missingId;
      }

      id = R.id.line_horizontal_two;
      View lineHorizontalTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontalTwo == null) {
        break missingId;
      }

      id = R.id.line_vertical_one;
      View lineVerticalOne = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalOne == null) {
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

      id = R.id.ll_connect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.progressbar_training_goal;
      ProgressBar progressbarTrainingGoal = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTrainingGoal == null) {
        break missingId;
      }

      id = R.id.rl_workout_top_data;
      // The typed assignment is the only type check: if this id holds a RelativeLayout or other
      // non-LinearLayout view, bind fails with ClassCastException at this point.
      LinearLayout rlWorkoutTopData = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkoutTopData == null) {
        break missingId;
      }

      id = R.id.slide_view;
      // The layout must contain the project's SlideView class at this id; a different view type
      // here fails the typed assignment.
      SlideView slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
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

      id = R.id.tv_workout_data_four_unit;
      TextView tvWorkoutDataFourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataFourUnit == null) {
        break missingId;
      }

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

      id = R.id.tv_workout_data_two_value;
      // This is the last lookup. Reaching the return below means none of the 43 checks broke out
      // of the block.
      TextView tvWorkoutDataTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDataTwoValue == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a layout whose root is
      // not a RelativeLayout fails here with ClassCastException even when all children are
      // present.
      return new ActivityPopularWorkoutBinding((RelativeLayout) rootView, glStatisticsData,
          ivConnect, ivDisconnect1, ivDisconnect3, ivDisconnect4, ivDisconnect5,
          layoutWorkoutDataFive, layoutWorkoutDataFour, layoutWorkoutDataOne,
          layoutWorkoutDataThree, layoutWorkoutDataTwo, layoutWorkoutMainData,
          lineHorizontalFive, lineHorizontalFour, lineHorizontalOne, lineHorizontalThree,
          lineHorizontalTwo, lineVerticalOne, lineVerticalThree, lineVerticalTwo, llConnect,
          progressbarTrainingGoal, rlWorkoutTopData, slideView, tvConnect, tvGoalTitle, tvGoalValue,
          tvMainValue, tvWorkoutDataFiveTitle, tvWorkoutDataFiveUnit, tvWorkoutDataFiveValue,
          tvWorkoutDataFourTitle, tvWorkoutDataFourUnit, tvWorkoutDataFourValue,
          tvWorkoutDataOneTitle, tvWorkoutDataOneUnit, tvWorkoutDataOneValue,
          tvWorkoutDataThreeTitle, tvWorkoutDataThreeUnit, tvWorkoutDataThreeValue,
          tvWorkoutDataTwoTitle, tvWorkoutDataTwoUnit, tvWorkoutDataTwoValue);
    }
    // id still holds the value assigned just before the failed lookup, because each step writes id
    // and then breaks immediately on null. For example, a miss at the ll_connect step leaves id as
    // R.id.ll_connect. getResourceName turns it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name; fixing it means adding a view with that id to
    // the layout or removing the lookup and its field together, since the constructor requires
    // every argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
