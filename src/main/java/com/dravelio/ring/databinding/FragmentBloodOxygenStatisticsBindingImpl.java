/*
 * Concrete binding for the blood oxygen layout that locates its views by slot and stores them but
 * binds nothing from its view model. mapBindings fills an 8-slot array from the root using the id
 * table, and the private constructor casts those slots into the base fields, wrapping slots 2 and
 * 3 with their section bindings when present. setViewModel only stores the value and sets no
 * flags, and executeBindings only clears the dirty flags, so a rebind does no view work.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBloodOxygenStatisticsBindingImpl extends FragmentBloodOxygenStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include is tracked as a contained binding; the section views are wrapped directly in
        // the constructor.
        sIncludes = null;
        // Slots 0 and 1 are not listed; the constructor reads them as the root and the inner
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nova.ring.R.id.included_layout_data, 2);
        sViewsWithIds.put(com.nova.ring.R.id.view_last_seven_time_record, 3);
        sViewsWithIds.put(com.nova.ring.R.id.bo_display_view, 4);
        sViewsWithIds.put(com.nova.ring.R.id.tv_heart_rate_zone_title, 5);
        sViewsWithIds.put(com.nova.ring.R.id.ll_sleep_quality_tips, 6);
        sViewsWithIds.put(com.nova.ring.R.id.tv_wear_reminder, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentBloodOxygenStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, the highest being the wear reminder in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBloodOxygenStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.dravelio.ring.common.component.BoDisplayView) bindings[4]
            , (bindings[2] != null) ? com.dravelio.ring.databinding.LayoutStatisticsDataOnDateBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (bindings[3] != null) ? com.dravelio.ring.databinding.ViewLastSevenTimeRecordBinding.bind((android.view.View) bindings[3]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the only flag this binding defines.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, as there is no contained binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13: viewModel variable id
        if (13 == variableId) {
            // The same id 13 as the activity statistics binding is used for its viewModel
            // variable.
            setViewModel((com.dravelio.ring.health.bloodoxygen.BloodOxygenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravelio.ring.health.bloodoxygen.BloodOxygenViewModel ViewModel) {
        // Unlike the activity statistics binding, no dirty flag, notification or rebind request
        // follows the assignment.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
