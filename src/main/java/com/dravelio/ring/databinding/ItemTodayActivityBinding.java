/*
 * Declares the data-binding holder for the item_today_activity layout: nine view fields, including
 * a CirclesProgressChart, set once by the protected constructor. The factories build no views
 * themselves. The overloads without a component supply DataBindingUtil's default component and
 * call the deprecated component overloads. Those hand off to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, keyed by R.layout.item_today_activity, which create the concrete instance.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.nova.ring.R;

/**
 * Abstract because executeBindings and the other ViewDataBinding hooks are left to a subclass such
 * as ItemTodayActivityBindingImpl.
 */
public abstract class ItemTodayActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clActivity;

  @NonNull
  public final ImageView ivActivitySteps;

  @NonNull
  public final CirclesProgressChart recoveryActProgress;

  @NonNull
  public final TextView tvActivityGrade;

  @NonNull
  public final TextView tvActivityKcal;

  @NonNull
  public final TextView tvActivitySteps;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvSleepRatioTitle;

  @NonNull
  public final ImageView view2;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and _root is the
   * inflated layout root. Each view argument must match its field's position.
   */
  protected ItemTodayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clActivity, ImageView ivActivitySteps,
      CirclesProgressChart recoveryActProgress, TextView tvActivityGrade, TextView tvActivityKcal,
      TextView tvActivitySteps, TextView tvActivityTime, TextView tvSleepRatioTitle,
      ImageView view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clActivity = clActivity;
    this.ivActivitySteps = ivActivitySteps;
    this.recoveryActProgress = recoveryActProgress;
    this.tvActivityGrade = tvActivityGrade;
    this.tvActivityKcal = tvActivityKcal;
    this.tvActivitySteps = tvActivitySteps;
    this.tvActivityTime = tvActivityTime;
    this.tvSleepRatioTitle = tvSleepRatioTitle;
    this.view2 = view2;
  }

  @NonNull
  public static ItemTodayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTodayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTodayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTodayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes in this package, attachToRoot is passed straight through, so
    // the library's inflation does any attaching.
    return ViewDataBinding.<ItemTodayActivityBinding>inflateInternal(inflater, R.layout.item_today_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTodayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ItemTodayActivityBinding>inflateInternal(inflater, R.layout.item_today_activity, null, false, component);
  }

  @Deprecated
  public static ItemTodayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the layout ID, so the result is
    // cast to this class.
    return (ItemTodayActivityBinding)bind(component, view, R.layout.item_today_activity);
  }
}
