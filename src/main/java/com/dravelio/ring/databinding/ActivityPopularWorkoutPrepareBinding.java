/*
 * Binds the popular-workout preparation layout: an included app toolbar plus an image and a text
 * view. They are looked up in order and returned in one immutable holder; otherwise a
 * NullPointerException names the first missing id.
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
public final class ActivityPopularWorkoutPrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final ImageView btnGoalSetting;

  @NonNull
  public final TextView tvStart;

  private ActivityPopularWorkoutPrepareBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppToolbarBinding bar,
      @NonNull ImageView btnGoalSetting,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnGoalSetting = btnGoalSetting;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularWorkoutPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularWorkoutPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_popular_workout_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularWorkoutPrepareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The toolbar include is bound before the other lookups, so a problem inside it throws
      // before btn_goal_setting is searched.
      LayoutAppToolbarBinding binding_bar = LayoutAppToolbarBinding.bind(bar);

      id = R.id.btn_goal_setting;
      ImageView btnGoalSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnGoalSetting == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root is cast to LinearLayout, so a
      // layout with a different root type fails here.
      return new ActivityPopularWorkoutPrepareBinding((LinearLayout) rootView, binding_bar, btnGoalSetting, tvStart);
    }
    // id still holds the lookup that broke out, for example tv_start if only that view is missing,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
