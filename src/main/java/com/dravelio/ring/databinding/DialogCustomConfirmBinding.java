/*
 * Inflates or wraps the dialog_custom_confirm layout and exposes its FrameLayout root and seven
 * named child views as typed, final fields. Both inflate overloads end in bind. bind looks up each
 * child by ID in a fixed order and either builds the instance or throws, naming the first ID it
 * could not find. Once an instance exists, every reference is non-null, so callers can use the
 * fields directly without further lookups.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class DialogCustomConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentOnly;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private DialogCustomConfirmBinding(@NonNull FrameLayout rootView, @NonNull View border,
      @NonNull LinearLayout ll, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvContentOnly, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.border = border;
    this.ll = ll;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContentOnly = tvContentOnly;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params are built for it. Passing false
    // keeps inflate returning the layout root itself, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_custom_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming exactly the missing view. Checks stop at the first failure.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_only;
      TextView tvContentOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvContentOnly == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCustomConfirmBinding((FrameLayout) rootView, border, ll, tvCancel, tvContent,
          tvContentOnly, tvOk, tvTitle);
    }
    // Reached only through a break. For example, if tv_ok is absent, border through
    // tv_content_only are found first and the message names tv_ok's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
