/*
 * Concrete binding for activity_account_management. A static table assigns each view with an id a
 * slot, and the constructor has ViewDataBinding.mapBindings fill a ten-slot array from the root,
 * then passes the slots to the parent's fields. The layout has no variables or observable fields,
 * so the dirty flag only records whether a rebind is pending.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class ActivityAccountManagementBindingImpl extends ActivityAccountManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 are views with ids and slot 0 is the root ConstraintLayout, so the array
        // passed to mapBindings has 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_title, 1);
        sViewsWithIds.put(R.id.rl_account_hint, 2);
        sViewsWithIds.put(R.id.tv_account_hint_1, 3);
        sViewsWithIds.put(R.id.tv_account_hint_2, 4);
        sViewsWithIds.put(R.id.iv_account_user_avatar, 5);
        sViewsWithIds.put(R.id.tv_account_user_nickname, 6);
        sViewsWithIds.put(R.id.tv_account_user_account, 7);
        sViewsWithIds.put(R.id.rv_account_management, 8);
        sViewsWithIds.put(R.id.btn_logout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAccountManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAccountManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order: btnLogout comes from slot 9 yet is passed second, and
        // tvAccountUserAccount (slot 7) precedes tvAccountUserNickname (slot 6). The include at
        // slot 1 becomes a LayoutUserAppbarBinding only if a view was found there.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutUserAppbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag; setting it marks a rebind as pending until executeBindings
            // clears it.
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
        // Returns true for any id without storing anything.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
