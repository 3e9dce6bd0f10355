/*
 * Binds the indicator light screen: a LinearLayout root holding a user app bar, a RecyclerView
 * list and a hint text. bind finds these by ID and holds them in final fields, and inflate builds
 * the tree and passes its root to bind.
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

public final class ActivityIndicatorLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included app bar, built by LayoutUserAppbarBinding.bind on the include's root
   * view.
   */
  @NonNull
  public final LayoutUserAppbarBinding bar;

  /**
   * Only the view itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rcvMessageList;

  @NonNull
  public final TextView tvAccessibilityHint;

  private ActivityIndicatorLightBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserAppbarBinding bar, @NonNull RecyclerView rcvMessageList,
      @NonNull TextView tvAccessibilityHint) {
    this.rootView = rootView;
    this.bar = bar;
    this.rcvMessageList = rcvMessageList;
    this.tvAccessibilityHint = tvAccessibilityHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndicatorLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, the view is added to parent by
    // hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_indicator_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndicatorLightBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutUserAppbarBinding binding_bar = LayoutUserAppbarBinding.bind(bar);

      id = R.id.rcv_message_list;
      RecyclerView rcvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcvMessageList == null) {
        break missingId;
      }

      id = R.id.tv_accessibility_hint;
      TextView tvAccessibilityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityHint == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityIndicatorLightBinding((LinearLayout) rootView, binding_bar,
          rcvMessageList, tvAccessibilityHint);
    }
    // id is the ID of the lookup that returned null, for example R.id.rcv_message_list if the list
    // is absent. getResourceName can itself throw if the ID has no entry in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
