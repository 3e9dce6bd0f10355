/*
 * Declares the typed handle for the item_account_management data-binding layout: three view fields
 * plus static factories that inflate or bind that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those hand the
 * layout id to ViewDataBinding, so the concrete instance comes from the data-binding runtime, not
 * from this class.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public abstract class ItemAccountManagementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAccountContinue;

  @NonNull
  public final RelativeLayout rlUserSetting;

  @NonNull
  public final TextView tvAccountItemName;

  /**
   * A subclass supplies the views; _localFieldCount goes to ViewDataBinding, which uses it to size
   * its tracking of observable fields.
   */
  protected ItemAccountManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAccountContinue, RelativeLayout rlUserSetting, TextView tvAccountItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccountContinue = ivAccountContinue;
    this.rlUserSetting = rlUserSetting;
    this.tvAccountItemName = tvAccountItemName;
  }

  @NonNull
  public static ItemAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAccountManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates and, when attachToRoot is true, attaches to root. The result
    // is whatever binding class the runtime maps to this layout id.
    return ViewDataBinding.<ItemAccountManagementBinding>inflateInternal(inflater, R.layout.item_account_management, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccountManagementBinding>inflateInternal(inflater, R.layout.item_account_management, null, false, component);
  }

  @Deprecated
  public static ItemAccountManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this view and layout id; the cast assumes the
    // result is a subtype of this class.
    return (ItemAccountManagementBinding)bind(component, view, R.layout.item_account_management);
  }
}
