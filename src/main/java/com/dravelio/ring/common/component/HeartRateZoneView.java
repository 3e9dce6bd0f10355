/*
 * Fills five zone rows of an inflated layout from either a daily heart-rate record or a workout
 * record, both reduced to five minute counts and passed through one shared path. setRangeData
 * turns each boxed value into an int, show sums the non-negative minutes into one total, and
 * showZone writes each row's bar and time against that total. Every row is rewritten on each call,
 * so nothing from an earlier record lingers.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.HeartRateZoneViewBinding;

/**
 * The minutes spent in the five heart-rate zones (light, weight, aerobic, anaerobic, max), one
 * row each: a bar showing the zone's share of all the minutes, and the time as hours and
 * minutes (the hours hidden when there are none).
 */
public class HeartRateZoneView extends FrameLayout {
    private final HeartRateZoneViewBinding binding;

    public HeartRateZoneView(Context context) {
        this(context, null);
    }

    public HeartRateZoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent true, so the layout's rows become children of this frame.
        binding = HeartRateZoneViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** A day's minutes in each zone; a zone without a value counts as 0. */
    public void setRangeData(TimingHeartRateEntity entity) {
        show(minutes(entity.getLightCount()), minutes(entity.getWeightCount()),
                minutes(entity.getAerobicCount()), minutes(entity.getAnaerobicCount()),
                minutes(entity.getMaxCount()));
    }

    /** A workout's minutes in each zone. */
    public void setRangeData(WorkOutRecordsEntity record) {
        show(minutes(record.getLightMinutes()), minutes(record.getWeightMinutes()),
                minutes(record.getAerobicMinutes()), minutes(record.getAnaerobicMinutes()),
                minutes(record.getMaxMinutes()));
    }

    /**
     * A null count becomes 0, so a record with a missing zone shows that row as 0 minutes instead
     * of failing when unboxed.
     */
    private static int minutes(Integer value) {
        return value == null ? 0 : value;
    }

    private void show(int light, int weight, int aerobic, int anaerobic, int max) {
        // Negative counts add nothing to the total, matching the clamp in showZone; for light 30,
        // weight 90 and the rest 0 the total is 120.
        int total = Math.max(light, 0) + Math.max(weight, 0) + Math.max(aerobic, 0)
                + Math.max(anaerobic, 0) + Math.max(max, 0);
        showZone(light, total, binding.lightProgressbar, binding.llLightHour, binding.tvLightHour, binding.tvLightMinute);
        showZone(weight, total, binding.weightProgressbar, binding.llWeightHour, binding.tvWeightHour, binding.tvWeightMinute);
        showZone(aerobic, total, binding.aerobicProgressbar, binding.llAerobicHour, binding.tvAerobicHour, binding.tvAerobicMinute);
        showZone(anaerobic, total, binding.anaerobicProgressbar, binding.llAnaerobicHour, binding.tvAnaerobicHour, binding.tvAnaerobicMinute);
        showZone(max, total, binding.maxProgressbar, binding.llMaxHour, binding.tvMaxHour, binding.tvMaxMinute);
    }

    private static void showZone(int minutes, int total, ProgressBar bar, LinearLayout hourRow,
                                 TextView hourText, TextView minuteText) {
        minutes = Math.max(minutes, 0);
        bar.setMax(100);
        // The bar is a rounded percentage of the total: with 120 in all, light 30 gives 25 and
        // weight 90 gives 75; an all-zero record leaves every bar at 0 rather than dividing by
        // zero.
        bar.setProgress(total == 0 ? 0 : Math.round(minutes * 100f / total));
        int hours = minutes / 60;
        // For 90 minutes the hour row shows 1 and the minute text 30; under an hour the hour row
        // is removed from the layout and only the minutes show.
        hourRow.setVisibility(hours > 0 ? View.VISIBLE : View.GONE);
        hourText.setText(String.valueOf(hours));
        minuteText.setText(String.valueOf(minutes % 60));
    }
}
