/*
 * Binds the dialog_time_select layout: cancel and done text views plus four WheelPicker views,
 * wpTimeHour, wpTimeHourType, wpTimeHourTypeEn and wpTimeMinute, beneath a LinearLayout root.
 * inflate inflates the resource and forwards its root to bind. bind looks the six views up by id
 * one after another and constructs the binding only when each is present, so its public fields are
 * never null; otherwise it throws with the first absent id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.nova.ring.R;

@SuppressWarnings("unused")
public final class DialogTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final WheelPicker wpTimeHour;

  @NonNull
  public final WheelPicker wpTimeHourType;

  @NonNull
  public final WheelPicker wpTimeHourTypeEn;

  @NonNull
  public final WheelPicker wpTimeMinute;

  /**
   * Called only by bind after all six lookups succeed.
   */
  private DialogTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel,
      @NonNull TextView tvDone,
      @NonNull WheelPicker wpTimeHour,
      @NonNull WheelPicker wpTimeHourType,
      @NonNull WheelPicker wpTimeHourTypeEn,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it rather than parent; with
    // attachToParent true, it is added afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Every picker is required; a layout without wp_time_hour, for instance, ends the block here
      // even when both text views were found.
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

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new DialogTimeSelectBinding((LinearLayout) rootView, tvCancel, tvDone, wpTimeHour, wpTimeHourType, wpTimeHourTypeEn, wpTimeMinute);
    }
    // With only wp_time_minute absent, id equals R.id.wp_time_minute, and getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
