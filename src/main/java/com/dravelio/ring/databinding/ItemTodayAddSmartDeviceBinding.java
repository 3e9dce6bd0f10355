/*
 * Binds the item_today_add_smart_device layout, a ConstraintLayout holding the btn_add_band and
 * tv_add_band_tips TextViews and the iv_connect image, to typed fields. inflate creates the tree
 * and passes it to bind. bind must find all three children before the holder exists.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ItemTodayAddSmartDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddBand;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final TextView tvAddBandTips;

  private ItemTodayAddSmartDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddBand, @NonNull ImageView ivConnect,
      @NonNull TextView tvAddBandTips) {
    this.rootView = rootView;
    this.btnAddBand = btnAddBand;
    this.ivConnect = ivConnect;
    this.tvAddBandTips = tvAddBandTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayAddSmartDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayAddSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent
    // while still returning the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_today_add_smart_device, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayAddSmartDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order btn_add_band, iv_connect, tv_add_band_tips. If both iv_connect and
    // tv_add_band_tips are absent, the break at iv_connect happens first and only that ID is
    // reported.
    missingId: {
      id = R.id.btn_add_band;
      TextView btnAddBand = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBand == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.tv_add_band_tips;
      TextView tvAddBandTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBandTips == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException after all three lookups succeed.
      return new ItemTodayAddSmartDeviceBinding((ConstraintLayout) rootView, btnAddBand, ivConnect,
          tvAddBandTips);
    }
    // getResourceName resolves the last ID tried into its resource name. It runs only on failure,
    // so successful binds never read Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
