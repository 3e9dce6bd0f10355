/*
 * Binds the dialog_hr_reminder layout, a LinearLayout root with a title, a content TextView and a
 * Button. Both inflate overloads route their result through bind. bind looks up the three children
 * in order and either returns a complete binding or throws, naming the first absent ID. The fields
 * are final and set once, so callers read them directly.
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

public final class DialogHrReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEdittextTitle;

  @NonNull
  public final Button tvOk;

  @NonNull
  public final TextView tvReminderContent;

  private DialogHrReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEdittextTitle, @NonNull Button tvOk,
      @NonNull TextView tvReminderContent) {
    this.rootView = rootView;
    this.tvEdittextTitle = tvEdittextTitle;
    this.tvOk = tvOk;
    this.tvReminderContent = tvReminderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHrReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHrReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hr_reminder, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHrReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id first, so the code after this block knows which child was
    // missing.
    missingId: {
      id = R.id.tv_edittext_title;
      TextView tvEdittextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittextTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      // Declared as Button, so the tv_ok view must be a Button or a subclass, or the assignment
      // throws ClassCastException.
      Button tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reminder_content;
      TextView tvReminderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderContent == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new DialogHrReminderBinding((LinearLayout) rootView, tvEdittextTitle, tvOk,
          tvReminderContent);
    }
    // For example, if only tv_reminder_content is absent, the first two lookups succeed and the
    // message names tv_reminder_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
