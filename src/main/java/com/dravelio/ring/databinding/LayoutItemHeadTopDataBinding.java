/*
 * Gives typed access to the views of the layout_item_head_top_data layout, which has a
 * ConstraintLayout at its root. Both inflate overloads inflate the layout and then hand its root
 * to bind. bind looks up each child view by id in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find. Because the constructor is
 * private, every instance comes from bind, so each public field holds a view that was actually
 * found.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.MeasuringPointView;
import com.nova.ring.R;

/**
 * Holds direct references to the views found by one lookup pass, so callers can reach them later
 * without repeating the search.
 */
public final class LayoutItemHeadTopDataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flMeasure;

  @NonNull
  public final ImageView icCloseAnim;

  @NonNull
  public final ImageView ivTypeImg;

  @NonNull
  public final LinearLayout llDataPartOneValue;

  @NonNull
  public final MeasuringPointView mpValue;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDataPartOneUnit;

  @NonNull
  public final TextView tvDataPartOneValue;

  @NonNull
  public final TextView tvDataPartTwoUnit;

  @NonNull
  public final TextView tvDataPartTwoValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvRecommendData;

  @NonNull
  public final TextView tvTypeName;

  /**
   * A second MeasuringPointView under its own id, separate from mpValue.
   */
  @NonNull
  public final MeasuringPointView viewMeasuringPoint;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is ever null here.
   */
  private LayoutItemHeadTopDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flMeasure, @NonNull ImageView icCloseAnim, @NonNull ImageView ivTypeImg,
      @NonNull LinearLayout llDataPartOneValue, @NonNull MeasuringPointView mpValue,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvDataPartOneUnit,
      @NonNull TextView tvDataPartOneValue, @NonNull TextView tvDataPartTwoUnit,
      @NonNull TextView tvDataPartTwoValue, @NonNull TextView tvDate, @NonNull TextView tvMeasure,
      @NonNull TextView tvRecommendData, @NonNull TextView tvTypeName,
      @NonNull MeasuringPointView viewMeasuringPoint) {
    this.rootView = rootView;
    this.flMeasure = flMeasure;
    this.icCloseAnim = icCloseAnim;
    this.ivTypeImg = ivTypeImg;
    this.llDataPartOneValue = llDataPartOneValue;
    this.mpValue = mpValue;
    this.rlTop = rlTop;
    this.tvDataPartOneUnit = tvDataPartOneUnit;
    this.tvDataPartOneValue = tvDataPartOneValue;
    this.tvDataPartTwoUnit = tvDataPartTwoUnit;
    this.tvDataPartTwoValue = tvDataPartTwoValue;
    this.tvDate = tvDate;
    this.tvMeasure = tvMeasure;
    this.tvRecommendData = tvRecommendData;
    this.tvTypeName = tvTypeName;
    this.viewMeasuringPoint = viewMeasuringPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHeadTopDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHeadTopDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false because LayoutInflater.inflate would otherwise return
    // the parent rather than the layout's root, and bind would then search the wrong view. Passing
    // the parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.layout_item_head_top_data, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHeadTopDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves the labeled block with id still set to the view it was looking
    // for. The code after the block therefore runs only on failure, and a full run ends in the
    // return instead.
    missingId: {
      // The lookups run in field order. For example, if fl_measure and ic_close_anim are found but
      // iv_type_img is not, id is left at R.id.iv_type_img and the later lookups never run.
      id = R.id.fl_measure;
      LinearLayout flMeasure = ViewBindings.findChildViewById(rootView, id);
      if (flMeasure == null) {
        break missingId;
      }

      id = R.id.ic_close_anim;
      ImageView icCloseAnim = ViewBindings.findChildViewById(rootView, id);
      if (icCloseAnim == null) {
        break missingId;
      }

      id = R.id.iv_type_img;
      ImageView ivTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImg == null) {
        break missingId;
      }

      id = R.id.ll_data_part_one_value;
      LinearLayout llDataPartOneValue = ViewBindings.findChildViewById(rootView, id);
      if (llDataPartOneValue == null) {
        break missingId;
      }

      id = R.id.mp_value;
      MeasuringPointView mpValue = ViewBindings.findChildViewById(rootView, id);
      if (mpValue == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_data_part_one_unit;
      TextView tvDataPartOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_one_value;
      TextView tvDataPartOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneValue == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_unit;
      TextView tvDataPartTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_value;
      TextView tvDataPartTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_recommend_data;
      TextView tvRecommendData = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendData == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.view_measuring_point;
      MeasuringPointView viewMeasuringPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasuringPoint == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutItemHeadTopDataBinding((ConstraintLayout) rootView, flMeasure, icCloseAnim,
          ivTypeImg, llDataPartOneValue, mpValue, rlTop, tvDataPartOneUnit, tvDataPartOneValue,
          tvDataPartTwoUnit, tvDataPartTwoValue, tvDate, tvMeasure, tvRecommendData, tvTypeName,
          viewMeasuringPoint);
    }
    // getResourceName returns the full "package:id/name" form, so the message names the missing
    // view, such as "<package>:id/iv_type_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
