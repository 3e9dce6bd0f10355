/*
 * Gives typed access to the fragment_once_heart_rate layout through data binding: a
 * SegmentedBarView plus two included layouts, each exposed as its own binding object. Callers get
 * an instance through the static inflate and bind methods. The short overloads add
 * DataBindingUtil's default component and defer to the deprecated ones, which pass the layout id
 * to ViewDataBinding and cast the subclass it builds. That subclass fills the fields through the
 * protected constructor.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;
import com.nova.ring.R;

/**
 * Binding for R.layout.fragment_once_heart_rate. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class FragmentOnceHeartRateBinding extends ViewDataBinding {
  /**
   * A binding for an included layout, not a view; the subclass creates it from the included root,
   * as it does for includedLayoutData.
   */
  @NonNull
  public final ViewLastSevenTimeRecordBinding hearRateLastSevenTime;

  @NonNull
  public final SegmentedBarView hrSliderBar;

  @NonNull
  public final LayoutStatisticsDataOnDateBinding includedLayoutData;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected FragmentOnceHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewLastSevenTimeRecordBinding hearRateLastSevenTime,
      SegmentedBarView hrSliderBar,
      LayoutStatisticsDataOnDateBinding includedLayoutData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hearRateLastSevenTime = hearRateLastSevenTime;
    this.hrSliderBar = hrSliderBar;
    this.includedLayoutData = includedLayoutData;
  }

  @NonNull
  public static FragmentOnceHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnceHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOnceHeartRateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_once_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnceHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnceHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root detached, for the caller to attach.
    return (FragmentOnceHeartRateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_once_heart_rate, null, false, component);
  }

  public static FragmentOnceHeartRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnceHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_once_heart_rate for the subclass chosen by layout id
    // to match.
    return (FragmentOnceHeartRateBinding)bind(component, view, R.layout.fragment_once_heart_rate);
  }
}
