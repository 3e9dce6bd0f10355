/*
 * Gives typed access to the views of R.layout.activity_insights, whose root must be a
 * LinearLayout. The inflate methods build the view tree and pass it to bind. bind looks up ten
 * required children by id and throws with the name of the first one missing. The resulting object
 * only holds those references, so renaming an id or removing one of these views from the layout
 * makes bind throw.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class ActivityInsightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and set once in bind, so they keep pointing at the views found
   * then.
   */
  @NonNull
  public final ConstraintLayout clInsightsReminder;

  @NonNull
  public final CardView cvBottomTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInsightTips;

  @NonNull
  public final LinearLayout llSetReminder;

  @NonNull
  public final TextView svTvInsightContent;

  @NonNull
  public final TextView svTvInsightTitle;

  @NonNull
  public final TextView tvInsightActivityDismiss;

  @NonNull
  public final TextView tvInsightActivitySet;

  @NonNull
  public final TextView tvInsightReminderTime;

  private ActivityInsightsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clInsightsReminder,
      @NonNull CardView cvBottomTip,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivInsightTips,
      @NonNull LinearLayout llSetReminder,
      @NonNull TextView svTvInsightContent,
      @NonNull TextView svTvInsightTitle,
      @NonNull TextView tvInsightActivityDismiss,
      @NonNull TextView tvInsightActivitySet,
      @NonNull TextView tvInsightReminderTime) {
    this.rootView = rootView;
    this.clInsightsReminder = clInsightsReminder;
    this.cvBottomTip = cvBottomTip;
    this.ivClose = ivClose;
    this.ivInsightTips = ivInsightTips;
    this.llSetReminder = llSetReminder;
    this.svTvInsightContent = svTvInsightContent;
    this.svTvInsightTitle = svTvInsightTitle;
    this.tvInsightActivityDismiss = tvInsightActivityDismiss;
    this.tvInsightActivitySet = tvInsightActivitySet;
    this.tvInsightReminderTime = tvInsightReminderTime;
  }

  /**
   * Returns the root that bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout root's layout_ attributes have no
   * parent to resolve against.
   */
  @NonNull
  public static ActivityInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so the binding's root
    // is the inflated view rather than the parent. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.activity_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsightsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_insights_reminder;
      ConstraintLayout clInsightsReminder = ViewBindings.findChildViewById(rootView, id);
      if (clInsightsReminder == null) {
        break missingId;
      }

      id = R.id.cv_bottom_tip;
      CardView cvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_insight_tips;
      ImageView ivInsightTips = ViewBindings.findChildViewById(rootView, id);
      if (ivInsightTips == null) {
        break missingId;
      }

      id = R.id.ll_set_reminder;
      LinearLayout llSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (llSetReminder == null) {
        break missingId;
      }

      id = R.id.sv_tv_insight_content;
      TextView svTvInsightContent = ViewBindings.findChildViewById(rootView, id);
      if (svTvInsightContent == null) {
        break missingId;
      }

      id = R.id.sv_tv_insight_title;
      TextView svTvInsightTitle = ViewBindings.findChildViewById(rootView, id);
      if (svTvInsightTitle == null) {
        break missingId;
      }

      id = R.id.tv_insight_activity_dismiss;
      TextView tvInsightActivityDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightActivityDismiss == null) {
        break missingId;
      }

      id = R.id.tv_insight_activity_set;
      TextView tvInsightActivitySet = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightActivitySet == null) {
        break missingId;
      }

      id = R.id.tv_insight_reminder_time;
      TextView tvInsightReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightReminderTime == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityInsightsBinding((LinearLayout) rootView, clInsightsReminder, cvBottomTip, ivClose, ivInsightTips, llSetReminder, svTvInsightContent, svTvInsightTitle, tvInsightActivityDismiss, tvInsightActivitySet, tvInsightReminderTime);
    }
    // id still holds the last id tried, because each break comes right after its assignment. For
    // example, if cl_insights_reminder is found but cv_bottom_tip is not, id is R.id.cv_bottom_tip
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
