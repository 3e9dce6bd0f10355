/*
 * Binds the fragment_meditation layout with view binding, without the data binding runtime. bind
 * looks up nine required descendants of a LinearLayout root by id, wraps the three that are
 * included layouts in their own binding classes, and stores everything in public final fields.
 * inflate always inflates detached and then attaches by hand if asked, so every path ends in bind.
 * A missing view stops construction with a NullPointerException naming that view's resource, so a
 * returned instance has every lookup satisfied.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class FragmentMeditationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView igPlay;

  /**
   * Wraps the included layout's root in that layout's own binding class rather than exposing the
   * raw View; meditationHeader and meditationImgMain work the same way.
   */
  @NonNull
  public final LayoutIncludedCardviewBinding includedCardview;

  @NonNull
  public final ImageView ivMeditationRecently;

  @NonNull
  public final LinearLayout llRecentlyCompleted;

  @NonNull
  public final LayoutMeditationHeaderBinding meditationHeader;

  @NonNull
  public final LayoutMeditationImgMainBinding meditationImgMain;

  @NonNull
  public final ViewPager2 nvpMeditation;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final RecyclerView vpRecently;

  /**
   * Private, so bind is the only way to create an instance and its checks always run first.
   */
  private FragmentMeditationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView igPlay,
      @NonNull LayoutIncludedCardviewBinding includedCardview,
      @NonNull ImageView ivMeditationRecently,
      @NonNull LinearLayout llRecentlyCompleted,
      @NonNull LayoutMeditationHeaderBinding meditationHeader,
      @NonNull LayoutMeditationImgMainBinding meditationImgMain,
      @NonNull ViewPager2 nvpMeditation,
      @NonNull TextView tvHint,
      @NonNull RecyclerView vpRecently) {
    this.rootView = rootView;
    this.igPlay = igPlay;
    this.includedCardview = includedCardview;
    this.ivMeditationRecently = ivMeditationRecently;
    this.llRecentlyCompleted = llRecentlyCompleted;
    this.meditationHeader = meditationHeader;
    this.meditationImgMain = meditationImgMain;
    this.nvpMeditation = nvpMeditation;
    this.tvHint = tvHint;
    this.vpRecently = vpRecently;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params; attaching is left to addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so if several views are absent only the first one in that
    // order is reported.
    missingId: {
      id = R.id.ig_play;
      ImageView igPlay = ViewBindings.findChildViewById(rootView, id);
      if (igPlay == null) {
        break missingId;
      }

      id = R.id.included_cardview;
      View includedCardview = ViewBindings.findChildViewById(rootView, id);
      if (includedCardview == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before the later ids are checked.
      LayoutIncludedCardviewBinding binding_includedCardview = LayoutIncludedCardviewBinding.bind(includedCardview);

      id = R.id.iv_meditation_recently;
      ImageView ivMeditationRecently = ViewBindings.findChildViewById(rootView, id);
      if (ivMeditationRecently == null) {
        break missingId;
      }

      id = R.id.ll_recently_completed;
      LinearLayout llRecentlyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llRecentlyCompleted == null) {
        break missingId;
      }

      id = R.id.meditation_header;
      View meditationHeader = ViewBindings.findChildViewById(rootView, id);
      if (meditationHeader == null) {
        break missingId;
      }
      LayoutMeditationHeaderBinding binding_meditationHeader = LayoutMeditationHeaderBinding.bind(meditationHeader);

      id = R.id.meditation_img_main;
      View meditationImgMain = ViewBindings.findChildViewById(rootView, id);
      if (meditationImgMain == null) {
        break missingId;
      }
      LayoutMeditationImgMainBinding binding_meditationImgMain = LayoutMeditationImgMainBinding.bind(meditationImgMain);

      id = R.id.nvp_meditation;
      ViewPager2 nvpMeditation = ViewBindings.findChildViewById(rootView, id);
      if (nvpMeditation == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.vp_recently;
      RecyclerView vpRecently = ViewBindings.findChildViewById(rootView, id);
      if (vpRecently == null) {
        break missingId;
      }

      // Casting the root requires the top-level view of fragment_meditation to be a LinearLayout;
      // any other root throws ClassCastException here.
      return new FragmentMeditationBinding((LinearLayout) rootView, igPlay, binding_includedCardview, ivMeditationRecently, llRecentlyCompleted, binding_meditationHeader, binding_meditationImgMain, nvpMeditation, tvHint, vpRecently);
    }
    // getResourceName gives the full package:id/entry form, so a missing tv_hint is reported under
    // that full name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
