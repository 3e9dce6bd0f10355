/*
 * Concrete binding for card_sleep_heart_rate. It locates nine views and keeps five of its
 * TextViews in step with five String LiveData fields of the bound SleepStaticsViewModel; the
 * chart, the title and the tips view are left untouched. A 64-bit dirty mask records what changed.
 * setSleepViewModel, each LiveData callback routed through onFieldChange, and invalidateAll each
 * set a bit and request a rebind. executeBindings then snapshots and clears the mask, re-reads and
 * re-registers only the LiveData whose bits are set, and writes the matching TextViews. Null
 * average, minimum and maximum values fall back to the data_blank string.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nova.ring.R;

public class CardSleepHeartRateBindingImpl extends CardSleepHeartRateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the three views without binding expressions are found by id, in slots 6 to 8. Slots 0
     * to 5 hold the tagged views, with slot 0 the root RelativeLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_sleep_heart_rate_title, 6);
        sViewsWithIds.put(R.id.view_tips, 7);
        sViewsWithIds.put(R.id.heart_rate_chart, 8);
    }

    public CardSleepHeartRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CardSleepHeartRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 local fields, one per registration id 0 to 4 used in executeBindings. The root
        // arrives as rlSleepHr from slot 0.
        super(bindingComponent, root, 5
            , (com.dravelio.lib.chartwidgets.gridchart.GapSimpleLineChart) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clears the tags of the tagged views, the root included, once they are found; setRootTag
        // then records this binding on the root.
        this.rlSleepHr.setTag(null);
        this.tvHeartRateHighest.setTag(null);
        this.tvHeartRateLowest.setTag(null);
        this.tvSleepAverageHr.setTag(null);
        this.tvStartSleepTime.setTag(null);
        this.tvStopSleepTime.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag so that the first pass writes all five texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and every field mask below includes it (0x61, 0x62, 0x64, 0x68,
                // 0x70), so this one bit makes every section run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This starts true because mDirtyFlags begins with all bits set, and it stays true
            // until executeBindings zeroes the mask.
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
                setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
            }
            else {
                // Any other id is refused with false, so the caller can tell that the variable
                // does not belong to this layout.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        // There is no equality check, so passing the same model again still sets flag 5 and
        // rebinds all five texts.
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            // Flag 5 (0x20) is part of every field mask, so a new model makes all five LiveData be
            // re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property listeners on this binding with the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        // Schedules executeBindings instead of running it immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateLiveDataRegistration: 0 is the
        // average, 1 the minimum, 2 the end time, 3 the maximum and 4 the start time. An unknown
        // id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepViewModelSleepAverageHeartRateData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSleepViewModelSleepMinHeartRateData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSleepViewModelEndSleepTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSleepViewModelSleepMaxHeartRateData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSleepViewModelStartSleepTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepAverageHeartRateData(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelSleepAverageHeartRateData, int fieldId) {
        // A LiveData change arrives with field id 0, and any other id is ignored. Returning true
        // tells the base class that the binding is dirty and must rebind; the four handlers below
        // follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepMinHeartRateData(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelSleepMinHeartRateData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 1 (0x2) only matches the 0x62 mask, so only the lowest-rate text is
                    // redone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelEndSleepTime(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelEndSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 2 (0x4) only matches the 0x64 mask, so only the end-time text is
                    // redone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepMaxHeartRateData(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelSleepMaxHeartRateData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 3 (0x8) only matches the 0x68 mask, so only the highest-rate text is
                    // redone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelStartSleepTime(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelStartSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 4 (0x10) only matches the 0x70 mask, so only the start-time text is
                    // redone.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change that arrives during this pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelSleepAverageHeartRateData = null;
        java.lang.String sleepViewModelSleepMinHeartRateDataGet = null;
        java.lang.String sleepViewModelEndSleepTimeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelSleepMinHeartRateData = null;
        boolean sleepViewModelSleepAverageHeartRateDataIsNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelEndSleepTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelSleepMaxHeartRateData = null;
        boolean sleepViewModelSleepMinHeartRateDataIsNull = false;
        // Reads the model once into a local so the whole pass works on one model, even if
        // setSleepViewModel runs meanwhile.
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        java.lang.String sleepViewModelSleepMaxHeartRateDataGet = null;
        java.lang.String tvSleepAverageHrAndroidStringDataBlank = null;
        java.lang.String tvHeartRateLowestAndroidStringDataBlank = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelStartSleepTime = null;
        java.lang.String tvHeartRateHighestAndroidStringDataBlank = null;
        java.lang.String sleepViewModelStartSleepTimeGet = null;
        java.lang.String sleepViewModelSleepAverageHeartRateDataGet = null;
        boolean sleepViewModelSleepMaxHeartRateDataIsNull = false;

        // 0x7f covers flags 0 to 6; when none of them is set, all reads are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines flags 0, 5 and 6: the average LiveData changed, the model was
            // replaced, or a full refresh was requested. For example, if only
            // onChangeSleepViewModelEndSleepTime fired, the mask is 0x4, so this block and the
            // 0x62, 0x68 and 0x70 blocks all fail and only the 0x64 block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (sleepViewModel != null) {
                        // read SleepViewModel.sleepAverageHeartRateData
                        sleepViewModelSleepAverageHeartRateData = sleepViewModel.getSleepAverageHeartRateData();
                    }
                    // Moves the slot 0 observer to the current LiveData and drops the old one.
                    // With a null model, null is passed and the slot stops observing.
                    updateLiveDataRegistration(0, sleepViewModelSleepAverageHeartRateData);


                    if (sleepViewModelSleepAverageHeartRateData != null) {
                        // read SleepViewModel.sleepAverageHeartRateData.getValue()
                        sleepViewModelSleepAverageHeartRateDataGet = sleepViewModelSleepAverageHeartRateData.getValue();
                    }


                    // read SleepViewModel.sleepAverageHeartRateData.getValue() == null
                    sleepViewModelSleepAverageHeartRateDataIsNull = ((sleepViewModelSleepAverageHeartRateDataGet) == (null));
                    if((dirtyFlags & 0x61L) != 0) {
                        if(sleepViewModelSleepAverageHeartRateDataIsNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (sleepViewModel != null) {
                        // read SleepViewModel.sleepMinHeartRateData
                        sleepViewModelSleepMinHeartRateData = sleepViewModel.getSleepMinHeartRateData();
                    }
                    // The minimum follows the same steps with registration id 1 and mask 0x62.
                    updateLiveDataRegistration(1, sleepViewModelSleepMinHeartRateData);


                    if (sleepViewModelSleepMinHeartRateData != null) {
                        // read SleepViewModel.sleepMinHeartRateData.getValue()
                        sleepViewModelSleepMinHeartRateDataGet = sleepViewModelSleepMinHeartRateData.getValue();
                    }


                    // read SleepViewModel.sleepMinHeartRateData.getValue() == null
                    sleepViewModelSleepMinHeartRateDataIsNull = ((sleepViewModelSleepMinHeartRateDataGet) == (null));
                    if((dirtyFlags & 0x62L) != 0) {
                        if(sleepViewModelSleepMinHeartRateDataIsNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (sleepViewModel != null) {
                        // read SleepViewModel.endSleepTime
                        sleepViewModelEndSleepTime = sleepViewModel.getEndSleepTime();
                    }
                    // End time has no null test, because it gets no placeholder below and a null
                    // value goes to the TextView as is.
                    updateLiveDataRegistration(2, sleepViewModelEndSleepTime);


                    if (sleepViewModelEndSleepTime != null) {
                        // read SleepViewModel.endSleepTime.getValue()
                        sleepViewModelEndSleepTimeGet = sleepViewModelEndSleepTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (sleepViewModel != null) {
                        // read SleepViewModel.sleepMaxHeartRateData
                        sleepViewModelSleepMaxHeartRateData = sleepViewModel.getSleepMaxHeartRateData();
                    }
                    // The maximum uses registration id 3 with mask 0x68, matching flag 3 (0x8).
                    updateLiveDataRegistration(3, sleepViewModelSleepMaxHeartRateData);


                    if (sleepViewModelSleepMaxHeartRateData != null) {
                        // read SleepViewModel.sleepMaxHeartRateData.getValue()
                        sleepViewModelSleepMaxHeartRateDataGet = sleepViewModelSleepMaxHeartRateData.getValue();
                    }


                    // read SleepViewModel.sleepMaxHeartRateData.getValue() == null
                    sleepViewModelSleepMaxHeartRateDataIsNull = ((sleepViewModelSleepMaxHeartRateDataGet) == (null));
                    if((dirtyFlags & 0x68L) != 0) {
                        if(sleepViewModelSleepMaxHeartRateDataIsNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (sleepViewModel != null) {
                        // read SleepViewModel.startSleepTime
                        sleepViewModelStartSleepTime = sleepViewModel.getStartSleepTime();
                    }
                    // Start time, with registration id 4 and mask 0x70, is handled like end time,
                    // without a null test.
                    updateLiveDataRegistration(4, sleepViewModelStartSleepTime);


                    if (sleepViewModelStartSleepTime != null) {
                        // read SleepViewModel.startSleepTime.getValue()
                        sleepViewModelStartSleepTimeGet = sleepViewModelStartSleepTime.getValue();
                    }
            }
        }
        // a missing value is shown as the blank placeholder
        if ((dirtyFlags & 0x61L) != 0) {
            // For example, with a null model the LiveData local and its value both stay null, the
            // null test is true and the view shows data_blank; a non-null string is shown
            // unchanged.
            tvSleepAverageHrAndroidStringDataBlank = sleepViewModelSleepAverageHeartRateDataIsNull ? tvSleepAverageHr.getResources().getString(R.string.data_blank) : sleepViewModelSleepAverageHeartRateDataGet;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            tvHeartRateLowestAndroidStringDataBlank = sleepViewModelSleepMinHeartRateDataIsNull ? tvHeartRateLowest.getResources().getString(R.string.data_blank) : sleepViewModelSleepMinHeartRateDataGet;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            tvHeartRateHighestAndroidStringDataBlank = sleepViewModelSleepMaxHeartRateDataIsNull ? tvHeartRateHighest.getResources().getString(R.string.data_blank) : sleepViewModelSleepMaxHeartRateDataGet;
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Each view is written only when its own mask matches, so a change to one LiveData
            // leaves the other texts as they were.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeartRateHighest, tvHeartRateHighestAndroidStringDataBlank);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeartRateLowest, tvHeartRateLowestAndroidStringDataBlank);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepAverageHr, tvSleepAverageHrAndroidStringDataBlank);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Unlike the heart rate views above, a null start time reaches setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartSleepTime, sleepViewModelStartSleepTimeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStopSleepTime, sleepViewModelEndSleepTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepViewModel.sleepAverageHeartRateData
        flag 1 (0x2L): sleepViewModel.sleepMinHeartRateData
        flag 2 (0x4L): sleepViewModel.endSleepTime
        flag 3 (0x8L): sleepViewModel.sleepMaxHeartRateData
        flag 4 (0x10L): sleepViewModel.startSleepTime
        flag 5 (0x20L): sleepViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): sleepViewModel.sleepAverageHeartRateData.getValue() != null
        flag 8 (0x100L): sleepViewModel.sleepAverageHeartRateData.getValue() == null
        flag 9 (0x200L): sleepViewModel.sleepMinHeartRateData.getValue() != null
        flag 10 (0x400L): sleepViewModel.sleepMinHeartRateData.getValue() == null
        flag 11 (0x800L): sleepViewModel.sleepMaxHeartRateData.getValue() != null
        flag 12 (0x1000L): sleepViewModel.sleepMaxHeartRateData.getValue() == null
    flag mapping end*/
}
