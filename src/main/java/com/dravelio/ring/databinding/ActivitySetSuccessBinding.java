/*
 * Abstract data-binding holder for the activity_set_success layout. It exposes the app bar
 * sub-binding, the done button and two text views as final fields, and keeps a SetSuccessViewModel
 * that a subclass assigns through the abstract setter. The static inflate and bind factories all
 * go through ViewDataBinding, which picks the concrete generated class for the layout id.
 * Overloads that take no component pass DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.user.account.setPassword.SetSuccessViewModel;
import com.nova.ring.R;

public abstract class ActivitySetSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvEmailVerificationHint;

  /**
   * Read back by getSetSuccessViewModel; the concrete subclass writes it in its
   * setSetSuccessViewModel.
   */
  @Bindable
  protected SetSuccessViewModel mSetSuccessViewModel;

  protected ActivitySetSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutUserAppbarBinding barTitle, Button btnDone, TextView tvEmailTitle,
      TextView tvEmailVerificationHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.btnDone = btnDone;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEmailVerificationHint = tvEmailVerificationHint;
  }

  /**
   * Subclass implements this; it is also reached by setVariable with the matching variable id.
   */
  public abstract void setSetSuccessViewModel(@Nullable SetSuccessViewModel setSuccessViewModel);

  @Nullable
  public SetSuccessViewModel getSetSuccessViewModel() {
    return mSetSuccessViewModel;
  }

  @NonNull
  public static ActivitySetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used for layout params and, when attachToRoot is true, receives the inflated
    // view.
    return ViewDataBinding.<ActivitySetSuccessBinding>inflateInternal(inflater, R.layout.activity_set_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a detached view tree whose root carries default layout
    // params.
    return ViewDataBinding.<ActivitySetSuccessBinding>inflateInternal(inflater, R.layout.activity_set_success, null, false, component);
  }

  public static ActivitySetSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_set_success, otherwise the binding lookup by layout id
    // does not yield this class.
    return (ActivitySetSuccessBinding)bind(component, view, R.layout.activity_set_success);
  }
}
