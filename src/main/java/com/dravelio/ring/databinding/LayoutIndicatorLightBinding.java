/*
 * Binds a LinearLayout of four indicator rows, each pairing an ImageView with a TextView: low
 * battery, message, phone and switch. The inflate methods create the tree from
 * R.layout.layout_indicator_light and pass it to bind. bind resolves all eight children by id and
 * either returns a binding with every field set or throws, naming the first id it could not find.
 * The fields are final and set only in the private constructor.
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

public final class LayoutIndicatorLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLowBattery;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvSmartTouchLowBattery;

  @NonNull
  public final TextView tvSmartTouchMessage;

  @NonNull
  public final TextView tvSmartTouchPhone;

  @NonNull
  public final TextView tvSmartTouchSwitch;

  /**
   * Called only from bind after every lookup has succeeded, so none of the eight child references
   * is null.
   */
  private LayoutIndicatorLightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLowBattery, @NonNull ImageView ivMessage, @NonNull ImageView ivPhone,
      @NonNull ImageView ivSwitch, @NonNull TextView tvSmartTouchLowBattery,
      @NonNull TextView tvSmartTouchMessage, @NonNull TextView tvSmartTouchPhone,
      @NonNull TextView tvSmartTouchSwitch) {
    this.rootView = rootView;
    this.ivLowBattery = ivLowBattery;
    this.ivMessage = ivMessage;
    this.ivPhone = ivPhone;
    this.ivSwitch = ivSwitch;
    this.tvSmartTouchLowBattery = tvSmartTouchLowBattery;
    this.tvSmartTouchMessage = tvSmartTouchMessage;
    this.tvSmartTouchPhone = tvSmartTouchPhone;
    this.tvSmartTouchSwitch = tvSmartTouchSwitch;
  }

  /**
   * Gives callers the root LinearLayout, typed, to add to a container or show.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root stays detached and has no layout parameters from a
   * container.
   */
  @NonNull
  public static LayoutIndicatorLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so that inflate returns this layout's root. A non-null parent only
    // supplies the layout parameters.
    View root = inflater.inflate(R.layout.layout_indicator_light, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true. A null parent in that case throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of the labeled block, skipping the return. The four ImageViews
    // are checked before the four TextViews. So if both iv_phone and tv_smart_touch_message are
    // missing, the message names iv_phone.
    missingId: {
      id = R.id.iv_low_battery;
      ImageView ivLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivLowBattery == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_low_battery;
      TextView tvSmartTouchLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchLowBattery == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_message;
      TextView tvSmartTouchMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchMessage == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_phone;
      TextView tvSmartTouchPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchPhone == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_switch;
      TextView tvSmartTouchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchSwitch == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all eight lookups. A root of another type that
      // holds every child throws ClassCastException here.
      return new LayoutIndicatorLightBinding((LinearLayout) rootView, ivLowBattery, ivMessage,
          ivPhone, ivSwitch, tvSmartTouchLowBattery, tvSmartTouchMessage, tvSmartTouchPhone,
          tvSmartTouchSwitch);
    }
    // id still holds the failed lookup, because every assignment comes just before its check. This
    // resolves it to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
