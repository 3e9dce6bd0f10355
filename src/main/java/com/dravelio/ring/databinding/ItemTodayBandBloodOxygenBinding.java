/*
 * Binds the item_today_band_blood_oxygen layout: a blood-oxygen display view, a LinearLayout and
 * an included header section. inflate builds the layout and delegates to bind; bind checks the
 * children in a fixed order and wraps the header in its own LayoutItemHeadTopDataBinding. A
 * returned instance has no null fields.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.BoDisplayView;
import com.nova.ring.R;

public final class ItemTodayBandBloodOxygenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoDisplayView boDisplayView;

  /**
   * A nested binding rather than a plain view, so callers reach the header's children through this
   * object's fields.
   */
  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  @NonNull
  public final LinearLayout linearLayout2;

  private ItemTodayBandBloodOxygenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoDisplayView boDisplayView, @NonNull LayoutItemHeadTopDataBinding layoutHead,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.boDisplayView = boDisplayView;
    this.layoutHead = layoutHead;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same contract as the other item bindings: the parent only supplies layout params, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_today_band_blood_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandBloodOxygenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.bo_display_view;
      BoDisplayView boDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (boDisplayView == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested bind runs before linearLayout2 is checked, so a header missing one of its own
      // children throws from LayoutItemHeadTopDataBinding.bind, not from the block below.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a root of another type causes a ClassCastException.
      return new ItemTodayBandBloodOxygenBinding((ConstraintLayout) rootView, boDisplayView,
          binding_layoutHead, linearLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
