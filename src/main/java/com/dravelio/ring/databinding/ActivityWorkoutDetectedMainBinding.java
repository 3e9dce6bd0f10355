/*
 * Binds the detected-workout screen, giving typed access to two images, a RecyclerView and six
 * TextViews under a LinearLayout root. inflate creates the view tree and hands it to bind. bind
 * resolves each of the nine ids in a fixed order, each result feeding one constructor argument. It
 * either returns the finished binding or stops at the first id that is absent and throws a
 * NullPointerException carrying that id's resource name. No view is optional, so every id must be
 * present in the layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class ActivityWorkoutDetectedMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImgs;

  @NonNull
  public final ImageView ivWorkoutDetectedTipsActivity;

  @NonNull
  public final RecyclerView rvDetectedItem;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalTimes;

  private ActivityWorkoutDetectedMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImgs,
      @NonNull ImageView ivWorkoutDetectedTipsActivity,
      @NonNull RecyclerView rvDetectedItem,
      @NonNull TextView tvCalories,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvDelete,
      @NonNull TextView tvMedium,
      @NonNull TextView tvTime,
      @NonNull TextView tvTotalTimes) {
    this.rootView = rootView;
    this.ivImgs = ivImgs;
    this.ivWorkoutDetectedTipsActivity = ivWorkoutDetectedTipsActivity;
    this.rvDetectedItem = rvDetectedItem;
    this.tvCalories = tvCalories;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvMedium = tvMedium;
    this.tvTime = tvTime;
    this.tvTotalTimes = tvTotalTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutDetectedMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutDetectedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout parameters from parent while the
    // inflater still returns the root, which bind needs. The addView that follows requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_workout_detected_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutDetectedMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order listed; each assignment to id happens before its search, so a
      // break always leaves id pointing at the view just looked for.
      id = R.id.iv_imgs;
      ImageView ivImgs = ViewBindings.findChildViewById(rootView, id);
      if (ivImgs == null) {
        break missingId;
      }

      id = R.id.iv_workout_detected_tips_activity;
      ImageView ivWorkoutDetectedTipsActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkoutDetectedTipsActivity == null) {
        break missingId;
      }

      id = R.id.rv_detected_item;
      // A RecyclerView is expected under this id; the typed lookup returns it as that type without
      // a separate check.
      RecyclerView rvDetectedItem = ViewBindings.findChildViewById(rootView, id);
      if (rvDetectedItem == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_medium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_times;
      TextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast fails with ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityWorkoutDetectedMainBinding((LinearLayout) rootView, ivImgs, ivWorkoutDetectedTipsActivity, rvDetectedItem, tvCalories, tvConfirm, tvDelete, tvMedium, tvTime, tvTotalTimes);
    }
    // For example, if both tv_confirm and tv_time are missing, only tv_confirm is reported,
    // because it is checked earlier and the first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
