/*
 * Binds the sedentary reminder layout, which has a RelativeLayout root, to references for a Lottie
 * animation view, a title text, a content text and an OK button. inflate builds the tree and hands
 * it to bind. bind fills the fields in a fixed order and throws on the first child it cannot find.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nova.ring.R;

public final class DialogSedentaryReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView ivLogo;

  @NonNull
  public final TextView tvEdittextTitle;

  @NonNull
  public final Button tvOk;

  @NonNull
  public final TextView tvReminderContent;

  private DialogSedentaryReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView ivLogo, @NonNull TextView tvEdittextTitle, @NonNull Button tvOk,
      @NonNull TextView tvReminderContent) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvEdittextTitle = tvEdittextTitle;
    this.tvOk = tvOk;
    this.tvReminderContent = tvReminderContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSedentaryReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSedentaryReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Adding to it happens below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sedentary_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSedentaryReminderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // The view with this ID must be a LottieAnimationView from the Lottie library, or the typed
      // lookup throws ClassCastException.
      LottieAnimationView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_edittext_title;
      TextView tvEdittextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittextTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      // Despite its prefix, this field is declared as a Button, so the layout must use a Button or
      // a subclass for this ID.
      Button tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reminder_content;
      TextView tvReminderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with any other root type throws here even
      // when every child was found.
      return new DialogSedentaryReminderBinding((RelativeLayout) rootView, ivLogo, tvEdittextTitle,
          tvOk, tvReminderContent);
    }
    // id still holds the ID of the lookup that returned null. For example, a missing tv_ok means
    // the message names tv_ok, and tv_reminder_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
