/*
 * Gives typed access to the fragment_hrv_once_statistics layout through data binding: one
 * CrpBarChart and two TextViews, held as public final fields. Callers get an instance only through
 * the static inflate and bind methods. The short overloads add DataBindingUtil's default component
 * and defer to the deprecated ones, which pass the layout id to ViewDataBinding and cast the
 * subclass it builds. That subclass fills the fields through the protected constructor.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.nova.ring.R;

/**
 * Binding for R.layout.fragment_hrv_once_statistics. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class FragmentHrvOnceStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final CrpBarChart hrvLastSevenChart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHrvValue;

  /**
   * The subclass passes the views it found in the inflated tree, and 0 for _localFieldCount
   * because it observes no fields.
   */
  protected FragmentHrvOnceStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CrpBarChart hrvLastSevenChart,
      TextView tvDate,
      TextView tvHrvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hrvLastSevenChart = hrvLastSevenChart;
    this.tvDate = tvDate;
    this.tvHrvValue = tvHrvValue;
  }

  @NonNull
  public static FragmentHrvOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHrvOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHrvOnceStatisticsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hrv_once_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHrvOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHrvOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and has no parent
    // layout params, so the caller must add it to a container itself.
    return (FragmentHrvOnceStatisticsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hrv_once_statistics, null, false, component);
  }

  public static FragmentHrvOnceStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHrvOnceStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through ViewDataBinding's static bind with this layout id, so the view given must
    // be the root of that layout.
    return (FragmentHrvOnceStatisticsBinding)bind(component, view, R.layout.fragment_hrv_once_statistics);
  }
}
