/*
 * Declares the data-binding contract for the card_activity_volume_upper layout: six view
 * references plus a bindable view-model slot whose handling lives in the subclass that implements
 * setViewModel. Every static factory funnels into ViewDataBinding's inflateInternal or bind with
 * this layout ID, supplying DataBindingUtil's default component when the caller passes none. The
 * returned object is then driven by giving it a view model.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart;
import com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel;
import com.nova.ring.R;

public abstract class CardActivityVolumeUpperBinding extends ViewDataBinding {
  @NonNull
  public final SimpleBarChart effectiveChart;

  @NonNull
  public final TextView tvActivityVolumeTitle;

  @NonNull
  public final TextView tvMetUnit;

  @NonNull
  public final TextView tvMetValue;

  @NonNull
  public final TextView tvThisWeekTitle;

  @NonNull
  public final View viewActivityVolumeTips;

  /**
   * Holds the last view model given to setViewModel; the subclass reads it when it refreshes the
   * views, and it stays null until one is set.
   */
  @Bindable
  protected ActivityDetailStatisticsViewModel mViewModel;

  protected CardActivityVolumeUpperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleBarChart effectiveChart, TextView tvActivityVolumeTitle, TextView tvMetUnit,
      TextView tvMetValue, TextView tvThisWeekTitle, View viewActivityVolumeTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effectiveChart = effectiveChart;
    this.tvActivityVolumeTitle = tvActivityVolumeTitle;
    this.tvMetUnit = tvMetUnit;
    this.tvMetValue = tvMetValue;
    this.tvThisWeekTitle = tvThisWeekTitle;
    this.viewActivityVolumeTips = viewActivityVolumeTips;
  }

  /**
   * The implementation stores the model in mViewModel, marks it dirty and schedules a rebind; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable ActivityDetailStatisticsViewModel viewModel);

  @Nullable
  public ActivityDetailStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CardActivityVolumeUpperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardActivityVolumeUpperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardActivityVolumeUpperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parsing and binding are left to the library, which picks the concrete binding class for this
    // layout ID; root supplies layout params and attachToRoot decides whether the view is added to
    // it.
    return ViewDataBinding.<CardActivityVolumeUpperBinding>inflateInternal(inflater, R.layout.card_activity_volume_upper, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardActivityVolumeUpperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardActivityVolumeUpperBinding>inflateInternal(inflater, R.layout.card_activity_volume_upper, null, false, component);
  }

  public static CardActivityVolumeUpperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardActivityVolumeUpperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from
    // card_activity_volume_upper.
    return (CardActivityVolumeUpperBinding)bind(component, view, R.layout.card_activity_volume_upper);
  }
}
