/*
 * Declares typed view references for the to-verify email screen, along with the static factories
 * that inflate or bind that layout. The overloads without a component pass DataBindingUtil's
 * default component to the component-taking versions, and those hand the
 * activity_email_verification_to_verify layout to ViewDataBinding. The class has no bindable
 * variables, so all it exposes is views.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public abstract class ActivityEmailVerificationToVerifyBinding extends ViewDataBinding {

  
  /**
   * This holds the binding of an included app-bar layout rather than a plain view. The subclass
   * passes null when the include is missing from the view tree.
   */
  @NonNull
  public final LayoutUserAppbarBinding barTitle;



  @NonNull
  public final Button btnToVerify;



  @NonNull
  public final TextView tvEmailVerificationHint;



  @NonNull
  public final TextView tvEmailVerificationTitle;


  
  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes zero. The remaining arguments are only stored.
   */
  protected ActivityEmailVerificationToVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LayoutUserAppbarBinding barTitle
    , Button btnToVerify
    , TextView tvEmailVerificationHint
    , TextView tvEmailVerificationTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.btnToVerify = btnToVerify;
    this.tvEmailVerificationHint = tvEmailVerificationHint;
    this.tvEmailVerificationTitle = tvEmailVerificationTitle;
  }


  @NonNull
  public static ActivityEmailVerificationToVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // attachToRoot decides whether the inflated view is added to root or root only supplies
      // layout parameters.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static ActivityEmailVerificationToVerifyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  public static ActivityEmailVerificationToVerifyBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static ActivityEmailVerificationToVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects which layout is inflated and which binding class is
    // returned for it.
    return androidx.databinding.ViewDataBinding.<ActivityEmailVerificationToVerifyBinding>inflateInternal(inflater, R.layout.activity_email_verification_to_verify, root, attachToRoot, component);
  }



  @Deprecated
  @NonNull
  public static ActivityEmailVerificationToVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityEmailVerificationToVerifyBinding>inflateInternal(inflater, R.layout.activity_email_verification_to_verify,
    null, false, component);
  }


  @Deprecated
  public static ActivityEmailVerificationToVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds to a view tree that already exists, using the layout id to find the matching
    // binding.
    return (ActivityEmailVerificationToVerifyBinding)bind(component, view, R.layout.activity_email_verification_to_verify);
  }
}
