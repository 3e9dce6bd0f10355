/*
 * Binds the goal setting screen into typed final fields: seven day CheckBoxes, a SwitchButton, two
 * TextViews, a LinearLayout and three included layouts (bar, dailyGoal, trainingDayGoal), each
 * wrapped in its own binding. inflate creates the tree from R.layout.activity_goal_setting and
 * passes the root to bind. bind checks every required ID in sequence, binds each included layout
 * as soon as its root is found, and only then calls the private constructor. A missing view
 * produces a NullPointerException naming that ID, and no instance is created.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.nova.ring.R;

public final class ActivityGoalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutUserAppbarBinding bar;

  @NonNull
  public final CheckBox cbFriday;

  @NonNull
  public final CheckBox cbMonday;

  @NonNull
  public final CheckBox cbSaturday;

  @NonNull
  public final CheckBox cbSunday;

  @NonNull
  public final CheckBox cbThursday;

  @NonNull
  public final CheckBox cbTuesday;

  @NonNull
  public final CheckBox cbWednesday;

  /**
   * The binding of an included layout; its own views are reached through this object's fields.
   */
  @NonNull
  public final LayoutDailyGoalSettingBinding dailyGoal;

  @NonNull
  public final LinearLayout layoutExerciseDay;

  /**
   * Typed to the library SwitchButton, so the layout must use that class under this ID or the
   * lookup's cast fails.
   */
  @NonNull
  public final SwitchButton sbtnTrainingDay;

  @NonNull
  public final LayoutTrainingGoalSettingBinding trainingDayGoal;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExerciseGoal;

  private ActivityGoalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserAppbarBinding bar, @NonNull CheckBox cbFriday,
      @NonNull CheckBox cbMonday, @NonNull CheckBox cbSaturday, @NonNull CheckBox cbSunday,
      @NonNull CheckBox cbThursday, @NonNull CheckBox cbTuesday, @NonNull CheckBox cbWednesday,
      @NonNull LayoutDailyGoalSettingBinding dailyGoal, @NonNull LinearLayout layoutExerciseDay,
      @NonNull SwitchButton sbtnTrainingDay,
      @NonNull LayoutTrainingGoalSettingBinding trainingDayGoal, @NonNull TextView tvDay,
      @NonNull TextView tvExerciseGoal) {
    this.rootView = rootView;
    this.bar = bar;
    this.cbFriday = cbFriday;
    this.cbMonday = cbMonday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.cbThursday = cbThursday;
    this.cbTuesday = cbTuesday;
    this.cbWednesday = cbWednesday;
    this.dailyGoal = dailyGoal;
    this.layoutExerciseDay = layoutExerciseDay;
    this.sbtnTrainingDay = sbtnTrainingDay;
    this.trainingDayGoal = trainingDayGoal;
    this.tvDay = tvDay;
    this.tvExerciseGoal = tvExerciseGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; inflating with attach false returns the layout's own
    // root for bind, and addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_goal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups follow the alphabetical order of the day names (friday, monday, saturday, sunday,
    // thursday, tuesday, wednesday), not weekday order. If cb_monday and cb_friday were both
    // missing, the message would name cb_friday, the first one checked. The first null lookup
    // breaks out with id set to that view.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutUserAppbarBinding binding_bar = LayoutUserAppbarBinding.bind(bar);

      id = R.id.cb_friday;
      CheckBox cbFriday = ViewBindings.findChildViewById(rootView, id);
      if (cbFriday == null) {
        break missingId;
      }

      id = R.id.cb_monday;
      CheckBox cbMonday = ViewBindings.findChildViewById(rootView, id);
      if (cbMonday == null) {
        break missingId;
      }

      id = R.id.cb_saturday;
      CheckBox cbSaturday = ViewBindings.findChildViewById(rootView, id);
      if (cbSaturday == null) {
        break missingId;
      }

      id = R.id.cb_sunday;
      CheckBox cbSunday = ViewBindings.findChildViewById(rootView, id);
      if (cbSunday == null) {
        break missingId;
      }

      id = R.id.cb_thursday;
      CheckBox cbThursday = ViewBindings.findChildViewById(rootView, id);
      if (cbThursday == null) {
        break missingId;
      }

      id = R.id.cb_tuesday;
      CheckBox cbTuesday = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesday == null) {
        break missingId;
      }

      id = R.id.cb_wednesday;
      CheckBox cbWednesday = ViewBindings.findChildViewById(rootView, id);
      if (cbWednesday == null) {
        break missingId;
      }

      id = R.id.daily_goal;
      // The include's root is fetched as a plain View and then wrapped, so a null here means the
      // include carries no daily_goal ID in this layout.
      View dailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoal == null) {
        break missingId;
      }
      // Binding happens mid-sequence, so anything this call throws stops bind before
      // layout_exercise_day and later IDs are checked.
      LayoutDailyGoalSettingBinding binding_dailyGoal = LayoutDailyGoalSettingBinding.bind(dailyGoal);

      id = R.id.layout_exercise_day;
      LinearLayout layoutExerciseDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutExerciseDay == null) {
        break missingId;
      }

      id = R.id.sbtn_training_day;
      // A view with this ID but another class throws ClassCastException here rather than taking
      // the missing-view path.
      SwitchButton sbtnTrainingDay = ViewBindings.findChildViewById(rootView, id);
      if (sbtnTrainingDay == null) {
        break missingId;
      }

      id = R.id.training_day_goal;
      View trainingDayGoal = ViewBindings.findChildViewById(rootView, id);
      if (trainingDayGoal == null) {
        break missingId;
      }
      LayoutTrainingGoalSettingBinding binding_trainingDayGoal = LayoutTrainingGoalSettingBinding.bind(trainingDayGoal);

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_exercise_goal;
      TextView tvExerciseGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseGoal == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. The seven CheckBox arguments
      // share one type, so swapping two would compile and silently exchange days. The root must be
      // a LinearLayout or the cast throws.
      return new ActivityGoalSettingBinding((LinearLayout) rootView, binding_bar, cbFriday,
          cbMonday, cbSaturday, cbSunday, cbThursday, cbTuesday, cbWednesday, binding_dailyGoal,
          layoutExerciseDay, sbtnTrainingDay, binding_trainingDayGoal, tvDay, tvExerciseGoal);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view as declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
