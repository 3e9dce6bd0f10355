/*
 * Typed view holder for R.layout.activity_daily_tag_detail. It holds the included app bar as a
 * ZenneVikAppbarBinding, the LinearLayout root and a ViewPager2. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in the base
 * bind. The shorter overloads supply DataBindingUtil.getDefaultComponent(). No variables are
 * declared, so callers work with the views directly.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nova.ring.R;

public abstract class ActivityZenneVikDetailBinding extends ViewDataBinding {
  /**
   * Binding of the included app bar. ActivityZenneVikDetailBindingImpl passes null here when the
   * include's view is absent.
   */
  @NonNull
  public final ZenneVikAppbarBinding barTitle;

  /**
   * In ActivityZenneVikDetailBindingImpl this is the layout's root view, slot 0.
   */
  @NonNull
  public final LinearLayout llZenneVik;

  @NonNull
  public final ViewPager2 vpDailyTags;

  protected ActivityZenneVikDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZenneVikAppbarBinding barTitle, LinearLayout llZenneVik, ViewPager2 vpDailyTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.llZenneVik = llZenneVik;
    this.vpDailyTags = vpDailyTags;
  }

  @NonNull
  public static ActivityZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ActivityZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ActivityZenneVikDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_daily_tag_detail, null, false, _bindingComponent);
  }

  /**
   * root supplies layout params and, when attachToRoot is true, also becomes the parent of the
   * inflated view.
   */
  @Deprecated
  @NonNull
  public static ActivityZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityZenneVikDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_daily_tag_detail, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_daily_tag_detail instead of inflating a
   * new one.
   */
  public static ActivityZenneVikDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZenneVikDetailBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ActivityZenneVikDetailBinding)bind(_bindingComponent, view, R.layout.activity_daily_tag_detail);
  }
}
