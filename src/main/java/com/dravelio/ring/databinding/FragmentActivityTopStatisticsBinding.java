/*
 * Holds typed references to the views of the activity statistics layout and gives the static entry
 * points that inflate that layout or wrap an already inflated view. Each inflate or bind call
 * passes the fragment_activity_top_statistics layout id to the data binding library, which builds
 * the concrete binding for it. That binding's constructor receives the located views in a fixed
 * order and stores them in public final fields. The view model lives in a protected bindable field
 * that subclasses fill through setViewModel and that getViewModel reads back, so callers inflate
 * or bind first and set the view model afterwards.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel;
import com.nova.ring.R;

/**
 * Subclasses supply setViewModel and decide how a new view model reaches the views.
 */
public abstract class FragmentActivityTopStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityStatisticsData;

  /**
   * Nested binding for the included volume card, so its own views and view model are reached
   * through this object rather than by id lookups.
   */
  @NonNull
  public final CardActivityVolumeUpperBinding includedActivityVolumeUpper;

  /**
   * Wraps the seven goals card view; the concrete binding builds this only when that view is
   * present in the layout.
   */
  @NonNull
  public final CardActivitySevenGoalsNewBinding includedSevenGoals;

  @NonNull
  public final CardActivityWorkoutsRecordsBinding includedWorkoutsRecords;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlTotalSteps;

  @NonNull
  public final CrpBarChart stepSameGroupComparedChart;

  @NonNull
  public final SimpleBarChart stepsChart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvDurationUnit;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvKcalTitle;

  @NonNull
  public final TextView tvKcalUnit;

  @NonNull
  public final TextView tvKcalValue;

  @NonNull
  public final TextView tvSameAgeGender;

  @NonNull
  public final TextView tvStepComparedPercentage;

  @NonNull
  public final TextView tvStepsUnit;

  @NonNull
  public final TextView tvStepsValue;

  @NonNull
  public final TextView tvTotalStepsTitle;

  @Bindable
  protected ActivityDetailStatisticsViewModel mViewModel;

  /**
   * Arguments must arrive in exactly this order, because the concrete binding passes views
   * positionally; _localFieldCount is how many observed fields the base class reserves.
   */
  protected FragmentActivityTopStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityStatisticsData,
      CardActivityVolumeUpperBinding includedActivityVolumeUpper,
      CardActivitySevenGoalsNewBinding includedSevenGoals,
      CardActivityWorkoutsRecordsBinding includedWorkoutsRecords, NestedScrollView nsvContent,
      RelativeLayout rlTotalSteps, CrpBarChart stepSameGroupComparedChart, SimpleBarChart stepsChart,
      TextView tvDate, TextView tvDistanceTitle, TextView tvDistanceUnit, TextView tvDistanceValue,
      TextView tvDurationTitle, TextView tvDurationUnit, TextView tvDurationValue,
      TextView tvKcalTitle, TextView tvKcalUnit, TextView tvKcalValue, TextView tvSameAgeGender,
      TextView tvStepComparedPercentage, TextView tvStepsUnit, TextView tvStepsValue,
      TextView tvTotalStepsTitle) {
    // Java requires the base call first; it records the root view and binding component before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityStatisticsData = activityStatisticsData;
    this.includedActivityVolumeUpper = includedActivityVolumeUpper;
    this.includedSevenGoals = includedSevenGoals;
    this.includedWorkoutsRecords = includedWorkoutsRecords;
    this.nsvContent = nsvContent;
    this.rlTotalSteps = rlTotalSteps;
    this.stepSameGroupComparedChart = stepSameGroupComparedChart;
    this.stepsChart = stepsChart;
    this.tvDate = tvDate;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDurationTitle = tvDurationTitle;
    this.tvDurationUnit = tvDurationUnit;
    this.tvDurationValue = tvDurationValue;
    this.tvKcalTitle = tvKcalTitle;
    this.tvKcalUnit = tvKcalUnit;
    this.tvKcalValue = tvKcalValue;
    this.tvSameAgeGender = tvSameAgeGender;
    this.tvStepComparedPercentage = tvStepComparedPercentage;
    this.tvStepsUnit = tvStepsUnit;
    this.tvStepsValue = tvStepsValue;
    this.tvTotalStepsTitle = tvTotalStepsTitle;
  }

  public abstract void setViewModel(@Nullable ActivityDetailStatisticsViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null if none was set.
   */
  @Nullable
  public ActivityDetailStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentActivityTopStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityTopStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<FragmentActivityTopStatisticsBinding>inflateInternal(inflater, R.layout.fragment_activity_top_statistics, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the resulting view is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentActivityTopStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityTopStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentActivityTopStatisticsBinding>inflateInternal(inflater, R.layout.fragment_activity_top_statistics, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentActivityTopStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityTopStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast; a view from another layout
    // would not yield this type.
    return (FragmentActivityTopStatisticsBinding)bind(component, view, R.layout.fragment_activity_top_statistics);
  }
}
