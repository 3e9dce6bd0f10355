/*
 * View binding for activity_touch_guide: a Lottie animation view, the included user app bar and a
 * description text under a LinearLayout root. bind checks anim_guide first, then bar, which it
 * wraps in LayoutUserAppbarBinding, then the description. The first missing id ends the search and
 * is named in a NullPointerException. inflate inflates unattached and hands the tree to bind.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nova.ring.R;

public final class ActivityTouchGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animGuide;

  @NonNull
  public final LayoutUserAppbarBinding bar;

  @NonNull
  public final TextView tvAnimGuideDescription;

  private ActivityTouchGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animGuide, @NonNull LayoutUserAppbarBinding bar,
      @NonNull TextView tvAnimGuideDescription) {
    this.rootView = rootView;
    this.animGuide = animGuide;
    this.bar = bar;
    this.tvAnimGuideDescription = tvAnimGuideDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_touch_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a missing animation is reported even when the bar or text is also
      // missing.
      id = R.id.anim_guide;
      LottieAnimationView animGuide = ViewBindings.findChildViewById(rootView, id);
      if (animGuide == null) {
        break missingId;
      }

      id = R.id.bar;
      // The include root is fetched as a plain View because its type comes from the included
      // layout.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Binding the include here makes views missing inside the bar throw from
      // LayoutUserAppbarBinding.bind before the description is checked.
      LayoutUserAppbarBinding binding_bar = LayoutUserAppbarBinding.bind(bar);

      id = R.id.tv_anim_guide_description;
      TextView tvAnimGuideDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimGuideDescription == null) {
        break missingId;
      }

      // The cast needs rootView to be the LinearLayout root of activity_touch_guide.
      return new ActivityTouchGuideBinding((LinearLayout) rootView, animGuide, binding_bar,
          tvAnimGuideDescription);
    }
    // id holds whichever of anim_guide, bar or tv_anim_guide_description was checked last and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
