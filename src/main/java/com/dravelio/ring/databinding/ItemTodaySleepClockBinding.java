/*
 * Binds the today sleep clock item layout to typed fields: a close icon, a PartClockView, and the
 * start and end time labels. Both inflate overloads end in bind. bind looks up each child by id
 * and builds the binding only when every lookup succeeds; otherwise it throws with the name of the
 * first absent id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.PartClockView;
import com.nova.ring.R;

public final class ItemTodaySleepClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icCloseSleepClock;

  @NonNull
  public final PartClockView partClockView;

  @NonNull
  public final TextView tvEndSleepTime;

  @NonNull
  public final TextView tvStartSleepTime;

  private ItemTodaySleepClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icCloseSleepClock, @NonNull PartClockView partClockView,
      @NonNull TextView tvEndSleepTime, @NonNull TextView tvStartSleepTime) {
    this.rootView = rootView;
    this.icCloseSleepClock = icCloseSleepClock;
    this.partClockView = partClockView;
    this.tvEndSleepTime = tvEndSleepTime;
    this.tvStartSleepTime = tvStartSleepTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodaySleepClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodaySleepClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params suited to that
    // parent without attaching the view, so the item's own root, not the parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.item_today_sleep_clock, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodaySleepClockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the exception reports
    // the first missing view in this order: close icon, clock, end time, start time.
    missingId: {
      id = R.id.ic_close_sleep_clock;
      ImageView icCloseSleepClock = ViewBindings.findChildViewById(rootView, id);
      if (icCloseSleepClock == null) {
        break missingId;
      }

      id = R.id.part_clock_view;
      PartClockView partClockView = ViewBindings.findChildViewById(rootView, id);
      if (partClockView == null) {
        break missingId;
      }

      id = R.id.tv_end_sleep_time;
      TextView tvEndSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_start_sleep_time;
      TextView tvStartSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSleepTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemTodaySleepClockBinding((ConstraintLayout) rootView, icCloseSleepClock,
          partClockView, tvEndSleepTime, tvStartSleepTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
