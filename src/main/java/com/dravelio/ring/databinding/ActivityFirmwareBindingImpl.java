/*
 * Binds the firmware screen layout to ActivityFirmwareBinding. One mapBindings pass over the root
 * collects the root LinearLayout and nine id-tagged views into a ten-slot array. The private
 * constructor then hands those slots to the parent in the parent's parameter order. The layout has
 * no variables or observed fields, so the rebind cycle only moves mDirtyFlags: invalidateAll sets
 * it, requestRebind schedules executeBindings, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nova.ring.R;

public class ActivityFirmwareBindingImpl extends ActivityFirmwareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the
        // highest slot here is 9, which is why mapBindings is asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar_title, 1);
        sViewsWithIds.put(R.id.nsv_content, 2);
        sViewsWithIds.put(R.id.rl_firmware_info, 3);
        sViewsWithIds.put(R.id.tv_firmware_info, 4);
        sViewsWithIds.put(R.id.rl_firmware_reset, 5);
        sViewsWithIds.put(R.id.tv_firmware_reset, 6);
        sViewsWithIds.put(R.id.rl_firmware_upgrade, 7);
        sViewsWithIds.put(R.id.tv_firmware_upgrade, 8);
        sViewsWithIds.put(R.id.iv_item_badge, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityFirmwareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Slot 1 holds the root of the included app
        // bar, which is wrapped by LayoutUserAppbarBinding.bind, or null when it is absent. The
        // other slots are cast directly and throw ClassCastException if the layout gives a view
        // another type.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.dravelio.ring.databinding.LayoutUserAppbarBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Once mapping is done, the root's layout tag is cleared, and setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll, so an invalidate that races with this pass either
        // is cleared here or lands afterwards and leaves the flag set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
