/*
 * Concrete binding for card_sleep_duration that finds every view in one pass and hands them to the
 * base constructor. A static table maps each view id to a slot in the array that mapBindings
 * fills, and the constructor reads those slots back in the base class's parameter order. The
 * layout binds no data, so the dirty-flag methods only track whether a first pass is still owed,
 * and executeBindings just clears that state.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nova.ring.R;

public class CardSleepDurationBindingImpl extends CardSleepDurationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 1 because slot 0 holds the root, which is read as rootLayout below. The 21
     * ids plus the root give the 22 slots requested in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_sleep_time_hour, 2);
        sViewsWithIds.put(R.id.tv_sleep_time_minute, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.ll_sleep_time, 5);
        sViewsWithIds.put(R.id.ll_avg_sleep, 6);
        sViewsWithIds.put(R.id.avg_sleep, 7);
        sViewsWithIds.put(R.id.tv_sleep_hour, 8);
        sViewsWithIds.put(R.id.tv_sleep_minute, 9);
        sViewsWithIds.put(R.id.card_sleep_view_1, 10);
        sViewsWithIds.put(R.id.ll_avg_nap, 11);
        sViewsWithIds.put(R.id.avg_nap, 12);
        sViewsWithIds.put(R.id.tv_nap_hour, 13);
        sViewsWithIds.put(R.id.tv_nap_minute, 14);
        sViewsWithIds.put(R.id.ll_sleep_state_description, 15);
        sViewsWithIds.put(R.id.iv_deep_sleep, 16);
        sViewsWithIds.put(R.id.iv_light_sleep, 17);
        sViewsWithIds.put(R.id.iv_eye_movement, 18);
        sViewsWithIds.put(R.id.iv_awake, 19);
        sViewsWithIds.put(R.id.sleep_nap, 20);
        sViewsWithIds.put(R.id.iv_nap, 21);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CardSleepDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, covering slots 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CardSleepDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed. Each argument reads
        // the slot its id received above; for example avgNap comes from slot 12, the entry for
        // R.id.avg_nap.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding as owing a first pass and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag this layout has, and it
                // stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, because mDirtyFlags
            // starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation (local field count 0), so no change is ever
        // handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a pass only resets the flags to 0; after that
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
