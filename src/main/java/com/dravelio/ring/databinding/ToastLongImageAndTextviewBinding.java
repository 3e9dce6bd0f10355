/*
 * Gives typed access to the image view and text view of the toast_long_image_and_textview layout,
 * rooted in a ConstraintLayout. Callers either inflate the layout, optionally adding it to a
 * parent, or pass an existing root to bind. Both paths end in bind, which resolves the two
 * children by id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ToastLongImageAndTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToastImageView;

  @NonNull
  public final TextView tvToastTextView;

  private ToastLongImageAndTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToastImageView, @NonNull TextView tvToastTextView) {
    this.rootView = rootView;
    this.ivToastImageView = ivToastImageView;
    this.tvToastTextView = tvToastTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLongImageAndTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLongImageAndTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater use the parent's layout
    // params without attaching. The addView below then attaches only on request, and that call
    // fails on a null parent.
    View root = inflater.inflate(R.layout.toast_long_image_and_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLongImageAndTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image first, then text, so if both are missing the error names the image
      // view's id.
      id = R.id.iv_toast_image_view;
      ImageView ivToastImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivToastImageView == null) {
        break missingId;
      }

      id = R.id.tv_toast_text_view;
      TextView tvToastTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvToastTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ToastLongImageAndTextviewBinding((ConstraintLayout) rootView, ivToastImageView,
          tvToastTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
