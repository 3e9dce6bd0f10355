/*
 * Declares the data-binding base for top_bar_activity, exposing the title row, title and date
 * texts, tab bar and ViewPager2 as public fields. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with this layout id. Each uses DataBindingUtil's
 * default component unless one is passed. The class is abstract, so the object returned is always
 * a concrete subclass that fills these fields.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nova.ring.R;

public abstract class TopBarActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitleDate;

  @NonNull
  public final TabLayout tabStepsBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final ViewPager2 vpStepsStatisticsContent;

  /**
   * Receives the already-located child views from a subclass; _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected TopBarActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitleDate, TabLayout tabStepsBar, TextView tvTitle, TextView tvTitleDate,
      ViewPager2 vpStepsStatisticsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleDate = llTitleDate;
    this.tabStepsBar = tabStepsBar;
    this.tvTitle = tvTitle;
    this.tvTitleDate = tvTitleDate;
    this.vpStepsStatisticsContent = vpStepsStatisticsContent;
  }

  @NonNull
  public static TopBarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component use DataBindingUtil's default component, so a component
    // registered there applies without callers passing it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopBarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent with no attachment, so the root is created standalone.
    return ViewDataBinding.<TopBarActivityBinding>inflateInternal(inflater, R.layout.top_bar_activity, null, false, component);
  }

  @NonNull
  public static TopBarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopBarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopBarActivityBinding>inflateInternal(inflater, R.layout.top_bar_activity, root, attachToRoot, component);
  }

  public static TopBarActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopBarActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view; the result is cast
    // to this abstract type.
    return (TopBarActivityBinding)bind(component, view, R.layout.top_bar_activity);
  }
}
