/*
 * Gives typed access to a single view, viewTips, of the item_recovery_rest_heart layout. The view
 * is held as a plain View, so no more specific type is assumed. Callers inflate the layout through
 * an inflate overload or wrap an existing view with bind. Overloads without a component fetch
 * DataBindingUtil's default one and forward to the deprecated overloads, which pass the layout id
 * to ViewDataBinding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

/**
 * Binding for R.layout.item_recovery_rest_heart. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class ItemRecoveryRestHeartBinding extends ViewDataBinding {
  @NonNull
  public final View viewTips;

  /**
   * Called only from a subclass, which supplies the view to store, while _localFieldCount is
   * passed through to ViewDataBinding unchanged.
   */
  protected ItemRecoveryRestHeartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTips = viewTips;
  }

  @NonNull
  public static ItemRecoveryRestHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent provides layout params for the root, and attachToRoot decides whether the
    // view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoveryRestHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRecoveryRestHeartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recovery_rest_heart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecoveryRestHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoveryRestHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached view, with no parent to resolve the root's layout params.
    return (ItemRecoveryRestHeartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recovery_rest_heart, null, false, component);
  }

  public static ItemRecoveryRestHeartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecoveryRestHeartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecoveryRestHeartBinding)bind(component, view, R.layout.item_recovery_rest_heart);
  }
}
