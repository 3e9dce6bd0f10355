/*
 * Declares typed view references for the firmware screen: an included app bar, a badge image, a
 * scroll container, and three RelativeLayout rows for firmware info, reset and upgrade, each
 * paired with its own TextView. The overloads without a component pass DataBindingUtil's default
 * component to the component-taking versions, and those hand the activity_firmware layout to
 * ViewDataBinding. There are no bindable variables, so the class only exposes views.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public abstract class ActivityFirmwareBinding extends ViewDataBinding {

  
  /**
   * This holds the binding of an included app-bar layout rather than a plain view.
   */
  @NonNull
  public final LayoutUserAppbarBinding barTitle;



  @NonNull
  public final ImageView ivItemBadge;



  @NonNull
  public final NestedScrollView nsvContent;



  @NonNull
  public final RelativeLayout rlFirmwareInfo;



  @NonNull
  public final RelativeLayout rlFirmwareReset;



  @NonNull
  public final RelativeLayout rlFirmwareUpgrade;



  @NonNull
  public final TextView tvFirmwareInfo;



  @NonNull
  public final TextView tvFirmwareReset;



  @NonNull
  public final TextView tvFirmwareUpgrade;


  
  /**
   * Each of the nine views is stored in the field of the same name. _localFieldCount tells the
   * base how many observable fields a subclass tracks.
   */
  protected ActivityFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LayoutUserAppbarBinding barTitle
    , ImageView ivItemBadge
    , NestedScrollView nsvContent
    , RelativeLayout rlFirmwareInfo
    , RelativeLayout rlFirmwareReset
    , RelativeLayout rlFirmwareUpgrade
    , TextView tvFirmwareInfo
    , TextView tvFirmwareReset
    , TextView tvFirmwareUpgrade
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.ivItemBadge = ivItemBadge;
    this.nsvContent = nsvContent;
    this.rlFirmwareInfo = rlFirmwareInfo;
    this.rlFirmwareReset = rlFirmwareReset;
    this.rlFirmwareUpgrade = rlFirmwareUpgrade;
    this.tvFirmwareInfo = tvFirmwareInfo;
    this.tvFirmwareReset = tvFirmwareReset;
    this.tvFirmwareUpgrade = tvFirmwareUpgrade;
  }


  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // attachToRoot decides whether the inflated view is added to root or root only supplies
      // layout parameters.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
      // This inflates without a parent and does not attach the view.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  public static ActivityFirmwareBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityFirmwareBinding>inflateInternal(inflater, R.layout.activity_firmware, root, attachToRoot, component);
  }



  @Deprecated
  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityFirmwareBinding>inflateInternal(inflater, R.layout.activity_firmware,
    null, false, component);
  }


  @Deprecated
  public static ActivityFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds to a view tree that already exists, using the activity_firmware layout id to find
    // the matching binding.
    return (ActivityFirmwareBinding)bind(component, view, R.layout.activity_firmware);
  }
}
