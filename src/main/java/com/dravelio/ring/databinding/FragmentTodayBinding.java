/*
 * Declares the data-bound base for the today screen: it exposes the refreshable container and its
 * recycler view and holds the bindable today view model, leaving setTodayViewModel to the
 * subclass. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * the fragment_today layout. When no component is given, DataBindingUtil's default component is
 * used.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.health.ProgressBarViewModel;
import com.nova.ring.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTodayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvBandData;

  @NonNull
  public final SmartRefreshLayout swipeBandData;

  /**
   * Read through getTodayViewModel; only the subclass setter writes it.
   */
  @Bindable
  protected ProgressBarViewModel mTodayViewModel;

  protected FragmentTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvBandData, SmartRefreshLayout swipeBandData) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvBandData = rcvBandData;
    this.swipeBandData = swipeBandData;
  }

  public abstract void setTodayViewModel(@Nullable ProgressBarViewModel todayViewModel);

  @Nullable
  public ProgressBarViewModel getTodayViewModel() {
    return mTodayViewModel;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library, which inflates the layout and creates the matching binding
    // subclass.
    return ViewDataBinding.<FragmentTodayBinding>inflateInternal(inflater, R.layout.fragment_today, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTodayBinding>inflateInternal(inflater, R.layout.fragment_today, null, false, component);
  }

  public static FragmentTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTodayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the library's bind, which binds an already inflated view to this layout.
    return (FragmentTodayBinding)bind(component, view, R.layout.fragment_today);
  }
}
