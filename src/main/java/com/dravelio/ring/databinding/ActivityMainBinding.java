/*
 * Binds the main activity layout. It inflates the layout, looks up three required children by id,
 * and wraps them with the root LinearLayout in an immutable holder, failing fast if any child is
 * absent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.health.LoadingProgressView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nova.ring.R;

@SuppressWarnings("unused")
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTodayPb;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final LoadingProgressView pbSynchronizeData;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTodayPb,
      @NonNull BottomNavigationView navView,
      @NonNull LoadingProgressView pbSynchronizeData) {
    this.rootView = rootView;
    this.llTodayPb = llTodayPb;
    this.navView = navView;
    this.pbSynchronizeData = pbSynchronizeData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root. When
    // attachToParent is true the caller must supply a non-null parent, since the view is added to
    // it here.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is reassigned before each one, so after a break it
      // names exactly the view that failed. For example, if ll_today_pb is found but nav_view is
      // not, the exception cites nav_view.
      id = R.id.ll_today_pb;
      LinearLayout llTodayPb = ViewBindings.findChildViewById(rootView, id);
      if (llTodayPb == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pb_synchronize_data;
      LoadingProgressView pbSynchronizeData = ViewBindings.findChildViewById(rootView, id);
      if (pbSynchronizeData == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a tree whose root has
      // another type throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, llTodayPb, navView, pbSynchronizeData);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
