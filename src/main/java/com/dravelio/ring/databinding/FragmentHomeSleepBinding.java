/*
 * Declares the data-binding contract for the fragment_home_sleep layout: six view fields and one
 * bindable SleepStaticsViewModel slot. Every inflate and bind overload funnels into
 * ViewDataBinding with this layout id, using either the default component from DataBindingUtil or
 * one the caller gives, and casts the result to this type. Because setSleepViewModel is abstract,
 * the object returned is always a subclass that supplies it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public abstract class FragmentHomeSleepBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSleepLayout;

  @NonNull
  public final LinearLayout llTitleDate;

  @NonNull
  public final TabLayout tabSleepBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final ViewPager2 vpSleepStatisticsContent;

  /**
   * Never assigned in this class; getSleepViewModel returns whatever a subclass has stored, and
   * null until then.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  protected FragmentHomeSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSleepLayout, LinearLayout llTitleDate, TabLayout tabSleepBar, TextView tvTitle,
      TextView tvTitleDate, ViewPager2 vpSleepStatisticsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSleepLayout = llSleepLayout;
    this.llTitleDate = llTitleDate;
    this.tabSleepBar = tabSleepBar;
    this.tvTitle = tvTitle;
    this.tvTitleDate = tvTitleDate;
    this.vpSleepStatisticsContent = vpSleepStatisticsContent;
  }

  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home_sleep under root, attaching it only if
    // attachToRoot is set, and returns the binding created for it as this type.
    return ViewDataBinding.<FragmentHomeSleepBinding>inflateInternal(inflater, R.layout.fragment_home_sleep, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached and the root's layout params are not
    // resolved against a container.
    return ViewDataBinding.<FragmentHomeSleepBinding>inflateInternal(inflater, R.layout.fragment_home_sleep, null, false, component);
  }

  public static FragmentHomeSleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeSleepBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the base class bind with this layout id to get the binding for a view that is already
    // inflated; the cast assumes the view came from fragment_home_sleep.
    return (FragmentHomeSleepBinding)bind(component, view, R.layout.fragment_home_sleep);
  }

  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }
}
