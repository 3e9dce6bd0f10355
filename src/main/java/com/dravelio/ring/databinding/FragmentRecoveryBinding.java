/*
 * Gives typed access to six views of the fragment_recovery layout: a ConstraintLayout, an
 * ImageView, a LinearLayout, two TextViews and a ViewPager2. Callers get an instance in one of two
 * ways: they inflate the layout through an inflate overload, or they wrap an already inflated view
 * with bind. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated twin, and only those twins pass the layout id on to
 * ViewDataBinding. The subclass constructor hands every view in, and the final fields keep them
 * for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nova.ring.R;

/**
 * Binding for R.layout.fragment_recovery. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class FragmentRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRecovery;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llTitleDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final ViewPager2 vpStatisticsContent;

  /**
   * Only a subclass can call this. It supplies the views it found in the inflated hierarchy, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRecovery,
      ImageView ivTips,
      LinearLayout llTitleDate,
      TextView tvTitle,
      TextView tvTitleDate,
      ViewPager2 vpStatisticsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecovery = clRecovery;
    this.ivTips = ivTips;
    this.llTitleDate = llTitleDate;
    this.tvTitle = tvTitle;
    this.tvTitleDate = tvTitleDate;
    this.vpStatisticsContent = vpStatisticsContent;
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the usual LayoutInflater.inflate rules apply: a
    // non-null parent supplies layout params, and when attachToRoot is true the view is also added
    // to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRecoveryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recovery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, and the layout params on the
    // root element are not resolved against any parent.
    return (FragmentRecoveryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recovery, null, false, component);
  }

  public static FragmentRecoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id, and the cast assumes the view was
    // inflated from fragment_recovery.
    return (FragmentRecoveryBinding)bind(component, view, R.layout.fragment_recovery);
  }
}
