/*
 * View binding for the layout_appbar_dark layout: a root LinearLayout with three ImageViews, a
 * LinearLayout for the title date and three TextViews. Every inflate overload ends in bind, which
 * looks up seven ids under the root in a fixed order and returns a binding holding all of them. If
 * any lookup returns null it stops at once and throws NullPointerException naming that id, so
 * views after it are never searched. Field order in the constructor matches the lookup order.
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
public final class LayoutAppbarDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDateTriangle;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llTitleDate;

  @NonNull
  public final TextView tvExpandedTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDate;

  private LayoutAppbarDarkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDateTriangle,
      @NonNull ImageView ivRecord,
      @NonNull ImageView ivTitleBack,
      @NonNull LinearLayout llTitleDate,
      @NonNull TextView tvExpandedTitle,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDate) {
    this.rootView = rootView;
    this.ivDateTriangle = ivDateTriangle;
    this.ivRecord = ivRecord;
    this.ivTitleBack = ivTitleBack;
    this.llTitleDate = llTitleDate;
    this.tvExpandedTitle = tvExpandedTitle;
    this.tvTitle = tvTitle;
    this.tvTitleDate = tvTitleDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppbarDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppbarDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the returned view the layout root, which bind
    // casts. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_appbar_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppbarDarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order iv_date_triangle, iv_record, iv_title_back, ll_title_date,
    // tv_expanded_title, tv_title, tv_title_date. With two missing, say iv_record and tv_title,
    // only iv_record is reported.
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

      // The root must be a LinearLayout; a root of any other type throws ClassCastException at
      // this cast.
      return new LayoutAppbarDarkBinding((LinearLayout) rootView, ivDateTriangle, ivRecord, ivTitleBack, llTitleDate, tvExpandedTitle, tvTitle, tvTitleDate);
    }
    // id still holds the value set just before the failed lookup, so it names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
