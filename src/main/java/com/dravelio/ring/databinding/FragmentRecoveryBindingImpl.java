/*
 * Holds typed references to the recovery screen's views, found by mapping layout view IDs into a
 * seven-slot array whose slot 0 is the root FrameLayout. No variables or observed fields are
 * declared, so a bind pass only clears the single dirty bit that invalidateAll sets.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import com.nova.ring.R;

public class FragmentRecoveryBindingImpl extends FragmentRecoveryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID maps to a slot in the bindings array, and slots 1 to 6 are the views below the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_recovery, 1);
        sViewsWithIds.put(R.id.ll_title_date, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_title_date, 4);
        sViewsWithIds.put(R.id.iv_tips, 5);
        sViewsWithIds.put(R.id.vp_statistics_content, 6);
    }
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRecoveryBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 7 covers root slot 0 plus the six ID'd slots, so every index read by the next
        // constructor is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are registered, and onFieldChange returns false
        // for any call; the casts reorder slots to the superclass parameter order, e.g. slot 5
        // (iv_tips) goes second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, so hasPendingBindings stays true until executeBindings
        // clears the bit.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
