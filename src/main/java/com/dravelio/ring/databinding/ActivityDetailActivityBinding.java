/*
 * Holds the typed reference to the background ImageView of R.layout.activity_detail_activity and
 * offers the inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in the base
 * bind. The shorter overloads only add DataBindingUtil.getDefaultComponent(). The class declares
 * no variables, so the view reference is all it carries.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public abstract class ActivityDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityDetailBg;

  /**
   * Receives the ImageView already found by the subclass. ActivityDetailActivityBindingImpl passes
   * 0 for _localFieldCount because nothing is observed.
   */
  protected ActivityDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityDetailBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDetailBg = activityDetailBg;
  }

  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ActivityDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail_activity, null, false, _bindingComponent);
  }

  /**
   * root supplies layout params and, when attachToRoot is true, also becomes the parent of the
   * inflated view.
   */
  @Deprecated
  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail_activity, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static ActivityDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailActivityBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ActivityDetailActivityBinding)bind(_bindingComponent, view, R.layout.activity_detail_activity);
  }
}
