/*
 * Binds the views of the activity_gps_workout layout to typed fields, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root to bind directly. bind looks
 * up each required child by its resource id. Only when every lookup succeeds does it call the
 * private constructor, which stores each view in a final field and keeps the root privately for
 * getRoot. If any child is absent, no binding is created and bind throws, so a returned binding
 * never holds a null view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.dravelio.ring.common.component.GpsSignalView;
import com.dravelio.ring.common.component.SlideView;
import com.nova.ring.R;

/**
 * Holds one reference per required view of the layout. Every field is final and filled once by the
 * constructor, so an instance reflects the view tree exactly as it was when bind ran.
 */
public final class ActivityGpsWorkoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; it is typed
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The com.amap.api.maps map view. googleMapView below holds the Google Play services MapView,
   * and bind fails unless both ids are present in the layout.
   */
  @NonNull
  public final MapView aMapView;

  @NonNull
  public final ImageView btnGoalSetting;

  @NonNull
  public final ImageView btnTrainingStart;

  @NonNull
  public final com.google.android.gms.maps.MapView googleMapView;

  @NonNull
  public final GpsSignalView gpsSignalView;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivDisconnect1;

  @NonNull
  public final ImageView ivDisconnect2;

  @NonNull
  public final ImageView ivDisconnect3;

  @NonNull
  public final ImageView ivDisconnect4;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineThree;

  @NonNull
  public final View lineTrainingDefault;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llSignal;

  @NonNull
  public final LinearLayout llTrainingDetail;

  @NonNull
  public final LinearLayout llTrainingHr;

  @NonNull
  public final LinearLayout llTrainingSetting;

  @NonNull
  public final ProgressBar progressbarTrainingGoal;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final SlideView slideView;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrainingCurrentValue;

  @NonNull
  public final TextView tvTrainingDetail1;

  @NonNull
  public final TextView tvTrainingDetail2;

  @NonNull
  public final TextView tvTrainingDetail3;

  @NonNull
  public final TextView tvTrainingDetailName1;

  @NonNull
  public final TextView tvTrainingDetailName2;

  @NonNull
  public final TextView tvTrainingDetailName3;

  @NonNull
  public final TextView tvTrainingGoalValue;

  @NonNull
  public final TextView tvTrainingHr;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the arguments follow the same order as the fields.
   */
  private ActivityGpsWorkoutBinding(@NonNull LinearLayout rootView, @NonNull MapView aMapView,
      @NonNull ImageView btnGoalSetting, @NonNull ImageView btnTrainingStart,
      @NonNull com.google.android.gms.maps.MapView googleMapView,
      @NonNull GpsSignalView gpsSignalView, @NonNull ImageView ivConnect,
      @NonNull ImageView ivDisconnect1, @NonNull ImageView ivDisconnect2,
      @NonNull ImageView ivDisconnect3, @NonNull ImageView ivDisconnect4,
      @NonNull ImageView ivLocation, @NonNull ImageView ivTitleBack, @NonNull View lineOne,
      @NonNull View lineThree, @NonNull View lineTrainingDefault, @NonNull View lineTwo,
      @NonNull LinearLayout llConnect, @NonNull LinearLayout llSignal,
      @NonNull LinearLayout llTrainingDetail, @NonNull LinearLayout llTrainingHr,
      @NonNull LinearLayout llTrainingSetting, @NonNull ProgressBar progressbarTrainingGoal,
      @NonNull RelativeLayout rlTitleBar, @NonNull SlideView slideView, @NonNull TextView tvConnect,
      @NonNull TextView tvTitle, @NonNull TextView tvTrainingCurrentValue,
      @NonNull TextView tvTrainingDetail1, @NonNull TextView tvTrainingDetail2,
      @NonNull TextView tvTrainingDetail3, @NonNull TextView tvTrainingDetailName1,
      @NonNull TextView tvTrainingDetailName2, @NonNull TextView tvTrainingDetailName3,
      @NonNull TextView tvTrainingGoalValue, @NonNull TextView tvTrainingHr) {
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.btnGoalSetting = btnGoalSetting;
    this.btnTrainingStart = btnTrainingStart;
    this.googleMapView = googleMapView;
    this.gpsSignalView = gpsSignalView;
    this.ivConnect = ivConnect;
    this.ivDisconnect1 = ivDisconnect1;
    this.ivDisconnect2 = ivDisconnect2;
    this.ivDisconnect3 = ivDisconnect3;
    this.ivDisconnect4 = ivDisconnect4;
    this.ivLocation = ivLocation;
    this.ivTitleBack = ivTitleBack;
    this.lineOne = lineOne;
    this.lineThree = lineThree;
    this.lineTrainingDefault = lineTrainingDefault;
    this.lineTwo = lineTwo;
    this.llConnect = llConnect;
    this.llSignal = llSignal;
    this.llTrainingDetail = llTrainingDetail;
    this.llTrainingHr = llTrainingHr;
    this.llTrainingSetting = llTrainingSetting;
    this.progressbarTrainingGoal = progressbarTrainingGoal;
    this.rlTitleBar = rlTitleBar;
    this.slideView = slideView;
    this.tvConnect = tvConnect;
    this.tvTitle = tvTitle;
    this.tvTrainingCurrentValue = tvTrainingCurrentValue;
    this.tvTrainingDetail1 = tvTrainingDetail1;
    this.tvTrainingDetail2 = tvTrainingDetail2;
    this.tvTrainingDetail3 = tvTrainingDetail3;
    this.tvTrainingDetailName1 = tvTrainingDetailName1;
    this.tvTrainingDetailName2 = tvTrainingDetailName2;
    this.tvTrainingDetailName3 = tvTrainingDetailName3;
    this.tvTrainingGoalValue = tvTrainingGoalValue;
    this.tvTrainingHr = tvTrainingHr;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast; it
   * returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and the
   * returned root is attached to nothing.
   */
  @NonNull
  public static ActivityGpsWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters matching it, but always false for
    // attach, since inflate would otherwise return parent instead of the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_gps_workout, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation; parent must be non-null when attachToParent is
      // true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, but that root must be a LinearLayout: otherwise the
   * cast at the end throws ClassCastException, even after every lookup has succeeded.
   */
  @NonNull
  public static ActivityGpsWorkoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and landing on the
    // throw below, while id still holds the id of the view that was not found.
    missingId: {
      id = R.id.aMap_view;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // the only signal of a missing view.
      MapView aMapView = ViewBindings.findChildViewById(rootView, id);
      if (aMapView == null) {
        break missingId;
      }

      id = R.id.btn_goal_setting;
      ImageView btnGoalSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnGoalSetting == null) {
        break missingId;
      }

      id = R.id.btn_training_start;
      ImageView btnTrainingStart = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainingStart == null) {
        break missingId;
      }

      id = R.id.google_map_view;
      // Fully qualified because the imported MapView name already refers to the com.amap.api.maps
      // class.
      com.google.android.gms.maps.MapView googleMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }

      id = R.id.gps_signal_view;
      GpsSignalView gpsSignalView = ViewBindings.findChildViewById(rootView, id);
      if (gpsSignalView == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_1;
      ImageView ivDisconnect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect1 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_2;
      ImageView ivDisconnect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect2 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_3;
      ImageView ivDisconnect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect3 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_4;
      ImageView ivDisconnect4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect4 == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.line_one;
      // Locals typed as plain View accept a view of any class with this id. Typed locals such as
      // the ImageViews throw ClassCastException at assignment if the view found has another class.
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_three;
      View lineThree = ViewBindings.findChildViewById(rootView, id);
      if (lineThree == null) {
        break missingId;
      }

      id = R.id.line_training_default;
      View lineTrainingDefault = ViewBindings.findChildViewById(rootView, id);
      if (lineTrainingDefault == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.ll_signal;
      LinearLayout llSignal = ViewBindings.findChildViewById(rootView, id);
      if (llSignal == null) {
        break missingId;
      }

      id = R.id.ll_training_detail;
      LinearLayout llTrainingDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingDetail == null) {
        break missingId;
      }

      id = R.id.ll_training_hr;
      LinearLayout llTrainingHr = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingHr == null) {
        break missingId;
      }

      id = R.id.ll_training_setting;
      LinearLayout llTrainingSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingSetting == null) {
        break missingId;
      }

      id = R.id.progressbar_training_goal;
      ProgressBar progressbarTrainingGoal = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTrainingGoal == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.slide_view;
      SlideView slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_training_current_value;
      TextView tvTrainingCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_1;
      TextView tvTrainingDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_2;
      TextView tvTrainingDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_3;
      TextView tvTrainingDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetail3 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_name_1;
      TextView tvTrainingDetailName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetailName1 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_name_2;
      TextView tvTrainingDetailName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetailName2 == null) {
        break missingId;
      }

      id = R.id.tv_training_detail_name_3;
      TextView tvTrainingDetailName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDetailName3 == null) {
        break missingId;
      }

      id = R.id.tv_training_goal_value;
      TextView tvTrainingGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingGoalValue == null) {
        break missingId;
      }

      id = R.id.tv_training_hr;
      TextView tvTrainingHr = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingHr == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null views; the cast of rootView is the one
      // check left.
      return new ActivityGpsWorkoutBinding((LinearLayout) rootView, aMapView, btnGoalSetting,
          btnTrainingStart, googleMapView, gpsSignalView, ivConnect, ivDisconnect1, ivDisconnect2,
          ivDisconnect3, ivDisconnect4, ivLocation, ivTitleBack, lineOne, lineThree,
          lineTrainingDefault, lineTwo, llConnect, llSignal, llTrainingDetail, llTrainingHr,
          llTrainingSetting, progressbarTrainingGoal, rlTitleBar, slideView, tvConnect, tvTitle,
          tvTrainingCurrentValue, tvTrainingDetail1, tvTrainingDetail2, tvTrainingDetail3,
          tvTrainingDetailName1, tvTrainingDetailName2, tvTrainingDetailName3, tvTrainingGoalValue,
          tvTrainingHr);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message shows an entry such as tv_title rather than a number. For example, if iv_location
    // and tv_title are both absent, the search stops at iv_location, so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind and of both
    // inflate methods that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
