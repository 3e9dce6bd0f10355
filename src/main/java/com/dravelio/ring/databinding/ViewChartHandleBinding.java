/*
 * Wraps the view_chart_handle layout: a LinearLayout root with two image views and an inner
 * LinearLayout, each exposed as a public final field. Both inflate overloads delegate to bind.
 * bind resolves the three children in a fixed order and builds the binding only when all are
 * present.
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

public final class ViewChartHandleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final ImageView ivHandleLine;

  @NonNull
  public final LinearLayout llHandleBack;

  private ViewChartHandleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHandle,
      @NonNull ImageView ivHandleLine, @NonNull LinearLayout llHandleBack) {
    this.rootView = rootView;
    this.ivHandle = ivHandle;
    this.ivHandleLine = ivHandleLine;
    this.llHandleBack = llHandleBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment waits for the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chart_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartHandleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing, so breaking out leaves the first absent child's
    // id. For example, if iv_handle exists but iv_handle_line does not, the exception names
    // iv_handle_line.
    missingId: {
      id = R.id.iv_handle;
      ImageView ivHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.iv_handle_line;
      ImageView ivHandleLine = ViewBindings.findChildViewById(rootView, id);
      if (ivHandleLine == null) {
        break missingId;
      }

      id = R.id.ll_handle_back;
      LinearLayout llHandleBack = ViewBindings.findChildViewById(rootView, id);
      if (llHandleBack == null) {
        break missingId;
      }

      return new ViewChartHandleBinding((LinearLayout) rootView, ivHandle, ivHandleLine,
          llHandleBack);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
