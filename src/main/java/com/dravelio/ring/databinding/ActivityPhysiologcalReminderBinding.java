/*
 * Holds typed references to the views of the activity_physiologcal_reminder layout, whose root is
 * a LinearLayout, so callers need no findViewById lookups. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated tree to bind. Both routes end
 * in bind, which looks up every required child and hands them to the private constructor. A
 * binding exists only once every child has been found, so each public field is non-null for its
 * whole life. The app bar child is wrapped in its own LayoutUserAppbarBinding instead of being
 * kept as a plain view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.nova.ring.R;

public final class ActivityPhysiologcalReminderBinding implements ViewBinding {
  /**
   * Same object as the public root field; getRoot returns this one to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar, built by LayoutUserAppbarBinding.bind from the
   * app_layout child, so its inner views are reached through this field.
   */
  @NonNull
  public final LayoutUserAppbarBinding appLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPhysiologicalFertilePeriodReminders;

  @NonNull
  public final ImageView ivPhysiologicalMenstrualReminders;

  @NonNull
  public final ImageView ivPhysiologicalOverReminders;

  @NonNull
  public final ImageView ivPhysiologicalRemindersTime;

  @NonNull
  public final ImageView ivPhysiologicalRushHourReminders;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlReminderTime;

  /**
   * The layout's root LinearLayout again; bind passes the same cast rootView for both this field
   * and rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwitchButton sbtnAll;

  @NonNull
  public final SwitchButton sbtnEndOfOvulation;

  @NonNull
  public final SwitchButton sbtnMenstrualReminder;

  @NonNull
  public final SwitchButton sbtnOvulationDayReminder;

  @NonNull
  public final SwitchButton sbtnOvulationReminder;

  @NonNull
  public final TextView tvReminderTime;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; nothing
   * here checks for null.
   */
  private ActivityPhysiologcalReminderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserAppbarBinding appLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivPhysiologicalFertilePeriodReminders,
      @NonNull ImageView ivPhysiologicalMenstrualReminders,
      @NonNull ImageView ivPhysiologicalOverReminders,
      @NonNull ImageView ivPhysiologicalRemindersTime,
      @NonNull ImageView ivPhysiologicalRushHourReminders, @NonNull NestedScrollView nsvContent,
      @NonNull RelativeLayout rlReminderTime, @NonNull LinearLayout root,
      @NonNull SwitchButton sbtnAll, @NonNull SwitchButton sbtnEndOfOvulation,
      @NonNull SwitchButton sbtnMenstrualReminder, @NonNull SwitchButton sbtnOvulationDayReminder,
      @NonNull SwitchButton sbtnOvulationReminder, @NonNull TextView tvReminderTime) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.ivArrow = ivArrow;
    this.ivPhysiologicalFertilePeriodReminders = ivPhysiologicalFertilePeriodReminders;
    this.ivPhysiologicalMenstrualReminders = ivPhysiologicalMenstrualReminders;
    this.ivPhysiologicalOverReminders = ivPhysiologicalOverReminders;
    this.ivPhysiologicalRemindersTime = ivPhysiologicalRemindersTime;
    this.ivPhysiologicalRushHourReminders = ivPhysiologicalRushHourReminders;
    this.nsvContent = nsvContent;
    this.rlReminderTime = rlReminderTime;
    this.root = root;
    this.sbtnAll = sbtnAll;
    this.sbtnEndOfOvulation = sbtnEndOfOvulation;
    this.sbtnMenstrualReminder = sbtnMenstrualReminder;
    this.sbtnOvulationDayReminder = sbtnOvulationDayReminder;
    this.sbtnOvulationReminder = sbtnOvulationReminder;
    this.tvReminderTime = tvReminderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhysiologcalReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysiologcalReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent, when present, only supplies layout params
    // for the root. Attaching is done by hand below, so bind always receives the layout's own root
    // view.
    View root = inflater.inflate(R.layout.activity_physiologcal_reminder, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhysiologcalReminderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child not
    // found. For example, if app_layout is found but iv_arrow is not, the block exits with id
    // equal to R.id.iv_arrow and the exception names that resource. Children are checked in this
    // fixed order, so only the first missing one is ever reported.
    missingId: {
      id = R.id.app_layout;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when no view has the id.
      View appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }
      // The nested bind checks the app bar's own children and throws its own exception if one is
      // missing.
      LayoutUserAppbarBinding binding_appLayout = LayoutUserAppbarBinding.bind(appLayout);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_physiological_fertile_period_reminders;
      ImageView ivPhysiologicalFertilePeriodReminders = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysiologicalFertilePeriodReminders == null) {
        break missingId;
      }

      id = R.id.iv_physiological_menstrual_reminders;
      ImageView ivPhysiologicalMenstrualReminders = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysiologicalMenstrualReminders == null) {
        break missingId;
      }

      id = R.id.iv_physiological_over_reminders;
      ImageView ivPhysiologicalOverReminders = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysiologicalOverReminders == null) {
        break missingId;
      }

      id = R.id.iv_physiological_reminders_time;
      ImageView ivPhysiologicalRemindersTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysiologicalRemindersTime == null) {
        break missingId;
      }

      id = R.id.iv_physiological_rush_hour_reminders;
      ImageView ivPhysiologicalRushHourReminders = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysiologicalRushHourReminders == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rl_reminder_time;
      RelativeLayout rlReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (rlReminderTime == null) {
        break missingId;
      }

      // The root needs no lookup, so id is left unchanged; a layout whose root is not a
      // LinearLayout fails here with ClassCastException rather than the missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sbtn_all;
      SwitchButton sbtnAll = ViewBindings.findChildViewById(rootView, id);
      if (sbtnAll == null) {
        break missingId;
      }

      id = R.id.sbtn_end_of_ovulation;
      SwitchButton sbtnEndOfOvulation = ViewBindings.findChildViewById(rootView, id);
      if (sbtnEndOfOvulation == null) {
        break missingId;
      }

      id = R.id.sbtn_menstrual_reminder;
      SwitchButton sbtnMenstrualReminder = ViewBindings.findChildViewById(rootView, id);
      if (sbtnMenstrualReminder == null) {
        break missingId;
      }

      id = R.id.sbtn_ovulation_day_reminder;
      SwitchButton sbtnOvulationDayReminder = ViewBindings.findChildViewById(rootView, id);
      if (sbtnOvulationDayReminder == null) {
        break missingId;
      }

      id = R.id.sbtn_ovulation_reminder;
      SwitchButton sbtnOvulationReminder = ViewBindings.findChildViewById(rootView, id);
      if (sbtnOvulationReminder == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time;
      TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is what lets all fields be
      // non-null.
      return new ActivityPhysiologcalReminderBinding((LinearLayout) rootView, binding_appLayout,
          ivArrow, ivPhysiologicalFertilePeriodReminders, ivPhysiologicalMenstrualReminders,
          ivPhysiologicalOverReminders, ivPhysiologicalRemindersTime,
          ivPhysiologicalRushHourReminders, nsvContent, rlReminderTime, root, sbtnAll,
          sbtnEndOfOvulation, sbtnMenstrualReminder, sbtnOvulationDayReminder, sbtnOvulationReminder,
          tvReminderTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
