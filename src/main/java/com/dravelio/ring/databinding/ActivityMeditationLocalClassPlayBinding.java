/*
 * Binds the local meditation class playback screen, gathering twenty child views: two Lottie
 * animations, image and text controls, container layouts and a WheelPicker. inflate creates the
 * tree unattached and hands it to bind. bind resolves each id in field order and stops at the
 * first one that is absent, reporting it by resource name. The resulting holder's fields are final
 * and non-null, so once bind has returned callers can use any of them without checks.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.nova.ring.R;

@SuppressWarnings("unused")
public final class ActivityMeditationLocalClassPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animBreath;

  @NonNull
  public final LottieAnimationView animCountDown;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llCountinueEnd;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llWn;

  @NonNull
  public final RelativeLayout rlBreath;

  @NonNull
  public final RelativeLayout rlPicker;

  @NonNull
  public final TextView tvBreathStatus;

  @NonNull
  public final TextView tvBreathTimes;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWhiteNoise;

  @NonNull
  public final TextView tvWhiteNoiseTips;

  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * parameter order must match the argument list in bind exactly: many parameters share a type, so
   * a swap would still compile.
   */
  private ActivityMeditationLocalClassPlayBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animBreath,
      @NonNull LottieAnimationView animCountDown,
      @NonNull ImageView ivBlur,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivTips,
      @NonNull LinearLayout llCountDown,
      @NonNull LinearLayout llCountinueEnd,
      @NonNull LinearLayout llStart,
      @NonNull LinearLayout llWn,
      @NonNull RelativeLayout rlBreath,
      @NonNull RelativeLayout rlPicker,
      @NonNull TextView tvBreathStatus,
      @NonNull TextView tvBreathTimes,
      @NonNull TextView tvContinue,
      @NonNull TextView tvEnd,
      @NonNull TextView tvPause,
      @NonNull TextView tvTitle,
      @NonNull TextView tvWhiteNoise,
      @NonNull TextView tvWhiteNoiseTips,
      @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.animBreath = animBreath;
    this.animCountDown = animCountDown;
    this.ivBlur = ivBlur;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.llCountDown = llCountDown;
    this.llCountinueEnd = llCountinueEnd;
    this.llStart = llStart;
    this.llWn = llWn;
    this.rlBreath = rlBreath;
    this.rlPicker = rlPicker;
    this.tvBreathStatus = tvBreathStatus;
    this.tvBreathTimes = tvBreathTimes;
    this.tvContinue = tvContinue;
    this.tvEnd = tvEnd;
    this.tvPause = tvPause;
    this.tvTitle = tvTitle;
    this.tvWhiteNoise = tvWhiteNoise;
    this.tvWhiteNoiseTips = tvWhiteNoiseTips;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationLocalClassPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root in XML are not applied by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationLocalClassPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_meditation_local_class_play, parent, false);
    // A true flag with a null parent fails here, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationLocalClassPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id pointing at the missing view.
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
      id = R.id.anim_breath;
      LottieAnimationView animBreath = ViewBindings.findChildViewById(rootView, id);
      if (animBreath == null) {
        break missingId;
      }

      id = R.id.anim_count_down;
      LottieAnimationView animCountDown = ViewBindings.findChildViewById(rootView, id);
      if (animCountDown == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_countinue_end;
      LinearLayout llCountinueEnd = ViewBindings.findChildViewById(rootView, id);
      if (llCountinueEnd == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.ll_wn;
      LinearLayout llWn = ViewBindings.findChildViewById(rootView, id);
      if (llWn == null) {
        break missingId;
      }

      // The order only decides which id an error reports. If both rl_breath and tv_end were
      // missing, the message names rl_breath, the earlier check, and tv_end is never looked up.
      id = R.id.rl_breath;
      RelativeLayout rlBreath = ViewBindings.findChildViewById(rootView, id);
      if (rlBreath == null) {
        break missingId;
      }

      id = R.id.rl_picker;
      RelativeLayout rlPicker = ViewBindings.findChildViewById(rootView, id);
      if (rlPicker == null) {
        break missingId;
      }

      id = R.id.tv_breath_status;
      TextView tvBreathStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathStatus == null) {
        break missingId;
      }

      id = R.id.tv_breath_times;
      TextView tvBreathTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathTimes == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_white_noise;
      TextView tvWhiteNoise = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteNoise == null) {
        break missingId;
      }

      id = R.id.tv_white_noise_tips;
      TextView tvWhiteNoiseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteNoiseTips == null) {
        break missingId;
      }

      id = R.id.wheel_picker;
      // The generic lookup is assigned straight to a WheelPicker. A view with this id but another
      // class fails with ClassCastException here, not with the missing-view error.
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what lets the constructor's non-null
      // contract hold.
      return new ActivityMeditationLocalClassPlayBinding((LinearLayout) rootView, animBreath, animCountDown, ivBlur, ivClose, ivTips, llCountDown, llCountinueEnd, llStart, llWn, rlBreath, rlPicker, tvBreathStatus, tvBreathTimes, tvContinue, tvEnd, tvPause, tvTitle, tvWhiteNoise, tvWhiteNoiseTips, wheelPicker);
    }
    // getResourceName returns text of the form package:type/name for the message. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
