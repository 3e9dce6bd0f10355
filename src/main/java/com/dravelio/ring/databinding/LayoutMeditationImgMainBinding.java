/*
 * View binding for the layout_meditation_img_main layout: a root LinearLayout holding a ViewPager
 * and a ViewPagerIndicator. Inflating runs through bind, which resolves the pager id and then the
 * indicator id under the root. Both must be present: the first one not found is named in a
 * NullPointerException, and otherwise a binding with fixed references is returned. The binding
 * only finds views and links nothing between pager and indicator.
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
import androidx.viewpager.widget.ViewPager;

import com.dravelio.ring.health.meditation.widget.ViewPagerIndicator;
import com.nova.ring.R;

@SuppressWarnings("unused")
public final class LayoutMeditationImgMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpMeditationImg;

  @NonNull
  public final ViewPagerIndicator vpiMeditation;

  private LayoutMeditationImgMainBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager vpMeditationImg,
      @NonNull ViewPagerIndicator vpiMeditation) {
    this.rootView = rootView;
    this.vpMeditationImg = vpMeditationImg;
    this.vpiMeditation = vpiMeditation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeditationImgMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeditationImgMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root carries parent's layout
    // params yet is what bind receives. addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_meditation_img_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeditationImgMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.vp_meditation_img;
      ViewPager vpMeditationImg = ViewBindings.findChildViewById(rootView, id);
      if (vpMeditationImg == null) {
        break missingId;
      }

      id = R.id.vpi_meditation;
      ViewPagerIndicator vpiMeditation = ViewBindings.findChildViewById(rootView, id);
      if (vpiMeditation == null) {
        break missingId;
      }

      return new LayoutMeditationImgMainBinding((LinearLayout) rootView, vpMeditationImg, vpiMeditation);
    }
    // If both views are missing, only vp_meditation_img is reported, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
