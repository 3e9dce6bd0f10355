/*
 * Declares the binding for the card_sleep_nap layout. It holds typed references to a RecyclerView,
 * its container, a title and a tips view, plus a bindable SleepStaticsViewModel. The static
 * inflate and bind overloads produce an instance for that layout through ViewDataBinding. The
 * model is set through the abstract setSleepViewModel and read through getSleepViewModel.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public abstract class CardSleepNapBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvNap;

  @NonNull
  public final RelativeLayout rlNap;

  @NonNull
  public final TextView tvSleepNapTitle;

  @NonNull
  public final View viewTips;

  /**
   * Written by the subclass's setSleepViewModel.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * Each view argument goes to the field of the same position, so a subclass must keep this order.
   */
  protected CardSleepNapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvNap, RelativeLayout rlNap, TextView tvSleepNapTitle, View viewTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvNap = rcvNap;
    this.rlNap = rlNap;
    this.tvSleepNapTitle = tvSleepNapTitle;
    this.viewTips = viewTips;
  }

  /**
   * Each subclass decides what, if anything, setting the model triggers.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static CardSleepNapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the card is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepNapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates card_sleep_nap and returns its binding.
    return ViewDataBinding.<CardSleepNapBinding>inflateInternal(inflater, R.layout.card_sleep_nap, root, attachToRoot, component);
  }

  @NonNull
  public static CardSleepNapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardSleepNapBinding>inflateInternal(inflater, R.layout.card_sleep_nap, null, false, component);
  }

  public static CardSleepNapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSleepNapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from card_sleep_nap.
    return (CardSleepNapBinding)bind(component, view, R.layout.card_sleep_nap);
  }
}
