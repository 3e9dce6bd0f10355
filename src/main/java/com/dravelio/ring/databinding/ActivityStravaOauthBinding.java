/*
 * View binding for activity_strava_oauth. It holds the back image, the strava_check image and
 * three text views under a ConstraintLayout root. bind resolves them in declaration order and
 * throws with the name of the first missing id. inflate inflates the layout unattached, optionally
 * adds it to a parent, and then binds the root.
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

public final class ActivityStravaOauthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView stravaCheck;

  @NonNull
  public final TextView tvOauthFailed;

  @NonNull
  public final TextView tvOauthFailedTips;

  @NonNull
  public final TextView tvOauthIng;

  private ActivityStravaOauthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleBack, @NonNull ImageView stravaCheck,
      @NonNull TextView tvOauthFailed, @NonNull TextView tvOauthFailedTips,
      @NonNull TextView tvOauthIng) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.stravaCheck = stravaCheck;
    this.tvOauthFailed = tvOauthFailed;
    this.tvOauthFailedTips = tvOauthFailedTips;
    this.tvOauthIng = tvOauthIng;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStravaOauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStravaOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is what bind receives; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_strava_oauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStravaOauthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found.
      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.strava_check;
      ImageView stravaCheck = ViewBindings.findChildViewById(rootView, id);
      if (stravaCheck == null) {
        break missingId;
      }

      // The three text views are checked in the order tv_oauth_failed, tv_oauth_failed_tips,
      // tv_oauth_ing, which decides which id is reported when several are missing.
      id = R.id.tv_oauth_failed;
      TextView tvOauthFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvOauthFailed == null) {
        break missingId;
      }

      id = R.id.tv_oauth_failed_tips;
      TextView tvOauthFailedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOauthFailedTips == null) {
        break missingId;
      }

      id = R.id.tv_oauth_ing;
      TextView tvOauthIng = ViewBindings.findChildViewById(rootView, id);
      if (tvOauthIng == null) {
        break missingId;
      }

      // The cast needs rootView to be the ConstraintLayout root of activity_strava_oauth.
      return new ActivityStravaOauthBinding((ConstraintLayout) rootView, ivTitleBack, stravaCheck,
          tvOauthFailed, tvOauthFailedTips, tvOauthIng);
    }
    // For example, with only tv_oauth_ing missing, every earlier check passes and the message ends
    // with the resource name of tv_oauth_ing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
