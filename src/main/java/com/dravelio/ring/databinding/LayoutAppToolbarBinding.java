/*
 * View binding for the layout_app_toolbar layout: a root LinearLayout holding an appcompat
 * Toolbar, a title TextView and an ImageView. The inflate overloads reach bind, which resolves the
 * toolbar, title and image ids in that order beneath the root. All three must exist, or it throws
 * NullPointerException with the resource name of the first one missing. The returned binding keeps
 * its references fixed.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class LayoutAppToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ImageView ivShareWorkoutPop;

  private LayoutAppToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle,
      @NonNull ImageView ivShareWorkoutPop) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.ivShareWorkoutPop = ivShareWorkoutPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the view is added by hand afterwards so
    // bind receives the layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.iv_share_workout_pop;
      ImageView ivShareWorkoutPop = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWorkoutPop == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, since the cast throws otherwise.
      return new LayoutAppToolbarBinding((LinearLayout) rootView, toolbar, tvToolbarTitle, ivShareWorkoutPop);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
