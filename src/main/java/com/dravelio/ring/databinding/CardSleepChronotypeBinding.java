/*
 * Binds the views of the card_sleep_chronotype layout, a RelativeLayout root, three text views and
 * a tips view, to typed fields. It also holds one nullable SleepStaticsViewModel variable for the
 * layout. The static inflate and bind factories route through ViewDataBinding, which builds this
 * layout's concrete subclass and passes the views in through the protected constructor.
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

import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public abstract class CardSleepChronotypeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlSleepChronotype;

  @NonNull
  public final TextView tvSleepChronotype;

  @NonNull
  public final TextView tvSleepChronotypeDescription;

  @NonNull
  public final TextView tvSleepChronotypeTitle;

  @NonNull
  public final View viewTips;

  /**
   * Model returned by getSleepViewModel; null until setSleepViewModel stores one.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * Called only from a subclass; _localFieldCount is how many observable fields the base class may
   * listen to.
   */
  protected CardSleepChronotypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlSleepChronotype, TextView tvSleepChronotype,
      TextView tvSleepChronotypeDescription, TextView tvSleepChronotypeTitle, View viewTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSleepChronotype = rlSleepChronotype;
    this.tvSleepChronotype = tvSleepChronotype;
    this.tvSleepChronotypeDescription = tvSleepChronotypeDescription;
    this.tvSleepChronotypeTitle = tvSleepChronotypeTitle;
    this.viewTips = viewTips;
  }

  /**
   * Whether a new model updates any view is left to the implementation.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static CardSleepChronotypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardSleepChronotypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardSleepChronotypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_sleep_chronotype; with attachToRoot false the parent only provides
    // layout parameters.
    return ViewDataBinding.<CardSleepChronotypeBinding>inflateInternal(inflater, R.layout.card_sleep_chronotype, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardSleepChronotypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no parent layout parameters apply to the root.
    return ViewDataBinding.<CardSleepChronotypeBinding>inflateInternal(inflater, R.layout.card_sleep_chronotype, null, false, component);
  }

  public static CardSleepChronotypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSleepChronotypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the lookup is keyed by R.layout.card_sleep_chronotype, so the view
    // should come from that layout for the cast to hold.
    return (CardSleepChronotypeBinding)bind(component, view, R.layout.card_sleep_chronotype);
  }
}
