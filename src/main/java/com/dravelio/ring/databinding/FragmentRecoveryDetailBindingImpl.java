/*
 * Concrete binding for the recovery detail layout: it maps 34 view slots, wraps three included
 * layouts as child bindings and forwards the sleep statistics model into the sleep ratio child. A
 * 64-bit dirty mask records what changed, with bits 0x1, 0x2 and 0x4 for the three children, 0x8
 * for the sleep model and 0x20 for a full invalidation. Setters and child-change callbacks set
 * bits and request a rebind; executeBindings then snapshots and clears the mask, pushes the model
 * if needed, and runs each child's pending bindings. Invalidation, pending checks and the
 * lifecycle owner are all passed on to the three children.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

@SuppressWarnings("unchecked")
public class FragmentRecoveryDetailBindingImpl extends FragmentRecoveryDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 matches the slot count; setIncludes(1, ...) says the three includes sit inside the
        // view in slot 1 and fill slots 3, 4 and 5, so those slots hold child bindings rather than
        // views.
        sIncludes = new IncludedLayouts(34);
        sIncludes.setIncludes(1, 
            new String[] {"item_recovery_activity", "item_recovery_sleep_ratio", "item_recovery_rest_heart"},
            new int[] {3, 4, 5},
            new int[] {R.layout.item_recovery_activity, R.layout.item_recovery_sleep_ratio, R.layout.item_recovery_rest_heart});
        sViewsWithIds = new SparseIntArray();
        // recovery_sleep is an ID'd view, not an include, so slot 2 holds a plain View that the
        // constructor wraps itself.
        sViewsWithIds.put(R.id.recovery_sleep, 2);
        sViewsWithIds.put(R.id.recovery_progress_chart, 6);
        sViewsWithIds.put(R.id.tv_recovery_score, 7);
        sViewsWithIds.put(R.id.tv_recovery_value, 8);
        sViewsWithIds.put(R.id.ll_recovery_comment, 9);
        sViewsWithIds.put(R.id.tv_recovery_title, 10);
        sViewsWithIds.put(R.id.sv_recovery_desc, 11);
        sViewsWithIds.put(R.id.tv_recovery_desc, 12);
        sViewsWithIds.put(R.id.tv_ai_info, 13);
        sViewsWithIds.put(R.id.ll_sleep_quality_gomore, 14);
        sViewsWithIds.put(R.id.tv_activity_title, 15);
        sViewsWithIds.put(R.id.ll_bed_time, 16);
        sViewsWithIds.put(R.id.tv_activity_steps, 17);
        sViewsWithIds.put(R.id.tv_activity_goal, 18);
        sViewsWithIds.put(R.id.tv_sleep_quality_title, 19);
        sViewsWithIds.put(R.id.tv_sleep_quality_score, 20);
        sViewsWithIds.put(R.id.tv_sleep_quality_grade, 21);
        sViewsWithIds.put(R.id.tv_heart_title, 22);
        sViewsWithIds.put(R.id.iv_rest_heart_tips, 23);
        sViewsWithIds.put(R.id.ll_heart, 24);
        sViewsWithIds.put(R.id.tv_heart_bpm, 25);
        sViewsWithIds.put(R.id.tv_heart_grade, 26);
        sViewsWithIds.put(R.id.tv_heart_avg, 27);
        sViewsWithIds.put(R.id.tv_hrv_title, 28);
        sViewsWithIds.put(R.id.ll_hrv, 29);
        sViewsWithIds.put(R.id.tv_hrv_bpm, 30);
        sViewsWithIds.put(R.id.tv_hrv_grade, 31);
        sViewsWithIds.put(R.id.tv_hrv_avg, 32);
        sViewsWithIds.put(R.id.tv_title, 33);
    }

    public FragmentRecoveryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the NestedScrollView root and slot 1 the LinearLayout holding the includes;
        // slots 2 to 33 come from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentRecoveryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are the three child bindings, matching the onFieldChange cases 0 to
        // 2; each argument is cast to the type the superclass constructor expects at that
        // position.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.dravelio.ring.databinding.ItemRecoveryActivityBinding) bindings[3]
            , (com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart) bindings[6]
            , (com.dravelio.ring.databinding.ItemRecoveryRestHeartBinding) bindings[5]
            , (bindings[2] != null) ? com.dravelio.ring.databinding.ItemRecoverySleepBinding.bind((View) bindings[2]) : null
            , (com.dravelio.ring.databinding.ItemRecoverySleepRatioBinding) bindings[4]
            , (com.dravelio.ring.health.recovery.ScrollViewWithMaxHeight) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            );
        // Clears the tags these two views carried for slot lookup, now that mapping is done.
        this.linearLayout2.setTag(null);
        this.nsvContent.setTag(null);
        // Registers each include's binding as contained by this one; recoverySleep is wrapped with
        // bind and is not registered here.
        setContainedBinding(this.recoveryActivity);
        setContainedBinding(this.recoveryRestHeart);
        setContainedBinding(this.recoverySleepRatio);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit and is part of the 0x28 test in
                // executeBindings, so the next pass pushes the sleep model even if
                // setSleepViewModel was never called (0x20 & 0x28 = 0x20).
                mDirtyFlags = 0x20L;
        }
        recoveryActivity.invalidateAll();
        recoverySleepRatio.invalidateAll();
        recoveryRestHeart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own mask is checked first, then each child in turn, so a change pending only in a
        // child still reports true.
        if (recoveryActivity.hasPendingBindings()) {
            return true;
        }
        if (recoverySleepRatio.hasPendingBindings()) {
            return true;
        }
        if (recoveryRestHeart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 matches the id passed to notifyPropertyChanged in setSleepViewModel; any id other than
        // 9 or 8 returns false, and a value of the wrong type throws ClassCastException in the
        // cast.
        if (9 == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
        }
        else if (8 == variableId) {
            setSleepDayViewModel((com.dravelio.ring.health.sleep.SleepDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepDayViewModel(@Nullable SleepDayViewModel SleepDayViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read this model.
        this.mSleepDayViewModel = SleepDayViewModel;
    }

    @Override
    public void setSleepViewModel(@Nullable SleepStaticsViewModel SleepViewModel) {
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            // Bit 0x8 makes executeBindings hand this model to recoverySleepRatio on the next
            // pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner as this binding, so observers inside them start and stop
        // with it.
        this.recoveryActivity.setLifecycleOwner(lifecycleOwner);
        this.recoverySleepRatio.setLifecycleOwner(lifecycleOwner);
        this.recoveryRestHeart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a child's change to the handler that sets that child's bit; an unknown id returns
        // false, which tells the base class no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRecoveryActivity((com.dravelio.ring.databinding.ItemRecoveryActivityBinding) object, fieldId);
            case 1 :
                return onChangeRecoveryRestHeart((com.dravelio.ring.databinding.ItemRecoveryRestHeartBinding) object, fieldId);
            case 2 :
                return onChangeRecoverySleepRatio((com.dravelio.ring.databinding.ItemRecoverySleepRatioBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecoveryActivity(com.dravelio.ring.databinding.ItemRecoveryActivityBinding RecoveryActivity, int fieldId) {
        // Only fieldId 0 marks the child dirty; any other field id returns false and leaves the
        // mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecoveryRestHeart(com.dravelio.ring.databinding.ItemRecoveryRestHeartBinding RecoveryRestHeart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecoverySleepRatio(com.dravelio.ring.databinding.ItemRecoverySleepRatioBinding RecoverySleepRatio, int fieldId) {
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
        // Copying and zeroing the mask under the lock means a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        // 0x28 is 0x8 | 0x20, so either a new sleep model or a full invalidation pushes it;
        // child-only bits 0x1 to 0x4 skip the push.
        if ((dirtyFlags & 0x28L) != 0) {
            this.recoverySleepRatio.setSleepViewModel(sleepViewModel);
        }
        // Children run after the hand-off, so recoverySleepRatio binds with the model just set in
        // the same pass.
        executeBindingsOn(recoveryActivity);
        executeBindingsOn(recoverySleepRatio);
        executeBindingsOn(recoveryRestHeart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recoveryActivity
        flag 1 (0x2L): recoveryRestHeart
        flag 2 (0x4L): recoverySleepRatio
        flag 3 (0x8L): sleepViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
