/*
 * Binds the dialog_daily_goals_reached layout, a LinearLayout root holding five required children,
 * one of them a Button. inflate creates the view tree and optionally attaches it to a parent. bind
 * then resolves each child by ID and either returns a fully populated instance or throws an
 * exception that names the missing resource. The public fields are fixed at construction and never
 * reassigned.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class DialogDailyGoalsReachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvEdittextTitle;

  @NonNull
  public final TextView tvGoalValue;

  @NonNull
  public final Button tvOk;

  @NonNull
  public final TextView tvReminderContent;

  private DialogDailyGoalsReachedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvEdittextTitle,
      @NonNull TextView tvGoalValue, @NonNull Button tvOk, @NonNull TextView tvReminderContent) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvEdittextTitle = tvEdittextTitle;
    this.tvGoalValue = tvGoalValue;
    this.tvOk = tvOk;
    this.tvReminderContent = tvReminderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyGoalsReachedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have nothing to resolve against. Use the
    // three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyGoalsReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_daily_goals_reached, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyGoalsReachedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup, which lets the code after the block report
    // whichever child failed. Lookups run top to bottom and stop at the first null.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_edittext_title;
      TextView tvEdittextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittextTitle == null) {
        break missingId;
      }

      id = R.id.tv_goal_value;
      TextView tvGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalValue == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      // Typed as Button, so the view with ID tv_ok must be a Button or a subclass, or the
      // assignment throws ClassCastException.
      Button tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reminder_content;
      TextView tvReminderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout, even when all
      // children were found.
      return new DialogDailyGoalsReachedBinding((LinearLayout) rootView, llContent,
          tvEdittextTitle, tvGoalValue, tvOk, tvReminderContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
