/*
 * Binds the dialog_add_zenne_vik layout: an EditText and two text views, etDailyAddTag,
 * tvAddTagCancel and tvAddTagConfirm, under a LinearLayout root. inflate creates the tree, and
 * bind checks each child by id in that order. bind returns a binding only when all three exist and
 * otherwise throws with the first missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class DialogAddZenneVikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the EditText itself; this class neither reads its text nor checks it for an empty entry.
   */
  @NonNull
  public final EditText etDailyAddTag;

  @NonNull
  public final TextView tvAddTagCancel;

  @NonNull
  public final TextView tvAddTagConfirm;

  private DialogAddZenneVikBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDailyAddTag,
      @NonNull TextView tvAddTagCancel,
      @NonNull TextView tvAddTagConfirm) {
    this.rootView = rootView;
    this.etDailyAddTag = etDailyAddTag;
    this.tvAddTagCancel = tvAddTagCancel;
    this.tvAddTagConfirm = tvAddTagConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddZenneVikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddZenneVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not the parent, is passed to bind; a true
    // attachToParent then calls parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_zenne_vik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddZenneVikBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_daily_add_tag;
      EditText etDailyAddTag = ViewBindings.findChildViewById(rootView, id);
      if (etDailyAddTag == null) {
        break missingId;
      }

      id = R.id.tv_add_tag_cancel;
      TextView tvAddTagCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTagCancel == null) {
        break missingId;
      }

      id = R.id.tv_add_tag_confirm;
      TextView tvAddTagConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTagConfirm == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for a root of another type.
      return new DialogAddZenneVikBinding((LinearLayout) rootView, etDailyAddTag, tvAddTagCancel, tvAddTagConfirm);
    }
    // With et_daily_add_tag present and tv_add_tag_cancel missing, id equals
    // R.id.tv_add_tag_cancel here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
