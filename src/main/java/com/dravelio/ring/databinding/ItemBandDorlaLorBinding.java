/*
 * Binds a layout holding a FrameLayout and a TextView to typed fields. inflate loads
 * item_band_physiological_cycle, a name the class name does not mirror, and passes the result to
 * bind. bind looks up both children by ID and throws if either is absent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ItemBandDorlaLorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frNoData;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind calls this, after both lookups have succeeded, so neither field can be null.
   */
  private ItemBandDorlaLorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frNoData, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.frNoData = frNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBandDorlaLorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBandDorlaLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_band_physiological_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBandDorlaLorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If fr_no_data is missing, the break leaves id at R.id.fr_no_data and tv_no_data is never
    // looked up. The thrown message names only the first absent view.
    missingId: {
      id = R.id.fr_no_data;
      FrameLayout frNoData = ViewBindings.findChildViewById(rootView, id);
      if (frNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. Unlike some
      // sibling bindings, the root is not also exposed as a public field.
      return new ItemBandDorlaLorBinding((LinearLayout) rootView, frNoData, tvNoData);
    }
    // This runs only after a break, so id always holds the ID that just failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
