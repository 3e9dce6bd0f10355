/*
 * Abstract base that exposes the custom display function screen's views as public final fields, so
 * callers reach them without lookups. bar is itself a binding for an included app bar layout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout resource. Every
 * bind overload ends in ViewDataBinding's static bind with the same resource. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the
 * resolved views through the protected constructor, which fixes them for the binding's lifetime.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public abstract class ActivityDisplayCustomFunctionBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding bar;

  @NonNull
  public final TextView brightnessTitle;

  @NonNull
  public final Button btnDisplayCustomFunction;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final LinearLayout llDisplayDemo;

  @NonNull
  public final LinearLayout llDisplayTime;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvDisplayTimeTitle;

  @NonNull
  public final View viewCover;

  @NonNull
  public final ImageView viewVvInit;

  protected ActivityDisplayCustomFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutUserAppbarBinding bar, TextView brightnessTitle,
      Button btnDisplayCustomFunction, CoordinatorLayout clContent, LinearLayout llDisplayDemo,
      LinearLayout llDisplayTime, NestedScrollView nsvContent, TextView tvDisplayTimeTitle,
      View viewCover, ImageView viewVvInit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.brightnessTitle = brightnessTitle;
    this.btnDisplayCustomFunction = btnDisplayCustomFunction;
    this.clContent = clContent;
    this.llDisplayDemo = llDisplayDemo;
    this.llDisplayTime = llDisplayTime;
    this.nsvContent = nsvContent;
    this.tvDisplayTimeTitle = tvDisplayTimeTitle;
    this.viewCover = viewCover;
    this.viewVvInit = viewVvInit;
  }

  @NonNull
  public static ActivityDisplayCustomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDisplayCustomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayCustomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the data binding library creates
    // for it. The explicit type argument sets the returned binding class.
    return ViewDataBinding.<ActivityDisplayCustomFunctionBinding>inflateInternal(inflater, R.layout.activity_display_custom_function, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayCustomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attach false.
    return ViewDataBinding.<ActivityDisplayCustomFunctionBinding>inflateInternal(inflater, R.layout.activity_display_custom_function, null, false, component);
  }

  public static ActivityDisplayCustomFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplayCustomFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding created for this view belongs to this layout. A view from
    // another layout would make the cast fail.
    return (ActivityDisplayCustomFunctionBinding)bind(component, view, R.layout.activity_display_custom_function);
  }
}
