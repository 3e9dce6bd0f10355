/*
 * Exposes the views of the fragment_sleep_period_statistics layout as typed fields and holds one
 * statistics view model for them. Two fields are plain views, the scroll container and the trend
 * bar chart. The other twelve are nested bindings for the included cards and charts. The duration,
 * ratio and quality card types are the same ones the detail layout uses. The static inflate
 * overloads pass the layout id to ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * view that already exists. Every overload that takes no component fills in
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.lib.chartwidgets.gridchart.GapColorsBarChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public abstract class FragmentSleepPeriodStatisticsBinding extends ViewDataBinding {

    /**
     * Has the same type as the detail layout's duration card, so the code that fills one works on
     * the other.
     */
    @NonNull
    public final CardSleepDurationBinding included;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final CardSleepActivityStatusBinding sleepActivityStatus;

    @NonNull
    public final CardSleepBloodOxygenBinding sleepBloodOxygen;

    @NonNull
    public final CardSleepHeartRateBinding sleepHeartRate;

    @NonNull
    public final CardSleepHrvBinding sleepHrv;

    @NonNull
    public final CardSleepLastWeekSleepTrendBinding sleepLastWeekSleepTrend;

    @NonNull
    public final CardSleepQualityBinding sleepQuality;

    @NonNull
    public final CardSleepRatioBinding sleepRatio;

    @NonNull
    public final CardSleepTemperatureBinding sleepTemperature;

    /**
     * A plain chart view and not a binding, so it receives data through its own API and not from
     * mSleepViewModel.
     */
    @NonNull
    public final GapColorsBarChart sleepTrendChart;

    @NonNull
    public final SleepViewEarlyChartBinding sleepViewEarlyChart;

    @NonNull
    public final SleepViewGetUpEarlyChartBinding sleepViewGetUpChart;

    @NonNull
    public final SleepViewSleepLessChartBinding sleepViewSleepLessChart;


    /**
     * The only variable in this layout. It stays null until the subclass setter runs.
     */
    @Bindable
    protected SleepStaticsViewModel mSleepViewModel;

    /**
     * Only stores the views that the subclass mapped and passes localFieldCount, the number of
     * observed slots, to the base class. The order of the parameters has to match the order the
     * subclass passes them in.
     */
    protected FragmentSleepPeriodStatisticsBinding(Object bindingComponent, View root,
        int localFieldCount, CardSleepDurationBinding included, NestedScrollView nsvContent,
        CardSleepActivityStatusBinding sleepActivityStatus,
        CardSleepBloodOxygenBinding sleepBloodOxygen, CardSleepHeartRateBinding sleepHeartRate,
        CardSleepHrvBinding sleepHrv, CardSleepLastWeekSleepTrendBinding sleepLastWeekSleepTrend,
        CardSleepQualityBinding sleepQuality, CardSleepRatioBinding sleepRatio,
        CardSleepTemperatureBinding sleepTemperature, GapColorsBarChart sleepTrendChart,
        SleepViewEarlyChartBinding sleepViewEarlyChart,
        SleepViewGetUpEarlyChartBinding sleepViewGetUpChart,
        SleepViewSleepLessChartBinding sleepViewSleepLessChart) {
        super(bindingComponent, root, localFieldCount);
        this.included = included;
        this.nsvContent = nsvContent;
        this.sleepActivityStatus = sleepActivityStatus;
        this.sleepBloodOxygen = sleepBloodOxygen;
        this.sleepHeartRate = sleepHeartRate;
        this.sleepHrv = sleepHrv;
        this.sleepLastWeekSleepTrend = sleepLastWeekSleepTrend;
        this.sleepQuality = sleepQuality;
        this.sleepRatio = sleepRatio;
        this.sleepTemperature = sleepTemperature;
        this.sleepTrendChart = sleepTrendChart;
        this.sleepViewEarlyChart = sleepViewEarlyChart;
        this.sleepViewGetUpChart = sleepViewGetUpChart;
        this.sleepViewSleepLessChart = sleepViewSleepLessChart;
    }

    /**
     * The subclass decides what rebinding this schedules and which nested cards receive the model.
     */
    public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

    @Nullable
    public SleepStaticsViewModel getSleepViewModel() {
        // Returns the last value set, which is null before any setter call.
        return mSleepViewModel;
    }

    @NonNull
    public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument may be null, and it is handed to the binding for binding-adapter
        // lookup.
        return ViewDataBinding.<FragmentSleepPeriodStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_period_statistics, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller adds the root to a hierarchy
        // itself.
        return ViewDataBinding.<FragmentSleepPeriodStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_period_statistics, null, false, component);
    }

    public static FragmentSleepPeriodStatisticsBinding bind(@NonNull View view) {
        // Uses the default component, just as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSleepPeriodStatisticsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view has to be the root of an inflated fragment_sleep_period_statistics, because the
        // result of the base bind is cast to this type.
        return (FragmentSleepPeriodStatisticsBinding)bind(component, view, R.layout.fragment_sleep_period_statistics);
    }
}
