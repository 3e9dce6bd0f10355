/*
 * Binds the sleep-day statistics layout. At construction it maps the view tree into 22 slots,
 * registers nine included card bindings as children and schedules a first full pass. All pending
 * work is kept as bits of one long, mDirtyFlags. Those bits are raised by the two view-model
 * setters, by change callbacks from children and from LiveData, and by invalidateAll.
 * executeBindings takes and clears the word under the lock, then pushes only the affected values.
 * The day model's start and end time LiveData fill two text views, and the statics model is handed
 * down to eight cards. The nine children are cascaded into on every pass, every pending check and
 * every lifecycle change.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nova.ring.R;

public class FragmentSleepDayStatisticsBindingImpl extends FragmentSleepDayStatisticsBinding {

    /**
     * Tells mapBindings which include tags sit under which parent slot, so it can inflate them as
     * child bindings. The count of 22 must match the slot count used in the mapBindings call.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Slot 1, the RelativeLayout kept as mboundView1, holds one include. Its binding lands in
        // slot 11, which the constructor casts to CardSleepDurationBinding for the included field.
        sIncludes.setIncludes(1, 
            new String[] {"card_sleep_duration"},
            new int[] {11},
            new int[] {R.layout.card_sleep_duration});
        // Slot 4, the LinearLayout kept as mboundView4, holds eight includes stored in slots 12 to
        // 19 in the listed order. Slot 12 is the ratio card and slot 19 the chronotype card, and
        // the constructor's casts rely on this order.
        sIncludes.setIncludes(4, 
            new String[] {"card_sleep_ratio", "card_sleep_nap", "card_sleep_heart_rate", "card_sleep_body_clock", "card_sleep_hrv", "card_sleep_temperature", "card_sleep_blood_oxygen", "card_sleep_chronotype"},
            new int[] {12, 13, 14, 15, 16, 17, 18, 19},
            new int[] {R.layout.card_sleep_ratio, R.layout.card_sleep_nap, R.layout.card_sleep_heart_rate,
                R.layout.card_sleep_body_clock, R.layout.card_sleep_hrv,
                R.layout.card_sleep_temperature, R.layout.card_sleep_blood_oxygen,
                R.layout.card_sleep_chronotype});
        // Views that carry an id but have no entry in sIncludes. mapBindings puts each one into
        // the given slot as a plain View.
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 10 receive the raw root views of cards. The constructor wraps each with that
        // card's own static bind, or passes null if the slot came back empty.
        sViewsWithIds.put(R.id.sleep_quality, 5);
        sViewsWithIds.put(R.id.sleep_activity_status, 6);
        sViewsWithIds.put(R.id.sleep_last_week_sleep_trend, 7);
        sViewsWithIds.put(R.id.sleep_view_early_chart, 8);
        sViewsWithIds.put(R.id.sleep_view_get_up_chart, 9);
        sViewsWithIds.put(R.id.sleep_view_sleep_less_chart, 10);
        // Slots 20 and 21 hold the ribbon chart and its FrameLayout, stored as plain views with no
        // bound expressions.
        sViewsWithIds.put(R.id.rl_colorsRibbonChart, 20);
        sViewsWithIds.put(R.id.colorsRibbonChart, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Both container views are kept only so their binding tags can be cleared. No expression in
     * executeBindings writes to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public FragmentSleepDayStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the 22-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSleepDayStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root NestedScrollView, and slots 2 and 3 are the fall-asleep and wake-up
        // text views.
        super(bindingComponent, root, 11
            , (com.dravelio.lib.chartwidgets.gridchart.GapColorsRibbonChart) bindings[21]
            , (com.dravelio.ring.databinding.CardSleepDurationBinding) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.FrameLayout) bindings[20]
            , bindings[6] != null ? com.dravelio.ring.databinding.CardSleepActivityStatusBinding.bind((android.view.View) bindings[6]) : null
            , (com.dravelio.ring.databinding.CardSleepBloodOxygenBinding) bindings[18]
            , (com.dravelio.ring.databinding.CardSleepBodyClockBinding) bindings[15]
            , (com.dravelio.ring.databinding.CardSleepChronotypeBinding) bindings[19]
            , (com.dravelio.ring.databinding.CardSleepHeartRateBinding) bindings[14]
            , (com.dravelio.ring.databinding.CardSleepHrvBinding) bindings[16]
            , bindings[7] != null ? com.dravelio.ring.databinding.CardSleepLastWeekSleepTrendBinding.bind((android.view.View) bindings[7]) : null
            , (com.dravelio.ring.databinding.CardSleepNapBinding) bindings[13]
            , bindings[5] != null ? com.dravelio.ring.databinding.CardSleepQualityBinding.bind((android.view.View) bindings[5]) : null
            , (com.dravelio.ring.databinding.CardSleepRatioBinding) bindings[12]
            , (com.dravelio.ring.databinding.CardSleepTemperatureBinding) bindings[17]
            , bindings[8] != null ? com.dravelio.ring.databinding.SleepViewEarlyChartBinding.bind((android.view.View) bindings[8]) : null
            , bindings[9] != null ? com.dravelio.ring.databinding.SleepViewGetUpEarlyChartBinding.bind((android.view.View) bindings[9]) : null
            , bindings[10] != null ? com.dravelio.ring.databinding.SleepViewSleepLessChartBinding.bind((android.view.View) bindings[10]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Marks each include-based child as contained in this binding. The five cards wrapped with
        // bind in the super call are not registered here and are never cascaded into by this
        // class.
        this.setContainedBinding(this.included);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the binding tag the processed layout put on this view, once its slot has been
        // read.
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.nsvContent.setTag(null);
        this.setContainedBinding(this.sleepBloodOxygen);
        this.setContainedBinding(this.sleepBodyClock);
        this.setContainedBinding(this.sleepChronotype);
        this.setContainedBinding(this.sleepHeartRate);
        this.setContainedBinding(this.sleepHrv);
        this.setContainedBinding(this.sleepNap);
        this.setContainedBinding(this.sleepRatio);
        this.setContainedBinding(this.sleepTemperature);
        this.tvFallAsleepTime.setTag(null);
        this.tvWakeUpTime.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view can find it.
        setRootTag(root);
        // Starts with a full pass. This replaces the all-ones initial value of mDirtyFlags with
        // bit 13 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so any earlier bits are dropped. That is harmless
                // because bit 13 (0x2000) is present in every mask executeBindings tests (0x3180,
                // 0x3080, 0x3100, 0x2800), so one pass recomputes everything.
                mDirtyFlags = 0x2000L;
        }
        // Each child computes its own values in its own pass, so each is invalidated here as well;
        // executeBindingsOn later triggers those passes.
        included.invalidateAll();
        sleepRatio.invalidateAll();
        sleepNap.invalidateAll();
        sleepHeartRate.invalidateAll();
        sleepBodyClock.invalidateAll();
        sleepHrv.invalidateAll();
        sleepTemperature.invalidateAll();
        sleepBloodOxygen.invalidateAll();
        sleepChronotype.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (included.hasPendingBindings()) {
            return true;
        }
        if (sleepRatio.hasPendingBindings()) {
            return true;
        }
        if (sleepNap.hasPendingBindings()) {
            return true;
        }
        if (sleepHeartRate.hasPendingBindings()) {
            return true;
        }
        if (sleepBodyClock.hasPendingBindings()) {
            return true;
        }
        if (sleepHrv.hasPendingBindings()) {
            return true;
        }
        if (sleepTemperature.hasPendingBindings()) {
            return true;
        }
        if (sleepBloodOxygen.hasPendingBindings()) {
            return true;
        }
        if (sleepChronotype.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 9 and 8 are the library's numbering for this layout's two variables. Any other id
        // returns false, so callers can tell the variable does not belong here. A value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 9: sleepViewModel, 8: sleepDayViewModel
        if (9 == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
        }
        else if (8 == variableId) {
            setSleepDayViewModel((com.dravelio.ring.health.sleep.SleepDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepDayViewModel(@Nullable com.dravelio.ring.health.sleep.SleepDayViewModel SleepDayViewModel) {
        // The field is written before the bit is raised, so a pass that reads the flags afterwards
        // also sees the new model. Bit 12 (0x1000) passes the 0x3180 test, so both time LiveData
        // are fetched from the new model and registered again.
        this.mSleepDayViewModel = SleepDayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        // Bit 11 (0x800) matches only the 0x2800 branch, which hands the model to the eight cards.
        // The time texts are not recomputed.
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each registered child gets the same owner, so LiveData it observes follows the same
        // lifecycle. The five bind-wrapped cards are not reached by this method.
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
        sleepRatio.setLifecycleOwner(lifecycleOwner);
        sleepNap.setLifecycleOwner(lifecycleOwner);
        sleepHeartRate.setLifecycleOwner(lifecycleOwner);
        sleepBodyClock.setLifecycleOwner(lifecycleOwner);
        sleepHrv.setLifecycleOwner(lifecycleOwner);
        sleepTemperature.setLifecycleOwner(lifecycleOwner);
        sleepBloodOxygen.setLifecycleOwner(lifecycleOwner);
        sleepChronotype.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 7 and 8 match the updateLiveDataRegistration calls in executeBindings; the
        // remaining cases map to child bindings by their casts. A true return reports that the
        // change affects this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepBodyClock((com.dravelio.ring.databinding.CardSleepBodyClockBinding) object, fieldId);
            case 1 :
                return onChangeSleepBloodOxygen((com.dravelio.ring.databinding.CardSleepBloodOxygenBinding) object, fieldId);
            case 2 :
                return onChangeSleepRatio((com.dravelio.ring.databinding.CardSleepRatioBinding) object, fieldId);
            case 3 :
                return onChangeIncluded((com.dravelio.ring.databinding.CardSleepDurationBinding) object, fieldId);
            case 4 :
                return onChangeSleepHeartRate((com.dravelio.ring.databinding.CardSleepHeartRateBinding) object, fieldId);
            case 5 :
                return onChangeSleepNap((com.dravelio.ring.databinding.CardSleepNapBinding) object, fieldId);
            case 6 :
                return onChangeSleepTemperature((com.dravelio.ring.databinding.CardSleepTemperatureBinding) object, fieldId);
            case 7 :
                return onChangeSleepDayViewModelStartSleepTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeSleepDayViewModelEndSleepTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeSleepChronotype((com.dravelio.ring.databinding.CardSleepChronotypeBinding) object, fieldId);
            case 10 :
                return onChangeSleepHrv((com.dravelio.ring.databinding.CardSleepHrvBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property changed
    private boolean onChangeSleepBodyClock(com.dravelio.ring.databinding.CardSleepBodyClockBinding SleepBodyClock, int fieldId) {
        // Only a whole-object change of the child raises its bit. A specific property id returns
        // false and leaves this binding's flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepBloodOxygen(com.dravelio.ring.databinding.CardSleepBloodOxygenBinding SleepBloodOxygen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepRatio(com.dravelio.ring.databinding.CardSleepRatioBinding SleepRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncluded(com.dravelio.ring.databinding.CardSleepDurationBinding included, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepHeartRate(com.dravelio.ring.databinding.CardSleepHeartRateBinding SleepHeartRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepNap(com.dravelio.ring.databinding.CardSleepNapBinding SleepNap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepTemperature(com.dravelio.ring.databinding.CardSleepTemperatureBinding SleepTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelStartSleepTime(androidx.lifecycle.MutableLiveData<java.lang.String> SleepDayViewModelStartSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 7 (0x80) is inside the 0x3080 mask. A new start time therefore re-reads
                    // that LiveData and updates only the fall-asleep text.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelEndSleepTime(androidx.lifecycle.MutableLiveData<java.lang.String> SleepDayViewModelEndSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 8 (0x100) drives only the 0x3100 branch, so a new end time updates just
                    // the wake-up text.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepChronotype(com.dravelio.ring.databinding.CardSleepChronotypeBinding SleepChronotype, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepHrv(com.dravelio.ring.databinding.CardSleepHrvBinding SleepHrv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives after this point raises
        // fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepDayViewModelStartSleepTime = null;
        // The models are read once into locals, so a setter running during the pass cannot swap a
        // model halfway through.
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepDayViewModelEndSleepTime = null;
        com.dravelio.ring.health.sleep.SleepDayViewModel sleepDayViewModel = mSleepDayViewModel;
        java.lang.String sleepDayViewModelStartSleepTimeGetValue = null;
        java.lang.String sleepDayViewModelEndSleepTimeGetValue = null;

        // 0x3180 covers bits 7, 8, 12 and 13: a time LiveData fired, the day model changed, or a
        // full pass is due. For example, after only setSleepViewModel the flags are 0x800, this
        // test fails, and both texts keep their current values.
        if ((dirtyFlags & 0x3180L) != 0) {

                if ((dirtyFlags & 0x3080L) != 0) {

                        if (sleepDayViewModel != null) {
                            // read sleepDayViewModel.startSleepTime
                            sleepDayViewModelStartSleepTime = sleepDayViewModel.getStartSleepTime();
                        }
                        // Registration runs even when the model or its LiveData is null, which
                        // releases slot 7 from any earlier object. With a live object, later value
                        // changes arrive through onFieldChange case 7.
                        updateLiveDataRegistration(7, sleepDayViewModelStartSleepTime);

                        // A null model, a null LiveData or an unset value all leave the string
                        // null.
                        if (sleepDayViewModelStartSleepTime != null) {
                            // read sleepDayViewModel.startSleepTime.getValue()
                            sleepDayViewModelStartSleepTimeGetValue = sleepDayViewModelStartSleepTime.getValue();
                        }
                }
                if ((dirtyFlags & 0x3100L) != 0) {

                        if (sleepDayViewModel != null) {
                            // read sleepDayViewModel.endSleepTime
                            sleepDayViewModelEndSleepTime = sleepDayViewModel.getEndSleepTime();
                        }
                        // Same pattern as the start time, using slot 8 and onFieldChange case 8.
                        updateLiveDataRegistration(8, sleepDayViewModelEndSleepTime);

                        if (sleepDayViewModelEndSleepTime != null) {
                            // read sleepDayViewModel.endSleepTime.getValue()
                            sleepDayViewModelEndSleepTimeGetValue = sleepDayViewModelEndSleepTime.getValue();
                        }
                }
        }
        // 0x2800 covers bits 11 and 13. Changes to the day model or to the time LiveData do not
        // reach the cards.
        if ((dirtyFlags & 0x2800L) != 0) {

                this.sleepBloodOxygen.setSleepViewModel(sleepViewModel);
                this.sleepBodyClock.setSleepViewModel(sleepViewModel);
                this.sleepChronotype.setSleepViewModel(sleepViewModel);
                this.sleepHeartRate.setSleepViewModel(sleepViewModel);
                this.sleepHrv.setSleepViewModel(sleepViewModel);
                this.sleepNap.setSleepViewModel(sleepViewModel);
                this.sleepRatio.setSleepViewModel(sleepViewModel);
                this.sleepTemperature.setSleepViewModel(sleepViewModel);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // Guarded by the same mask that computed the string, so the value written is always
            // fresh. It is null when the model, the LiveData or its value is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFallAsleepTime, sleepDayViewModelStartSleepTimeGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWakeUpTime, sleepDayViewModelEndSleepTimeGetValue);
        }
        // The children run their pending passes after this binding has pushed the new view model
        // into them, so they bind with it in this same pass.
        executeBindingsOn(included);
        executeBindingsOn(sleepRatio);
        executeBindingsOn(sleepNap);
        executeBindingsOn(sleepHeartRate);
        executeBindingsOn(sleepBodyClock);
        executeBindingsOn(sleepHrv);
        executeBindingsOn(sleepTemperature);
        executeBindingsOn(sleepBloodOxygen);
        executeBindingsOn(sleepChronotype);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleepBodyClock
        flag 1 (0x2L): sleepBloodOxygen
        flag 2 (0x4L): sleepRatio
        flag 3 (0x8L): included
        flag 4 (0x10L): sleepHeartRate
        flag 5 (0x20L): sleepNap
        flag 6 (0x40L): sleepTemperature
        flag 7 (0x80L): sleepDayViewModel.startSleepTime
        flag 8 (0x100L): sleepDayViewModel.endSleepTime
        flag 9 (0x200L): sleepChronotype
        flag 10 (0x400L): sleepHrv
        flag 11 (0x800L): sleepViewModel
        flag 12 (0x1000L): sleepDayViewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
