/*
 * Binds the views of the GPS workout statistics screen. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up each required child by ID, wraps the four
 * included cards in their own bindings, and stores everything in final public fields. The root is
 * a CoordinatorLayout holding two map views from different map libraries, an app bar with a
 * collapsing toolbar, a disconnect banner and a scrolling content area. bind either returns a
 * complete binding or throws.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravelio.ring.common.component.MapContainer;
import com.nova.ring.R;

public final class ActivityGpsWorkoutStatisticsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind also stores this same object in
   * clWorkoutStatistics.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * AMap map view; bind requires it as well as the Google map view, so the layout must contain
   * both.
   */
  @NonNull
  public final MapView aMapView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Binding of an included card, built by calling that card's own bind on the included layout's
   * root view; heartRateZone, stepsStride and topData are built the same way.
   */
  @NonNull
  public final CardWorkoutAvgHeartRateBinding avgHeartRate;

  /**
   * Not found by ID: bind assigns the cast root view here, because the child lookup never matches
   * the root itself.
   */
  @NonNull
  public final CoordinatorLayout clWorkoutStatistics;

  @NonNull
  public final MapContainer flMap;

  @NonNull
  public final com.google.android.gms.maps.MapView googleMapView;

  @NonNull
  public final CardWorkoutHeartRateZoneBinding heartRateZone;

  @NonNull
  public final ImageView ivDisconnect;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ConstraintLayout rlDisconnect;

  @NonNull
  public final CardWorkoutStepsStrideBinding stepsStride;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final CardGpsWorkoutTopDataBinding topData;

  @NonNull
  public final TextView tvDisconnectTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityGpsWorkoutStatisticsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapView aMapView, @NonNull AppBarLayout appbar,
      @NonNull CardWorkoutAvgHeartRateBinding avgHeartRate,
      @NonNull CoordinatorLayout clWorkoutStatistics, @NonNull MapContainer flMap,
      @NonNull com.google.android.gms.maps.MapView googleMapView,
      @NonNull CardWorkoutHeartRateZoneBinding heartRateZone, @NonNull ImageView ivDisconnect,
      @NonNull ImageView ivHistory, @NonNull ImageView ivShare, @NonNull ImageView ivTitleBack,
      @NonNull NestedScrollView nsvContent, @NonNull ConstraintLayout rlDisconnect,
      @NonNull CardWorkoutStepsStrideBinding stepsStride, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull CardGpsWorkoutTopDataBinding topData,
      @NonNull TextView tvDisconnectTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.appbar = appbar;
    this.avgHeartRate = avgHeartRate;
    this.clWorkoutStatistics = clWorkoutStatistics;
    this.flMap = flMap;
    this.googleMapView = googleMapView;
    this.heartRateZone = heartRateZone;
    this.ivDisconnect = ivDisconnect;
    this.ivHistory = ivHistory;
    this.ivShare = ivShare;
    this.ivTitleBack = ivTitleBack;
    this.nsvContent = nsvContent;
    this.rlDisconnect = rlDisconnect;
    this.stepsStride = stepsStride;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.topData = topData;
    this.tvDisconnectTips = tvDisconnectTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the layout's root are not applied against any
   * container, and the view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityGpsWorkoutStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsWorkoutStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params are built for it, and attaching is done by hand below. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_gps_workout_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsWorkoutStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Leaving this labelled block with break skips the return and falls through to the throw
    // below; the block can never end normally, because its last statement is a return.
    missingId: {
      id = R.id.aMap_view;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID. The result is cast on assignment, so a view of another type under
      // this ID would fail with a ClassCastException.
      MapView aMapView = ViewBindings.findChildViewById(rootView, id);
      if (aMapView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avg_heart_rate;
      View avgHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (avgHeartRate == null) {
        break missingId;
      }
      // The card's own bind runs as soon as its root is found and may throw for a view missing
      // inside the card, before the later lookups here run.
      CardWorkoutAvgHeartRateBinding binding_avgHeartRate = CardWorkoutAvgHeartRateBinding.bind(avgHeartRate);

      // Cast of the root itself; a layout whose root is not a CoordinatorLayout throws a
      // ClassCastException here instead of the missing-view error.
      CoordinatorLayout clWorkoutStatistics = (CoordinatorLayout) rootView;

      id = R.id.fl_map;
      MapContainer flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.google_map_view;
      com.google.android.gms.maps.MapView googleMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }

      id = R.id.heart_rate_zone;
      View heartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (heartRateZone == null) {
        break missingId;
      }
      CardWorkoutHeartRateZoneBinding binding_heartRateZone = CardWorkoutHeartRateZoneBinding.bind(heartRateZone);

      id = R.id.iv_disconnect;
      ImageView ivDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rl_disconnect;
      ConstraintLayout rlDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (rlDisconnect == null) {
        break missingId;
      }

      id = R.id.steps_stride;
      View stepsStride = ViewBindings.findChildViewById(rootView, id);
      if (stepsStride == null) {
        break missingId;
      }
      CardWorkoutStepsStrideBinding binding_stepsStride = CardWorkoutStepsStrideBinding.bind(stepsStride);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.top_data;
      View topData = ViewBindings.findChildViewById(rootView, id);
      if (topData == null) {
        break missingId;
      }
      CardGpsWorkoutTopDataBinding binding_topData = CardGpsWorkoutTopDataBinding.bind(topData);

      id = R.id.tv_disconnect_tips;
      TextView tvDisconnectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and clWorkoutStatistics refer to one object.
      return new ActivityGpsWorkoutStatisticsBinding((CoordinatorLayout) rootView, aMapView,
          appbar, binding_avgHeartRate, clWorkoutStatistics, flMap, googleMapView,
          binding_heartRateZone, ivDisconnect, ivHistory, ivShare, ivTitleBack, nsvContent,
          rlDisconnect, binding_stepsStride, toolbar, toolbarLayout, binding_topData,
          tvDisconnectTips, tvTitle);
    }
    // Worked case: if iv_disconnect, iv_history and iv_share are present but iv_title_back is not,
    // id holds R.id.iv_title_back and the message carries its full resource name. Lookups after it
    // are never tried, so only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
