/*
 * Holds typed references to the views of the insight_dialog_time_select layout: a RelativeLayout
 * root, two TextViews and four WheelPicker instances. inflate creates the tree and passes it to
 * bind. bind looks up each of the six ids in turn and throws on the first one that is absent, so a
 * returned instance has every field set. Nothing here sets listeners or picker data.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.nova.ring.R;

public final class InsightDialogTimeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  /**
   * The four WheelPicker fields are found by id like the TextViews; a view with a matching id but
   * another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final WheelPicker wpTimeHour;

  @NonNull
  public final WheelPicker wpTimeHourType;

  @NonNull
  public final WheelPicker wpTimeHourTypeEn;

  @NonNull
  public final WheelPicker wpTimeMinute;

  private InsightDialogTimeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull WheelPicker wpTimeHour,
      @NonNull WheelPicker wpTimeHourType, @NonNull WheelPicker wpTimeHourTypeEn,
      @NonNull WheelPicker wpTimeMinute) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.wpTimeHour = wpTimeHour;
    this.wpTimeHourType = wpTimeHourType;
    this.wpTimeHourTypeEn = wpTimeHourTypeEn;
    this.wpTimeMinute = wpTimeMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightDialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true, so
   * bind always receives the RelativeLayout root; parent must be non-null in that case.
   */
  @NonNull
  public static InsightDialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.insight_dialog_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightDialogTimeSelectBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from tv_cancel to wp_time_minute. If only wp_time_hour_type_en is absent, the
      // first four succeed, id is left at that value and wp_time_minute is never searched.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.wp_time_hour;
      WheelPicker wpTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (wpTimeHour == null) {
        break missingId;
      }

      id = R.id.wp_time_hour_type;
      WheelPicker wpTimeHourType = ViewBindings.findChildViewById(rootView, id);
      if (wpTimeHourType == null) {
        break missingId;
      }

      id = R.id.wp_time_hour_type_en;
      WheelPicker wpTimeHourTypeEn = ViewBindings.findChildViewById(rootView, id);
      if (wpTimeHourTypeEn == null) {
        break missingId;
      }

      id = R.id.wp_time_minute;
      WheelPicker wpTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (wpTimeMinute == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed, so a root of
      // another class throws ClassCastException here.
      return new InsightDialogTimeSelectBinding((RelativeLayout) rootView, tvCancel, tvDone,
          wpTimeHour, wpTimeHourType, wpTimeHourTypeEn, wpTimeMinute);
    }
    // Builds the exception message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
