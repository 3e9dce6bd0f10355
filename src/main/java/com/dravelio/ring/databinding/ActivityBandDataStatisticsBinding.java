/*
 * Declares the data-binding base for the activity_band_data_statistics layout. It holds an
 * included dark app bar binding, a ConstraintLayout outer layout, a LinearLayout content area, a
 * scroll container, a background image and a plain view. The static inflate and bind overloads all
 * reach ViewDataBinding's inflateInternal or bind with this layout id, and the library returns the
 * ActivityBandDataStatisticsBindingImpl subclass, whose constructor fills the fields. Calls
 * without a component use DataBindingUtil's default one.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public abstract class ActivityBandDataStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppbarDarkBinding barTitle;

  @NonNull
  public final LinearLayout llBandDataContent;

  @NonNull
  public final ConstraintLayout llBandDataLayout;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ImageView recoveryDetailBg;

  @NonNull
  public final View view1;

  /**
   * Fields are assigned once here and are final; the subclass passes views it has already cast, so
   * any type mismatch fails there rather than here.
   */
  protected ActivityBandDataStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAppbarDarkBinding barTitle, LinearLayout llBandDataContent,
      ConstraintLayout llBandDataLayout, NestedScrollView nsvContent, ImageView recoveryDetailBg,
      View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.llBandDataContent = llBandDataContent;
    this.llBandDataLayout = llBandDataLayout;
    this.nsvContent = nsvContent;
    this.recoveryDetailBg = recoveryDetailBg;
    this.view1 = view1;
  }

  @NonNull
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityBandDataStatisticsBinding>inflateInternal(inflater, R.layout.activity_band_data_statistics, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container until it is added to
    // one.
    return ViewDataBinding.<ActivityBandDataStatisticsBinding>inflateInternal(inflater, R.layout.activity_band_data_statistics, null, false, component);
  }

  public static ActivityBandDataStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBandDataStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should come from activity_band_data_statistics, since the layout id passed here
    // chooses which binding class is built.
    return (ActivityBandDataStatisticsBinding)bind(component, view, R.layout.activity_band_data_statistics);
  }
}
