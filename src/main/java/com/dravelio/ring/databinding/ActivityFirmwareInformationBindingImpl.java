/*
 * Fills ActivityFirmwareInformationBinding from an inflated firmware information layout.
 * mapBindings walks the root once and places the root LinearLayout in slot 0 and ten id-tagged
 * views in slots 1 to 10. The private constructor casts those slots into the parent's fields. With
 * no variables or observed fields, a rebind only clears mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nova.ring.R;

public class ActivityFirmwareInformationBindingImpl extends ActivityFirmwareInformationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the views in the layout. Ten ids plus the root slot
        // make the eleven slots requested below.
        sViewsWithIds.put(R.id.bar_title, 1);
        sViewsWithIds.put(R.id.nsv_content, 2);
        sViewsWithIds.put(R.id.tv_device_name, 3);
        sViewsWithIds.put(R.id.rl_device_color, 4);
        sViewsWithIds.put(R.id.tv_device_color, 5);
        sViewsWithIds.put(R.id.rl_device_size, 6);
        sViewsWithIds.put(R.id.tv_device_size, 7);
        sViewsWithIds.put(R.id.tv_firmware_version, 8);
        sViewsWithIds.put(R.id.tv_mac_address, 9);
        sViewsWithIds.put(R.id.tv_code_hash, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityFirmwareInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor maps views first, because Java needs the array to exist before
        // the private constructor can call super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, which is alphabetical by field, not the
        // slot order. For example, tvCodeHash is the fifth argument but comes from slot 10, and
        // tvDeviceName is seventh but comes from slot 3. The included app bar in slot 1 is wrapped
        // by its own bind, or left null if the slot is empty.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.dravelio.ring.databinding.LayoutUserAppbarBinding.bind((View) bindings[1]) : null
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After the views are mapped, the root's layout tag is cleared, and setRootTag records
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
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
        // The check is made under the lock that invalidateAll and executeBindings use, so it sees
        // their latest write.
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
        synchronized(this) {
            // Clearing the flag is all this pass does, so a rebind leaves every view as it is.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
