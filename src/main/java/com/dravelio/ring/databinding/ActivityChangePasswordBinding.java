/*
 * Declares the typed view holder for the change-password form. It exposes the app bar include, the
 * three password EditTexts with their ConstraintLayout wrappers, the save button, two text views
 * and the bound ChangePasswordViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_change_password, and both bind overloads
 * end in the base bind with the same layout id. A subclass such as
 * ActivityChangePasswordBindingImpl hands over the located views through the protected constructor
 * and implements the view model setter that schedules rebinding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.user.account.changePassword.ChangePasswordViewModel;
import com.nova.ring.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clNewPassword;

  @NonNull
  public final ConstraintLayout clNewPasswordSecond;

  @NonNull
  public final ConstraintLayout clOldPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPasswordSecond;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Written only by the subclass's setChangePasswordViewModel; it stays null until a view model is
   * set, and getChangePasswordViewModel then returns null.
   */
  @Bindable
  protected ChangePasswordViewModel mChangePasswordViewModel;

  /**
   * Stores views the subclass has already located. _localFieldCount tells the base class how many
   * observable fields the subclass may register; ActivityChangePasswordBindingImpl passes 4.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutUserAppbarBinding barTitle, Button btnSave, ConstraintLayout clNewPassword,
      ConstraintLayout clNewPasswordSecond, ConstraintLayout clOldPassword,
      EditText etNewPassword, EditText etNewPasswordSecond, EditText etOldPassword, TextView tvError,
      TextView tvLoginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.btnSave = btnSave;
    this.clNewPassword = clNewPassword;
    this.clNewPasswordSecond = clNewPasswordSecond;
    this.clOldPassword = clOldPassword;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordSecond = etNewPasswordSecond;
    this.etOldPassword = etOldPassword;
    this.tvError = tvError;
    this.tvLoginTitle = tvLoginTitle;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted.
   */
  public abstract void setChangePasswordViewModel(
      @Nullable ChangePasswordViewModel changePasswordViewModel);

  @Nullable
  public ChangePasswordViewModel getChangePasswordViewModel() {
    return mChangePasswordViewModel;
  }

  /**
   * Uses the default binding component. root supplies layout params, and attachToRoot decides
   * whether the inflated view is also added to it.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must add the root view
   * itself.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ActivityChangePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityChangePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from R.layout.activity_change_password instead of
   * inflating a new one.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ActivityChangePasswordBinding)bind(_bindingComponent, view, R.layout.activity_change_password);
  }
}
