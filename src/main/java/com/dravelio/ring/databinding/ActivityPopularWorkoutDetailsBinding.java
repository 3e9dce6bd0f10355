/*
 * Binds the popular-workout details screen. Four of its child regions are included layouts, each
 * turned into its own card or toolbar binding during bind, and the rest are plain views. bind
 * checks ids in a fixed order and builds each nested binding as soon as its container is found.
 * Only then does it construct the immutable holder; the first missing id aborts with a
 * NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class ActivityPopularWorkoutDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the include's binding, so callers reach the card's inner views through it rather than
   * through this class.
   */
  @NonNull
  public final CardWorkoutAvgHeartRateBinding avgHeartRate;

  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final ConstraintLayout clDetectedTips;

  @NonNull
  public final CardWorkoutHeartRateZoneBinding heartRateZone;

  @NonNull
  public final ImageView ivWorkoutDetectedTips;

  @NonNull
  public final ConstraintLayout rlDisconnect;

  @NonNull
  public final CardPopularWorkoutTopDataBinding topData;

  @NonNull
  public final TextView tvDisconnectTips;

  private ActivityPopularWorkoutDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardWorkoutAvgHeartRateBinding avgHeartRate,
      @NonNull LayoutAppToolbarBinding bar,
      @NonNull ConstraintLayout clDetectedTips,
      @NonNull CardWorkoutHeartRateZoneBinding heartRateZone,
      @NonNull ImageView ivWorkoutDetectedTips,
      @NonNull ConstraintLayout rlDisconnect,
      @NonNull CardPopularWorkoutTopDataBinding topData,
      @NonNull TextView tvDisconnectTips) {
    this.rootView = rootView;
    this.avgHeartRate = avgHeartRate;
    this.bar = bar;
    this.clDetectedTips = clDetectedTips;
    this.heartRateZone = heartRateZone;
    this.ivWorkoutDetectedTips = ivWorkoutDetectedTips;
    this.rlDisconnect = rlDisconnect;
    this.topData = topData;
    this.tvDisconnectTips = tvDisconnectTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using the parent for layout params but without attaching, then attaches manually
    // when asked, so bind always sees the layout root.
    View root = inflater.inflate(R.layout.activity_popular_workout_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularWorkoutDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For an include, the lookup returns a plain View and the matching binding class's bind()
      // does the typing. That nested bind throws its own error if a view inside the card is
      // absent, even though avg_heart_rate itself was found.
      id = R.id.avg_heart_rate;
      View avgHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (avgHeartRate == null) {
        break missingId;
      }
      CardWorkoutAvgHeartRateBinding binding_avgHeartRate = CardWorkoutAvgHeartRateBinding.bind(avgHeartRate);

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutAppToolbarBinding binding_bar = LayoutAppToolbarBinding.bind(bar);

      id = R.id.cl_detected_tips;
      ConstraintLayout clDetectedTips = ViewBindings.findChildViewById(rootView, id);
      if (clDetectedTips == null) {
        break missingId;
      }

      id = R.id.heart_rate_zone;
      View heartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (heartRateZone == null) {
        break missingId;
      }
      CardWorkoutHeartRateZoneBinding binding_heartRateZone = CardWorkoutHeartRateZoneBinding.bind(heartRateZone);

      id = R.id.iv_workout_detected_tips;
      ImageView ivWorkoutDetectedTips = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkoutDetectedTips == null) {
        break missingId;
      }

      // The result is cast to ConstraintLayout on assignment. The view with this id must be that
      // class or a subclass, otherwise bind fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.rl_disconnect;
      ConstraintLayout rlDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (rlDisconnect == null) {
        break missingId;
      }

      id = R.id.top_data;
      View topData = ViewBindings.findChildViewById(rootView, id);
      if (topData == null) {
        break missingId;
      }
      CardPopularWorkoutTopDataBinding binding_topData = CardPopularWorkoutTopDataBinding.bind(topData);

      id = R.id.tv_disconnect_tips;
      TextView tvDisconnectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectTips == null) {
        break missingId;
      }

      // For the four includes, the nested bindings are passed, not their raw container views.
      return new ActivityPopularWorkoutDetailsBinding((LinearLayout) rootView, binding_avgHeartRate, binding_bar, clDetectedTips, binding_heartRateZone, ivWorkoutDetectedTips, rlDisconnect, binding_topData, tvDisconnectTips);
    }
    // Only reached through a break, with id left at the failed lookup. For example, if top_data is
    // absent, the message names top_data and the nested bindings already built are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
