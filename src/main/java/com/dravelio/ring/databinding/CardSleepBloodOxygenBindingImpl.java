/*
 * Keeps three text views of the blood oxygen card in step with LiveData from
 * SleepStaticsViewModel: the average saturation, the sleep start time and the sleep end time.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates just the views they
 * touch. Bits 0x1, 0x2 and 0x4 mark a change in each LiveData, 0x8 a new view model and 0x10 a
 * full refresh, while 0x20 and 0x40 are worked out during a rebind to pick the average text.
 * Registration slots 0, 1 and 2 tie each observed LiveData back to its dirty bit through
 * onFieldChange.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public class CardSleepBloodOxygenBindingImpl extends CardSleepBloodOxygenBinding {

  /**
   * Null because the layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps ids of views without expressions to slots 4 to 7 of the mapBindings array; slots 0 to 3
    // hold the root and the three text views with expressions, found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_sleep_blood_oxygen_title, 4);
    sViewsWithIds.put(R.id.view_tips, 5);
    sViewsWithIds.put(R.id.tv_blood_oxygen_reference, 6);
    sViewsWithIds.put(R.id.blood_oxygen_chart, 7);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows it to 0x10.
   */
  private  long mDirtyFlags = -1L;

  public CardSleepBloodOxygenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root, three expression views and four id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CardSleepBloodOxygenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of LiveData slots the base class tracks, matching the ids used in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (com.dravelio.lib.chartwidgets.gridchart.GapSimpleLineChart) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[5]
        );
    // Clears the binding markers that mapBindings used to find these views.
    this.rlSleepBloodOxygen.setTag(null);
    this.tvSleepAverageBo.setTag(null);
    this.tvStartSleepTime.setTag(null);
    this.tvStopSleepTime.setTag(null);
    // Stores this binding on the root so a later lookup on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs because 0x10 falls in each of the masks 0x19, 0x1a and 0x1c, so
      // the next pass refreshes all three texts anyway.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set, including one from a LiveData change not yet applied, counts as
      // pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any other id, so a caller can tell the variable does not belong to this
    // layout.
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
    this.mSleepViewModel = SleepViewModel;
    synchronized(this) {
      // 0x8 falls in all three masks, so a new model refreshes every text and re-registers all
      // three observers.
      mDirtyFlags |= 0x8L;
    }
    // Tells observers of the bindable property id 9, then schedules executeBindings.
    notifyPropertyChanged(9);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; unknown
    // slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeSleepViewModelSleepAverageBloodOxygenData((MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeSleepViewModelStartSleepTime((MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeSleepViewModelEndSleepTime((MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSleepViewModelSleepAverageBloodOxygenData(MutableLiveData<java.lang.String> SleepViewModelSleepAverageBloodOxygenData, int fieldId) {
    // Only fieldId 0, the whole-value change, sets the bit; returning true tells the base class to
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSleepViewModelStartSleepTime(MutableLiveData<java.lang.String> SleepViewModelStartSleepTime, int fieldId) {
    // Same rule as the average, but for the start time bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSleepViewModelEndSleepTime(MutableLiveData<java.lang.String> SleepViewModelEndSleepTime, int fieldId) {
    // Same rule again, for the end time bit 0x4.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under one lock means a change arriving during this pass sets
    // fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean sleepViewModelSleepAverageBloodOxygenDataValueIsNull = false;
    java.lang.String sleepViewModelSleepAverageBloodOxygenDataValue = null;
    SleepStaticsViewModel sleepViewModel = mSleepViewModel;
    java.lang.String sleepViewModelStartSleepTimeValue = null;
    java.lang.String sleepViewModelEndSleepTimeValue = null;

    // 0x1f covers all five input bits; the derived bits 0x20 and 0x40 are set only inside this
    // block.
    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 is 0x1 | 0x8 | 0x10: the average's own LiveData changed, the model changed, or a full
      // refresh.
      if ((dirtyFlags & 0x19L) != 0) {
        LiveData<java.lang.String> sleepViewModelSleepAverageBloodOxygenData = null;
        if (sleepViewModel != null) {
          sleepViewModelSleepAverageBloodOxygenData = sleepViewModel.getSleepAverageBloodOxygenData();
        }
        // With a null model this registers null, which drops the observer in slot 0 so an old
        // model no longer drives the card.
        updateLiveDataRegistration(0, sleepViewModelSleepAverageBloodOxygenData);
        if (sleepViewModelSleepAverageBloodOxygenData != null) {
          sleepViewModelSleepAverageBloodOxygenDataValue = sleepViewModelSleepAverageBloodOxygenData.getValue();
        }
        sleepViewModelSleepAverageBloodOxygenDataValueIsNull = sleepViewModelSleepAverageBloodOxygenDataValue == null;
        // 0x40: show the blank placeholder, 0x20: show the value as a percentage
        if (sleepViewModelSleepAverageBloodOxygenDataValueIsNull) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
      // 0x1a is 0x2 | 0x8 | 0x10, the start time's trigger set.
      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData<java.lang.String> sleepViewModelStartSleepTime = null;
        if (sleepViewModel != null) {
          sleepViewModelStartSleepTime = sleepViewModel.getStartSleepTime();
        }
        // Slot 1 links this LiveData to the 0x2 bit in onFieldChange.
        updateLiveDataRegistration(1, sleepViewModelStartSleepTime);
        if (sleepViewModelStartSleepTime != null) {
          sleepViewModelStartSleepTimeValue = sleepViewModelStartSleepTime.getValue();
        }
      }
      // 0x1c is 0x4 | 0x8 | 0x10, the end time's trigger set.
      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData<java.lang.String> sleepViewModelEndSleepTime = null;
        if (sleepViewModel != null) {
          sleepViewModelEndSleepTime = sleepViewModel.getEndSleepTime();
        }
        // Slot 2 links this LiveData to the 0x4 bit in onFieldChange.
        updateLiveDataRegistration(2, sleepViewModelEndSleepTime);
        if (sleepViewModelEndSleepTime != null) {
          sleepViewModelEndSleepTimeValue = sleepViewModelEndSleepTime.getValue();
        }
      }
    }
    // Example: a value "96" sets 0x20 and gives "96%"; a null value leaves 0x20 unset, so this
    // starts as null and is replaced below.
    java.lang.String sleepAverageBloodOxygenText = (dirtyFlags & 0x20L) != 0 ? sleepViewModelSleepAverageBloodOxygenDataValue + "%" : null;
    if ((dirtyFlags & 0x19L) != 0) {
      if (sleepViewModelSleepAverageBloodOxygenDataValueIsNull) {
        // The blank placeholder also covers a null model or null LiveData, since the value then
        // stays null.
        sleepAverageBloodOxygenText = tvSleepAverageBo.getResources().getString(R.string.data_blank);
      }
      TextViewBindingAdapter.setText(this.tvSleepAverageBo, sleepAverageBloodOxygenText);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // A null start time, as with no model, is passed through to the text view unchanged.
      TextViewBindingAdapter.setText(this.tvStartSleepTime, sleepViewModelStartSleepTimeValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.tvStopSleepTime, sleepViewModelEndSleepTimeValue);
    }
  }
}
