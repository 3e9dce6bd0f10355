/*
 * Keeps the card's MET value text in step with the view model's summary LiveData. setViewModel or
 * invalidateAll set bits in mDirtyFlags and request a rebind, and a change of the observed
 * LiveData arrives through onFieldChange and sets its own bit. executeBindings later takes and
 * clears those bits under the instance lock, re-reads the LiveData, re-registers it as observed
 * field 0 and writes its value, or a blank placeholder string, into tvMetValue. Every access to
 * mDirtyFlags happens inside synchronized(this), so a bit set during a rebind is kept for the next
 * pass.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nova.ring.R;

public class CardActivityVolumeUpperBindingImpl extends CardActivityVolumeUpperBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array that mapBindings fills; slot 0 is the root
        // and slot 1, tvMetValue, is not listed by ID, and the constructor clears its tag just as
        // it does the root's.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_activity_volume_title, 2);
        sViewsWithIds.put(R.id.view_activity_volume_tips, 3);
        sViewsWithIds.put(R.id.tv_this_week_title, 4);
        sViewsWithIds.put(R.id.tv_met_unit, 5);
        sViewsWithIds.put(R.id.effective_chart, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CardActivityVolumeUpperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus six views; the private constructor then hands the slots
        // to the superclass in its parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardActivityVolumeUpperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of observable fields, the summary LiveData registered as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMetValue.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings writes tvMetValue even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 2 rather than OR-ing it in; any bit inside the 0x7
                // mask makes executeBindings do all its work, so earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 13, the same ID setViewModel announces through notifyPropertyChanged,
        // is accepted; other IDs return false so callers know the variable was not applied.
        if (13 == variableId) {
            setViewModel((com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData passed to updateLiveDataRegistration in
                // executeBindings.
                return onChangeViewModelTodayEffectiveActivityData((com.dravelio.ring.common.event.EventLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTodayEffectiveActivityData(com.dravelio.ring.common.event.EventLiveData<java.lang.String> ViewModelTodayEffectiveActivityData, int fieldId) {
        // Returning true marks the binding dirty through bit 0 so a rebind follows; other field
        // IDs are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a bit set after this point survives for the
            // next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTodayEffectiveActivityDataGetValue = null;
        java.lang.String viewModelTodayEffectiveActivityDataGetValueTvMetValueAndroidStringDataBlank = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTodayEffectiveActivityData = null;
        com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel viewModel = mViewModel;
        boolean viewModelTodayEffectiveActivityDataGetValueIsNull = false;

        // Mask 0x7 covers bits 0 to 2, so a LiveData change, a new view model or invalidateAll
        // each lead to a full re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.todayEffectiveActivityData
                    viewModelTodayEffectiveActivityData = viewModel.getSummaryText();
                }
                // Re-registering on every pass moves observation to the current LiveData, and a
                // null argument drops it, e.g. after setViewModel(null).
                updateLiveDataRegistration(0, viewModelTodayEffectiveActivityData);

                if (viewModelTodayEffectiveActivityData != null) {
                    // read viewModel.todayEffectiveActivityData.getValue()
                    viewModelTodayEffectiveActivityDataGetValue = viewModelTodayEffectiveActivityData.getValue();
                }

                viewModelTodayEffectiveActivityDataGetValueIsNull = viewModelTodayEffectiveActivityDataGetValue == null;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTodayEffectiveActivityDataGetValueIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // a missing value is shown as @string/data_blank
                viewModelTodayEffectiveActivityDataGetValueTvMetValueAndroidStringDataBlank = (viewModelTodayEffectiveActivityDataGetValueIsNull) ? (tvMetValue.getResources().getString(R.string.data_blank)) : (viewModelTodayEffectiveActivityDataGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMetValue, viewModelTodayEffectiveActivityDataGetValueTvMetValueAndroidStringDataBlank);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.todayEffectiveActivityData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.todayEffectiveActivityData.getValue() != null
        flag 4 (0x10L): viewModel.todayEffectiveActivityData.getValue() == null
    flag mapping end*/
}
