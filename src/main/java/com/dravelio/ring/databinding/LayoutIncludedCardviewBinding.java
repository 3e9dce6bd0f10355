/*
 * View binding for the layout_included_cardview layout: a root LinearLayout with two CardViews,
 * falling_cv and stress_cv. bind looks both up under the root in that order and returns a binding
 * only when both exist; otherwise it throws NullPointerException naming the first missing id. The
 * inflate overloads inflate the layout and hand its root to bind.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class LayoutIncludedCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView fallingCv;

  @NonNull
  public final CardView stressCv;

  private LayoutIncludedCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView fallingCv,
      @NonNull CardView stressCv) {
    this.rootView = rootView;
    this.fallingCv = fallingCv;
    this.stressCv = stressCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludedCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludedCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and the root is attached manually so that bind gets the
    // root rather than parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_included_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludedCardviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.falling_cv;
      CardView fallingCv = ViewBindings.findChildViewById(rootView, id);
      if (fallingCv == null) {
        break missingId;
      }

      id = R.id.stress_cv;
      CardView stressCv = ViewBindings.findChildViewById(rootView, id);
      if (stressCv == null) {
        break missingId;
      }

      // The cast requires the inflated or given root to be a LinearLayout.
      return new LayoutIncludedCardviewBinding((LinearLayout) rootView, fallingCv, stressCv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
