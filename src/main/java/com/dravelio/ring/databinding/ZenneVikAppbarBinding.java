/*
 * Binds the zenne_vik_appbar layout: a LinearLayout root with four ImageViews and two TextViews,
 * each exposed as a final field. Every inflate path ends in bind, which looks up all six children
 * by id in a fixed order. bind throws on the first one missing, so a returned binding never holds
 * a null view. getRoot returns the root for callers that inflated without attaching.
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
public final class ZenneVikAppbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDateAfter;

  @NonNull
  public final ImageView ivDateBefore;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView tvDateNow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once all six lookups have returned non-null views.
   */
  private ZenneVikAppbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDateAfter,
      @NonNull ImageView ivDateBefore,
      @NonNull ImageView ivRecord,
      @NonNull ImageView ivTitleBack,
      @NonNull TextView tvDateNow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDateAfter = ivDateAfter;
    this.ivDateBefore = ivDateBefore;
    this.ivRecord = ivRecord;
    this.ivTitleBack = ivTitleBack;
    this.tvDateNow = tvDateNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenneVikAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenneVikAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, which keeps root equal to the layout's own LinearLayout.
    // When attachToParent is true, the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.zenne_vik_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenneVikAppbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The six lookups run as iv_date_after, iv_date_before, iv_record, iv_title_back, tv_date_now,
    // then tv_title. For example, if the first four are found but tv_date_now is not, id ends on
    // tv_date_now and tv_title is never searched.
    missingId: {
      id = R.id.iv_date_after;
      ImageView ivDateAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivDateAfter == null) {
        break missingId;
      }

      id = R.id.iv_date_before;
      ImageView ivDateBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivDateBefore == null) {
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

      id = R.id.tv_date_now;
      TextView tvDateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs the bound root to be a LinearLayout; any other root type throws ClassCastException
      // before the binding is returned.
      return new ZenneVikAppbarBinding((LinearLayout) rootView, ivDateAfter, ivDateBefore, ivRecord, ivTitleBack, tvDateNow, tvTitle);
    }
    // Looks up the full resource name of the failing id so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
