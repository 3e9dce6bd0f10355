/*
 * Wraps the records screen layout, whose root must be a LinearLayout, and holds direct references
 * to its toolbar include, Lottie animation, empty-state container and RecyclerView. inflate builds
 * the view tree and passes it to bind. bind looks up each required id in a fixed order and either
 * returns a binding or throws, naming the first id it could not find.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nova.ring.R;

@SuppressWarnings("unused")
public final class ActivityRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final LottieAnimationView ivAnima;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rcvRecords;

  private ActivityRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppToolbarBinding bar,
      @NonNull LottieAnimationView ivAnima,
      @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rcvRecords) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivAnima = ivAnima;
    this.llNoData = llNoData;
    this.rcvRecords = rcvRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives root the parent's layout parameters but
    // returns root itself rather than the parent. When attachToParent is true, parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The view with id bar is the root of an included layout, so it is handed to
      // LayoutAppToolbarBinding.bind and the field keeps that binding.
      LayoutAppToolbarBinding binding_bar = LayoutAppToolbarBinding.bind(bar);

      id = R.id.iv_anima;
      LottieAnimationView ivAnima = ViewBindings.findChildViewById(rootView, id);
      if (ivAnima == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rcv_records;
      RecyclerView rcvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecords == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ActivityRecordsBinding((LinearLayout) rootView, binding_bar, ivAnima, llNoData, rcvRecords);
    }
    // For example, if iv_anima is absent, id still holds R.id.iv_anima here, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
