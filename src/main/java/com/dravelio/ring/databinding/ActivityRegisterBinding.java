/*
 * Gives typed access to the views of the registration screen layout and to the view model that
 * layout displays. Instances come from inflating that layout or from attaching to a view already
 * inflated from it. The inflate and bind overloads without a component fill in the data binding
 * default component and call their deprecated counterparts, which pass the layout resource to
 * ViewDataBinding and return its result as this type. The constructor fixes every view field once;
 * only the view model reference changes later, through the abstract setter that a concrete
 * subclass supplies.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.user.account.register.RegisterViewModel;
import com.nova.ring.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * The app bar is held as a binding object of its own, not as a plain view, so its inner views
   * are reached through it.
   */
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbRegisterPassword;

  @NonNull
  public final ConstraintLayout clRegisterPassword;

  @NonNull
  public final EditText etRegisterAbroadEmail;

  @NonNull
  public final EditText etRegisterAbroadFirstName;

  @NonNull
  public final EditText etRegisterAbroadLastName;

  @NonNull
  public final EditText etRegisterAbroadPassword;

  @NonNull
  public final EditText etRegisterInternalName;

  @NonNull
  public final EditText etRegisterInternalPhone;

  @NonNull
  public final EditText etRegisterInternalVerification;

  @NonNull
  public final EditText etRegisterNickname;

  @NonNull
  public final EditText etRegisterRegion;

  @NonNull
  public final LinearLayout llRegisterInformation;

  @NonNull
  public final LinearLayout llRegisterInformationAbroad;

  @NonNull
  public final LinearLayout llRegisterInformationInternal;

  @NonNull
  public final RelativeLayout rlFooterAbroadHint;

  @NonNull
  public final RelativeLayout rlFooterInternalHint;

  @NonNull
  public final TextView tvRegisterAbroadError;

  @NonNull
  public final TextView tvRegisterBeforeLoginHint;

  @NonNull
  public final TextView tvRegisterInternalError;

  @NonNull
  public final TextView tvRegisterLogIn;

  @NonNull
  public final TextView tvRegisterTitle;

  @NonNull
  public final RelativeLayout viewRegisterHintBg;

  /**
   * The Bindable annotation marks this as an observable binding property; the field stays null
   * until the setter stores a model, so the getter returns null before then.
   */
  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  /**
   * The view arguments are stored as passed, and the count of local observable fields goes to the
   * superclass.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutUserAppbarBinding barTitle, Button btnRegister, CheckBox cbRegisterPassword,
      ConstraintLayout clRegisterPassword, EditText etRegisterAbroadEmail,
      EditText etRegisterAbroadFirstName, EditText etRegisterAbroadLastName,
      EditText etRegisterAbroadPassword, EditText etRegisterInternalName,
      EditText etRegisterInternalPhone, EditText etRegisterInternalVerification,
      EditText etRegisterNickname, EditText etRegisterRegion, LinearLayout llRegisterInformation,
      LinearLayout llRegisterInformationAbroad, LinearLayout llRegisterInformationInternal,
      RelativeLayout rlFooterAbroadHint, RelativeLayout rlFooterInternalHint,
      TextView tvRegisterAbroadError, TextView tvRegisterBeforeLoginHint,
      TextView tvRegisterInternalError, TextView tvRegisterLogIn, TextView tvRegisterTitle,
      RelativeLayout viewRegisterHintBg) {
    // The superclass constructor has to run first in Java, before any final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.btnRegister = btnRegister;
    this.cbRegisterPassword = cbRegisterPassword;
    this.clRegisterPassword = clRegisterPassword;
    this.etRegisterAbroadEmail = etRegisterAbroadEmail;
    this.etRegisterAbroadFirstName = etRegisterAbroadFirstName;
    this.etRegisterAbroadLastName = etRegisterAbroadLastName;
    this.etRegisterAbroadPassword = etRegisterAbroadPassword;
    this.etRegisterInternalName = etRegisterInternalName;
    this.etRegisterInternalPhone = etRegisterInternalPhone;
    this.etRegisterInternalVerification = etRegisterInternalVerification;
    this.etRegisterNickname = etRegisterNickname;
    this.etRegisterRegion = etRegisterRegion;
    this.llRegisterInformation = llRegisterInformation;
    this.llRegisterInformationAbroad = llRegisterInformationAbroad;
    this.llRegisterInformationInternal = llRegisterInformationInternal;
    this.rlFooterAbroadHint = rlFooterAbroadHint;
    this.rlFooterInternalHint = rlFooterInternalHint;
    this.tvRegisterAbroadError = tvRegisterAbroadError;
    this.tvRegisterBeforeLoginHint = tvRegisterBeforeLoginHint;
    this.tvRegisterInternalError = tvRegisterInternalError;
    this.tvRegisterLogIn = tvRegisterLogIn;
    this.tvRegisterTitle = tvRegisterTitle;
    this.viewRegisterHintBg = viewRegisterHintBg;
  }

  /**
   * A concrete subclass implements this to store the model and refresh the bound views; passing
   * null is allowed.
   */
  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers never have to provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached and no parent layout parameters
    // apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to that root; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * The view should be the root of a registration layout inflation; the default component is
   * filled in here.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base binding call takes the layout resource to pick the matching binding, and the cast
    // assumes that result belongs to this layout.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
