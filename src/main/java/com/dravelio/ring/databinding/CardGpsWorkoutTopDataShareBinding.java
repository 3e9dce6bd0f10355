/*
 * Binds the views of the card_gps_workout_top_data_share layout to typed final fields, so callers
 * can reach them without their own findViewById calls. Either inflate overload creates the view
 * tree and passes its root to bind. bind looks up every public field except llWorkoutTopData by
 * its id under the root, then hands them all to the private constructor. If any lookup returns
 * null, bind throws instead of returning a partly filled binding. Instances never change after
 * construction, and getRoot hands back the root LinearLayout.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.dravelio.ring.common.component.MapContainer;
import com.nova.ring.R;

public final class CardGpsWorkoutTopDataShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind's cast means the layout's root element
   * has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MapContainer, so the view under fl_map has to be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final MapContainer flMap;

  @NonNull
  public final GridLayout glStatisticsData;

  /**
   * A Google Maps MapView found under the root. The binding only holds the reference, so any
   * lifecycle calls the map needs have to come from the code that uses this binding.
   */
  @NonNull
  public final MapView googleMapView;

  @NonNull
  public final RelativeLayout gpsRoute;

  @NonNull
  public final ImageView ivDisconnectCalories;

  @NonNull
  public final ImageView ivDisconnectRate;

  @NonNull
  public final ImageView ivDisconnectSteps;

  @NonNull
  public final LinearLayout layoutWorkoutDataFive;

  @NonNull
  public final LinearLayout layoutWorkoutDataFour;

  @NonNull
  public final LinearLayout layoutWorkoutDataOne;

  @NonNull
  public final LinearLayout layoutWorkoutDataSix;

  @NonNull
  public final LinearLayout layoutWorkoutDataThree;

  @NonNull
  public final LinearLayout layoutWorkoutDataTwo;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineVerticalFour;

  @NonNull
  public final View lineVerticalOne;

  @NonNull
  public final View lineVerticalThree;

  @NonNull
  public final View lineVerticalTwo;

  @NonNull
  public final LinearLayout llAppName;

  @NonNull
  public final ConstraintLayout llConstraintLayout;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of looking up a
   * child by id.
   */
  @NonNull
  public final LinearLayout llWorkoutTopData;

  @NonNull
  public final View overlay;

  @NonNull
  public final RelativeLayout rlWorkoutTopData;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesTitle;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvElevation;

  @NonNull
  public final TextView tvElevationTitle;

  @NonNull
  public final TextView tvKmUnit;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvPaceTitle;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvSlow;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvStepsTitle;

  @NonNull
  public final TextView tvTotalTimes;

  @NonNull
  public final TextView tvTotalTimesTitle;

  /**
   * Private, so the static bind method is the only way to build an instance, and it calls this
   * only after every view has been found.
   */
  private CardGpsWorkoutTopDataShareBinding(@NonNull LinearLayout rootView,
      @NonNull MapContainer flMap, @NonNull GridLayout glStatisticsData,
      @NonNull MapView googleMapView, @NonNull RelativeLayout gpsRoute,
      @NonNull ImageView ivDisconnectCalories, @NonNull ImageView ivDisconnectRate,
      @NonNull ImageView ivDisconnectSteps, @NonNull LinearLayout layoutWorkoutDataFive,
      @NonNull LinearLayout layoutWorkoutDataFour, @NonNull LinearLayout layoutWorkoutDataOne,
      @NonNull LinearLayout layoutWorkoutDataSix, @NonNull LinearLayout layoutWorkoutDataThree,
      @NonNull LinearLayout layoutWorkoutDataTwo, @NonNull View lineTop,
      @NonNull View lineVerticalFour, @NonNull View lineVerticalOne,
      @NonNull View lineVerticalThree, @NonNull View lineVerticalTwo,
      @NonNull LinearLayout llAppName, @NonNull ConstraintLayout llConstraintLayout,
      @NonNull LinearLayout llWorkoutTopData, @NonNull View overlay,
      @NonNull RelativeLayout rlWorkoutTopData, @NonNull TextView tvCalories,
      @NonNull TextView tvCaloriesTitle, @NonNull TextView tvDistanceValue,
      @NonNull TextView tvElevation, @NonNull TextView tvElevationTitle,
      @NonNull TextView tvKmUnit, @NonNull TextView tvPace, @NonNull TextView tvPaceTitle,
      @NonNull TextView tvRate, @NonNull TextView tvRateTitle, @NonNull TextView tvSlow,
      @NonNull TextView tvSteps, @NonNull TextView tvStepsTitle, @NonNull TextView tvTotalTimes,
      @NonNull TextView tvTotalTimesTitle) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.glStatisticsData = glStatisticsData;
    this.googleMapView = googleMapView;
    this.gpsRoute = gpsRoute;
    this.ivDisconnectCalories = ivDisconnectCalories;
    this.ivDisconnectRate = ivDisconnectRate;
    this.ivDisconnectSteps = ivDisconnectSteps;
    this.layoutWorkoutDataFive = layoutWorkoutDataFive;
    this.layoutWorkoutDataFour = layoutWorkoutDataFour;
    this.layoutWorkoutDataOne = layoutWorkoutDataOne;
    this.layoutWorkoutDataSix = layoutWorkoutDataSix;
    this.layoutWorkoutDataThree = layoutWorkoutDataThree;
    this.layoutWorkoutDataTwo = layoutWorkoutDataTwo;
    this.lineTop = lineTop;
    this.lineVerticalFour = lineVerticalFour;
    this.lineVerticalOne = lineVerticalOne;
    this.lineVerticalThree = lineVerticalThree;
    this.lineVerticalTwo = lineVerticalTwo;
    this.llAppName = llAppName;
    this.llConstraintLayout = llConstraintLayout;
    this.llWorkoutTopData = llWorkoutTopData;
    this.overlay = overlay;
    this.rlWorkoutTopData = rlWorkoutTopData;
    this.tvCalories = tvCalories;
    this.tvCaloriesTitle = tvCaloriesTitle;
    this.tvDistanceValue = tvDistanceValue;
    this.tvElevation = tvElevation;
    this.tvElevationTitle = tvElevationTitle;
    this.tvKmUnit = tvKmUnit;
    this.tvPace = tvPace;
    this.tvPaceTitle = tvPaceTitle;
    this.tvRate = tvRate;
    this.tvRateTitle = tvRateTitle;
    this.tvSlow = tvSlow;
    this.tvSteps = tvSteps;
    this.tvStepsTitle = tvStepsTitle;
    this.tvTotalTimes = tvTotalTimes;
    this.tvTotalTimesTitle = tvTotalTimesTitle;
  }

  /**
   * Narrows ViewBinding's getRoot return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and gets no layout params
   * from any parent.
   */
  @NonNull
  public static CardGpsWorkoutTopDataShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static CardGpsWorkoutTopDataShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is still used to
    // build the root's layout params, and attaching happens on the next lines, so the inflater
    // returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.card_gps_workout_top_data_share, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the root as the value handed to bind, so the
      // lookups search the card's own tree.
      parent.addView(root);
    }
    // Both inflate paths end here, so they fail the same way as a direct bind call when a required
    // view is absent.
    return bind(root);
  }

  /**
   * Looks up each child by id, in a fixed order, with ViewBindings.findChildViewById under
   * rootView, and stores each result in a local. For example, if both tv_pace and tv_rate are
   * missing, the tv_pace lookup runs first and breaks out, so only tv_pace is reported. rootView
   * must be the root of this layout, not a parent, since the ids are searched beneath it.
   */
  @NonNull
  public static CardGpsWorkoutTopDataShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    // Every null check breaks to the end of this labelled block. Code after the block runs only on
    // failure, and id still holds the id of the view that was not found.
    missingId: {
      id = R.id.fl_map;
      MapContainer flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.gl_statistics_data;
      GridLayout glStatisticsData = ViewBindings.findChildViewById(rootView, id);
      if (glStatisticsData == null) {
        break missingId;
      }

      id = R.id.google_map_view;
      MapView googleMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }

      id = R.id.gps_route;
      RelativeLayout gpsRoute = ViewBindings.findChildViewById(rootView, id);
      if (gpsRoute == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_calories;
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

      id = R.id.layout_workout_data_four;
      LinearLayout layoutWorkoutDataFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataFour == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_one;
      LinearLayout layoutWorkoutDataOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataOne == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_six;
      LinearLayout layoutWorkoutDataSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataSix == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_three;
      LinearLayout layoutWorkoutDataThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataThree == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_two;
      LinearLayout layoutWorkoutDataTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataTwo == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.line_vertical_four;
      View lineVerticalFour = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalFour == null) {
        break missingId;
      }

      id = R.id.line_vertical_one;
      View lineVerticalOne = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalOne == null) {
        break missingId;
      }

      id = R.id.line_vertical_three;
      View lineVerticalThree = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalThree == null) {
        break missingId;
      }

      id = R.id.line_vertical_two;
      View lineVerticalTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalTwo == null) {
        break missingId;
      }

      id = R.id.ll_app_name;
      LinearLayout llAppName = ViewBindings.findChildViewById(rootView, id);
      if (llAppName == null) {
        break missingId;
      }

      id = R.id.ll_constraint_layout;
      ConstraintLayout llConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (llConstraintLayout == null) {
        break missingId;
      }

      // No lookup here: the root view itself becomes llWorkoutTopData. If the root is not a
      // LinearLayout, this cast throws ClassCastException before any later lookup runs.
      LinearLayout llWorkoutTopData = (LinearLayout) rootView;

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rl_workout_top_data;
      RelativeLayout rlWorkoutTopData = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkoutTopData == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_title;
      TextView tvCaloriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesTitle == null) {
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

      id = R.id.tv_elevation_title;
      TextView tvElevationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElevationTitle == null) {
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

      id = R.id.tv_pace_title;
      TextView tvPaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceTitle == null) {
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

      id = R.id.tv_slow;
      TextView tvSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSlow == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_steps_title;
      TextView tvStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_times;
      TextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      id = R.id.tv_total_times_title;
      TextView tvTotalTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimesTitle == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned a non-null view. rootView is cast to
      // LinearLayout again for the rootView field, so both fields refer to the same object.
      return new CardGpsWorkoutTopDataShareBinding((LinearLayout) rootView, flMap,
          glStatisticsData, googleMapView, gpsRoute, ivDisconnectCalories, ivDisconnectRate,
          ivDisconnectSteps, layoutWorkoutDataFive, layoutWorkoutDataFour, layoutWorkoutDataOne,
          layoutWorkoutDataSix, layoutWorkoutDataThree, layoutWorkoutDataTwo, lineTop,
          lineVerticalFour, lineVerticalOne, lineVerticalThree, lineVerticalTwo, llAppName,
          llConstraintLayout, llWorkoutTopData, overlay, rlWorkoutTopData, tvCalories,
          tvCaloriesTitle, tvDistanceValue, tvElevation, tvElevationTitle, tvKmUnit, tvPace,
          tvPaceTitle, tvRate, tvRateTitle, tvSlow, tvSteps, tvStepsTitle, tvTotalTimes,
          tvTotalTimesTitle);
    }
    // Turns the failing numeric id into its full resource name, in package:type/entry form, so the
    // error names the view, such as one ending in id/tv_slow.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time with a NullPointerException whose message ends with that
    // resource name, instead of leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
