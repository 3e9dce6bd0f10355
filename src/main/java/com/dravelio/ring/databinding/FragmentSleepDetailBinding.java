/*
 * Exposes the views of the fragment_sleep_detail layout as typed fields and holds the two view
 * models it binds to. The ribbon chart, its container and the two time TextViews are plain views;
 * the duration, nap, quality and ratio cards are nested bindings with their own fields. The static
 * inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view that already exists. Every overload that takes no component fills in
 * DataBindingUtil.getDefaultComponent(). The getters return whatever the subclass setters last
 * stored, and null before any setter call.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.lib.chartwidgets.gridchart.GapColorsRibbonChart;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public abstract class FragmentSleepDetailBinding extends ViewDataBinding {

    @NonNull
    public final GapColorsRibbonChart colorsRibbonChart;

    @NonNull
    public final CardSleepDurationBinding included;

    @NonNull
    public final RelativeLayout rlColorsRibbonChart;

    @NonNull
    public final CardSleepNapBinding sleepNap;

    @NonNull
    public final CardSleepQualityBinding sleepQualityView;

    @NonNull
    public final CardSleepRatioBinding sleepRatio;

    @NonNull
    public final TextView tvFallAsleepTime;

    @NonNull
    public final TextView tvWakeUpTime;


    /**
     * Statistics model; the subclass setter forwards it to the nap and ratio cards.
     */
    @Bindable
    protected SleepStaticsViewModel mSleepViewModel;

    /**
     * Day model; its start and end LiveData feed the two time TextViews.
     */
    @Bindable
    protected SleepDayViewModel mSleepDayViewModel;

    /**
     * Only stores the views the subclass has already mapped. localFieldCount sizes the base
     * class's table of observed slots, and the subclass passes 5 for the slots handled in its
     * onFieldChange.
     */
    protected FragmentSleepDetailBinding(Object bindingComponent, View root, int localFieldCount,
        GapColorsRibbonChart colorsRibbonChart, CardSleepDurationBinding included,
        RelativeLayout rlColorsRibbonChart, CardSleepNapBinding sleepNap,
        CardSleepQualityBinding sleepQualityView, CardSleepRatioBinding sleepRatio,
        TextView tvFallAsleepTime, TextView tvWakeUpTime) {
        super(bindingComponent, root, localFieldCount);
        this.colorsRibbonChart = colorsRibbonChart;
        this.included = included;
        this.rlColorsRibbonChart = rlColorsRibbonChart;
        this.sleepNap = sleepNap;
        this.sleepQualityView = sleepQualityView;
        this.sleepRatio = sleepRatio;
        this.tvFallAsleepTime = tvFallAsleepTime;
        this.tvWakeUpTime = tvWakeUpTime;
    }

    /**
     * The subclass stores the value, marks it dirty, fires a property-change event and schedules a
     * rebind, so the views update on the next binding pass and not here.
     */
    public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

    @Nullable
    public SleepStaticsViewModel getSleepViewModel() {
        return mSleepViewModel;
    }

    public abstract void setSleepDayViewModel(@Nullable SleepDayViewModel sleepDayViewModel);

    @Nullable
    public SleepDayViewModel getSleepDayViewModel() {
        return mSleepDayViewModel;
    }

    @NonNull
    public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is added to root; root may be null only
        // when nothing is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument may be null, and it is handed to the binding for binding-adapter
        // lookup.
        return ViewDataBinding.<FragmentSleepDetailBinding>inflateInternal(inflater, R.layout.fragment_sleep_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentSleepDetailBinding>inflateInternal(inflater, R.layout.fragment_sleep_detail, null, false, component);
    }

    public static FragmentSleepDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSleepDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of an inflated fragment_sleep_detail, because the result of
        // the base bind is cast to this type.
        return (FragmentSleepDetailBinding)bind(component, view, R.layout.fragment_sleep_detail);
    }
}
