/*
 * Wraps one inflated app-bar layout whose root is an AppBarLayout and gives typed access to its
 * toolbar, collapsing layout, title texts and icons. Both inflate methods build the tree from
 * R.layout.layout_appbar_trans and pass it to bind. bind looks up each required child by id and
 * either returns a filled binding or throws, naming the first child it could not find. Every
 * reference is set once in the private constructor, so a binding stays tied to the tree it was
 * built from.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nova.ring.R;

public final class LayoutAppbarTransBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivDateTriangle;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llTitleDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExpandedTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDate;

  private LayoutAppbarTransBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivDateTriangle, @NonNull ImageView ivRecord, @NonNull ImageView ivTitleBack,
      @NonNull LinearLayout llTitleDate, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvEdit,
      @NonNull TextView tvExpandedTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleDate) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivDateTriangle = ivDateTriangle;
    this.ivRecord = ivRecord;
    this.ivTitleBack = ivTitleBack;
    this.llTitleDate = llTitleDate;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvEdit = tvEdit;
    this.tvExpandedTitle = tvExpandedTitle;
    this.tvTitle = tvTitle;
    this.tvTitleDate = tvTitleDate;
  }

  /**
   * Returns the AppBarLayout rather than a plain View, so callers can add it to a container or
   * call AppBarLayout methods without a cast.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static LayoutAppbarTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppbarTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because attaching inside
    // inflate would return the parent rather than the layout root that bind needs. A given parent
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.layout_appbar_trans, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so passing true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to AppBarLayout before any lookup, so a root of another type throws
   * ClassCastException before any child is checked.
   */
  @NonNull
  public static LayoutAppbarTransBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    AppBarLayout appbar = (AppBarLayout) rootView;

    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Lookups run in the
    // order below, so if both iv_record and tv_title are missing, only iv_record is reported.
    missingId: {
      id = R.id.iv_date_triangle;
      ImageView ivDateTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivDateTriangle == null) {
        break missingId;
      }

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

      id = R.id.ll_title_date;
      LinearLayout llTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_expanded_title;
      TextView tvExpandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      return new LayoutAppbarTransBinding((AppBarLayout) rootView, appbar, ivDateTriangle, ivRecord,
          ivTitleBack, llTitleDate, toolbar, toolbarLayout, tvEdit, tvExpandedTitle, tvTitle,
          tvTitleDate);
    }
    // Turns the id of the failed lookup into its full resource name for the message. This local
    // and the label share a name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
