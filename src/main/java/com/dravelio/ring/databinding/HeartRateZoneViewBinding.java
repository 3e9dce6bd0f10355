/*
 * Wraps an inflated heart_rate_zone_view layout and exposes typed references to its LinearLayout
 * root and 25 descendant views: five progress bars, ten LinearLayouts and ten TextViews, in light,
 * aerobic, anaerobic, max and weight sets. Callers can use an inflate overload, which always ends
 * in bind, or they can hand an existing view tree to bind directly. bind resolves every id once,
 * in a fixed order. It either returns an instance with every field filled or throws, naming the
 * first id it could not find, so a returned instance never has a null field.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class HeartRateZoneViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and it is the only private
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ProgressBar field is found by the id whose name matches it, for example
   * aerobicProgressbar by R.id.aerobic_progressbar; the views belong to the inflated tree and are
   * not created here.
   */
  @NonNull
  public final ProgressBar aerobicProgressbar;

  @NonNull
  public final ProgressBar anaerobicProgressbar;

  @NonNull
  public final ProgressBar lightProgressbar;

  /**
   * A lookup only checks that some descendant has the id; if the view with that id is of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llAerobicHour;

  @NonNull
  public final LinearLayout llAnaerobicHour;

  @NonNull
  public final LinearLayout llHeartRateAerobic;

  @NonNull
  public final LinearLayout llHeartRateAnaerobic;

  @NonNull
  public final LinearLayout llHeartRateLight;

  @NonNull
  public final LinearLayout llHeartRateMax;

  @NonNull
  public final LinearLayout llHeartRateWeight;

  @NonNull
  public final LinearLayout llLightHour;

  @NonNull
  public final LinearLayout llMaxHour;

  @NonNull
  public final LinearLayout llWeightHour;

  @NonNull
  public final ProgressBar maxProgressbar;

  /**
   * The ten TextView fields pair up per set, such as tvAerobicHour with tvAerobicMinute; this
   * class only holds them and sets no text.
   */
  @NonNull
  public final TextView tvAerobicHour;

  @NonNull
  public final TextView tvAerobicMinute;

  @NonNull
  public final TextView tvAnaerobicHour;

  @NonNull
  public final TextView tvAnaerobicMinute;

  @NonNull
  public final TextView tvLightHour;

  @NonNull
  public final TextView tvLightMinute;

  @NonNull
  public final TextView tvMaxHour;

  @NonNull
  public final TextView tvMaxMinute;

  @NonNull
  public final TextView tvWeightHour;

  @NonNull
  public final TextView tvWeightMinute;

  @NonNull
  public final ProgressBar weightProgressbar;

  /**
   * Only bind calls this constructor, passing views by position; since many parameters share a
   * type, swapping two arguments there would still compile and bind the wrong views.
   */
  private HeartRateZoneViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar aerobicProgressbar, @NonNull ProgressBar anaerobicProgressbar,
      @NonNull ProgressBar lightProgressbar, @NonNull LinearLayout llAerobicHour,
      @NonNull LinearLayout llAnaerobicHour, @NonNull LinearLayout llHeartRateAerobic,
      @NonNull LinearLayout llHeartRateAnaerobic, @NonNull LinearLayout llHeartRateLight,
      @NonNull LinearLayout llHeartRateMax, @NonNull LinearLayout llHeartRateWeight,
      @NonNull LinearLayout llLightHour, @NonNull LinearLayout llMaxHour,
      @NonNull LinearLayout llWeightHour, @NonNull ProgressBar maxProgressbar,
      @NonNull TextView tvAerobicHour, @NonNull TextView tvAerobicMinute,
      @NonNull TextView tvAnaerobicHour, @NonNull TextView tvAnaerobicMinute,
      @NonNull TextView tvLightHour, @NonNull TextView tvLightMinute, @NonNull TextView tvMaxHour,
      @NonNull TextView tvMaxMinute, @NonNull TextView tvWeightHour,
      @NonNull TextView tvWeightMinute, @NonNull ProgressBar weightProgressbar) {
    this.rootView = rootView;
    this.aerobicProgressbar = aerobicProgressbar;
    this.anaerobicProgressbar = anaerobicProgressbar;
    this.lightProgressbar = lightProgressbar;
    this.llAerobicHour = llAerobicHour;
    this.llAnaerobicHour = llAnaerobicHour;
    this.llHeartRateAerobic = llHeartRateAerobic;
    this.llHeartRateAnaerobic = llHeartRateAnaerobic;
    this.llHeartRateLight = llHeartRateLight;
    this.llHeartRateMax = llHeartRateMax;
    this.llHeartRateWeight = llHeartRateWeight;
    this.llLightHour = llLightHour;
    this.llMaxHour = llMaxHour;
    this.llWeightHour = llWeightHour;
    this.maxProgressbar = maxProgressbar;
    this.tvAerobicHour = tvAerobicHour;
    this.tvAerobicMinute = tvAerobicMinute;
    this.tvAnaerobicHour = tvAnaerobicHour;
    this.tvAnaerobicMinute = tvAnaerobicMinute;
    this.tvLightHour = tvLightHour;
    this.tvLightMinute = tvLightMinute;
    this.tvMaxHour = tvMaxHour;
    this.tvMaxMinute = tvMaxMinute;
    this.tvWeightHour = tvWeightHour;
    this.tvWeightMinute = tvWeightMinute;
    this.weightProgressbar = weightProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * must be added by the caller.
   */
  @NonNull
  public static HeartRateZoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment and then calls addView only when asked. The
   * layout params built from parent still apply, and bind receives the layout root rather than the
   * parent.
   */
  @NonNull
  public static HeartRateZoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.heart_rate_zone_view, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateZoneViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, so an id on rootView itself is not
      // matched. Lookups stop at the first miss: if the first 21 ids are found but
      // R.id.tv_max_minute is not, id keeps that value and the last three ids are never checked.
      id = R.id.aerobic_progressbar;
      ProgressBar aerobicProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (aerobicProgressbar == null) {
        break missingId;
      }

      id = R.id.anaerobic_progressbar;
      ProgressBar anaerobicProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (anaerobicProgressbar == null) {
        break missingId;
      }

      id = R.id.light_progressbar;
      ProgressBar lightProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (lightProgressbar == null) {
        break missingId;
      }

      id = R.id.ll_aerobic_hour;
      LinearLayout llAerobicHour = ViewBindings.findChildViewById(rootView, id);
      if (llAerobicHour == null) {
        break missingId;
      }

      id = R.id.ll_anaerobic_hour;
      LinearLayout llAnaerobicHour = ViewBindings.findChildViewById(rootView, id);
      if (llAnaerobicHour == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_aerobic;
      LinearLayout llHeartRateAerobic = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateAerobic == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_anaerobic;
      LinearLayout llHeartRateAnaerobic = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateAnaerobic == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_light;
      LinearLayout llHeartRateLight = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateLight == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_max;
      LinearLayout llHeartRateMax = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateMax == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_weight;
      LinearLayout llHeartRateWeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateWeight == null) {
        break missingId;
      }

      id = R.id.ll_light_hour;
      LinearLayout llLightHour = ViewBindings.findChildViewById(rootView, id);
      if (llLightHour == null) {
        break missingId;
      }

      id = R.id.ll_max_hour;
      LinearLayout llMaxHour = ViewBindings.findChildViewById(rootView, id);
      if (llMaxHour == null) {
        break missingId;
      }

      id = R.id.ll_weight_hour;
      LinearLayout llWeightHour = ViewBindings.findChildViewById(rootView, id);
      if (llWeightHour == null) {
        break missingId;
      }

      id = R.id.max_progressbar;
      ProgressBar maxProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (maxProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_aerobic_hour;
      TextView tvAerobicHour = ViewBindings.findChildViewById(rootView, id);
      if (tvAerobicHour == null) {
        break missingId;
      }

      id = R.id.tv_aerobic_minute;
      TextView tvAerobicMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvAerobicMinute == null) {
        break missingId;
      }

      id = R.id.tv_anaerobic_hour;
      TextView tvAnaerobicHour = ViewBindings.findChildViewById(rootView, id);
      if (tvAnaerobicHour == null) {
        break missingId;
      }

      id = R.id.tv_anaerobic_minute;
      TextView tvAnaerobicMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvAnaerobicMinute == null) {
        break missingId;
      }

      id = R.id.tv_light_hour;
      TextView tvLightHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLightHour == null) {
        break missingId;
      }

      id = R.id.tv_light_minute;
      TextView tvLightMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvLightMinute == null) {
        break missingId;
      }

      id = R.id.tv_max_hour;
      TextView tvMaxHour = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHour == null) {
        break missingId;
      }

      id = R.id.tv_max_minute;
      TextView tvMaxMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinute == null) {
        break missingId;
      }

      id = R.id.tv_weight_hour;
      TextView tvWeightHour = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightHour == null) {
        break missingId;
      }

      id = R.id.tv_weight_minute;
      TextView tvWeightMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightMinute == null) {
        break missingId;
      }

      id = R.id.weight_progressbar;
      ProgressBar weightProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (weightProgressbar == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout, and that is checked only here, after the searches.
      return new HeartRateZoneViewBinding((LinearLayout) rootView, aerobicProgressbar,
          anaerobicProgressbar, lightProgressbar, llAerobicHour, llAnaerobicHour,
          llHeartRateAerobic, llHeartRateAnaerobic, llHeartRateLight, llHeartRateMax,
          llHeartRateWeight, llLightHour, llMaxHour, llWeightHour, maxProgressbar, tvAerobicHour,
          tvAerobicMinute, tvAnaerobicHour, tvAnaerobicMinute, tvLightHour, tvLightMinute,
          tvMaxHour, tvMaxMinute, tvWeightHour, tvWeightMinute, weightProgressbar);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning a partly filled binding, so
    // callers never see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
