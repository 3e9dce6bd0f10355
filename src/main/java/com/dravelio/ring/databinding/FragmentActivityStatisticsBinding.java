/*
 * Declares the data-binding type for fragment_activity_statistics. It exposes text views for
 * steps, distance, kcal and duration, a date label, a SimpleBarChart, and an included card held as
 * a nested CardActivitySevenGoalsBinding. It also has one bindable variable holding an
 * ActivityDayTopStatisticsViewModel. Instances come from the static inflate and bind methods,
 * which hand R.layout.fragment_activity_statistics to the data-binding library so it builds the
 * concrete subclass. That subclass fills the fields in its constructor and implements
 * setViewModel. The overloads without a component argument delegate to the deprecated ones, using
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart;
import com.dravelio.ring.health.activity.ActivityDayTopStatisticsViewModel;
import com.nova.ring.R;

public abstract class FragmentActivityStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityStatisticsData;

  /**
   * Holds the binding of the included card rather than a plain view, so the card's children are
   * reached through this object's own fields; the subclass builds it only when the included root
   * was found and passes null otherwise.
   */
  @NonNull
  public final CardActivitySevenGoalsBinding included;

  @NonNull
  public final RelativeLayout rlTotalSteps;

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
  public final TextView tvStepsUnit;

  @NonNull
  public final TextView tvStepsValue;

  @NonNull
  public final TextView tvTotalStepsTitle;

  /**
   * Backs getViewModel; it is written by the subclass's setViewModel, which the library can also
   * reach through setVariable.
   */
  @Bindable
  protected ActivityDayTopStatisticsViewModel mViewModel;

  protected FragmentActivityStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityStatisticsData, CardActivitySevenGoalsBinding included,
      RelativeLayout rlTotalSteps, SimpleBarChart stepsChart, TextView tvDate,
      TextView tvDistanceTitle, TextView tvDistanceUnit, TextView tvDistanceValue,
      TextView tvDurationTitle, TextView tvDurationUnit, TextView tvDurationValue,
      TextView tvKcalTitle, TextView tvKcalUnit, TextView tvKcalValue, TextView tvStepsUnit,
      TextView tvStepsValue, TextView tvTotalStepsTitle) {
    // _localFieldCount counts the observable fields the subclass tracks; the subclass passes 0,
    // and every view argument is stored exactly as received.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityStatisticsData = activityStatisticsData;
    this.included = included;
    this.rlTotalSteps = rlTotalSteps;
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
    this.tvStepsUnit = tvStepsUnit;
    this.tvStepsValue = tvStepsValue;
    this.tvTotalStepsTitle = tvTotalStepsTitle;
  }

  /**
   * The value stored here is what getViewModel returns afterwards; null is accepted.
   */
  public abstract void setViewModel(
      @Nullable ActivityDayTopStatisticsViewModel viewModel);

  @Nullable
  public ActivityDayTopStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, so bindings created this way share whatever component
    // the application registered, or none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated class the library creates, and root and attachToRoot
    // are passed through to the library's inflate rather than handled with addView.
    return ViewDataBinding.<FragmentActivityStatisticsBinding>inflateInternal(inflater, R.layout.fragment_activity_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays unattached and gets no layout params from a container.
    return ViewDataBinding.<FragmentActivityStatisticsBinding>inflateInternal(inflater, R.layout.fragment_activity_statistics, null, false, component);
  }

  public static FragmentActivityStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding registered for this layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (FragmentActivityStatisticsBinding)bind(component, view, R.layout.fragment_activity_statistics);
  }
}
