/*
 * Gives typed access to the views of the layout_measure layout, whose root is a RelativeLayout.
 * inflate inflates the layout without attaching it, attaches it by hand if asked, and hands the
 * root to bind. bind treats the root itself as flMeasure and then looks up four child views by id.
 * If any is missing, bind throws a NullPointerException naming the first such id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelio.ring.common.component.MeasuringPointView;
import com.nova.ring.R;

/**
 * Instances are built only by bind, through the private constructor.
 */
public final class LayoutMeasureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind casts the root to fill both.
   */
  @NonNull
  public final RelativeLayout flMeasure;

  @NonNull
  public final ImageView icCloseAnim;

  /**
   * A Lottie animation view, looked up like the others.
   */
  @NonNull
  public final LottieAnimationView ivMeasure;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final MeasuringPointView viewMeasuringPoint;

  private LayoutMeasureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flMeasure, @NonNull ImageView icCloseAnim,
      @NonNull LottieAnimationView ivMeasure, @NonNull TextView tvMeasure,
      @NonNull MeasuringPointView viewMeasuringPoint) {
    this.rootView = rootView;
    this.flMeasure = flMeasure;
    this.icCloseAnim = icCloseAnim;
    this.ivMeasure = ivMeasure;
    this.tvMeasure = tvMeasure;
    this.viewMeasuringPoint = viewMeasuringPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout's own root rather than the
    // parent. The parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.layout_measure, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A lookup that returns null breaks out of the block with id naming that view, and the code
    // after the block reports it.
    missingId: {
      // No id lookup is done for flMeasure. The root must itself be a RelativeLayout, or this cast
      // throws ClassCastException before any child is searched.
      RelativeLayout flMeasure = (RelativeLayout) rootView;

      // Children are checked in this order. If iv_measure is missing, the error names iv_measure
      // even when later views are missing too.
      id = R.id.ic_close_anim;
      ImageView icCloseAnim = ViewBindings.findChildViewById(rootView, id);
      if (icCloseAnim == null) {
        break missingId;
      }

      id = R.id.iv_measure;
      LottieAnimationView ivMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasure == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.view_measuring_point;
      MeasuringPointView viewMeasuringPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasuringPoint == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flMeasure.
      return new LayoutMeasureBinding((RelativeLayout) rootView, flMeasure, icCloseAnim, ivMeasure,
          tvMeasure, viewMeasuringPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
