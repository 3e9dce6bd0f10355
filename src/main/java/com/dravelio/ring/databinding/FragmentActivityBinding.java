/*
 * Declares the data-binding type for the fragment_activity layout: a title bar with back icon,
 * title and date, a tab bar and a ViewPager2, each held in a public final field. It declares no
 * bindable variables. Instances come from the static inflate and bind methods, which pass
 * R.layout.fragment_activity to the data-binding library so it creates the concrete subclass. The
 * overloads without a component argument delegate to the deprecated ones, using
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nova.ring.R;

public abstract class FragmentActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llActivity;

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
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes 0; the views arrive already looked up and are stored as given.
   */
  protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleBack, LinearLayout llActivity, LinearLayout llTitleDate,
      TabLayout tabStepsBar, TextView tvTitle, TextView tvTitleDate,
      ViewPager2 vpStepsStatisticsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.llActivity = llActivity;
    this.llTitleDate = llTitleDate;
    this.tabStepsBar = tabStepsBar;
    this.tvTitle = tvTitle;
    this.tvTitleDate = tvTitleDate;
    this.vpStepsStatisticsContent = vpStepsStatisticsContent;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the library together with root, so no addView is done in this
    // class.
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is never attached here.
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, null, false, component);
  }

  public static FragmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (FragmentActivityBinding)bind(component, view, R.layout.fragment_activity);
  }
}
