/*
 * Holds typed references to the views of the blood oxygen statistics layout, two of which are
 * nested bindings for included sections. Its static inflate and bind methods pass the
 * fragment_blood_oxygen_statistics layout id to the data binding library, which builds the
 * concrete binding. The view model is kept in a protected bindable field that subclasses set
 * through setViewModel and getViewModel reads back.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.BoDisplayView;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenViewModel;
import com.nova.ring.R;

public abstract class FragmentBloodOxygenStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final BoDisplayView boDisplayView;

  /**
   * Nested binding for the included date data section, giving access to its views through one
   * object.
   */
  @NonNull
  public final LayoutStatisticsDataOnDateBinding includedLayoutData;

  @NonNull
  public final LinearLayout llSleepQualityTips;

  @NonNull
  public final TextView tvHeartRateZoneTitle;

  @NonNull
  public final TextView tvWearReminder;

  /**
   * Nested binding for the last seven records section.
   */
  @NonNull
  public final ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord;

  @Bindable
  protected BloodOxygenViewModel mViewModel;

  /**
   * Arguments are positional; the concrete binding passes its located views in exactly this order.
   */
  protected FragmentBloodOxygenStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoDisplayView boDisplayView,
      LayoutStatisticsDataOnDateBinding includedLayoutData, LinearLayout llSleepQualityTips,
      TextView tvHeartRateZoneTitle, TextView tvWearReminder,
      ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boDisplayView = boDisplayView;
    this.includedLayoutData = includedLayoutData;
    this.llSleepQualityTips = llSleepQualityTips;
    this.tvHeartRateZoneTitle = tvHeartRateZoneTitle;
    this.tvWearReminder = tvWearReminder;
    this.viewLastSevenTimeRecord = viewLastSevenTimeRecord;
  }

  /**
   * Subclasses decide whether setting the view model triggers any rebinding.
   */
  public abstract void setViewModel(@Nullable BloodOxygenViewModel viewModel);

  @Nullable
  public BloodOxygenViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentBloodOxygenStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBloodOxygenStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBloodOxygenStatisticsBinding>inflateInternal(inflater, R.layout.fragment_blood_oxygen_statistics, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static FragmentBloodOxygenStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBloodOxygenStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBloodOxygenStatisticsBinding>inflateInternal(inflater, R.layout.fragment_blood_oxygen_statistics, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentBloodOxygenStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBloodOxygenStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast to this type.
    return (FragmentBloodOxygenStatisticsBinding)bind(component, view, R.layout.fragment_blood_oxygen_statistics);
  }
}
