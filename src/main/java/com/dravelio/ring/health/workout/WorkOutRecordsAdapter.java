/*
 * Feeds the workout history list as a grouped RecyclerView. Each HealthGroupInfo becomes a date
 * header followed by one row per record, with no footers. Rows show icon, name, minutes, calories
 * and heart rate, plus a detected mark that replaces the heart-rate views. The start time follows
 * the device's 12- or 24-hour setting. Tapping a row opens the popular-workout detail screen for
 * non-GPS or detected records, and the GPS statistics screen for the rest.
 */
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

import app.util2.DateUtils;

public class WorkOutRecordsAdapter extends GroupedRecyclerViewAdapter {
    private final String logTag = "WorkOutRecordsAdapter.class";
    /**
     * Null until setGroupInfos; the list is kept as passed in, and later changes need another
     * setGroupInfos call to be redrawn.
     */
    protected ArrayList<HealthGroupInfo<WorkoutRecordInfo>> groupInfos;

    public WorkOutRecordsAdapter(Context context) {
        super(context);
    }

    public void setGroupInfos(ArrayList<HealthGroupInfo<WorkoutRecordInfo>> workoutGroups) {
        this.groupInfos = workoutGroups;
        notifyDataChanged();
    }

    // 分组数量
    @Override
    public int getGroupCount() {
        // A null list counts as zero groups; the per-group callbacks index groupInfos with no null
        // check and rely on this count.
        return null == groupInfos ? 0 : groupInfos.size();
    }

    // 组内子项数量
    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<WorkoutRecordInfo> child = groupInfos.get(groupPosition).getHealthInfo();
        return null == child ? 0 : child.size();
    }

    // 组头
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }


    // 组尾
    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }


    // 组头布局
    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_measure_date;
    }

    // 绑定组头
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_measure_date, groupInfos.get(groupPosition).getDate());
    }

    // 组尾布局，无
    @Override
    public int getFooterLayout(int viewType) {
        // -1 is never inflated because hasFooter is false for every group.
        return -1;
    }

    // 绑定组尾
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    // 子项布局
    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_workout_records;
    }

    // 绑定子项
    @SuppressLint("LongLogTag")
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        WorkoutRecordInfo recordInfo = groupInfos.get(groupPosition).getHealthInfo().get(childPosition);
        Log.d(logTag, "onBindChildViewHolder: " + recordInfo.toString());
        holder.setImageResource(R.id.iv_workout, recordInfo.getResources());
        holder.setText(R.id.tv_workout_name, recordInfo.getName());
        // Duration is in whole minutes, already rounded up by the records screen.
        holder.setText(R.id.tv_duration, "" + recordInfo.getDuration());
        holder.setText(R.id.tv_kcal, "" + recordInfo.getCalories());
        holder.setText(R.id.tv_bpm, "" + recordInfo.getHeartRate());
        // Rows are reused, so both branches set every visibility they touch. A detected row hides
        // the heart-rate value and unit with GONE, and a normal row shows them again.
        holder.setVisible(R.id.tv_detected_sign, false);
        if (recordInfo.isDetected()) {
            holder.setVisible(R.id.tv_detected_sign, true);
            holder.setVisibility(R.id.tv_bpm, View.GONE);
            holder.setVisibility(R.id.tv_bpm_unit, View.GONE);
        } else {
            holder.setVisible(R.id.tv_detected_sign, false);
            holder.setVisible(R.id.tv_bpm, true);
            holder.setVisible(R.id.tv_bpm_unit, true);
        }
        String timeFormat = getTimeFormat();
        holder.setText(R.id.tv_date, DateUtils.format(recordInfo.getDate(), timeFormat));
        // The listener captures this row's record, so a rebound holder gets a new listener for its
        // new record.
        holder.get(R.id.rl_workout_records).setOnClickListener(v -> openRecordDetails(recordInfo, v));
    }

    private String getTimeFormat() {
        String timeFormat = mContext.getString(R.string.home_item_time_format);
        // Under the 12-hour setting the alternate format resource replaces the default one.
        if (TimeFormatSettings.isTwelveHourFormat(mContext)) {
            timeFormat = mContext.getString(R.string.home_item_time_a_format);
        }
        return timeFormat;
    }

    private void openRecordDetails(WorkoutRecordInfo recordInfo, View v) {
        Date date = recordInfo.getDate();
        // Detected records always open the popular-workout screen, even when their training type
        // counts as GPS; the GPS screen also needs the start date and map type.
        if (!WorkOutTrainingType.isGpsWorkOut(recordInfo.getTrainingType()) || recordInfo.isDetected()) {
            mContext.startActivity(PopularWorkOutDetailsActivity.newIntent(mContext, recordInfo.getId(), recordInfo.getTrainingType(), 12, true));
        } else {
            mContext.startActivity(GpsBaseWorkOutStatisticsActivity.createIntentWithDate(mContext, date, recordInfo.getId(), recordInfo.getMapType(), true));
        }
    }
}
