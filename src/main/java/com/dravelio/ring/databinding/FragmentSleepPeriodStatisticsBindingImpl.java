/*
 * Binds the sleep period statistics screen: a scroll view whose inner linear layout holds six
 * included data-bound sleep cards, six views wrapped by plain view bindings, and a trend bar
 * chart. The constructor maps the view tree into a 15-slot array, wraps the plain-view slots with
 * their own bind methods, and ends by calling invalidateAll. Setting the sleep view model raises a
 * bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears the flags,
 * hands the model to five of the cards when needed, and then runs each included card's pending
 * bindings. Lifecycle owner, invalidation and pending-binding checks are forwarded to all six
 * included cards.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dravelio.lib.chartwidgets.gridchart.GapColorsBarChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public class FragmentSleepPeriodStatisticsBindingImpl extends FragmentSleepPeriodStatisticsBinding {

    /**
     * Describes the six card layouts included under the view in slot 1, and places their bindings
     * in slots 8 to 13 in the same order as the layout names.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
            new String[] {"card_sleep_duration", "card_sleep_ratio", "card_sleep_heart_rate", "card_sleep_hrv",
                "card_sleep_temperature", "card_sleep_blood_oxygen"},
            new int[] {8, 9, 10, 11, 12, 13},
            new int[] {R.layout.card_sleep_duration, R.layout.card_sleep_ratio, R.layout.card_sleep_heart_rate,
                R.layout.card_sleep_hrv, R.layout.card_sleep_temperature, R.layout.card_sleep_blood_oxygen});
        // Maps view ids to binding slots for views that carry an id but no binding expressions;
        // slots 2 to 7 and slot 14 are filled from here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sleep_quality, 2);
        sViewsWithIds.put(R.id.sleep_activity_status, 3);
        sViewsWithIds.put(R.id.sleep_last_week_sleep_trend, 4);
        sViewsWithIds.put(R.id.sleep_view_early_chart, 5);
        sViewsWithIds.put(R.id.sleep_view_get_up_chart, 6);
        sViewsWithIds.put(R.id.sleep_view_sleep_less_chart, 7);
        sViewsWithIds.put(R.id.sleepTrendChart, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks root and fills a 15-entry array with slot 0 as the
     * root scroll view, and the private constructor then unpacks that array.
     */
    public FragmentSleepPeriodStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSleepPeriodStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, one per included card handled in onFieldChange. Slots
        // 2 to 7 are wrapped with each card's static bind only when the view was found; otherwise
        // the field stays null.
        super(bindingComponent, root, 6
            , (CardSleepDurationBinding) bindings[8]
            , (NestedScrollView) bindings[0]
            , (bindings[3] != null) ? CardSleepActivityStatusBinding.bind((View) bindings[3]) : null
            , (CardSleepBloodOxygenBinding) bindings[13]
            , (CardSleepHeartRateBinding) bindings[10]
            , (CardSleepHrvBinding) bindings[11]
            , (bindings[4] != null) ? CardSleepLastWeekSleepTrendBinding.bind((View) bindings[4]) : null
            , (bindings[2] != null) ? CardSleepQualityBinding.bind((View) bindings[2]) : null
            , (CardSleepRatioBinding) bindings[9]
            , (CardSleepTemperatureBinding) bindings[12]
            , (GapColorsBarChart) bindings[14]
            , (bindings[5] != null) ? SleepViewEarlyChartBinding.bind((View) bindings[5]) : null
            , (bindings[6] != null) ? SleepViewGetUpEarlyChartBinding.bind((View) bindings[6]) : null
            , (bindings[7] != null) ? SleepViewSleepLessChartBinding.bind((View) bindings[7]) : null
            );
        // Marks each included card binding as contained by this one; slot 1 is the linear layout
        // that holds them.
        setContainedBinding(this.included);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView1.setTag(null);
        this.nsvContent.setTag(null);
        setContainedBinding(this.sleepBloodOxygen);
        setContainedBinding(this.sleepHeartRate);
        setContainedBinding(this.sleepHrv);
        setContainedBinding(this.sleepRatio);
        setContainedBinding(this.sleepTemperature);
        setRootTag(root);
        // Ends construction by setting the invalidate-all bit, so the first executeBindings hands
        // the current view model (null until setSleepViewModel runs) to the cards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit; executeBindings tests it together with the view
                // model bit 0x40 through the mask 0xc0.
                mDirtyFlags = 0x80L;
        }
        // Children are invalidated too, so hasPendingBindings reports work for each of them until
        // they run.
        included.invalidateAll();
        sleepRatio.invalidateAll();
        sleepHeartRate.invalidateAll();
        sleepHrv.invalidateAll();
        sleepTemperature.invalidateAll();
        sleepBloodOxygen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first, then each included card in turn, and returns on the
        // first one that has work.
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
        if (sleepHeartRate.hasPendingBindings()) {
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
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the sleep view model, belongs to this layout; any other id returns
        // false and changes nothing.
        if (9 == variableId) {
            setSleepViewModel((SleepStaticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSleepViewModel(@Nullable SleepStaticsViewModel SleepViewModel) {
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            // Bit 0x40 records that the model changed; for example, after this call
            // executeBindings sees 0x40 & 0xc0 != 0 and passes the new model into the cards.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included card gets the same owner, so any LiveData they observe follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
        sleepRatio.setLifecycleOwner(lifecycleOwner);
        sleepHeartRate.setLifecycleOwner(lifecycleOwner);
        sleepHrv.setLifecycleOwner(lifecycleOwner);
        sleepTemperature.setLifecycleOwner(lifecycleOwner);
        sleepBloodOxygen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change in included card localFieldId 0 to 5 to its handler; each handler sets
        // its own bit from 0x1 to 0x20, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepBloodOxygen((CardSleepBloodOxygenBinding) object, fieldId);
            case 1 :
                return onChangeSleepRatio((CardSleepRatioBinding) object, fieldId);
            case 2 :
                return onChangeIncluded((CardSleepDurationBinding) object, fieldId);
            case 3 :
                return onChangeSleepHeartRate((CardSleepHeartRateBinding) object, fieldId);
            case 4 :
                return onChangeSleepTemperature((CardSleepTemperatureBinding) object, fieldId);
            case 5 :
                return onChangeSleepHrv((CardSleepHrvBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepBloodOxygen(CardSleepBloodOxygenBinding SleepBloodOxygen, int fieldId) {
        // In this and the five handlers that follow, only field id 0 marks the card dirty; any
        // other field change is ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepRatio(CardSleepRatioBinding SleepRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncluded(CardSleepDurationBinding Included, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepHeartRate(CardSleepHeartRateBinding SleepHeartRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepTemperature(CardSleepTemperatureBinding SleepTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepHrv(CardSleepHrvBinding SleepHrv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock so a change that arrives while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SleepStaticsViewModel sleepViewModel = mSleepViewModel;

        // Runs after a model change (0x40) or a full invalidation (0x80). The card bits 0x1 to
        // 0x20 alone do not reach this branch; they only keep hasPendingBindings true until this
        // pass clears them.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.sleepBloodOxygen.setSleepViewModel(sleepViewModel);
            this.sleepHeartRate.setSleepViewModel(sleepViewModel);
            this.sleepHrv.setSleepViewModel(sleepViewModel);
            this.sleepRatio.setSleepViewModel(sleepViewModel);
            this.sleepTemperature.setSleepViewModel(sleepViewModel);
        }
        // Each included card then runs its own pending bindings, whether or not any flag here was
        // set.
        executeBindingsOn(included);
        executeBindingsOn(sleepRatio);
        executeBindingsOn(sleepHeartRate);
        executeBindingsOn(sleepHrv);
        executeBindingsOn(sleepTemperature);
        executeBindingsOn(sleepBloodOxygen);
    }

}
