/*
 * Declares the typed view fields of R.layout.activity_login and the static inflate and bind entry
 * points. These go through ViewDataBinding with either DataBindingUtil's default component or one
 * the caller supplies. barTitle is itself a LayoutUserAppbarBinding, a nested binding, while the
 * other ten fields are plain views.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

/**
 * Binding for R.layout.activity_login. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final EditText etLoginAccount;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final ImageView ivGoogleLogin;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginSignIn;

  @NonNull
  public final TextView tvPolicyContent;

  @NonNull
  public final TextView tvSkip;

  /**
   * Only the concrete subclass calls this. _localFieldCount tells ViewDataBinding how many
   * observable local fields the binding tracks.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutUserAppbarBinding barTitle,
      Button btnLogin,
      CheckBox cbPolicy,
      EditText etLoginAccount,
      EditText etLoginPassword,
      ImageView ivGoogleLogin,
      TextView tvError,
      TextView tvForgetPassword,
      TextView tvLoginSignIn,
      TextView tvPolicyContent,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.btnLogin = btnLogin;
    this.cbPolicy = cbPolicy;
    this.etLoginAccount = etLoginAccount;
    this.etLoginPassword = etLoginPassword;
    this.ivGoogleLogin = ivGoogleLogin;
    this.tvError = tvError;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginSignIn = tvLoginSignIn;
    this.tvPolicyContent = tvPolicyContent;
    this.tvSkip = tvSkip;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component explicitly; the non-deprecated ones pass the
   * default component into them.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the view is not added anywhere, and its root layout
    // attributes have no parent to resolve against.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view must come from R.layout.activity_login,
   * because that layout id decides which subclass is built.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind, passing the component and the layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
