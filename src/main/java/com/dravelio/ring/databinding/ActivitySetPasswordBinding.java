/*
 * Abstract data-binding class for the set-password screen, holding final references to thirteen
 * views, including the included app bar binding, two password EditTexts with their visibility
 * CheckBoxes, and the email and error texts. It also keeps one bindable ResetPasswordViewModel.
 * The subclass ActivitySetPasswordBindingImpl implements the abstract setter and the two-way
 * wiring between that model and the views. The static bind and inflate overloads follow one
 * pattern: those without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call the base class bind or inflateInternal with
 * R.layout.activity_set_password.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.user.account.setPassword.ResetPasswordViewModel;
import com.nova.ring.R;

@SuppressWarnings("unused")
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbNewPassword;

  @NonNull
  public final CheckBox cbNewPasswordSecond;

  @NonNull
  public final ConstraintLayout clNewPassword;

  @NonNull
  public final ConstraintLayout clNewPasswordSecond;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPasswordSecond;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSetPasswordHint;

  @NonNull
  public final TextView tvSetPasswordTitle;

  /**
   * The binding reads this model on every rebind and in the inverse listeners, and it stays null
   * until setResetPasswordViewModel is called.
   */
  @Bindable
  protected ResetPasswordViewModel mResetPasswordViewModel;

  /**
   * The subclass supplies each view from its bindings array in this parameter order, so reordering
   * the parameters here requires the same change in the subclass constructor call.
   */
  protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutUserAppbarBinding barTitle, Button btnDone, CheckBox cbNewPassword,
      CheckBox cbNewPasswordSecond, ConstraintLayout clNewPassword,
      ConstraintLayout clNewPasswordSecond, EditText etNewPassword, EditText etNewPasswordSecond,
      LinearLayout llTitle, TextView tvEmail, TextView tvError, TextView tvSetPasswordHint,
      TextView tvSetPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.btnDone = btnDone;
    this.cbNewPassword = cbNewPassword;
    this.cbNewPasswordSecond = cbNewPasswordSecond;
    this.clNewPassword = clNewPassword;
    this.clNewPasswordSecond = clNewPasswordSecond;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordSecond = etNewPasswordSecond;
    this.llTitle = llTitle;
    this.tvEmail = tvEmail;
    this.tvError = tvError;
    this.tvSetPasswordHint = tvSetPasswordHint;
    this.tvSetPasswordTitle = tvSetPasswordTitle;
  }

  /**
   * ActivitySetPasswordBindingImpl implements this by storing the model, setting dirty bit 0x40,
   * notifying property id 6 and requesting a rebind.
   */
  public abstract void setResetPasswordViewModel(
      @Nullable ResetPasswordViewModel resetPasswordViewModel);

  @Nullable
  public ResetPasswordViewModel getResetPasswordViewModel() {
    // This is only a plain read of the field, with no rebind, and it returns null before a model
    // has been set.
    return mResetPasswordViewModel;
  }

  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the base class returns the binding registered for
    // activity_set_password.
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }

  @Deprecated
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the inflated tree to root, while false only uses root for
    // layout parameters.
    return (ActivitySetPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attachment, the caller must add the returned root view to a
    // hierarchy itself.
    return (ActivitySetPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }
}
