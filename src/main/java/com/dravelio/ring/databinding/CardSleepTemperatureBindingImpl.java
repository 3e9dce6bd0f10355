/*
 * Binds the sleep-temperature card to a SleepStaticsViewModel. The view model's
 * lastSevenAverageTemp string appears in tvSleepAverageTemperature, or the data_blank string
 * resource appears when that value is null. Setting the view model or a change in the LiveData
 * sets a dirty bit and requests a rebind. executeBindings takes a snapshot of the bits, clears
 * them, observes the current LiveData and writes the resolved text.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

@SuppressWarnings("unchecked")
public class CardSleepTemperatureBindingImpl extends CardSleepTemperatureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by id. Slot 0, the root, and slot 1, the average-temperature
        // text, have no entry; they are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.tv_sleep_temperature_title, 2);
        sViewsWithIds.put(R.id.view_tips, 3);
        sViewsWithIds.put(R.id.tv_temp_unit, 4);
        sViewsWithIds.put(R.id.tv_sleep_temperature_description, 5);
        sViewsWithIds.put(R.id.temperature_chart, 6);
    }

    public CardSleepTemperatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardSleepTemperatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, 0, for the lastSevenAverageTemp LiveData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.llSleepTemperature.setTag(null);
        this.tvSleepAverageTemperature.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2. It lies inside the 0x7 mask that executeBindings tests, so the
                // first pass reads everything.
                mDirtyFlags = 0x4L;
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
        // 9 is the same id that setSleepViewModel passes to notifyPropertyChanged. Other ids
        // return false.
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
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            // Flag 1 marks the view model itself as replaced. The next pass re-registers the
            // observer on the new view model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSleepViewModelLastSevenAverageTemp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepViewModelLastSevenAverageTemp(androidx.lifecycle.MutableLiveData<java.lang.String> SleepViewModelLastSevenAverageTemp, int fieldId) {
        // Only fieldId 0 sets flag 0 and requests a rebind. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so a change during binding leaves bits
            // set for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String averageTemperatureText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepViewModelLastSevenAverageTemp = null;
        java.lang.String sleepViewModelLastSevenAverageTempGetValue1 = null;
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        boolean sleepViewModelLastSevenAverageTempGetValue = false;

        // Any of flags 0 to 2 rereads the LiveData and recomputes the text, whichever one changed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (sleepViewModel != null) {
                    // read SleepViewModel.lastSevenAverageTemp
                    sleepViewModelLastSevenAverageTemp = sleepViewModel.getLastSevenAverageTemp();
                }
                // A null argument unregisters slot 0, so a cleared view model stops triggering
                // rebinds.
                updateLiveDataRegistration(0, sleepViewModelLastSevenAverageTemp);


                if (sleepViewModelLastSevenAverageTemp != null) {
                    // read SleepViewModel.lastSevenAverageTemp.getValue()
                    sleepViewModelLastSevenAverageTempGetValue1 = sleepViewModelLastSevenAverageTemp.getValue();
                }


                // read SleepViewModel.lastSevenAverageTemp.getValue() == null
                sleepViewModelLastSevenAverageTempGetValue = (sleepViewModelLastSevenAverageTempGetValue1) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(sleepViewModelLastSevenAverageTempGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Null covers three cases: no view model, no LiveData, or a LiveData with no value
                // yet. Any of these shows data_blank from the text view's own resources. A value
                // such as "36.5" is shown unchanged.
                averageTemperatureText =((sleepViewModelLastSevenAverageTempGetValue) ? (tvSleepAverageTemperature.getResources().getString(R.string.data_blank)) : (sleepViewModelLastSevenAverageTempGetValue1));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every dirty pass, so the text always reflects the latest snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepAverageTemperature, averageTemperatureText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepViewModel.lastSevenAverageTemp
        flag 1 (0x2L): sleepViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): sleepViewModel.lastSevenAverageTemp.getValue() == null ? @string/data_blank : sleepViewModel.lastSevenAverageTemp.getValue()
        flag 4 (0x10L): sleepViewModel.lastSevenAverageTemp.getValue() == null ? @string/data_blank : sleepViewModel.lastSevenAverageTemp.getValue()
    flag mapping end*/
}
