/*
 * Wraps the dialog_privacy_transfer layout in a holder with typed references to its four check
 * boxes and its agree text. Both inflate overloads end in bind, and bind can also be given a tree
 * that is already inflated. bind finds each child by ID in a fixed order, then either builds the
 * holder or throws, naming the first ID it could not find. The holder only keeps these references
 * and sets no listeners or state.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class DialogPrivacyTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrivacyCn;

  @NonNull
  public final CheckBox cbPrivacyCommon;

  @NonNull
  public final CheckBox cbPrivacyEurope;

  @NonNull
  public final CheckBox cbPrivacyUs;

  @NonNull
  public final TextView tvAgree;

  private DialogPrivacyTransferBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPrivacyCn,
      @NonNull CheckBox cbPrivacyCommon, @NonNull CheckBox cbPrivacyEurope,
      @NonNull CheckBox cbPrivacyUs, @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.cbPrivacyCn = cbPrivacyCn;
    this.cbPrivacyCommon = cbPrivacyCommon;
    this.cbPrivacyEurope = cbPrivacyEurope;
    this.cbPrivacyUs = cbPrivacyUs;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_privacy_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyTransferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cb_privacy_cn;
      CheckBox cbPrivacyCn = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyCn == null) {
        break missingId;
      }

      id = R.id.cb_privacy_common;
      CheckBox cbPrivacyCommon = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyCommon == null) {
        break missingId;
      }

      id = R.id.cb_privacy_europe;
      CheckBox cbPrivacyEurope = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyEurope == null) {
        break missingId;
      }

      id = R.id.cb_privacy_us;
      CheckBox cbPrivacyUs = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyUs == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, so bind only accepts
      // trees inflated from this layout or one with the same root type.
      return new DialogPrivacyTransferBinding((LinearLayout) rootView, cbPrivacyCn, cbPrivacyCommon,
          cbPrivacyEurope, cbPrivacyUs, tvAgree);
    }
    // This is reached only through a break, while id still holds the lookup that failed. For
    // example, if cb_privacy_cn is found but cb_privacy_common is not, the message names
    // cb_privacy_common and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
