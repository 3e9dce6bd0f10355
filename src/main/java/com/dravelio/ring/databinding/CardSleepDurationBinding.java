/*
 * Exposes the views of the card_sleep_duration layout as final fields and provides the static
 * entry points that create a binding for it. The bind overloads wrap a view that is already
 * inflated. The inflate overloads build the view tree from the layout first. Every overload
 * without a component argument forwards with DataBindingUtil.getDefaultComponent(), so all paths
 * end in the inherited bind or inflateInternal call with this layout id. No field is @Bindable, so
 * once created the binding serves as a typed holder of view references.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

/**
 * The constructor is protected, so only a subclass such as CardSleepDurationBindingImpl can create
 * an instance; that subclass locates each view and passes it in.
 */
public abstract class CardSleepDurationBinding extends ViewDataBinding {
  /**
   * Every view field below is final and set once in the constructor, so its reference stays fixed
   * for the life of the binding.
   */
  @NonNull
  public final TextView avgNap;

  @NonNull
  public final TextView avgSleep;

  @NonNull
  public final View cardSleepView1;

  @NonNull
  public final ImageView ivAwake;

  @NonNull
  public final ImageView ivDeepSleep;

  @NonNull
  public final ImageView ivEyeMovement;

  @NonNull
  public final ImageView ivLightSleep;

  @NonNull
  public final ImageView ivNap;

  @NonNull
  public final LinearLayout llAvgNap;

  @NonNull
  public final LinearLayout llAvgSleep;

  @NonNull
  public final LinearLayout llSleepStateDescription;

  @NonNull
  public final LinearLayout llSleepTime;

  @NonNull
  public final LinearLayout sleepNap;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNapHour;

  @NonNull
  public final TextView tvNapMinute;

  @NonNull
  public final TextView tvSleepHour;

  @NonNull
  public final TextView tvSleepMinute;

  @NonNull
  public final TextView tvSleepTimeHour;

  @NonNull
  public final TextView tvSleepTimeMinute;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in a fixed parameter order that the subclass must match. _localFieldCount goes to
   * ViewDataBinding and sizes its table of observed fields; the Impl passes 0 because this layout
   * observes nothing.
   */
  protected CardSleepDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView avgNap, TextView avgSleep, View cardSleepView1, ImageView ivAwake,
      ImageView ivDeepSleep, ImageView ivEyeMovement, ImageView ivLightSleep, ImageView ivNap,
      LinearLayout llAvgNap, LinearLayout llAvgSleep, LinearLayout llSleepStateDescription,
      LinearLayout llSleepTime, LinearLayout sleepNap, TextView tvDate, TextView tvNapHour,
      TextView tvNapMinute, TextView tvSleepHour, TextView tvSleepMinute, TextView tvSleepTimeHour,
      TextView tvSleepTimeMinute, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avgNap = avgNap;
    this.avgSleep = avgSleep;
    this.cardSleepView1 = cardSleepView1;
    this.ivAwake = ivAwake;
    this.ivDeepSleep = ivDeepSleep;
    this.ivEyeMovement = ivEyeMovement;
    this.ivLightSleep = ivLightSleep;
    this.ivNap = ivNap;
    this.llAvgNap = llAvgNap;
    this.llAvgSleep = llAvgSleep;
    this.llSleepStateDescription = llSleepStateDescription;
    this.llSleepTime = llSleepTime;
    this.sleepNap = sleepNap;
    this.tvDate = tvDate;
    this.tvNapHour = tvNapHour;
    this.tvNapMinute = tvNapMinute;
    this.tvSleepHour = tvSleepHour;
    this.tvSleepMinute = tvSleepMinute;
    this.tvSleepTimeHour = tvSleepTimeHour;
    this.tvSleepTimeMinute = tvSleepTimeMinute;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps a view already inflated from card_sleep_duration, using the default
   * DataBindingComponent, which may be null.
   */
  public static CardSleepDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new tree is added to root; when it is false, root only supplies
   * layout parameters, following LayoutInflater rules.
   */
  @NonNull
  public static CardSleepDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CardSleepDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding class from the layout id; the cast holds because
    // that id is this card's own layout.
    return (CardSleepDurationBinding)bind(component, view, R.layout.card_sleep_duration);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CardSleepDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates card_sleep_duration and binds the result in one step, returning the
    // binding rather than the view.
    return (CardSleepDurationBinding)inflateInternal(inflater, R.layout.card_sleep_duration, root, attachToRoot, component);
  }

  @NonNull
  public static CardSleepDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CardSleepDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root has no parent and no layout parameters from
    // one, so the caller must add it to a container itself.
    return (CardSleepDurationBinding)inflateInternal(inflater, R.layout.card_sleep_duration, null, false, component);
  }
}
