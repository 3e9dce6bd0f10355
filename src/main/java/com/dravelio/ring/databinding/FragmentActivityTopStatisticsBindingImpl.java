/*
 * Concrete binding for the activity statistics layout: it locates every view by slot, wires the
 * included volume card and passes the view model down to that card. Static tables map the include
 * and each view id to a slot in a 24-entry array that mapBindings fills from the root, and the
 * private constructor casts those slots into the base fields. Dirty flags, guarded by
 * synchronizing on this, record what changed: setViewModel, invalidateAll and card changes set
 * bits and request a rebind. executeBindings later takes and clears the flags, hands the view
 * model to the card only when needed and then runs the card's own pending bindings.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentActivityTopStatisticsBindingImpl extends FragmentActivityTopStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 24 slots as the mapBindings array; setIncludes says the include under
        // the view in slot 1 gets its binding placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"card_activity_volume_upper"},
            new int[] {4},
            new int[] {com.nova.ring.R.layout.card_activity_volume_upper});
        // Each id maps to the slot that the constructor later reads from bindings[n]; slots 0, 1
        // and 4 are not listed here because they hold the root, the tagged inner layout and the
        // included card.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold plain views that the constructor wraps with their own bind calls;
        // they are not in sIncludes, so they are not tracked as contained bindings.
        sViewsWithIds.put(com.nova.ring.R.id.included_seven_goals, 2);
        sViewsWithIds.put(com.nova.ring.R.id.included_workouts_records, 3);
        sViewsWithIds.put(com.nova.ring.R.id.rl_total_steps, 5);
        sViewsWithIds.put(com.nova.ring.R.id.tv_total_steps_title, 6);
        sViewsWithIds.put(com.nova.ring.R.id.tv_steps_value, 7);
        sViewsWithIds.put(com.nova.ring.R.id.tv_steps_unit, 8);
        sViewsWithIds.put(com.nova.ring.R.id.tv_date, 9);
        sViewsWithIds.put(com.nova.ring.R.id.activity_statistics_data, 10);
        sViewsWithIds.put(com.nova.ring.R.id.tv_distance_title, 11);
        sViewsWithIds.put(com.nova.ring.R.id.tv_distance_value, 12);
        sViewsWithIds.put(com.nova.ring.R.id.tv_distance_unit, 13);
        sViewsWithIds.put(com.nova.ring.R.id.tv_kcal_title, 14);
        sViewsWithIds.put(com.nova.ring.R.id.tv_kcal_value, 15);
        sViewsWithIds.put(com.nova.ring.R.id.tv_kcal_unit, 16);
        sViewsWithIds.put(com.nova.ring.R.id.tv_duration_title, 17);
        sViewsWithIds.put(com.nova.ring.R.id.tv_duration_value, 18);
        sViewsWithIds.put(com.nova.ring.R.id.tv_duration_unit, 19);
        sViewsWithIds.put(com.nova.ring.R.id.steps_chart, 20);
        sViewsWithIds.put(com.nova.ring.R.id.tv_step_compared_percentage, 21);
        sViewsWithIds.put(com.nova.ring.R.id.tv_same_age_gender, 22);
        sViewsWithIds.put(com.nova.ring.R.id.step_same_group_compared_chart, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentActivityTopStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 24-slot array consumed by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentActivityTopStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, index 0, for the included card; onFieldChange case 0
        // handles it. Slots 2 and 3 are null-checked before binding, so those fields can be null
        // when the views are absent.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (com.dravelio.ring.databinding.CardActivityVolumeUpperBinding) bindings[4]
            , (bindings[2] != null) ? com.dravelio.ring.databinding.CardActivitySevenGoalsNewBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[3] != null) ? com.dravelio.ring.databinding.CardActivityWorkoutsRecordsBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.dravelio.ring.common.component.chart.CrpBarChart) bindings[23]
            , (com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the card's container, so rebind requests from the card are routed
        // through this binding.
        setContainedBinding(this.includedActivityVolumeUpper);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tags removes the layout's binding markers from views that are now held in
        // fields.
        this.mboundView1.setTag(null);
        this.nsvContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes the initial view model into the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, which falls inside the 0x6 mask, so the next executeBindings
                // passes the view model down even though it did not change.
                mDirtyFlags = 0x4L;
        }
        // The card is invalidated too, so a full refresh covers its views as well as this binding.
        includedActivityVolumeUpper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; otherwise the card's own pending state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedActivityVolumeUpper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13: viewModel variable id
        if (13 == variableId) {
            setViewModel((com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel) variable);
        }
        else {
            // False tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel ViewModel) {
        // The field is assigned before the flag is set, so a later executeBindings reads the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 13 matches the viewModel id handled in setVariable, so property listeners learn of
        // the change.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included card observes with the same lifecycle owner as this binding.
        includedActivityVolumeUpper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included card, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedActivityVolumeUpper(((com.dravelio.ring.databinding.CardActivityVolumeUpperBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedActivityVolumeUpper(com.dravelio.ring.databinding.CardActivityVolumeUpperBinding IncludedActivityVolumeUpper, int fieldId) {
        // Field id 0 signals a change of the whole card; it sets flag 0 and returns true so a
        // rebind follows.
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
            // The flags are read and cleared together under the lock, so a bit set by another
            // thread afterwards triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel viewModel = mViewModel;
        // 0x6 covers flags 1 and 2: setViewModel (0x2) or invalidateAll (0x4) pass the view model
        // down, while a card-only change (0x1 & 0x6 = 0) skips it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedActivityVolumeUpper.setViewModel(viewModel);
        }
        // Runs on every pass, so the card's own pending updates apply even when no flag in the
        // mask was set.
        executeBindingsOn(includedActivityVolumeUpper);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedActivityVolumeUpper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
