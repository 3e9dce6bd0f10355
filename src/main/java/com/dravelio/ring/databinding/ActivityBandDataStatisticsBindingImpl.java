/*
 * Implements the band data statistics binding by letting mapBindings place views into six slots
 * and casting each slot into the base class's fields. There are no bound variables, so the dirty
 * flag only records whether a rebind is still pending.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class ActivityBandDataStatisticsBindingImpl extends ActivityBandDataStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not listed: they belong to the tagged root ConstraintLayout and the
        // tagged LinearLayout content area, which mapBindings finds by their layout tags.
        sViewsWithIds.put(R.id.bar_title, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.recovery_detail_bg, 4);
        sViewsWithIds.put(R.id.nsv_content, 5);
    }

    public ActivityBandDataStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBandDataStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the included app bar's root view, wrapped with
        // LayoutAppbarDarkBinding.bind, or null when absent. Slot 0 becomes llBandDataLayout, the
        // root itself.
        super(bindingComponent, root, 0
            , (com.dravelio.ring.databinding.LayoutAppbarDarkBinding) ((bindings[2] != null) ? com.dravelio.ring.databinding.LayoutAppbarDarkBinding.bind((android.view.View) bindings[2]) : null)
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Both tagged views have their layout markers cleared once mapped, and the root is then
        // linked back to this binding by setRootTag.
        this.llBandDataContent.setTag(null);
        this.llBandDataLayout.setTag(null);
        setRootTag(root);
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
        // Clearing under the instance lock keeps this in step with invalidateAll, which sets the
        // flag under the same lock before requesting a rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
