/*
 * Binds the dialog_display_custom_selector layout, a LinearLayout root with three text items.
 * inflate produces the view tree and hands it to bind. bind fetches each item by ID and either
 * builds the binding or throws an exception naming the absent ID. After construction, the three
 * item fields and the root are fixed and non-null.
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

public final class DialogDisplayCustomSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaloriesItem;

  @NonNull
  public final TextView tvHeartRateItem;

  @NonNull
  public final TextView tvStepItem;

  private DialogDisplayCustomSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCaloriesItem, @NonNull TextView tvHeartRateItem,
      @NonNull TextView tvStepItem) {
    this.rootView = rootView;
    this.tvCaloriesItem = tvCaloriesItem;
    this.tvHeartRateItem = tvHeartRateItem;
    this.tvStepItem = tvStepItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisplayCustomSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisplayCustomSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_display_custom_selector, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisplayCustomSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, the throw below always describes the first item that
    // was not found.
    missingId: {
      id = R.id.tv_calories_item;
      TextView tvCaloriesItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesItem == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_item;
      TextView tvHeartRateItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateItem == null) {
        break missingId;
      }

      id = R.id.tv_step_item;
      TextView tvStepItem = ViewBindings.findChildViewById(rootView, id);
      if (tvStepItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogDisplayCustomSelectorBinding((LinearLayout) rootView, tvCaloriesItem,
          tvHeartRateItem, tvStepItem);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
