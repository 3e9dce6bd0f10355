/*
 * Abstract data-binding class for the reset screen layout, holding final references to the
 * included app bar binding, the reset image and the state text. Views are bound through static
 * factories: the bind overloads attach to an existing view tree via the base class bind with
 * R.layout.activity_reset, and the inflate overloads create the tree via
 * ViewDataBinding.inflateInternal. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so every path
 * ends in one of those two base-class calls.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

@SuppressWarnings("unused")
public abstract class ActivityResetBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final TextView tvResetState;

  /**
   * A subclass calls this after it has located the views, and _localFieldCount tells the base
   * class how many observable slots to track.
   */
  protected ActivityResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutUserAppbarBinding barTitle, ImageView ivReset, TextView tvResetState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.ivReset = ivReset;
    this.tvResetState = tvResetState;
  }

  public static ActivityResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the base class returns a binding built for activity_reset.
    return (ActivityResetBinding)bind(component, view, R.layout.activity_reset);
  }

  @Deprecated
  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the inflated tree to root, while false only uses root for
    // layout parameters.
    return (ActivityResetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attachment, the caller must add the returned root view to a
    // hierarchy itself.
    return (ActivityResetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset, null, false, component);
  }
}
