/*
 * Binds the views of the item_activity_detail_records layout to typed final fields, so callers
 * reach each child without repeated lookups. Both inflate overloads end in bind, and a caller that
 * already holds an inflated root can call bind directly. bind resolves eight required children by
 * ID and takes the root itself as a ninth view. The private constructor only stores what bind
 * found, so every instance holds non-null references. A missing child stops binding with an
 * exception that names its ID, so no instance is ever built with a null field.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ItemActivityDetailRecordsBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind passes the same root object for rlWorkoutRecords, so the
   * two fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWorkoutName;

  /**
   * Not found by a child lookup: bind assigns the root view here, so changing its layout params or
   * visibility changes the whole item.
   */
  @NonNull
  public final ConstraintLayout rlWorkoutRecords;

  @NonNull
  public final TextView tvWorkoutBpm;

  @NonNull
  public final TextView tvWorkoutBpmUnit;

  @NonNull
  public final TextView tvWorkoutDetectedSign;

  @NonNull
  public final TextView tvWorkoutDuration;

  @NonNull
  public final TextView tvWorkoutKcal;

  @NonNull
  public final TextView tvWorkoutName;

  @NonNull
  public final TextView tvWorkoutTime;

  private ItemActivityDetailRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWorkoutName, @NonNull ConstraintLayout rlWorkoutRecords,
      @NonNull TextView tvWorkoutBpm, @NonNull TextView tvWorkoutBpmUnit,
      @NonNull TextView tvWorkoutDetectedSign, @NonNull TextView tvWorkoutDuration,
      @NonNull TextView tvWorkoutKcal, @NonNull TextView tvWorkoutName,
      @NonNull TextView tvWorkoutTime) {
    this.rootView = rootView;
    this.llWorkoutName = llWorkoutName;
    this.rlWorkoutRecords = rlWorkoutRecords;
    this.tvWorkoutBpm = tvWorkoutBpm;
    this.tvWorkoutBpmUnit = tvWorkoutBpmUnit;
    this.tvWorkoutDetectedSign = tvWorkoutDetectedSign;
    this.tvWorkoutDuration = tvWorkoutDuration;
    this.tvWorkoutKcal = tvWorkoutKcal;
    this.tvWorkoutName = tvWorkoutName;
    this.tvWorkoutTime = tvWorkoutTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDetailRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityDetailRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left off here and done by addView below when requested, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_activity_detail_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityDetailRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set just before each lookup, so when a lookup returns null and the break leaves the
    // block, id still holds the missing view's ID. For example, if tv_workout_kcal is absent,
    // control jumps past the constructor call with id equal to R.id.tv_workout_kcal.
    missingId: {
      id = R.id.ll_workout_name;
      LinearLayout llWorkoutName = ViewBindings.findChildViewById(rootView, id);
      if (llWorkoutName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-ID exception.
      ConstraintLayout rlWorkoutRecords = (ConstraintLayout) rootView;

      id = R.id.tv_workout_bpm;
      TextView tvWorkoutBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutBpm == null) {
        break missingId;
      }

      id = R.id.tv_workout_bpm_unit;
      TextView tvWorkoutBpmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutBpmUnit == null) {
        break missingId;
      }

      id = R.id.tv_workout_detected_sign;
      TextView tvWorkoutDetectedSign = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDetectedSign == null) {
        break missingId;
      }

      id = R.id.tv_workout_duration;
      TextView tvWorkoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDuration == null) {
        break missingId;
      }

      id = R.id.tv_workout_kcal;
      TextView tvWorkoutKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutKcal == null) {
        break missingId;
      }

      id = R.id.tv_workout_name;
      TextView tvWorkoutName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutName == null) {
        break missingId;
      }

      id = R.id.tv_workout_time;
      TextView tvWorkoutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutTime == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups return views, which is what makes the
      // @NonNull fields hold.
      return new ItemActivityDetailRecordsBinding((ConstraintLayout) rootView, llWorkoutName,
          rlWorkoutRecords, tvWorkoutBpm, tvWorkoutBpmUnit, tvWorkoutDetectedSign,
          tvWorkoutDuration, tvWorkoutKcal, tvWorkoutName, tvWorkoutTime);
    }
    // Turns the numeric ID into its resource name, such as package:id/tv_workout_kcal, so the
    // exception message shows the view's name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
