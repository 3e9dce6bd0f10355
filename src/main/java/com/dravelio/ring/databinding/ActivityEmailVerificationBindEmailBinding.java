/*
 * Abstract base for the email binding screen of account verification. It exposes the screen's
 * views as public final fields: an included app bar as its own binding, a send code button, an
 * email input field and three text views. It also holds a bindable BindEmailViewModel that only a
 * subclass can assign, through setBindEmailViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout resource. Every bind overload ends in
 * ViewDataBinding's static bind with the same resource. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.user.account.emailVerification.BindEmailViewModel;
import com.nova.ring.R;

public abstract class ActivityEmailVerificationBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final EditText etBindEmail;

  @NonNull
  public final TextView tvBindEmailHint;

  @NonNull
  public final TextView tvBindEmailTitle;

  @NonNull
  public final TextView tvBindingEmailErrorHint;

  /**
   * Null until setBindEmailViewModel assigns it. getBindEmailViewModel returns the last stored
   * value as is.
   */
  @Bindable
  protected BindEmailViewModel mBindEmailViewModel;

  /**
   * Views are stored in parameter order with no null checks. A subclass must pass them in this
   * exact order, because swapping the three TextView arguments still compiles but mislabels the
   * fields.
   */
  protected ActivityEmailVerificationBindEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutUserAppbarBinding barTitle, Button btnSendCode,
      EditText etBindEmail, TextView tvBindEmailHint, TextView tvBindEmailTitle,
      TextView tvBindingEmailErrorHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.btnSendCode = btnSendCode;
    this.etBindEmail = etBindEmail;
    this.tvBindEmailHint = tvBindEmailHint;
    this.tvBindEmailTitle = tvBindEmailTitle;
    this.tvBindingEmailErrorHint = tvBindingEmailErrorHint;
  }

  /**
   * Abstract, so the concrete binding decides how assigning the view model is handled.
   */
  public abstract void setBindEmailViewModel(@Nullable BindEmailViewModel bindEmailViewModel);

  @Nullable
  public BindEmailViewModel getBindEmailViewModel() {
    return mBindEmailViewModel;
  }

  @NonNull
  public static ActivityEmailVerificationBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmailVerificationBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for the inflated root to be added.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailVerificationBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding the data binding library creates for the bind email layout, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityEmailVerificationBindEmailBinding>inflateInternal(inflater, R.layout.activity_email_verification_bind_email, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEmailVerificationBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailVerificationBindEmailBinding>inflateInternal(inflater, R.layout.activity_email_verification_bind_email, null, false, component);
  }

  public static ActivityEmailVerificationBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailVerificationBindEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the bind email layout. A view from another
    // layout fails the cast.
    return (ActivityEmailVerificationBindEmailBinding)bind(component, view, R.layout.activity_email_verification_bind_email);
  }
}
