/*
 * Implements the detail binding by mapping the inflated tree into a ten-slot array and tracking
 * changes in the bits of mDirtyFlags. The constructor fills the slots through mapBindings, using
 * sIncludes for the three included cards under slot 1 and sViewsWithIds for views found by id.
 * Setters, LiveData callbacks and child-binding callbacks set bits and request a rebind.
 * executeBindings then takes and clears the mask in one step and updates only the views whose bits
 * are set: the start and end time strings go into the two TextViews, and the statistics model goes
 * to the nap and ratio cards. The duration, ratio and nap bindings share this binding's
 * invalidation, pending checks, lifecycle owner and execution. The quality card is bound once in
 * the constructor and is not driven after that.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class FragmentSleepDetailBindingImpl extends FragmentSleepDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The three includes sit under the view in slot 1 and fill slots 5, 6 and 7 in the order
        // of the names, which the constructor casts to the duration, ratio and nap bindings.
        sIncludes.setIncludes(1, 
            new String[] {"card_sleep_duration", "card_sleep_ratio", "card_sleep_nap"},
            new int[] {5, 6, 7},
            new int[] {R.layout.card_sleep_duration, R.layout.card_sleep_ratio, R.layout.card_sleep_nap});
        // Slots 4, 8 and 9 are located by id. Slots 0 to 3 are not listed here, and the
        // constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sleep_quality_view, 4);
        sViewsWithIds.put(R.id.rl_colorsRibbonChart, 8);
        sViewsWithIds.put(R.id.colorsRibbonChart, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentSleepDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the whole tree once and returns the ten views or child bindings,
        // indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSleepDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots, 0 to 4: the three child bindings and the two LiveData
        // fields.
        super(bindingComponent, root, 5
            , (com.dravelio.lib.chartwidgets.gridchart.GapColorsRibbonChart) bindings[9]
            , (com.dravelio.ring.databinding.CardSleepDurationBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.dravelio.ring.databinding.CardSleepNapBinding) bindings[7]
            , bindings[4] != null ? com.dravelio.ring.databinding.CardSleepQualityBinding.bind((android.view.View) bindings[4]) : null
            , (com.dravelio.ring.databinding.CardSleepRatioBinding) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the child bindings as contained by this one. The nap and ratio cards follow
        // the views below.
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag so the view keeps no leftover binding tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.sleepNap);
        setContainedBinding(this.sleepRatio);
        this.tvFallAsleepTime.setTag(null);
        this.tvWakeUpTime.setTag(null);
        // Stores this binding on the root, so a later bind of the same root can find it.
        setRootTag(root);
        // Runs before the first frame so that every view is filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 is part of every mask tested in executeBindings (0xd8, 0xc8, 0xd0 and
                // 0xa0), so plain assignment is enough to force every branch, and the all-ones
                // start value is replaced here.
                mDirtyFlags = 0x80L;
        }
        included.invalidateAll();
        sleepRatio.invalidateAll();
        sleepNap.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag counts, including flags 0 to 2, which only record child changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock, and each one keeps its own flags.
        if (included.hasPendingBindings()) {
            return true;
        }
        if (sleepRatio.hasPendingBindings()) {
            return true;
        }
        if (sleepNap.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 and 8 are the same ids that the setters pass to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException.
        if (9 == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
        }
        else if (8 == variableId) {
            setSleepDayViewModel((com.dravelio.ring.health.sleep.SleepDayViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            // Flag 5 is picked up by the 0xa0 test, which pushes the model to the nap and ratio
            // cards.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSleepDayViewModel(@Nullable com.dravelio.ring.health.sleep.SleepDayViewModel SleepDayViewModel) {
        this.mSleepDayViewModel = SleepDayViewModel;
        synchronized(this) {
            // Flag 6 is in both the 0xc8 and 0xd0 masks, so a new day model makes both LiveData
            // fields be read again and registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData is observed only while an owner is set, so the owner is also given to each
        // child that executeBindings drives.
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
        sleepRatio.setLifecycleOwner(lifecycleOwner);
        sleepNap.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 3 and 4 are registered by updateLiveDataRegistration in executeBindings. A true
        // return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepRatio((com.dravelio.ring.databinding.CardSleepRatioBinding) object, fieldId);
            case 1 :
                return onChangeIncluded((com.dravelio.ring.databinding.CardSleepDurationBinding) object, fieldId);
            case 2 :
                return onChangeSleepNap((com.dravelio.ring.databinding.CardSleepNapBinding) object, fieldId);
            case 3 :
                return onChangeSleepDayViewModelStartSleepTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSleepDayViewModelEndSleepTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepRatio(com.dravelio.ring.databinding.CardSleepRatioBinding SleepRatio, int fieldId) {
        // Only fieldId 0, a change to the whole object, counts. Bits 0x1 to 0x4 match no mask in
        // executeBindings, so they only lead to a pass that ends with the child executions.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncluded(com.dravelio.ring.databinding.CardSleepDurationBinding Included, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepNap(com.dravelio.ring.databinding.CardSleepNapBinding SleepNap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelStartSleepTime(androidx.lifecycle.MutableLiveData<java.lang.String> SleepDayViewModelStartSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 falls inside 0xc8, so only the start-time branch reads its value again.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelEndSleepTime(androidx.lifecycle.MutableLiveData<java.lang.String> SleepDayViewModelEndSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 falls inside 0xd0, so only the end-time branch runs.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a change that arrives during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sleepDayViewModelStartSleepTimeGetValue = null;
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        androidx.lifecycle.LiveData<java.lang.String> sleepDayViewModelEndSleepTime = null;
        androidx.lifecycle.LiveData<java.lang.String> sleepDayViewModelStartSleepTime = null;
        com.dravelio.ring.health.sleep.SleepDayViewModel sleepDayViewModel = mSleepDayViewModel;
        java.lang.String sleepDayViewModelEndSleepTimeGetValue = null;

        // 0xd8 covers flags 3, 4, 6 and 7, which are the only ones that need the LiveData reads
        // below.
        if ((dirtyFlags & 0xd8L) != 0) {


            // 0xc8 is flags 3, 6 and 7. For example, setSleepDayViewModel sets 0x40, and 0x40 &
            // 0xc8 = 0x40, which is nonzero, so this branch runs.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (sleepDayViewModel != null) {
                        // read sleepDayViewModel.startSleepTime
                        sleepDayViewModelStartSleepTime = sleepDayViewModel.getStartSleepTime();
                    }
                    // Called even when the value is null, so the observer on any previous LiveData
                    // in slot 3 is replaced.
                    updateLiveDataRegistration(3, sleepDayViewModelStartSleepTime);


                    // A null model, null LiveData or unset value leaves the string null, and null
                    // is what the TextView receives.
                    if (sleepDayViewModelStartSleepTime != null) {
                        // read sleepDayViewModel.startSleepTime.getValue()
                        sleepDayViewModelStartSleepTimeGetValue = sleepDayViewModelStartSleepTime.getValue();
                    }
            }
            // 0xd0 is flags 4, 6 and 7, the end-time counterpart of the block above.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (sleepDayViewModel != null) {
                        // read sleepDayViewModel.endSleepTime
                        sleepDayViewModelEndSleepTime = sleepDayViewModel.getEndSleepTime();
                    }
                    updateLiveDataRegistration(4, sleepDayViewModelEndSleepTime);


                    if (sleepDayViewModelEndSleepTime != null) {
                        // read sleepDayViewModel.endSleepTime.getValue()
                        sleepDayViewModelEndSleepTimeGetValue = sleepDayViewModelEndSleepTime.getValue();
                    }
            }
        }
        // 0xa0 is flags 5 and 7, so the cards receive the model only on a new model or a full
        // invalidation.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.sleepNap.setSleepViewModel(sleepViewModel);
            this.sleepRatio.setSleepViewModel(sleepViewModel);
        }
        // This uses the same mask as the read, so the text is set only in passes where the string
        // was computed.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFallAsleepTime, sleepDayViewModelStartSleepTimeGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWakeUpTime, sleepDayViewModelEndSleepTimeGetValue);
        }
        // Runs on every pass regardless of flags, so the children apply their own pending changes
        // after this binding has fed them.
        executeBindingsOn(included);
        executeBindingsOn(sleepRatio);
        executeBindingsOn(sleepNap);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepRatio
        flag 1 (0x2L): included
        flag 2 (0x4L): sleepNap
        flag 3 (0x8L): sleepDayViewModel.startSleepTime
        flag 4 (0x10L): sleepDayViewModel.endSleepTime
        flag 5 (0x20L): sleepViewModel
        flag 6 (0x40L): sleepDayViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
