/*
 * Binds the dialog_tips_insights layout. inflate creates the views and passes the LinearLayout
 * root to bind, which checks for five required children by id and stores them. Either a complete
 * holder comes back or a NullPointerException naming the first missing id is thrown.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class DialogTipsInsightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cvInsightTitle;

  @NonNull
  public final View insightDialogView;

  @NonNull
  public final TextView tvBreathingContext;

  @NonNull
  public final TextView tvTitleInsight;

  @NonNull
  public final View viewClose;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private DialogTipsInsightsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cvInsightTitle, @NonNull View insightDialogView,
      @NonNull TextView tvBreathingContext, @NonNull TextView tvTitleInsight,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.cvInsightTitle = cvInsightTitle;
    this.insightDialogView = insightDialogView;
    this.tvBreathingContext = tvBreathingContext;
    this.tvTitleInsight = tvTitleInsight;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the new root, not the parent; parent is
    // passed only so the root gets matching layout parameters.
    View root = inflater.inflate(R.layout.dialog_tips_insights, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsInsightsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in alphabetical order of id name; if tv_title_insight and view_close were both
      // absent, the message would name tv_title_insight.
      id = R.id.cv_insight_title;
      ConstraintLayout cvInsightTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvInsightTitle == null) {
        break missingId;
      }

      id = R.id.insight_dialog_view;
      // Declared as View, so no narrower type is demanded for this id.
      View insightDialogView = ViewBindings.findChildViewById(rootView, id);
      if (insightDialogView == null) {
        break missingId;
      }

      id = R.id.tv_breathing_context;
      TextView tvBreathingContext = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathingContext == null) {
        break missingId;
      }

      id = R.id.tv_title_insight;
      TextView tvTitleInsight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInsight == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, checked only after all five children are
      // found.
      return new DialogTipsInsightsBinding((LinearLayout) rootView, cvInsightTitle,
          insightDialogView, tvBreathingContext, tvTitleInsight, viewClose);
    }
    // The stored id is the one whose lookup failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
