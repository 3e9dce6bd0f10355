/*
 * View binding for activity_sleep_heart_rate_patterns. inflate builds the view tree and hands it
 * to bind, which resolves the app bar include and the scrolling content by id and throws if either
 * is missing. The LinearLayout root is kept for getRoot, and the included bar is wrapped in its
 * own LayoutAppbarDarkBinding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ActivitySleepHeartRatePatternsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarDarkBinding barTitle;

  @NonNull
  public final NestedScrollView nsvContent;

  private ActivitySleepHeartRatePatternsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppbarDarkBinding barTitle, @NonNull NestedScrollView nsvContent) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.nsvContent = nsvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepHeartRatePatternsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepHeartRatePatternsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so the layout's own root is what gets bound;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sleep_heart_rate_patterns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepHeartRatePatternsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The bar check nests the content check: if bar_title is absent the block ends with id still
    // bar_title, and if nsv_content is absent the break leaves id as nsv_content.
    missingId: {
      View barTitle;
      id = R.id.bar_title;
      barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle != null) {
        // The include is bound before the next lookup, so missing views inside it throw from
        // LayoutAppbarDarkBinding.bind first.
        LayoutAppbarDarkBinding binding_barTitle = LayoutAppbarDarkBinding.bind(barTitle);
        id = R.id.nsv_content;
        NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
        if (nsvContent != null) {
          return new ActivitySleepHeartRatePatternsBinding((LinearLayout) rootView, binding_barTitle,
              nsvContent);
        }
        break missingId;
      }
    }
    // Turns the numeric id into its full resource name for the message, for example the name of
    // nsv_content when only the scroll view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
