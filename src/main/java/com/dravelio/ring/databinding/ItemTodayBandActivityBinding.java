/*
 * Holds typed references to the seven child views of the item_today_band_activity layout: a
 * circles progress chart, a type icon and five text views. Callers get an instance from inflate,
 * which inflates the layout and passes its root to bind, or call bind directly on a root that is
 * already inflated. bind looks up each child in a fixed order and either returns a holder whose
 * fields are all non-null or throws.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.nova.ring.R;

public final class ItemTodayBandActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclesProgressChart circlesProgressChart;

  @NonNull
  public final ImageView ivTypeImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvModuleTodayTitle;

  @NonNull
  public final TextView tvStepsUnit;

  @NonNull
  public final TextView tvStepsValue;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private, so each instance comes from bind after every argument has passed its null check.
   */
  private ItemTodayBandActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CirclesProgressChart circlesProgressChart, @NonNull ImageView ivTypeImg,
      @NonNull TextView tvDate, @NonNull TextView tvModuleTodayTitle,
      @NonNull TextView tvStepsUnit, @NonNull TextView tvStepsValue, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.circlesProgressChart = circlesProgressChart;
    this.ivTypeImg = ivTypeImg;
    this.tvDate = tvDate;
    this.tvModuleTodayTitle = tvModuleTodayTitle;
    this.tvStepsUnit = tvStepsUnit;
    this.tvStepsValue = tvStepsValue;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // stays false here and is done by hand below, so root is the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_today_band_activity, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // Lookups stop at the first absent child, so only one id is reported even when several are
    // missing; id always holds the id of the last lookup tried.
    missingId: {
      id = R.id.circlesProgressChart;
      CirclesProgressChart circlesProgressChart = ViewBindings.findChildViewById(rootView, id);
      if (circlesProgressChart == null) {
        break missingId;
      }

      id = R.id.iv_type_img;
      ImageView ivTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_module_today_title;
      TextView tvModuleTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTodayTitle == null) {
        break missingId;
      }

      id = R.id.tv_steps_unit;
      TextView tvStepsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsUnit == null) {
        break missingId;
      }

      id = R.id.tv_steps_value;
      TextView tvStepsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsValue == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise bind throws
      // ClassCastException.
      return new ItemTodayBandActivityBinding((LinearLayout) rootView, circlesProgressChart,
          ivTypeImg, tvDate, tvModuleTodayTitle, tvStepsUnit, tvStepsValue, tvTypeName);
    }
    // getResourceName gives the id's full resource name, so a missing tv_date yields a message
    // naming tv_date rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
