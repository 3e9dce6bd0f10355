/*
 * Gives typed access to the card_activity_workouts_records layout: a recycler list of workout
 * records, text views pairing duration, calorie and count values with their units, a title and a
 * view-more label. inflate parses the layout and passes its root to bind, which resolves all nine
 * children once; afterwards every public field is non-null and getRoot returns the LinearLayout to
 * place in a hierarchy. Callers holding an already inflated view call bind directly, which throws
 * rather than returning a partial binding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class CardActivityWorkoutsRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvWorkoutRecords;

  @NonNull
  public final TextView tvActivityWorkoutsRecordsTitle;

  @NonNull
  public final TextView tvDurationUnit;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvKcalUnit;

  @NonNull
  public final TextView tvKcalValue;

  @NonNull
  public final TextView tvTimesUnit;

  @NonNull
  public final TextView tvTimesValue;

  @NonNull
  public final TextView tvViewMore;

  private CardActivityWorkoutsRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvWorkoutRecords,
      @NonNull TextView tvActivityWorkoutsRecordsTitle, @NonNull TextView tvDurationUnit,
      @NonNull TextView tvDurationValue, @NonNull TextView tvKcalUnit,
      @NonNull TextView tvKcalValue, @NonNull TextView tvTimesUnit,
      @NonNull TextView tvTimesValue, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.rcvWorkoutRecords = rcvWorkoutRecords;
    this.tvActivityWorkoutsRecordsTitle = tvActivityWorkoutsRecordsTitle;
    this.tvDurationUnit = tvDurationUnit;
    this.tvDurationValue = tvDurationValue;
    this.tvKcalUnit = tvKcalUnit;
    this.tvKcalValue = tvKcalValue;
    this.tvTimesUnit = tvTimesUnit;
    this.tvTimesValue = tvTimesValue;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActivityWorkoutsRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived and nothing is attached; the caller adds
    // getRoot() to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardActivityWorkoutsRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the card root, which bind casts to
    // LinearLayout; attaching is done by hand afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_activity_workouts_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActivityWorkoutsRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a fixed order and stop at the first absent view; id always holds the ID
    // being searched, so the exception below names exactly that view, e.g. a layout without
    // tv_kcal_unit fails there after four successful lookups.
    missingId: {
      id = R.id.rcv_workout_records;
      // ViewBindings.findChildViewById searches the descendants of rootView by ID and returns null
      // when none matches.
      RecyclerView rcvWorkoutRecords = ViewBindings.findChildViewById(rootView, id);
      if (rcvWorkoutRecords == null) {
        break missingId;
      }

      id = R.id.tv_activity_workouts_records_title;
      TextView tvActivityWorkoutsRecordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWorkoutsRecordsTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration_unit;
      TextView tvDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_duration_value;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_kcal_unit;
      TextView tvKcalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalUnit == null) {
        break missingId;
      }

      id = R.id.tv_kcal_value;
      TextView tvKcalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalValue == null) {
        break missingId;
      }

      id = R.id.tv_times_unit;
      TextView tvTimesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesUnit == null) {
        break missingId;
      }

      id = R.id.tv_times_value;
      TextView tvTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesValue == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // Only reached when all nine views exist; the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new CardActivityWorkoutsRecordsBinding((LinearLayout) rootView, rcvWorkoutRecords,
          tvActivityWorkoutsRecordsTitle, tvDurationUnit, tvDurationValue, tvKcalUnit, tvKcalValue,
          tvTimesUnit, tvTimesValue, tvViewMore);
    }
    // The exception carries the resource name of the missing ID, so a layout that does not match
    // this class fails at bind time rather than on first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
