/*
 * Holds typed references to the views of the nickname dialog: its title, the nickname input, a
 * number-limit label, and the cancel and confirm texts. The root must be a FrameLayout. inflate
 * creates the view tree and passes it to bind, which checks that each required child exists before
 * building the holder. A missing child stops binding with an exception that names its resource, so
 * a layout edit that drops or renames an ID fails at bind time, not later when a field is first
 * used.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class DialogProfileChangeNicknameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etChangNickname;

  @NonNull
  public final TextView tvChangeNicknameCancel;

  @NonNull
  public final TextView tvChangeNicknameConfirm;

  @NonNull
  public final TextView tvNumberLimit;

  @NonNull
  public final TextView tvTitle;

  private DialogProfileChangeNicknameBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etChangNickname, @NonNull TextView tvChangeNicknameCancel,
      @NonNull TextView tvChangeNicknameConfirm, @NonNull TextView tvNumberLimit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etChangNickname = etChangNickname;
    this.tvChangeNicknameCancel = tvChangeNicknameCancel;
    this.tvChangeNicknameConfirm = tvChangeNicknameConfirm;
    this.tvNumberLimit = tvNumberLimit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when asked. With attachToParent false, the
    // caller owns placing the root, which a dialog usually does by setting it as its content.
    View root = inflater.inflate(R.layout.dialog_profile_change_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileChangeNicknameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_chang_nickname;
      // The input field is typed as EditText, so the view with this ID must be an EditText or a
      // subclass. Any other type fails with ClassCastException, not with the missing-view error.
      EditText etChangNickname = ViewBindings.findChildViewById(rootView, id);
      if (etChangNickname == null) {
        break missingId;
      }

      id = R.id.tv_change_nickname_cancel;
      TextView tvChangeNicknameCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNicknameCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_nickname_confirm;
      TextView tvChangeNicknameConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNicknameConfirm == null) {
        break missingId;
      }

      id = R.id.tv_number_limit;
      TextView tvNumberLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLimit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children were found at this point. The root cast is the last type check and
      // throws if the layout's top element is not a FrameLayout.
      return new DialogProfileChangeNicknameBinding((FrameLayout) rootView, etChangNickname,
          tvChangeNicknameCancel, tvChangeNicknameConfirm, tvNumberLimit, tvTitle);
    }
    // getResourceName turns the integer ID saved before the failed lookup into its full resource
    // name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
