/*
 * Binds the item_today_band_stress layout to an included header, the root card and a segmented bar
 * view. inflate creates the tree and passes the root to bind, which resolves the header, then
 * takes the card from the root itself, then finds the bar. The returned object has no null fields;
 * the first missing child makes bind throw with that child's id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;
import com.nova.ring.R;

public final class ItemTodayBandStressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  /**
   * The same object as getRoot(), not a separate child; this field and the root refer to one view.
   */
  @NonNull
  public final LinearLayout llStressCard;

  @NonNull
  public final SegmentedBarView stressSliderBar;

  private ItemTodayBandStressBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutItemHeadTopDataBinding layoutHead, @NonNull LinearLayout llStressCard,
      @NonNull SegmentedBarView stressSliderBar) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.llStressCard = llStressCard;
    this.stressSliderBar = stressSliderBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandStressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_today_band_stress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandStressBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // A header missing one of its own children throws from the nested bind before the bar is
      // looked up.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      // No lookup and no id change here: the card is the root cast to LinearLayout, so a root of
      // another type throws ClassCastException before stress_slider_bar is checked.
      LinearLayout llStressCard = (LinearLayout) rootView;

      id = R.id.stress_slider_bar;
      SegmentedBarView stressSliderBar = ViewBindings.findChildViewById(rootView, id);
      if (stressSliderBar == null) {
        break missingId;
      }

      return new ItemTodayBandStressBinding((LinearLayout) rootView, binding_layoutHead,
          llStressCard, stressSliderBar);
    }
    // Since the card step never sets id, the id reported here can only be layout_head or
    // stress_slider_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
