package com.dravelio.ring.health.workout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;

import app.device.settings.TimeFormatSettings;

import app.workout.WorkoutRecordInfo;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutDetailsActivity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Date;

import util.DateUtils;

/**
 * Grouped list of workout records: one header per date, no footers, and one row per record.
 */
public class WorkOutRecordsAdapter extends GroupedRecyclerViewAdapter {
    private final String logTag = "WorkOutRecordsAdapter.class";
    protected ArrayList<HealthGroupInfo<WorkoutRecordInfo>> groupInfos;

    public WorkOutRecordsAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setGroupInfos(ArrayList<HealthGroupInfo<WorkoutRecordInfo>> workoutGroups) {
        this.groupInfos = workoutGroups;
        y();
    }

    // 分组数量
    @Override
    public int m() {
        // Zero until setGroupInfos is called, so the adapter can be attached before data loads.
        return null == groupInfos ? 0 : groupInfos.size();
    }

    // 组内子项数量
    @Override
    public int i(int groupPosition) {
        ArrayList<WorkoutRecordInfo> child = groupInfos.get(groupPosition).getHealthInfo();
        // A group with a null list counts as empty.
        return null == child ? 0 : child.size();
    }

    // 组头
    @Override
    public boolean u(int groupPosition) {
        return true;
    }


    // 组尾
    @Override
    public boolean t(int groupPosition) {
        return false;
    }


    // 组头布局
    @Override
    public int o(int viewType) {
        return R.layout.item_measure_date;
    }

    // 绑定组头
    @Override
    public void B(BaseViewHolder holder, int groupPosition) {
        holder.e(R.id.tv_measure_date, groupInfos.get(groupPosition).getDate());
    }

    // 组尾布局，无
    @Override
    public int k(int viewType) {
        // -1 goes with the false returned for every group above; there is no footer layout.
        return -1;
    }

    // 绑定组尾
    @Override
    public void A(BaseViewHolder holder, int groupPosition) {
    }

    // 子项布局
    @Override
    public int f(int viewType) {
        return R.layout.item_workout_records;
    }

    // 绑定子项
    @SuppressLint("LongLogTag")
    @Override
    public void z(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Holders are rebound with other records, so both branches below set the detected sign and
        // heart-rate views.
        WorkoutRecordInfo recordInfo = groupInfos.get(groupPosition).getHealthInfo().get(childPosition);
        Log.d(logTag, "onBindChildViewHolder: " + recordInfo.toString());
        holder.c(R.id.iv_workout, recordInfo.getResources());
        holder.e(R.id.tv_workout_name, recordInfo.getName());
        holder.e(R.id.tv_duration, "" + recordInfo.getDuration());
        holder.e(R.id.tv_kcal, "" + recordInfo.getCalories());
        holder.e(R.id.tv_bpm, "" + recordInfo.getHeartRate());
        holder.g(R.id.tv_detected_sign, false);
        // Detected records hide the heart rate and its unit.
        if (recordInfo.isDetected()) {
            holder.g(R.id.tv_detected_sign, true);
            holder.f(R.id.tv_bpm, View.GONE);
            holder.f(R.id.tv_bpm_unit, View.GONE);
        } else {
            holder.g(R.id.tv_detected_sign, false);
            holder.g(R.id.tv_bpm, true);
            holder.g(R.id.tv_bpm_unit, true);
        }
        String timeFormat = getTimeFormat();
        holder.e(R.id.tv_date, DateUtils.format(recordInfo.getDate(), timeFormat));
        holder.a(R.id.rl_workout_records).setOnClickListener(v -> openRecordDetails(recordInfo, v));
    }

    /**
     * The twelve-hour device setting selects the alternative time format string; otherwise the
     * default one is used.
     */
    private String getTimeFormat() {
        String timeFormat = b.getString(R.string.home_item_time_format);
        if (TimeFormatSettings.isTwelveHourFormat(b)) {
            timeFormat = b.getString(R.string.home_item_time_a_format);
        }
        return timeFormat;
    }

    private void openRecordDetails(WorkoutRecordInfo recordInfo, View v) {
        Date date = recordInfo.getDate();
        // Non-GPS types and every detected record open the general details screen. Only undetected
        // GPS workouts open GPS statistics with their date and map type.
        if (!WorkOutTrainingType.isGpsWorkOut(recordInfo.getTrainingType()) || recordInfo.isDetected()) {
            b.startActivity(PopularWorkOutDetailsActivity.newIntent(b, recordInfo.getId(), recordInfo.getTrainingType(), 12, true));
        } else {
            b.startActivity(GpsBaseWorkOutStatisticsActivity.createIntentWithDate(b, date, recordInfo.getId(), recordInfo.getMapType(), true));
        }
    }
}
