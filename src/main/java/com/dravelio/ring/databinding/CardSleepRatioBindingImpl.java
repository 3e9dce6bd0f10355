/*
 * Binds the sleep-ratio card to a SleepStaticsViewModel and feeds two int-array LiveData values
 * from it, chart data and colors, into PieChartBindings.bindSleepRatio for the pie chart. Setting
 * the view model, or a change in either LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, moves the observers onto the
 * current LiveData objects and pushes their values to the chart. The other views are only found
 * through the id table and passed to the base class as typed handles.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

import app.track.util.PieChartBindings;

@SuppressWarnings("unchecked")
public class CardSleepRatioBindingImpl extends CardSleepRatioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 34-entry bindings array, so that mapBindings knows
        // where to store it. Slots 0 and 1, the root layout and the pie chart, have no entry here;
        // they are the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sleep_ratio_title, 2);
        sViewsWithIds.put(R.id.view2, 3);
        sViewsWithIds.put(R.id.ll_sleep_restful, 4);
        sViewsWithIds.put(R.id.rv_restful, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.tv_restful_ref, 7);
        sViewsWithIds.put(R.id.tv_restful_percent, 8);
        sViewsWithIds.put(R.id.tv_restful_percent_no_data, 9);
        sViewsWithIds.put(R.id.tv_restful_hour, 10);
        sViewsWithIds.put(R.id.tv_hour_1, 11);
        sViewsWithIds.put(R.id.tv_restful_minute, 12);
        sViewsWithIds.put(R.id.tv_min_1, 13);
        sViewsWithIds.put(R.id.ll_sleep_light, 14);
        sViewsWithIds.put(R.id.rv_light, 15);
        sViewsWithIds.put(R.id.tv_light_title, 16);
        sViewsWithIds.put(R.id.tv_light_ref, 17);
        sViewsWithIds.put(R.id.tv_light_percent, 18);
        sViewsWithIds.put(R.id.tv_light_percent_no_data, 19);
        sViewsWithIds.put(R.id.tv_light_hour, 20);
        sViewsWithIds.put(R.id.tv_hour_2, 21);
        sViewsWithIds.put(R.id.tv_light_minute, 22);
        sViewsWithIds.put(R.id.tv_min_2, 23);
        sViewsWithIds.put(R.id.ll_sleep_rem, 24);
        sViewsWithIds.put(R.id.iv_rem, 25);
        sViewsWithIds.put(R.id.tv_rem_title, 26);
        sViewsWithIds.put(R.id.tv_rem_ref, 27);
        sViewsWithIds.put(R.id.tv_rem_percent, 28);
        sViewsWithIds.put(R.id.tv_rem_percent_no_data, 29);
        sViewsWithIds.put(R.id.tv_rem_hour, 30);
        sViewsWithIds.put(R.id.tv_hour_3, 31);
        sViewsWithIds.put(R.id.tv_rem_minute, 32);
        sViewsWithIds.put(R.id.tv_min_3, 33);
    }

    public CardSleepRatioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills slots 0 to 33. sIncludes is null
        // because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private CardSleepRatioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. It is the number of observer slots, 0 for ratio colors
        // and 1 for chart data, used by updateLiveDataRegistration and onFieldChange. The casts
        // must follow the base constructor's parameter order, and each index comes from the table
        // above; for example, bindings[25] is the view with id iv_rem.
        super(bindingComponent, root, 2
            , (com.dravelio.ring.common.component.RoundRectView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dravelio.ring.common.component.chart.CrpPieChart) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dravelio.ring.common.component.RoundRectView) bindings[15]
            , (com.dravelio.ring.common.component.RoundRectView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the tags on the two views that have no id entry, then tags root with this binding
        // so the binding can be looked up from the view.
        this.pcSleepRatio.setTag(null);
        this.rlSleepRatio.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass reads the view model and
        // binds the chart.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3. It lies inside the 0xf mask that executeBindings tests, so it
                // forces a full read. Plain assignment is enough here, because any nonzero bit
                // takes the same path.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags is read under the same lock that its writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the same id that setSleepViewModel passes to notifyPropertyChanged. Any other id
        // returns false and leaves this binding unchanged.
        if (9 == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        // Accepts null. The next bind then finds no LiveData, unregisters both observers and
        // passes null arrays to the chart.
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration.
        // Returning true asks the framework for a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepViewModelRatioColors((androidx.lifecycle.MutableLiveData<int[]>) object, fieldId);
            case 1 :
                return onChangeSleepViewModelSleepRatioChart((androidx.lifecycle.MutableLiveData<int[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepViewModelRatioColors(androidx.lifecycle.MutableLiveData<int[]> SleepViewModelRatioColors, int fieldId) {
        // Only fieldId 0 sets flag 0. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepViewModelSleepRatioChart(androidx.lifecycle.MutableLiveData<int[]> SleepViewModelSleepRatioChart, int fieldId) {
        // Same rule as for the colors: only fieldId 0 sets flag 1, for the chart data.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock. A change that arrives while
            // the bind is running therefore sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<int[]> sleepViewModelRatioColors = null;
        androidx.lifecycle.MutableLiveData<int[]> sleepViewModelSleepRatioChart = null;
        int[] sleepViewModelRatioColorsGetValue = null;
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        int[] sleepViewModelSleepRatioChartGetValue = null;

        // 0xf covers all four flags, so any dirty bit rereads both LiveData values. For example,
        // if only 0x1 is set because the colors changed, the chart data is still read and rebound.
        if ((dirtyFlags & 0xfL) != 0) {



                if (sleepViewModel != null) {
                    // read SleepViewModel.ratioColors
                    sleepViewModelRatioColors = sleepViewModel.getRatioColors();
                    // read SleepViewModel.sleepRatioChart
                    sleepViewModelSleepRatioChart = sleepViewModel.getSleepRatioChart();
                }
                // Points observer slot 0 at the current LiveData, or removes it when that LiveData
                // is null. This keeps a replaced view model from driving further rebinds.
                updateLiveDataRegistration(0, sleepViewModelRatioColors);
                updateLiveDataRegistration(1, sleepViewModelSleepRatioChart);


                if (sleepViewModelRatioColors != null) {
                    // read SleepViewModel.ratioColors.getValue()
                    sleepViewModelRatioColorsGetValue = sleepViewModelRatioColors.getValue();
                }
                if (sleepViewModelSleepRatioChart != null) {
                    // read SleepViewModel.sleepRatioChart.getValue()
                    sleepViewModelSleepRatioChartGetValue = sleepViewModelSleepRatioChart.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Either array may be null here: there may be no view model, the view model may return
            // no LiveData, or the LiveData may hold no value.
            PieChartBindings.bindSleepRatio(this.pcSleepRatio, sleepViewModelSleepRatioChartGetValue, sleepViewModelRatioColorsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepViewModel.ratioColors
        flag 1 (0x2L): sleepViewModel.sleepRatioChart
        flag 2 (0x4L): sleepViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
