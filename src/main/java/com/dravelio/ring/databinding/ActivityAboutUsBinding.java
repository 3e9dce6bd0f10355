/*
 * Declares the typed view references for the activity_about_us layout and the static entry points
 * that build them. inflate creates the view tree from R.layout.activity_about_us, and bind wraps a
 * view that already exists. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand the work to
 * ViewDataBinding and return this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final RelativeLayout rlBetaFirmwareUpdate;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlSoftwareLicense;

  @NonNull
  public final TextView tvAppVerison;

  /**
   * Only subclasses call this; it stores the views in the order given, and the subclass must match
   * that order to the parameter names.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutUserAppbarBinding barTitle, ImageView ivAppIcon, RelativeLayout rlBetaFirmwareUpdate,
      RelativeLayout rlPrivacyPolicy, RelativeLayout rlSoftwareLicense, TextView tvAppVerison) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.ivAppIcon = ivAppIcon;
    this.rlBetaFirmwareUpdate = rlBetaFirmwareUpdate;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlSoftwareLicense = rlSoftwareLicense;
    this.tvAppVerison = tvAppVerison;
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no root given, this form inflates detached: root is null and attachToRoot is false.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for this layout id.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }
}
