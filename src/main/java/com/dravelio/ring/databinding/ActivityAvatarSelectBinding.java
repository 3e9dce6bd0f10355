/*
 * Declares the data-binding base for the activity_avatar_select layout, exposing an included app
 * bar binding, a scroll container, two rows (camera and photo) and their icons and labels. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. Those calls hand back the concrete subclass, ActivityAvatarSelectBindingImpl,
 * which fills these fields. Overloads without a component argument substitute DataBindingUtil's
 * default component.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public abstract class ActivityAvatarSelectBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ConstraintLayout rlAvatarCamera;

  @NonNull
  public final ConstraintLayout rlAvatarPhoto;

  @NonNull
  public final TextView tvCameraItem;

  @NonNull
  public final TextView tvPhotoItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes zero because nothing in the layout is observed.
   */
  protected ActivityAvatarSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutUserAppbarBinding barTitle, ImageView ivCamera, ImageView ivPhoto,
      NestedScrollView nsvContent, ConstraintLayout rlAvatarCamera,
      ConstraintLayout rlAvatarPhoto, TextView tvCameraItem, TextView tvPhotoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.ivCamera = ivCamera;
    this.ivPhoto = ivPhoto;
    this.nsvContent = nsvContent;
    this.rlAvatarCamera = rlAvatarCamera;
    this.rlAvatarPhoto = rlAvatarPhoto;
    this.tvCameraItem = tvCameraItem;
    this.tvPhotoItem = tvPhotoItem;
  }

  @NonNull
  public static ActivityAvatarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAvatarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAvatarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal handles parent and attachToParent itself, so unlike a plain view binding
    // there is no separate addView step here.
    return ViewDataBinding.<ActivityAvatarSelectBinding>inflateInternal(inflater, R.layout.activity_avatar_select, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAvatarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAvatarSelectBinding>inflateInternal(inflater, R.layout.activity_avatar_select, null, false, component);
  }

  public static ActivityAvatarSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAvatarSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_avatar_select for this cast to hold, because the layout id
    // passed here decides which binding class is built.
    return (ActivityAvatarSelectBinding)bind(component, view, R.layout.activity_avatar_select);
  }
}
