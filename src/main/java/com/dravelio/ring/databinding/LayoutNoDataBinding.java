/*
 * Gives typed access to the layout_no_data layout, a FrameLayout root that holds a TextView.
 * inflate inflates the layout without attaching it, attaches it to the parent only on request, and
 * passes the root to bind. bind uses the root itself as frNoData and looks up tv_no_data by id,
 * throwing a NullPointerException that names the id if it is missing.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same view as rootView, since bind fills both from the root.
   */
  @NonNull
  public final FrameLayout frNoData;

  @NonNull
  public final TextView tvNoData;

  private LayoutNoDataBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frNoData,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.frNoData = frNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root. The parent is given only so the root
    // gets fitting layout params.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This needs no lookup. If the root is not a FrameLayout, the cast throws ClassCastException
      // rather than the missing-view error.
      FrameLayout frNoData = (FrameLayout) rootView;

      // The only lookup that can fail. On failure, id holds R.id.tv_no_data for the error message.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root fills two fields, rootView and frNoData.
      return new LayoutNoDataBinding((FrameLayout) rootView, frNoData, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
