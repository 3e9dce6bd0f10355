/*
 * Binds the layout_user_appbar layout, whose AppBarLayout root holds two ImageViews, a Toolbar and
 * two TextViews. The root is exposed twice: getRoot returns it and the public appbar field holds
 * the same object, taken from a cast of the root rather than a lookup. The inflate overloads lead
 * into bind, which finds the five children by id and throws a NullPointerException naming the
 * first one missing.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.nova.ring.R;

public final class LayoutUserAppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView; bind sets both from the root, so this has no lookup step and cannot
   * be reported missing.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  private LayoutUserAppbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivRecord, @NonNull ImageView ivTitleBack, @NonNull Toolbar toolbar,
      @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivRecord = ivRecord;
    this.ivTitleBack = ivTitleBack;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserAppbarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not an AppBarLayout throws a
      // ClassCastException before a missing child could be reported.
      AppBarLayout appbar = (AppBarLayout) rootView;

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      // Typed as the androidx appcompat Toolbar, so a view with this id of another toolbar class
      // fails the cast at this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutUserAppbarBinding((AppBarLayout) rootView, appbar, ivRecord, ivTitleBack,
          toolbar, tvEdit, tvTitle);
    }
    // Reached only through a break, with id at the failed lookup, for example R.id.tv_edit when
    // the first three children exist but tv_edit does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
