/*
 * Binds the card layout card_gps_workout_top_data and exposes sixteen child views of its
 * LinearLayout root as final fields: three ImageViews, two LinearLayouts, two plain Views and nine
 * TextViews. inflate builds the tree and passes it to bind. bind finds every child by id in a
 * fixed order and builds the binding only when all of them are present; otherwise it throws
 * NullPointerException naming the first id it did not find. Callers then read or set the views
 * through the fields, and the class keeps no other state.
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

@SuppressWarnings("unused")
public final class CardGpsWorkoutTopDataBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the ViewBinding root; it is the view that bind was
   * given, not one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, it is non-null once the constructor runs, since bind passes only views
   * it found.
   */
  @NonNull
  public final ImageView ivDisconnectCalories;

  @NonNull
  public final ImageView ivDisconnectRate;

  @NonNull
  public final ImageView ivDisconnectSteps;

  @NonNull
  public final LinearLayout layoutWorkoutDataFive;

  @NonNull
  public final LinearLayout layoutWorkoutDataSix;

  /**
   * Looked up as a plain View, so a widget of any type with this id is accepted.
   */
  @NonNull
  public final View lineVerticalFour;

  @NonNull
  public final View lineVerticalThree;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvElevation;

  @NonNull
  public final TextView tvKmUnit;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTotalTimes;

  /**
   * Private: instances come only from bind, which has already checked each argument for null.
   */
  private CardGpsWorkoutTopDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDisconnectCalories,
      @NonNull ImageView ivDisconnectRate,
      @NonNull ImageView ivDisconnectSteps,
      @NonNull LinearLayout layoutWorkoutDataFive,
      @NonNull LinearLayout layoutWorkoutDataSix,
      @NonNull View lineVerticalFour,
      @NonNull View lineVerticalThree,
      @NonNull TextView tvCalories,
      @NonNull TextView tvDistanceValue,
      @NonNull TextView tvElevation,
      @NonNull TextView tvKmUnit,
      @NonNull TextView tvPace,
      @NonNull TextView tvRate,
      @NonNull TextView tvRateTitle,
      @NonNull TextView tvSteps,
      @NonNull TextView tvTotalTimes) {
    this.rootView = rootView;
    this.ivDisconnectCalories = ivDisconnectCalories;
    this.ivDisconnectRate = ivDisconnectRate;
    this.ivDisconnectSteps = ivDisconnectSteps;
    this.layoutWorkoutDataFive = layoutWorkoutDataFive;
    this.layoutWorkoutDataSix = layoutWorkoutDataSix;
    this.lineVerticalFour = lineVerticalFour;
    this.lineVerticalThree = lineVerticalThree;
    this.tvCalories = tvCalories;
    this.tvDistanceValue = tvDistanceValue;
    this.tvElevation = tvElevation;
    this.tvKmUnit = tvKmUnit;
    this.tvPace = tvPace;
    this.tvRate = tvRate;
    this.tvRateTitle = tvRateTitle;
    this.tvSteps = tvSteps;
    this.tvTotalTimes = tvTotalTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGpsWorkoutTopDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGpsWorkoutTopDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even with a parent, which then only supplies layout parameters; addView
    // attaches it below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.card_gps_workout_top_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches the children of rootView and not rootView
   * itself, so every id must belong to a descendant.
   */
  @NonNull
  public static CardGpsWorkoutTopDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order; if several are absent, only the first in this order is
      // reported.
      id = R.id.iv_disconnect_calories;
      // Assigning the result to an ImageView casts it, so a view with this id but of another type
      // throws ClassCastException instead of taking the missing-id path.
      ImageView ivDisconnectCalories = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectCalories == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_rate;
      ImageView ivDisconnectRate = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectRate == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_steps;
      ImageView ivDisconnectSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectSteps == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_five;
      LinearLayout layoutWorkoutDataFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataFive == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_six;
      LinearLayout layoutWorkoutDataSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataSix == null) {
        break missingId;
      }

      id = R.id.line_vertical_four;
      View lineVerticalFour = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalFour == null) {
        break missingId;
      }

      id = R.id.line_vertical_three;
      View lineVerticalThree = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalThree == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_elevation;
      TextView tvElevation = ViewBindings.findChildViewById(rootView, id);
      if (tvElevation == null) {
        break missingId;
      }

      id = R.id.tv_km_unit;
      TextView tvKmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKmUnit == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_total_times;
      TextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException even
      // after all children were found.
      return new CardGpsWorkoutTopDataBinding((LinearLayout) rootView, ivDisconnectCalories, ivDisconnectRate, ivDisconnectSteps, layoutWorkoutDataFive, layoutWorkoutDataSix, lineVerticalFour, lineVerticalThree, tvCalories, tvDistanceValue, tvElevation, tvKmUnit, tvPace, tvRate, tvRateTitle, tvSteps, tvTotalTimes);
    }
    // Reached only by a break, with id still holding the failed lookup: if tv_pace is absent, id
    // is R.id.tv_pace, and the message ends with id/tv_pace, since getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
