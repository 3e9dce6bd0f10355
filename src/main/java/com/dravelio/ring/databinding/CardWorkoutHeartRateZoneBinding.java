/*
 * Binds the card layout card_workout_heart_rate_zone and exposes six child views of its
 * LinearLayout root: a HeartRateZoneView, two ImageViews, two TextViews and an inner LinearLayout.
 * inflate builds the tree and passes it to bind. bind looks each child up by id and either returns
 * the complete binding or throws NullPointerException naming the first id it did not find.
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

import com.dravelio.ring.common.component.HeartRateZoneView;
import com.nova.ring.R;

@SuppressWarnings("unused")
public final class CardWorkoutHeartRateZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as HeartRateZoneView, so a view of another type with id custom_heart_rate_range makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final HeartRateZoneView customHeartRateRange;

  @NonNull
  public final ImageView ivHeartRateZoneDisconnect;

  @NonNull
  public final ImageView ivHeartRateZoneTips;

  @NonNull
  public final TextView tvHeartRateHour;

  @NonNull
  public final TextView tvHeartRateMinute;

  /**
   * Declared and checked last, after the TextViews, so the lookups here are not in alphabetical
   * order; an absent ll_heart_rate_zone is reported only when the other five were all found.
   */
  @NonNull
  public final LinearLayout llHeartRateZone;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private CardWorkoutHeartRateZoneBinding(@NonNull LinearLayout rootView,
      @NonNull HeartRateZoneView customHeartRateRange,
      @NonNull ImageView ivHeartRateZoneDisconnect,
      @NonNull ImageView ivHeartRateZoneTips,
      @NonNull TextView tvHeartRateHour,
      @NonNull TextView tvHeartRateMinute,
      @NonNull LinearLayout llHeartRateZone) {
    this.rootView = rootView;
    this.customHeartRateRange = customHeartRateRange;
    this.ivHeartRateZoneDisconnect = ivHeartRateZoneDisconnect;
    this.ivHeartRateZoneTips = ivHeartRateZoneTips;
    this.tvHeartRateHour = tvHeartRateHour;
    this.tvHeartRateMinute = tvHeartRateMinute;
    this.llHeartRateZone = llHeartRateZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWorkoutHeartRateZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWorkoutHeartRateZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so a given parent only supplies layout parameters; addView attaches it
    // below, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.card_workout_heart_rate_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWorkoutHeartRateZoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search the descendants of rootView, never rootView itself; each stores its id
      // first so the failure path can name it.
      id = R.id.custom_heart_rate_range;
      HeartRateZoneView customHeartRateRange = ViewBindings.findChildViewById(rootView, id);
      if (customHeartRateRange == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_zone_disconnect;
      ImageView ivHeartRateZoneDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateZoneDisconnect == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_zone_tips;
      ImageView ivHeartRateZoneTips = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateZoneTips == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_hour;
      TextView tvHeartRateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateHour == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_minute;
      TextView tvHeartRateMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateMinute == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_zone;
      LinearLayout llHeartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateZone == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException.
      return new CardWorkoutHeartRateZoneBinding((LinearLayout) rootView, customHeartRateRange, ivHeartRateZoneDisconnect, ivHeartRateZoneTips, tvHeartRateHour, tvHeartRateMinute, llHeartRateZone);
    }
    // For example, if tv_heart_rate_minute is absent, id holds that id and the message ends with
    // id/tv_heart_rate_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
