/*
 * Wraps the item_today_band_measurement layout without exposing any child view; the binding only
 * carries the root LinearLayout so callers can treat it like the other item bindings.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nova.ring.R;

public final class ItemTodayBandMeasurementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTodayBandMeasurementBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_today_band_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandMeasurementBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a null root throws with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with ClassCastException.
    return new ItemTodayBandMeasurementBinding((LinearLayout) rootView);
  }
}
