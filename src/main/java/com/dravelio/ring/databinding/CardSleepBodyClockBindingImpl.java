/*
 * Wires the body clock card's views to the fields of CardSleepBodyClockBinding without binding any
 * model data to them. The constructor finds all nine views by id through mapBindings, tags the
 * root and asks for one rebind; executeBindings then just clears the dirty flags because no view
 * depends on the model. setSleepViewModel only stores the reference, and with no observed fields
 * onFieldChange has nothing to react to. Callers that want live data on this card must set the
 * views through the binding's fields.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public class CardSleepBodyClockBindingImpl extends CardSleepBodyClockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because the layout has no included layouts.
    sIncludes = null;
    // Ids of views with no expressions go to slots 1 to 8 of the mapBindings array; slot 0 is the
    // root, found by its layout tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_sleep_quality_title, 1);
    sViewsWithIds.put(R.id.view_tips, 2);
    sViewsWithIds.put(R.id.tv_start_sleep_time, 3);
    sViewsWithIds.put(R.id.tv_end_sleep_time, 4);
    sViewsWithIds.put(R.id.optimal_bedtime_info, 5);
    sViewsWithIds.put(R.id.sleep_alignment_info, 6);
    sViewsWithIds.put(R.id.clockProgressChart, 7);
    sViewsWithIds.put(R.id.ll_color_info, 8);
  }

  /**
   * Every bit starts set so hasPendingBindings reports true until invalidateAll narrows it to 0x2.
   */
  private  long mDirtyFlags = -1L;

  public CardSleepBodyClockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root plus eight id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CardSleepBodyClockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, so no LiveData or observable is registered for this card.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.dravelio.ring.common.component.chart.ClockProgressChart) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[2]
        );
    // Clears the layout marker that mapBindings used to find the root.
    this.cardSleepBodyClock.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only dirty bit this binding uses; it just makes the next pass run.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True only between invalidateAll and the next executeBindings, since no setter or listener
      // sets a bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 9 is the binding id of the sleepViewModel variable
    if (9 == variableId) {
      setSleepViewModel((SleepStaticsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSleepViewModel(@Nullable SleepStaticsViewModel SleepViewModel) {
    // Stores the model without setting a dirty bit or requesting a rebind, since no view reads
    // from it.
    this.mSleepViewModel = SleepViewModel;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so no change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, as no view depends on a variable.
      mDirtyFlags = 0;
    }
  }
}
