/*
 * Binds the item_social_accounts layout, whose root is a ConstraintLayout, to typed references for
 * its logo, name and state views and its bind and unbind continue rows with their labels. The
 * inflate overloads create the view tree and pass it to bind, which must resolve all eight
 * children before the holder is constructed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

/**
 * Instances hold only view references, so each inflated tree needs its own binding; fields always
 * point at the views found when bind ran.
 */
public final class ItemSocialAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBindContinue;

  @NonNull
  public final LinearLayout llUnbindContinue;

  @NonNull
  public final TextView tvBindContinue;

  @NonNull
  public final TextView tvBindState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnbindContinue;

  private ItemSocialAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContinue, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llBindContinue, @NonNull LinearLayout llUnbindContinue,
      @NonNull TextView tvBindContinue, @NonNull TextView tvBindState, @NonNull TextView tvName,
      @NonNull TextView tvUnbindContinue) {
    this.rootView = rootView;
    this.ivContinue = ivContinue;
    this.ivLogo = ivLogo;
    this.llBindContinue = llBindContinue;
    this.llUnbindContinue = llUnbindContinue;
    this.tvBindContinue = tvBindContinue;
    this.tvBindState = tvBindState;
    this.tvName = tvName;
    this.tvUnbindContinue = tvUnbindContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the layout root layout params suited to
    // parent. addView below attaches it only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_social_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialAccountsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labelled block is the single failure exit. Any null lookup breaks out to the throw after
    // it, while full success returns from inside and never reaches it.
    missingId: {
      id = R.id.iv_continue;
      // A lookup also fails when a view with this ID exists but lies outside rootView's subtree,
      // since only descendants are searched.
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_bind_continue;
      LinearLayout llBindContinue = ViewBindings.findChildViewById(rootView, id);
      if (llBindContinue == null) {
        break missingId;
      }

      id = R.id.ll_unbind_continue;
      LinearLayout llUnbindContinue = ViewBindings.findChildViewById(rootView, id);
      if (llUnbindContinue == null) {
        break missingId;
      }

      id = R.id.tv_bind_continue;
      TextView tvBindContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvBindContinue == null) {
        break missingId;
      }

      id = R.id.tv_bind_state;
      TextView tvBindState = ViewBindings.findChildViewById(rootView, id);
      if (tvBindState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unbind_continue;
      TextView tvUnbindContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindContinue == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Passing a tree with another root type makes bind
      // throw ClassCastException.
      return new ItemSocialAccountsBinding((ConstraintLayout) rootView, ivContinue, ivLogo,
          llBindContinue, llUnbindContinue, tvBindContinue, tvBindState, tvName, tvUnbindContinue);
    }
    // For example, if tv_name is absent, id was last set to R.id.tv_name before the break, so that
    // name is resolved and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
