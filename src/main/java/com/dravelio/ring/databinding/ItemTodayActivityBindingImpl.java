/*
 * Concrete binding for item_today_activity. It maps the layout's views into array slots and feeds
 * them to the parent constructor. Its binding pass has nothing to bind. It declares no variables
 * and observes no fields, so its dirty flag, set by invalidateAll and cleared by executeBindings,
 * only records whether a pass is pending.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class ItemTodayActivityBindingImpl extends ItemTodayActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are slots in the array mapBindings fills. Slot 0 is the
        // root, so eight entries plus the root give the size 9 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sleep_ratio_title, 1);
        sViewsWithIds.put(R.id.view2, 2);
        sViewsWithIds.put(R.id.recovery_act_progress, 3);
        sViewsWithIds.put(R.id.iv_activity_steps, 4);
        sViewsWithIds.put(R.id.tv_activity_steps, 5);
        sViewsWithIds.put(R.id.tv_activity_grade, 6);
        sViewsWithIds.put(R.id.tv_activity_kcal, 7);
        sViewsWithIds.put(R.id.tv_activity_time, 8);
    }

    public ItemTodayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTodayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. For example,
        // tv_activity_steps was put at slot 5, so bindings[5] becomes tvActivitySteps, the sixth
        // view argument. The 0 is the local field count.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // clActivity is the root in slot 0. After its tag is cleared, setRootTag stores this
        // binding on root, so a later bind on the same view finds it.
        this.clActivity.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this object's lock, since these methods may be
        // called from different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to set, a pass just clears the flags, after which hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
