/*
 * View binding for activity_strava_main. It holds the connect and unbind buttons, the two
 * ShadowLayout views, the back image, a status text and the title under a ConstraintLayout root.
 * bind checks the seven ids in this order: btn_connect, btn_unbind, iv_title_back, shadow_connect,
 * shadow_unbind, tv_strava_connected, tv_title. It stops at the first absent one, so the exception
 * names the earliest missing view in that order even when later ones are missing too. Both inflate
 * overloads end in bind.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.ShadowLayout;
import com.nova.ring.R;

public final class ActivityStravaMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnUnbind;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ShadowLayout shadowConnect;

  @NonNull
  public final ShadowLayout shadowUnbind;

  @NonNull
  public final TextView tvStravaConnected;

  @NonNull
  public final TextView tvTitle;

  private ActivityStravaMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConnect,
      @NonNull Button btnUnbind, @NonNull ImageView ivTitleBack,
      @NonNull ShadowLayout shadowConnect, @NonNull ShadowLayout shadowUnbind,
      @NonNull TextView tvStravaConnected, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnUnbind = btnUnbind;
    this.ivTitleBack = ivTitleBack;
    this.shadowConnect = shadowConnect;
    this.shadowUnbind = shadowUnbind;
    this.tvStravaConnected = tvStravaConnected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStravaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStravaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach is false so the layout's own root is returned
    // and bound.
    View root = inflater.inflate(R.layout.activity_strava_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStravaMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView by id, and id is set first so a break
      // leaves it naming the missing view.
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      Button btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.shadow_connect;
      // The shadow views are looked up by their own ids, independent of the button lookups above.
      ShadowLayout shadowConnect = ViewBindings.findChildViewById(rootView, id);
      if (shadowConnect == null) {
        break missingId;
      }

      id = R.id.shadow_unbind;
      ShadowLayout shadowUnbind = ViewBindings.findChildViewById(rootView, id);
      if (shadowUnbind == null) {
        break missingId;
      }

      id = R.id.tv_strava_connected;
      TextView tvStravaConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvStravaConnected == null) {
        break missingId;
      }

      // Last check; reaching the constructor below means all seven views were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be the ConstraintLayout root of activity_strava_main.
      return new ActivityStravaMainBinding((ConstraintLayout) rootView, btnConnect, btnUnbind,
          ivTitleBack, shadowConnect, shadowUnbind, tvStravaConnected, tvTitle);
    }
    // For example, if both shadow_unbind and tv_title are missing, id is R.id.shadow_unbind here
    // because its check came first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
