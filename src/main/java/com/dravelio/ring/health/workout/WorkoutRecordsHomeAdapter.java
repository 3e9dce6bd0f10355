/*
 * Fills each row of a workout records list from a WorkoutRecordInfo: name, time, duration,
 * calories and heart rate, all as text. The time pattern is chosen on every bind from the device's
 * 12- or 24-hour setting. Rows for detected workouts show a sign in place of the heart-rate value
 * and its unit.
 */
package com.dravelio.ring.health.workout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nova.ring.R;

import app.device.settings.TimeFormatSettings;
import app.workout.WorkoutRecordInfo;

import app.util2.DateUtils;

public class WorkoutRecordsHomeAdapter extends BaseQuickAdapter<WorkoutRecordInfo, BaseViewHolder> {
    public WorkoutRecordsHomeAdapter() {
        super(R.layout.item_activity_detail_records);
    }

    /**
     * Reads the setting on each call, so a change of hour format shows on the next bind without
     * rebuilding the adapter.
     */
    private String getTimeFormat() {
        String defaultFormat = getContext().getString(R.string.home_item_time_format);
        if (TimeFormatSettings.isTwelveHourFormat(getContext())) {
            return getContext().getString(R.string.home_item_time_a_format);
        }
        return defaultFormat;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WorkoutRecordInfo workoutRecordInfo) {
        holder.setText(R.id.tv_workout_name, workoutRecordInfo.getName());
        holder.setText(R.id.tv_workout_time, DateUtils.format(workoutRecordInfo.getDate(), getTimeFormat()));
        holder.setText(R.id.tv_workout_duration, workoutRecordInfo.getDuration() + "");
        holder.setText(R.id.tv_workout_kcal, workoutRecordInfo.getCalories() + "");
        holder.setText(R.id.tv_workout_bpm, workoutRecordInfo.getHeartRate() + "");

        // Both branches set all three views because row holders are reused; without the else
        // branch, a holder that last showed a detected record would keep its bpm hidden.
        if (workoutRecordInfo.isDetected()) {
            holder.setVisible(R.id.tv_workout_detected_sign, true);
            holder.setGone(R.id.tv_workout_bpm, true);
            holder.setGone(R.id.tv_workout_bpm_unit, true);

        } else {
            holder.setVisible(R.id.tv_workout_detected_sign, false);
            holder.setGone(R.id.tv_workout_bpm, false);
            holder.setGone(R.id.tv_workout_bpm_unit, false);
        }
    }
}
