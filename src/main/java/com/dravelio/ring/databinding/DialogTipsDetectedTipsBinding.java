/*
 * Turns the dialog_tips_detected_tips layout into a typed holder. inflate builds the view tree and
 * hands its root to bind, which looks up four required children by id and keeps them, with the
 * FrameLayout root, in final fields. A missing child makes bind throw rather than return a partly
 * filled holder.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class DialogTipsDetectedTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTvDescription1;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewSlipt;

  private DialogTipsDetectedTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvTvDescription1, @NonNull View viewClose, @NonNull View viewSlipt) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTvDescription1 = tvTvDescription1;
    this.viewClose = viewClose;
    this.viewSlipt = viewSlipt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsDetectedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsDetectedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return the parent rather than
    // the new root. The parent still supplies layout parameters for the root, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.dialog_tips_detected_tips, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsDetectedTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and the first absent id ends the block; with tv_title and
      // view_close both missing, the message names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_1;
      TextView tvTvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription1 == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_slipt;
      View viewSlipt = ViewBindings.findChildViewById(rootView, id);
      if (viewSlipt == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout and is reached only once all four children are
      // found.
      return new DialogTipsDetectedTipsBinding((FrameLayout) rootView, tvTitle, tvTvDescription1,
          viewClose, viewSlipt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
