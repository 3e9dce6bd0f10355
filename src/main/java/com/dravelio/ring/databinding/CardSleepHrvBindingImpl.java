/*
 * Keeps three text views in step with the view model's average-HRV, start-time and end-time
 * LiveData values. Every trigger sets a bit in mDirtyFlags under the object's lock and then asks
 * for a rebind. The triggers are invalidateAll, setSleepViewModel and a LiveData change reported
 * to onFieldChange. executeBindings later takes and clears those bits, re-reads only the values
 * whose bits are set, re-registers the LiveData observers and writes the text. Bits 0–2 belong to
 * the three LiveData fields, bit 3 to the view model and bit 4 to a full refresh.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class CardSleepHrvBindingImpl extends CardSleepHrvBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 4–8 are found by id; slots 0–3 have no entry and are located through their tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sleep_hrv_title, 4);
        sViewsWithIds.put(R.id.tv_heart_rate_highest, 5);
        sViewsWithIds.put(R.id.tv_heart_rate_lowest, 6);
        sViewsWithIds.put(R.id.rl_chart, 7);
        sViewsWithIds.put(R.id.hrv_chart, 8);
    }

    /**
     * Starts with every bit set; the constructor replaces it with 0x10 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root layout, held only so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public CardSleepHrvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots, which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CardSleepHrvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData fields watched, matching the three cases in onFieldChange;
        // each cast must match the slot given to that view in sViewsWithIds or the tags.
        super(bindingComponent, root, 3
                , (com.dravelio.lib.chartwidgets.gridchart.GapSimpleLineChart) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that were used to locate these views.
        this.mboundView0.setTag(null);
        this.tvSleepAverageHr.setTag(null);
        this.tvStartSleepTime.setTag(null);
        this.tvStopSleepTime.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x10 lies inside every mask
                // executeBindings tests; for example 0x10 & 0x19 is non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by setSleepViewModel or a LiveData change, means the
            // views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for sleepViewModel; any other id is ignored and reported with
        // false.
        if (9 == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        // The field is written before the bit is set, so the rebind that the bit causes reads the
        // new model.
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            // Bit 3 lies in all three masks in executeBindings. A new model therefore refreshes
            // all three text views and moves the LiveData observers onto the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is average HRV, 1 is
        // start time and 2 is end time. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepViewModelSleepAverageHrvData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSleepViewModelStartSleepTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSleepViewModelEndSleepTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepAverageHrvData(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelSleepAverageHrvData, int fieldId) {
        // Only field id 0 marks the value dirty; returning true tells the base class a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelStartSleepTime(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelStartSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelEndSleepTime(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelEndSleepTime, int fieldId) {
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sleepViewModelSleepAverageHrvDataTvSleepAverageHrAndroidStringDataBlankSleepViewModelSleepAverageHrvData = null;
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        java.lang.String sleepViewModelStartSleepTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> sleepViewModelStartSleepTime = null;
        androidx.lifecycle.LiveData<java.lang.String> sleepViewModelSleepAverageHrvData = null;
        java.lang.String sleepViewModelSleepAverageHrvDataGetValue = null;
        boolean sleepViewModelSleepAverageHrvDataGetValueNull = false;
        androidx.lifecycle.LiveData<java.lang.String> sleepViewModelEndSleepTime = null;
        java.lang.String sleepViewModelEndSleepTimeGetValue = null;

        // 0x1f covers bits 0–4; when none is set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4, so the average-HRV text changes when its LiveData fires,
            // the model is replaced or everything is invalidated. For example, if only the start
            // time changed, the flags are 0x2, 0x2 & 0x19 = 0, and this block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (sleepViewModel != null) {
                        // read sleepViewModel.sleepAverageHrvData
                        sleepViewModelSleepAverageHrvData = sleepViewModel.getSleepAverageHrvData();
                    }
                // Registering in slot 0 routes later changes of this LiveData to onFieldChange
                // case 0; with no view model, null is passed here.
                updateLiveDataRegistration(0, sleepViewModelSleepAverageHrvData);


                // With no view model or no value yet, the value stays null and the text falls back
                // to the data_blank string.
                if (sleepViewModelSleepAverageHrvData != null) {
                    // read sleepViewModel.sleepAverageHrvData.getValue()
                    sleepViewModelSleepAverageHrvDataGetValue = sleepViewModelSleepAverageHrvData.getValue();
                }
                // read sleepViewModel.sleepAverageHrvData.getValue() == null
                sleepViewModelSleepAverageHrvDataGetValueNull = (sleepViewModelSleepAverageHrvDataGetValue) == (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(sleepViewModelSleepAverageHrvDataGetValueNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read sleepViewModel.sleepAverageHrvData.getValue() == null ? @android:string/data_blank : sleepViewModel.sleepAverageHrvData.getValue()
                    sleepViewModelSleepAverageHrvDataTvSleepAverageHrAndroidStringDataBlankSleepViewModelSleepAverageHrvData = ((sleepViewModelSleepAverageHrvDataGetValueNull) ? (tvSleepAverageHr.getResources().getString(R.string.data_blank)) : (sleepViewModelSleepAverageHrvDataGetValue));
            }
            // 0x1a is bits 1, 3 and 4, which drive the start-time text.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (sleepViewModel != null) {
                        // read sleepViewModel.startSleepTime
                        sleepViewModelStartSleepTime = sleepViewModel.getStartSleepTime();
                    }
                // Slot 1 matches onFieldChange case 1.
                updateLiveDataRegistration(1, sleepViewModelStartSleepTime);


                // Unlike the average HRV, a missing start time has no placeholder: the text is set
                // to null.
                if (sleepViewModelStartSleepTime != null) {
                    // read sleepViewModel.startSleepTime.getValue()
                    sleepViewModelStartSleepTimeGetValue = sleepViewModelStartSleepTime.getValue();
                }
            }
            // 0x1c is bits 2, 3 and 4, which drive the end-time text.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (sleepViewModel != null) {
                        // read sleepViewModel.endSleepTime
                        sleepViewModelEndSleepTime = sleepViewModel.getEndSleepTime();
                    }
                // Slot 2 matches onFieldChange case 2.
                updateLiveDataRegistration(2, sleepViewModelEndSleepTime);


                if (sleepViewModelEndSleepTime != null) {
                    // read sleepViewModel.endSleepTime.getValue()
                    sleepViewModelEndSleepTimeGetValue = sleepViewModelEndSleepTime.getValue();
                }
            }
        }
        // Uses the same mask as the reading block, so text is written only when its value was just
        // recomputed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepAverageHr, sleepViewModelSleepAverageHrvDataTvSleepAverageHrAndroidStringDataBlankSleepViewModelSleepAverageHrvData);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartSleepTime, sleepViewModelStartSleepTimeGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStopSleepTime, sleepViewModelEndSleepTimeGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): sleepViewModel.sleepAverageHrvData
        flag 1 (0x2L): sleepViewModel.startSleepTime
        flag 2 (0x4L): sleepViewModel.endSleepTime
        flag 3 (0x8L): sleepViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): sleepViewModel.sleepAverageHrvData.getValue() == null ? @android:string/data_blank : sleepViewModel.sleepAverageHrvData.getValue()
        flag 6 (0x40L): sleepViewModel.sleepAverageHrvData.getValue() == null ? @android:string/data_blank : sleepViewModel.sleepAverageHrvData.getValue()
    flag mapping end*/
}
