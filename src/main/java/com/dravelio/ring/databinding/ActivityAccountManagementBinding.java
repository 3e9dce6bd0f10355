/*
 * Declares the typed view references for the activity_account_management layout and the static
 * entry points that build them. inflate creates the view tree from
 * R.layout.activity_account_management, and bind wraps a view that already exists. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which hand the work to ViewDataBinding and return this type.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nova.ring.R;

public abstract class ActivityAccountManagementBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView ivAccountUserAvatar;

  @NonNull
  public final RelativeLayout rlAccountHint;

  /**
   * Only the RecyclerView itself is exposed; nothing here gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView rvAccountManagement;

  @NonNull
  public final TextView tvAccountHint1;

  @NonNull
  public final TextView tvAccountHint2;

  @NonNull
  public final TextView tvAccountUserAccount;

  @NonNull
  public final TextView tvAccountUserNickname;

  /**
   * Only subclasses call this; it stores the nine views in the order given, so the subclass must
   * pass each one into the matching parameter.
   */
  protected ActivityAccountManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutUserAppbarBinding barTitle, Button btnLogout,
      ImageView ivAccountUserAvatar, RelativeLayout rlAccountHint, RecyclerView rvAccountManagement,
      TextView tvAccountHint1, TextView tvAccountHint2, TextView tvAccountUserAccount,
      TextView tvAccountUserNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.btnLogout = btnLogout;
    this.ivAccountUserAvatar = ivAccountUserAvatar;
    this.rlAccountHint = rlAccountHint;
    this.rvAccountManagement = rvAccountManagement;
    this.tvAccountHint1 = tvAccountHint1;
    this.tvAccountHint2 = tvAccountHint2;
    this.tvAccountUserAccount = tvAccountUserAccount;
    this.tvAccountUserNickname = tvAccountUserNickname;
  }

  /**
   * Uses the default binding component, the same one the inflate overloads fall back to.
   */
  public static ActivityAccountManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root given, this form inflates detached: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountManagementBinding>inflateInternal(inflater, R.layout.activity_account_management, null, false, component);
  }

  @Deprecated
  public static ActivityAccountManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for this layout id.
    return (ActivityAccountManagementBinding)bind(component, view, R.layout.activity_account_management);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountManagementBinding>inflateInternal(inflater, R.layout.activity_account_management, root, attachToRoot, component);
  }
}
