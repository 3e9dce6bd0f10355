/*
 * Gives typed access to the views of the activity_physiologcal_calendar layout. inflate builds the
 * view tree, and bind looks up each required child by ID before constructing the binding. bind is
 * the only place that checks the views exist: the first missing ID ends the lookups and is
 * reported by its resource name in a NullPointerException. The layout's root must be a
 * LinearLayout, since bind casts it and getRoot returns it as one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.kyleduo.switchbutton.SwitchButton;
import com.nova.ring.R;

/**
 * Instances come only from bind, directly or through either inflate method, because the
 * constructor is private.
 */
public final class ActivityPhysiologcalCalendarBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed out by getRoot for the caller to place on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView cvPhysiologcal;

  @NonNull
  public final ImageView ivAlerts;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPhysiologicalMenstruation;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView ivToday;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final RelativeLayout rlCycleSetting;

  @NonNull
  public final RelativeLayout rlPhysiologicalPhase;

  @NonNull
  public final RelativeLayout rlReminderMode;

  @NonNull
  public final SwitchButton sbtnIsMenstruation;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPhysiologicalPhase;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleToday;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Stores views that bind has already checked for null; it performs no lookups of its own.
   */
  private ActivityPhysiologcalCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView cvPhysiologcal, @NonNull ImageView ivAlerts,
      @NonNull ImageView ivLastMonth, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPhysiologicalMenstruation, @NonNull ImageView ivSettings,
      @NonNull ImageView ivTitleBack, @NonNull ImageView ivToday, @NonNull LinearLayout llToday,
      @NonNull RelativeLayout rlCycleSetting, @NonNull RelativeLayout rlPhysiologicalPhase,
      @NonNull RelativeLayout rlReminderMode, @NonNull SwitchButton sbtnIsMenstruation,
      @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvPhysiologicalPhase, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleToday, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.cvPhysiologcal = cvPhysiologcal;
    this.ivAlerts = ivAlerts;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.ivPhysiologicalMenstruation = ivPhysiologicalMenstruation;
    this.ivSettings = ivSettings;
    this.ivTitleBack = ivTitleBack;
    this.ivToday = ivToday;
    this.llToday = llToday;
    this.rlCycleSetting = rlCycleSetting;
    this.rlPhysiologicalPhase = rlPhysiologicalPhase;
    this.rlReminderMode = rlReminderMode;
    this.sbtnIsMenstruation = sbtnIsMenstruation;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvPhysiologicalPhase = tvPhysiologicalPhase;
    this.tvTitle = tvTitle;
    this.tvTitleToday = tvTitleToday;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityPhysiologcalCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysiologcalCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout root rather than
    // the parent. Attachment is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_physiologcal_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 19 required views in declaration order and returns a binding only if every one is
   * found.
   */
  @NonNull
  public static ActivityPhysiologcalCalendarBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any break leaves this labeled block, skipping the constructor call and falling through to
    // the exception below.
    missingId: {
      id = R.id.cv_physiologcal;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID.
      CalendarView cvPhysiologcal = ViewBindings.findChildViewById(rootView, id);
      if (cvPhysiologcal == null) {
        break missingId;
      }

      id = R.id.iv_alerts;
      ImageView ivAlerts = ViewBindings.findChildViewById(rootView, id);
      if (ivAlerts == null) {
        break missingId;
      }

      id = R.id.iv_last_month;
      ImageView ivLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_physiological_menstruation;
      ImageView ivPhysiologicalMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysiologicalMenstruation == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_today;
      ImageView ivToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.rl_cycle_setting;
      RelativeLayout rlCycleSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlCycleSetting == null) {
        break missingId;
      }

      id = R.id.rl_physiological_phase;
      RelativeLayout rlPhysiologicalPhase = ViewBindings.findChildViewById(rootView, id);
      if (rlPhysiologicalPhase == null) {
        break missingId;
      }

      id = R.id.rl_reminder_mode;
      RelativeLayout rlReminderMode = ViewBindings.findChildViewById(rootView, id);
      if (rlReminderMode == null) {
        break missingId;
      }

      id = R.id.sbtn_is_menstruation;
      SwitchButton sbtnIsMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (sbtnIsMenstruation == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_physiological_phase;
      TextView tvPhysiologicalPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysiologicalPhase == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_today;
      TextView tvTitleToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToday == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityPhysiologcalCalendarBinding((LinearLayout) rootView, cvPhysiologcal,
          ivAlerts, ivLastMonth, ivNextMonth, ivPhysiologicalMenstruation, ivSettings, ivTitleBack,
          ivToday, llToday, rlCycleSetting, rlPhysiologicalPhase, rlReminderMode,
          sbtnIsMenstruation, tvDate, tvDescription, tvPhysiologicalPhase, tvTitle, tvTitleToday,
          tvYearMonth);
    }
    // Converts the numeric ID into its resource name, one ending in id/tv_date for example, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
