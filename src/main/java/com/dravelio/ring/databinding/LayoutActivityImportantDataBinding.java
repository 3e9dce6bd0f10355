/*
 * View binding for the layout_activity_important_data layout: a root LinearLayout with three
 * TextViews for duration, kcal and steps values. Inflating always goes through bind, which looks
 * up the three ids in order under the root and builds the binding only when all are found. When
 * one is missing it throws NullPointerException with that id's resource name, so the first absent
 * view in the order duration, kcal, steps is the one reported.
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

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class LayoutActivityImportantDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvKcalValue;

  @NonNull
  public final TextView tvStepsValue;

  private LayoutActivityImportantDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDurationValue,
      @NonNull TextView tvKcalValue,
      @NonNull TextView tvStepsValue) {
    this.rootView = rootView;
    this.tvDurationValue = tvDurationValue;
    this.tvKcalValue = tvKcalValue;
    this.tvStepsValue = tvStepsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityImportantDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityImportantDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // returning the layout root for bind. The manual addView that follows needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_activity_important_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityImportantDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_duration_value;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_kcal_value;
      TextView tvKcalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalValue == null) {
        break missingId;
      }

      id = R.id.tv_steps_value;
      TextView tvStepsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsValue == null) {
        break missingId;
      }

      return new LayoutActivityImportantDataBinding((LinearLayout) rootView, tvDurationValue, tvKcalValue, tvStepsValue);
    }
    // This is reached only through a break, so id holds the first view id that was not found, for
    // example tv_kcal_value when duration exists but kcal does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
