/*
 * Binds the layout_touch_control layout: a LinearLayout root with five ImageViews and five
 * TextViews, each exposed as a public final field. The inflate overloads inflate the layout and
 * pass its root to bind, which finds every child by id in a fixed order and only then calls the
 * private constructor. No other path constructs the class, so all ten child fields are non-null on
 * any instance; the first child not found stops bind with a NullPointerException naming that id.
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

public final class LayoutTouchControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPpt;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvSmartTouchMusic;

  @NonNull
  public final TextView tvSmartTouchPhoto;

  @NonNull
  public final TextView tvSmartTouchPpt;

  @NonNull
  public final TextView tvSmartTouchRead;

  @NonNull
  public final TextView tvSmartTouchVideo;

  /**
   * Private, so bind, after checking each lookup, is the only caller; the views are stored without
   * being checked again.
   */
  private LayoutTouchControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMusic,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPpt, @NonNull ImageView ivRead,
      @NonNull ImageView ivVideo, @NonNull TextView tvSmartTouchMusic,
      @NonNull TextView tvSmartTouchPhoto, @NonNull TextView tvSmartTouchPpt,
      @NonNull TextView tvSmartTouchRead, @NonNull TextView tvSmartTouchVideo) {
    this.rootView = rootView;
    this.ivMusic = ivMusic;
    this.ivPhoto = ivPhoto;
    this.ivPpt = ivPpt;
    this.ivRead = ivRead;
    this.ivVideo = ivVideo;
    this.tvSmartTouchMusic = tvSmartTouchMusic;
    this.tvSmartTouchPhoto = tvSmartTouchPhoto;
    this.tvSmartTouchPpt = tvSmartTouchPpt;
    this.tvSmartTouchRead = tvSmartTouchRead;
    this.tvSmartTouchVideo = tvSmartTouchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTouchControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the inflated root belongs
    // to no hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTouchControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only shapes the root's layout params,
    // and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.layout_touch_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTouchControlBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // If iv_music and iv_photo are found but iv_ppt is not, the break leaves id equal to
    // R.id.iv_ppt, the remaining seven lookups are skipped and the exception names the resource of
    // iv_ppt.
    missingId: {
      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_ppt;
      ImageView ivPpt = ViewBindings.findChildViewById(rootView, id);
      if (ivPpt == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_music;
      TextView tvSmartTouchMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchMusic == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_photo;
      TextView tvSmartTouchPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchPhoto == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_ppt;
      TextView tvSmartTouchPpt = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchPpt == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_read;
      TextView tvSmartTouchRead = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchRead == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_video;
      TextView tvSmartTouchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchVideo == null) {
        break missingId;
      }

      return new LayoutTouchControlBinding((LinearLayout) rootView, ivMusic, ivPhoto, ivPpt, ivRead,
          ivVideo, tvSmartTouchMusic, tvSmartTouchPhoto, tvSmartTouchPpt, tvSmartTouchRead,
          tvSmartTouchVideo);
    }
    // Only reached through a break; the message is the fixed prefix joined to the resource name of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
