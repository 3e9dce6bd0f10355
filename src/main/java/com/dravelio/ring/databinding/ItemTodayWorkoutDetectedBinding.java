/*
 * Binds the today workout detected card layout to typed fields: close icon, Lottie animation, a
 * TopMagnificationImageView, confirm and edit labels, two time and two title labels, and a
 * description. Both inflate overloads inflate the layout and pass its root to bind. bind treats
 * the root ConstraintLayout as clView and finds the other ten views by id in a fixed order. If any
 * lookup fails, no binding is built and the exception names the first missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelio.ring.common.component.TopMagnificationImageView;
import com.nova.ring.R;

public final class ItemTodayWorkoutDetectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView icCloseWorkoutDetected;

  @NonNull
  public final LottieAnimationView laView;

  @NonNull
  public final TopMagnificationImageView tmivWkdetected;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvWorkoutDescribe;

  private ItemTodayWorkoutDetectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull ImageView icCloseWorkoutDetected,
      @NonNull LottieAnimationView laView, @NonNull TopMagnificationImageView tmivWkdetected,
      @NonNull TextView tvConfirm, @NonNull TextView tvEdit, @NonNull TextView tvTime,
      @NonNull TextView tvTime1, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvWorkoutDescribe) {
    this.rootView = rootView;
    this.clView = clView;
    this.icCloseWorkoutDetected = icCloseWorkoutDetected;
    this.laView = laView;
    this.tmivWkdetected = tmivWkdetected;
    this.tvConfirm = tvConfirm;
    this.tvEdit = tvEdit;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvWorkoutDescribe = tvWorkoutDescribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayWorkoutDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root receives no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayWorkoutDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the card root,
    // which bind expects.
    View root = inflater.inflate(R.layout.item_today_workout_detected, parent, false);
    // Attaching here calls addView on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayWorkoutDetectedBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id holding the view that was not found. With ten lookups, the order
    // decides which id is reported: if both tv_time and tv_title were absent, tv_time is named.
    missingId: {
      // clView is the root itself rather than a lookup, because findChildViewById searches only
      // the root's children and would never return the root. So clView can never be the missing
      // view, and it refers to the same object that getRoot returns. A non-ConstraintLayout root
      // fails here before any lookup.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      id = R.id.ic_close_workout_detected;
      ImageView icCloseWorkoutDetected = ViewBindings.findChildViewById(rootView, id);
      if (icCloseWorkoutDetected == null) {
        break missingId;
      }

      id = R.id.la_view;
      LottieAnimationView laView = ViewBindings.findChildViewById(rootView, id);
      if (laView == null) {
        break missingId;
      }

      id = R.id.tmiv_wkdetected;
      TopMagnificationImageView tmivWkdetected = ViewBindings.findChildViewById(rootView, id);
      if (tmivWkdetected == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_workout_describe;
      TextView tvWorkoutDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDescribe == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and clView hold one object under
      // two fields.
      return new ItemTodayWorkoutDetectedBinding((ConstraintLayout) rootView, clView,
          icCloseWorkoutDetected, laView, tmivWkdetected, tvConfirm, tvEdit, tvTime, tvTime1,
          tvTitle, tvTitle1, tvWorkoutDescribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name instead of the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
