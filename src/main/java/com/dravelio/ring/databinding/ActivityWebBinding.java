/*
 * Binds the web page screen layout, exposing a back image, a transfer image, a title text and a
 * LinearLayout named webRoot, all below a LinearLayout root. inflate builds the view tree and
 * calls bind. bind checks the four ids in order and either returns the binding or throws a
 * NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout webRoot;

  private ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivTransfer,
      @NonNull TextView tvTitle,
      @NonNull LinearLayout webRoot) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTransfer = ivTransfer;
    this.tvTitle = tvTitle;
    this.webRoot = webRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root rather than parent;
    // attaching is then done here with addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      // ViewBindings.findChildViewById returns null rather than throwing when the id is absent,
      // which is what the null checks rely on.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_root;
      LinearLayout webRoot = ViewBindings.findChildViewById(rootView, id);
      if (webRoot == null) {
        break missingId;
      }

      // webRoot is a separate LinearLayout found by id, distinct from rootView; the cast requires
      // rootView itself to be a LinearLayout as well.
      return new ActivityWebBinding((LinearLayout) rootView, ivBack, ivTransfer, tvTitle, webRoot);
    }
    // For example, with iv_back present and iv_transfer missing, id holds R.id.iv_transfer and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
