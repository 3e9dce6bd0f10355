/*
 * Gives typed access to the layout_refresh_head layout, a LinearLayout root holding an ImageView.
 * inflate inflates the layout without attaching it, attaches it to the given parent if asked, and
 * passes the root to bind. bind finds iv_head_img or throws a NullPointerException naming that id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class LayoutRefreshHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImg;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that ivHeadImg
   * is non-null.
   */
  private LayoutRefreshHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadImg) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the call returns this layout's root, not the parent,
    // before bind runs.
    View root = inflater.inflate(R.layout.layout_refresh_head, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If this lookup fails, id keeps R.id.iv_head_img and control jumps past the return to the
      // error path.
      id = R.id.iv_head_img;
      ImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LayoutRefreshHeadBinding((LinearLayout) rootView, ivHeadImg);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
