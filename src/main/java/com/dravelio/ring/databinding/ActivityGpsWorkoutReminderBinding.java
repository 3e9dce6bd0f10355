/*
 * Binds the four required views of the activity_gps_workout_reminder layout, whose root is a
 * RelativeLayout, to final fields. inflate builds the view tree and passes it to bind. bind looks
 * up each child and creates the binding through the private constructor only when all four are
 * found; otherwise it throws with the missing view's resource name.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ActivityGpsWorkoutReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvEdittextTitle;

  @NonNull
  public final TextView tvReminderContent;

  private ActivityGpsWorkoutReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull ImageView ivLogo, @NonNull TextView tvEdittextTitle,
      @NonNull TextView tvReminderContent) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivLogo = ivLogo;
    this.tvEdittextTitle = tvEdittextTitle;
    this.tvReminderContent = tvReminderContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsWorkoutReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsWorkoutReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root rather than parent;
    // attaching happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gps_workout_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsWorkoutReminderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw with id set to the missing view's id. For example,
    // without tv_edittext_title, btn_ok and iv_logo are found first and the error names
    // tv_edittext_title.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_edittext_title;
      TextView tvEdittextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittextTitle == null) {
        break missingId;
      }

      id = R.id.tv_reminder_content;
      TextView tvReminderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another class fails this cast with
      // ClassCastException, even though all children were found.
      return new ActivityGpsWorkoutReminderBinding((RelativeLayout) rootView, btnOk, ivLogo,
          tvEdittextTitle, tvReminderContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
