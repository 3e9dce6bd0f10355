/*
 * Concrete binding for fragment_activity_statistics. mapBindings walks the root view and fills an
 * 18-slot array using the slot numbers in sViewsWithIds, and the private constructor casts each
 * slot to its field, wrapping slot 1 in CardActivitySevenGoalsBinding. The view model is the only
 * variable: setVariable routes id 13 to setViewModel, which stores it. invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings clears the flags without writing to any
 * view.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart;
import com.dravelio.ring.health.activity.ActivityDayTopStatisticsViewModel;
import com.nova.ring.R;

public class FragmentActivityStatisticsBindingImpl extends FragmentActivityStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number here is the index the private constructor reads, e.g. steps_chart is slot 17
        // and is cast to SimpleBarChart, so any change on one side must be matched on the other.
        sViewsWithIds.put(R.id.included, 1);
        sViewsWithIds.put(R.id.rl_total_steps, 2);
        sViewsWithIds.put(R.id.tv_total_steps_title, 3);
        sViewsWithIds.put(R.id.tv_steps_value, 4);
        sViewsWithIds.put(R.id.tv_steps_unit, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.activity_statistics_data, 7);
        sViewsWithIds.put(R.id.tv_distance_title, 8);
        sViewsWithIds.put(R.id.tv_distance_value, 9);
        sViewsWithIds.put(R.id.tv_distance_unit, 10);
        sViewsWithIds.put(R.id.tv_kcal_title, 11);
        sViewsWithIds.put(R.id.tv_kcal_value, 12);
        sViewsWithIds.put(R.id.tv_kcal_unit, 13);
        sViewsWithIds.put(R.id.tv_duration_title, 14);
        sViewsWithIds.put(R.id.tv_duration_value, 15);
        sViewsWithIds.put(R.id.tv_duration_unit, 16);
        sViewsWithIds.put(R.id.steps_chart, 17);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentActivityStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: the root at slot 0 plus the seventeen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentActivityStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: tvDistanceUnit comes
        // before tvDistanceValue there, so slot 10 is passed before slot 9.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , bindings[1] != null ? CardActivitySevenGoalsBinding.bind((View) bindings[1]) : null
            , (RelativeLayout) bindings[2]
            , (SimpleBarChart) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag records this
        // binding on the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a full invalidation; the field starts as all ones until the
                // constructor calls this.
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
        // Id 13 is the only variable id this binding accepts; any other id returns false, telling
        // the caller the variable was not consumed.
        if (13 == variableId) {
            setViewModel((ActivityDayTopStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityDayTopStatisticsViewModel viewModel) {
        // Only stores the reference; no dirty flag is set and no rebind is requested by this call.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so a rebind just clears the pending flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
