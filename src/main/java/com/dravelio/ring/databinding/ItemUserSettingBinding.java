/*
 * Abstract data-binding base for the user setting row. It exposes the border view, badge and icon
 * images, the RelativeLayout row and the name label, plus a bindable UserItemModel. A concrete
 * subclass supplies setUser and the binding logic. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated variants, which inflate or bind against
 * the item_user_setting layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.user.UserItemModel;
import com.nova.ring.R;

public abstract class ItemUserSettingBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final ImageView ivItemBadge;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final RelativeLayout rlUserSetting;

  @NonNull
  public final TextView tvItemName;

  @Bindable
  protected UserItemModel mUser;

  protected ItemUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, ImageView ivItemBadge, ImageView ivItemIcon, RelativeLayout rlUserSetting,
      TextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.ivItemBadge = ivItemBadge;
    this.ivItemIcon = ivItemIcon;
    this.rlUserSetting = rlUserSetting;
    this.tvItemName = tvItemName;
  }

  /**
   * The subclass decides how a new model is stored and whether views are refreshed.
   */
  public abstract void setUser(@Nullable UserItemModel user);

  @Nullable
  public UserItemModel getUser() {
    return mUser;
  }

  @NonNull
  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding, so the returned object is the
    // generated concrete subclass rather than this abstract type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_user_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_user_setting, null, false, component);
  }

  @Deprecated
  public static ItemUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind checks the view against this layout id and returns a binding
    // typed as ViewDataBinding, hence the cast.
    return (ItemUserSettingBinding)bind(component, view, R.layout.item_user_setting);
  }
}
