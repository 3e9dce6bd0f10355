/*
 * Declares the typed handles for the first-guide layout: twenty views, including a date wheel and
 * a general wheel picker, plus a FirstGuideViewModel variable that the layout can refer to. A
 * concrete subclass supplies the views through the protected constructor and implements
 * setViewModel. getViewModel reads the protected mViewModel field that the subclass writes. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both keyed by R.layout.activity_first_guide, so callers get this type back
 * without naming the subclass.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.common.component.wheelpicker.widgets.WheelDatePicker;
import com.dravelio.ring.user.firstguide.FirstGuideViewModel;
import com.nova.ring.R;

public abstract class ActivityFirstGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGenderFemale;

  @NonNull
  public final ImageView imgGenderFemaleCheck;

  @NonNull
  public final ImageView imgGenderMale;

  @NonNull
  public final ImageView imgGenderMaleCheck;

  @NonNull
  public final ImageView imgGuideTypeIcon;

  @NonNull
  public final ProgressBar pbGuide;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * This is a ConstraintLayout, as rlUserInfo is; the other rl fields are RelativeLayout, and the
   * subclass casts each slot to match.
   */
  @NonNull
  public final ConstraintLayout rlDate;

  @NonNull
  public final RelativeLayout rlGuideContentGender1;

  @NonNull
  public final RelativeLayout rlGuideContentGender2;

  @NonNull
  public final RelativeLayout rlGuideTypeContentCommom;

  @NonNull
  public final ConstraintLayout rlUserInfo;

  @NonNull
  public final TextView tvGenderFemaleTitle;

  @NonNull
  public final TextView tvGenderMaleTitle;

  @NonNull
  public final TextView tvGuideTypeInfo;

  @NonNull
  public final TextView tvGuideTypeTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUnit;

  /**
   * wpDate is a date wheel from the project's wheelpicker widgets package; wpUserInfo below is the
   * general WheelPicker from the same package.
   */
  @NonNull
  public final WheelDatePicker wpDate;

  @NonNull
  public final WheelPicker wpUserInfo;

  @Bindable
  protected FirstGuideViewModel mViewModel;

  protected ActivityFirstGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGenderFemale, ImageView imgGenderFemaleCheck, ImageView imgGenderMale,
      ImageView imgGenderMaleCheck, ImageView imgGuideTypeIcon, ProgressBar pbGuide,
      RelativeLayout rlBack, ConstraintLayout rlDate, RelativeLayout rlGuideContentGender1,
      RelativeLayout rlGuideContentGender2, RelativeLayout rlGuideTypeContentCommom,
      ConstraintLayout rlUserInfo, TextView tvGenderFemaleTitle, TextView tvGenderMaleTitle,
      TextView tvGuideTypeInfo, TextView tvGuideTypeTitle, TextView tvNext, TextView tvUnit,
      WheelDatePicker wpDate, WheelPicker wpUserInfo) {
    // _localFieldCount sets how many observable fields the base class tracks;
    // ActivityFirstGuideBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Every view argument is stored as received, with no null checks, and each field is final once
    // the constructor returns.
    this.imgGenderFemale = imgGenderFemale;
    this.imgGenderFemaleCheck = imgGenderFemaleCheck;
    this.imgGenderMale = imgGenderMale;
    this.imgGenderMaleCheck = imgGenderMaleCheck;
    this.imgGuideTypeIcon = imgGuideTypeIcon;
    this.pbGuide = pbGuide;
    this.rlBack = rlBack;
    this.rlDate = rlDate;
    this.rlGuideContentGender1 = rlGuideContentGender1;
    this.rlGuideContentGender2 = rlGuideContentGender2;
    this.rlGuideTypeContentCommom = rlGuideTypeContentCommom;
    this.rlUserInfo = rlUserInfo;
    this.tvGenderFemaleTitle = tvGenderFemaleTitle;
    this.tvGenderMaleTitle = tvGenderMaleTitle;
    this.tvGuideTypeInfo = tvGuideTypeInfo;
    this.tvGuideTypeTitle = tvGuideTypeTitle;
    this.tvNext = tvNext;
    this.tvUnit = tvUnit;
    this.wpDate = wpDate;
    this.wpUserInfo = wpUserInfo;
  }

  /**
   * The concrete binding implements this; null is accepted and clears the stored model.
   */
  public abstract void setViewModel(@Nullable FirstGuideViewModel viewModel);

  @Nullable
  public FirstGuideViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater, when root is null nothing is attached and attachToRoot is ignored.
    return ViewDataBinding.<ActivityFirstGuideBinding>inflateInternal(inflater, R.layout.activity_first_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached root whose layout params are not resolved against
    // a container.
    return ViewDataBinding.<ActivityFirstGuideBinding>inflateInternal(inflater, R.layout.activity_first_guide, null, false, component);
  }

  public static ActivityFirstGuideBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this layout's binding class.
    return (ActivityFirstGuideBinding)bind(component, view, R.layout.activity_first_guide);
  }
}
