/*
 * Binds the fragment_heart_rate_chart_statistics layout, whose root is a NestedScrollView, to
 * typed fields for its zone view, icons, line chart, containers, text views and an included
 * data-field section. The inflate overloads inflate the layout and pass its root to bind; bind can
 * also wrap a view inflated elsewhere. bind looks up the children in a fixed order and stops at
 * the first absent one, reporting its resource name in a NullPointerException, so a built instance
 * never holds a null field. The included section is wrapped in its own
 * ViewDataFieldMainDataBinding rather than exposed as a plain view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.lib.chartwidgets.gridchart.ColorsLineChart;
import com.dravelio.ring.common.component.HeartRateZoneView;
import com.nova.ring.R;

/**
 * A view binding for the fragment_heart_rate_chart_statistics.xml.
 */
public final class FragmentHeartRateChartStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in nsvContent, so both fields refer to one
   * view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HeartRateZoneView customHeartRateRange;

  @NonNull
  public final ImageView ivHeartRateDay;

  @NonNull
  public final ImageView ivHeartRateSleep;

  @NonNull
  public final ImageView ivHeartRateZone;

  @NonNull
  public final ImageView ivHeartRateZoneTips;

  @NonNull
  public final ColorsLineChart lineChart;

  @NonNull
  public final RelativeLayout llDataField;

  @NonNull
  public final LinearLayout llHeartRateStateDescription;

  @NonNull
  public final LinearLayout llHeartRateZone;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvDayHeartRateRange;

  @NonNull
  public final TextView tvDayTimeHeartRateRange;

  @NonNull
  public final TextView tvHeartRateHour;

  @NonNull
  public final TextView tvHeartRateMinute;

  @NonNull
  public final TextView tvHeartRateZoneTitle;

  @NonNull
  public final TextView tvSleepHeartRateRange;

  @NonNull
  public final View viewCenter;

  /**
   * Holds the binding built for the included section by ViewDataFieldMainDataBinding.bind, not the
   * section view itself.
   */
  @NonNull
  public final ViewDataFieldMainDataBinding viewDataFieldMainData;

  private FragmentHeartRateChartStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull HeartRateZoneView customHeartRateRange, @NonNull ImageView ivHeartRateDay,
      @NonNull ImageView ivHeartRateSleep, @NonNull ImageView ivHeartRateZone,
      @NonNull ImageView ivHeartRateZoneTips, @NonNull ColorsLineChart lineChart,
      @NonNull RelativeLayout llDataField, @NonNull LinearLayout llHeartRateStateDescription,
      @NonNull LinearLayout llHeartRateZone, @NonNull NestedScrollView nsvContent,
      @NonNull TextView tvDayHeartRateRange, @NonNull TextView tvDayTimeHeartRateRange,
      @NonNull TextView tvHeartRateHour, @NonNull TextView tvHeartRateMinute,
      @NonNull TextView tvHeartRateZoneTitle, @NonNull TextView tvSleepHeartRateRange,
      @NonNull View viewCenter, @NonNull ViewDataFieldMainDataBinding viewDataFieldMainData) {
    this.rootView = rootView;
    this.customHeartRateRange = customHeartRateRange;
    this.ivHeartRateDay = ivHeartRateDay;
    this.ivHeartRateSleep = ivHeartRateSleep;
    this.ivHeartRateZone = ivHeartRateZone;
    this.ivHeartRateZoneTips = ivHeartRateZoneTips;
    this.lineChart = lineChart;
    this.llDataField = llDataField;
    this.llHeartRateStateDescription = llHeartRateStateDescription;
    this.llHeartRateZone = llHeartRateZone;
    this.nsvContent = nsvContent;
    this.tvDayHeartRateRange = tvDayHeartRateRange;
    this.tvDayTimeHeartRateRange = tvDayTimeHeartRateRange;
    this.tvHeartRateHour = tvHeartRateHour;
    this.tvHeartRateMinute = tvHeartRateMinute;
    this.tvHeartRateZoneTitle = tvHeartRateZoneTitle;
    this.tvSleepHeartRateRange = tvSleepHeartRateRange;
    this.viewCenter = viewCenter;
    this.viewDataFieldMainData = viewDataFieldMainData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The same NestedScrollView that is also exposed as nsvContent.
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateChartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateChartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attaching is then done
    // by hand if asked, and a null parent with attachToParent set to true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_heart_rate_chart_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateChartStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block every lookup assigns id first, so a break leaves id naming the missing
    // view. For example, if line_chart is absent, the five earlier lookups succeed, id is
    // R.id.line_chart, and the exception message names that id.
    missingId: {
      id = R.id.custom_heart_rate_range;
      HeartRateZoneView customHeartRateRange = ViewBindings.findChildViewById(rootView, id);
      if (customHeartRateRange == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_day;
      ImageView ivHeartRateDay = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateDay == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_sleep;
      ImageView ivHeartRateSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateSleep == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_zone;
      ImageView ivHeartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateZone == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_zone_tips;
      ImageView ivHeartRateZoneTips = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateZoneTips == null) {
        break missingId;
      }

      id = R.id.line_chart;
      ColorsLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_data_field;
      RelativeLayout llDataField = ViewBindings.findChildViewById(rootView, id);
      if (llDataField == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_state_description;
      LinearLayout llHeartRateStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateStateDescription == null) {
        break missingId;
      }

      id = R.id.ll_heart_rate_zone;
      LinearLayout llHeartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateZone == null) {
        break missingId;
      }

      // nsvContent is the root view itself rather than a child, so there is no lookup or null
      // check; a root that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView nsvContent = (NestedScrollView) rootView;

      id = R.id.tv_day_heart_rate_range;
      TextView tvDayHeartRateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDayHeartRateRange == null) {
        break missingId;
      }

      id = R.id.tv_day_time_heart_rate_range;
      TextView tvDayTimeHeartRateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTimeHeartRateRange == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_hour;
      TextView tvHeartRateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateHour == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_Minute;
      TextView tvHeartRateMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateMinute == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_zone_title;
      TextView tvHeartRateZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateZoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleep_heart_rate_range;
      TextView tvSleepHeartRateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHeartRateRange == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, so the null check reports this id if
      // the include is absent.
      id = R.id.view_data_field_main_data;
      View viewDataFieldMainData = ViewBindings.findChildViewById(rootView, id);
      if (viewDataFieldMainData == null) {
        break missingId;
      }
      // Delegates to the included binding's bind; any exception it raises is not caught and passes
      // straight out of this method.
      ViewDataFieldMainDataBinding binding_viewDataFieldMainData = ViewDataFieldMainDataBinding.bind(viewDataFieldMainData);

      // The root is cast again for the rootView field; it is the same object already held in
      // nsvContent.
      return new FragmentHeartRateChartStatisticsBinding((NestedScrollView) rootView,
          customHeartRateRange, ivHeartRateDay, ivHeartRateSleep, ivHeartRateZone,
          ivHeartRateZoneTips, lineChart, llDataField, llHeartRateStateDescription, llHeartRateZone,
          nsvContent, tvDayHeartRateRange, tvDayTimeHeartRateRange, tvHeartRateHour,
          tvHeartRateMinute, tvHeartRateZoneTitle, tvSleepHeartRateRange, viewCenter,
          binding_viewDataFieldMainData);
    }
    // getResourceName turns the int id into its package:type/name form so the message is readable;
    // an id with no resource entry makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
