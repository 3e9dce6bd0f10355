/*
 * Declares typed view references for the verify-code screen, including a
 * VerificationCodeInputView, a resend text and an error hint, plus the bindable
 * VerifyCodeViewModel variable. The static inflate and bind overloads without a component fall
 * through to the ones that take DataBindingUtil's default component, and those pass the
 * activity_email_verification_verify_code layout to ViewDataBinding. The view model is set through
 * the abstract setter that the subclass implements, and read back from the protected field through
 * the getter.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.user.account.emailVerification.VerifyCodeViewModel;
import com.nova.ring.R;
import com.wynsbin.vciv.VerificationCodeInputView;

public abstract class ActivityEmailVerificationVerifyCodeBinding extends ViewDataBinding {

  
  /**
   * This holds the binding of an included app-bar layout. The subclass passes null when that
   * include is absent.
   */
  @NonNull
  public final LayoutUserAppbarBinding barTitle;



  @NonNull
  public final Button btnToVerify;



  /**
   * The view type comes from the imported verification-code library, not from the Android
   * framework.
   */
  @NonNull
  public final VerificationCodeInputView inputCode;



  @NonNull
  public final TextView tvEmailVerificationCodeHint;



  @NonNull
  public final TextView tvEmailVerificationCodeResend;



  @NonNull
  public final TextView tvEmailVerificationCodeTitle;



  @NonNull
  public final TextView tvVerifyErrorHint;


  /**
   * This stays null until setVerifyCodeViewModel stores a value, and the subclass is the only
   * place that writes it.
   */
  @Bindable
  protected VerifyCodeViewModel mVerifyCodeViewModel;

  
  /**
   * The arguments are stored in the order declared. _localFieldCount tells the base how many
   * observable fields the subclass tracks.
   */
  protected ActivityEmailVerificationVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LayoutUserAppbarBinding barTitle
    , Button btnToVerify
    , VerificationCodeInputView inputCode
    , TextView tvEmailVerificationCodeHint
    , TextView tvEmailVerificationCodeResend
    , TextView tvEmailVerificationCodeTitle
    , TextView tvVerifyErrorHint
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.btnToVerify = btnToVerify;
    this.inputCode = inputCode;
    this.tvEmailVerificationCodeHint = tvEmailVerificationCodeHint;
    this.tvEmailVerificationCodeResend = tvEmailVerificationCodeResend;
    this.tvEmailVerificationCodeTitle = tvEmailVerificationCodeTitle;
    this.tvVerifyErrorHint = tvVerifyErrorHint;
  }


  @NonNull
  public static ActivityEmailVerificationVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // attachToRoot decides whether the inflated view is added to root or root only supplies
      // layout parameters.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static ActivityEmailVerificationVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
      // This inflates without a parent and does not attach the view.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  public static ActivityEmailVerificationVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static ActivityEmailVerificationVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityEmailVerificationVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_email_verification_verify_code, root, attachToRoot, component);
  }

  /**
   * The implementation decides whether storing a new view model also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setVerifyCodeViewModel(@Nullable VerifyCodeViewModel vm);


  @Nullable
  public VerifyCodeViewModel getVerifyCodeViewModel() {
    // Returns the last value passed to the setter, or null before any call.
    return mVerifyCodeViewModel;
  }


  @Deprecated
  @NonNull
  public static ActivityEmailVerificationVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityEmailVerificationVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_email_verification_verify_code,
    null, false, component);
  }


  @Deprecated
  public static ActivityEmailVerificationVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds to a view tree that already exists, using the verify-code layout id to find the
    // matching binding.
    return (ActivityEmailVerificationVerifyCodeBinding)bind(component, view, R.layout.activity_email_verification_verify_code);
  }
}
