/*
 * Implements the nap card binding, which drives no view from data. It maps the four views into the
 * parent's fields, and its dirty flags only record that a rebind is pending. setSleepViewModel
 * stores the model without setting a bit or requesting a rebind. onFieldChange ignores every
 * change, and executeBindings just clears the flags.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class CardSleepNapBindingImpl extends CardSleepNapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–3 are found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_sleep_nap_title, 1);
        sViewsWithIds.put(R.id.view_tips, 2);
        sViewsWithIds.put(R.id.rcv_nap, 3);
    }

    /**
     * Starts with every bit set; the constructor replaces it with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CardSleepNapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardSleepNapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is tracked; the root in slot 0 becomes rlNap.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
        );
        // Clears the root's tag that was used to locate it.
        this.rlNap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-refresh bit; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Uses the same variable id 9 as the HRV card; any other id is reported as not set.
        if (9 == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        // Only the field changes; mDirtyFlags is left alone, so this call does not make
        // hasPendingBindings return true.
        this.mSleepViewModel = SleepViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so every change is declined and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): sleepViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
