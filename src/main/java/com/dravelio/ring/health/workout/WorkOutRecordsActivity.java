/*
 * Builds the workout history list from stored records and shows it grouped by day. loadData reads
 * records from the repository and drops any that lack training state 0, or that are detected with
 * save type 0 or 1. Each kept record becomes a WorkoutRecordInfo with name, icon, calories,
 * rounded-up minutes and map type. The results are cut into runs that share a formatted date, and
 * those groups go to the adapter. When nothing is stored or every record is filtered out, the
 * no-data view and its animation show instead, and onDestroy stops that animation.
 */
package com.dravelio.ring.health.workout;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.workout.WorkoutRecordInfo;

import app.repository.WorkOutRecordsRepository;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

import util.ChinaRegionHelper;
import app.util2.DateUtils;

public class WorkOutRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {
    /**
     * Set in initView; loadData calls setGroupInfos on it, so it relies on initView having run
     * first.
     */
    WorkOutRecordsAdapter adapter = null;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WorkOutRecordsActivity.class);
    }

    @Override
    protected void initBinding() {
        initView();
    }

    private void initView() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back_white);
        binding.bar.tvToolbarTitle.setText(R.string.training_records_title);
        binding.bar.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkOutRecordsAdapter(this);
        binding.rcvRecords.setAdapter(adapter);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    protected void loadData() {
        List<WorkoutRecordInfo> workoutRecordInfos = new ArrayList<>();
        // Icons and names are read by the same index as WorkOutTrainingType.values(), so the three
        // must stay in one order. The TypedArray is recycled on both exits of this method.
        TypedArray typedArray =
                getResources().obtainTypedArray(R.array.training_icons128);
        String[] workoutFullnames =
                getResources().getStringArray(R.array.training_names128);
        WorkOutTrainingType[] workOutTrainingType = WorkOutTrainingType.values();
        List<WorkOutRecordsEntity> workOutRecords = new WorkOutRecordsRepository().listSortedByDate();

        if (null == workOutRecords || workOutRecords.isEmpty()) {
            // Recycled here as well because this path returns before the recycle after the loop.
            typedArray.recycle();
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.ivAnima.playAnimation();
            return;
        }

        for (int whichType = 0; whichType < workOutRecords.size(); ++whichType) {
            WorkOutRecordsEntity workOutRecordItem = workOutRecords.get(whichType);
            // Only records with a training state of exactly 0 reach the list; a null state or any
            // other value is skipped.
            if (null == workOutRecordItem.getTrainingState()) continue;
            //跳过已检测且保存类型为0或1的记录
            if (null != workOutRecords.get(whichType).getIsDetected() && null != workOutRecords.get(whichType).getSaveType() && workOutRecords.get(whichType).getIsDetected()) {
                if (workOutRecords.get(whichType).getSaveType().equals(0) || workOutRecords.get(whichType).getSaveType().equals(1))
                    continue;
            }
            if (workOutRecordItem.getTrainingState() != 0) {
                continue;
            }

            WorkoutRecordInfo workoutRecordInfoItem = new WorkoutRecordInfo();
            // The loop finds the enum constant whose value equals the stored type and uses its
            // position for name and icon. With no match or a null type, name and icon stay unset.
            // A missing icon entry falls back to the pilates drawable.
            for (int iconId = 0; iconId < workOutTrainingType.length; ++iconId) {
                if (null != workOutRecordItem.getTrainingType() &&
                        workOutRecordItem.getTrainingType() == workOutTrainingType[iconId].getValue()) {
                    workoutRecordInfoItem.setName(workoutFullnames[iconId]);
                    workoutRecordInfoItem.setResources(typedArray.getResourceId(iconId, R.drawable.training_LL_pilates));
                    break;
                }
            }
            // A detected record's type is from the ring's detected-workout table (0 walking, 1
            // running), as the detected-workout screens name it, unless its training id says the
            // type is from the workout table.
            if (Boolean.TRUE.equals(workOutRecordItem.getIsDetected()) && null == workOutRecordItem.getTrainingId() && null != workOutRecordItem.getTrainingType()) {
                int nameRes = DetectedActivity.getTrainingNameRes(workOutRecordItem.getTrainingType());
                workoutRecordInfoItem.setName(getString(nameRes));
                workoutRecordInfoItem.setResources(DetectedActivity.getTrainingIconRes(nameRes));
            }
            // getCalories is unboxed with no null check, so every kept record must carry calories.
            workoutRecordInfoItem.setCalories(workOutRecordItem.getCalories().intValue());

            //分钟，向上取整
            if (null != workOutRecordItem.getTrainingSeconds()) {
                // Example: 61 s gives ceil(1.017) = 2 minutes, and 120 s gives exactly 2.
                workoutRecordInfoItem.setDuration((int) Math.ceil(workOutRecordItem.getTrainingSeconds() / 60.0));
            } else {
                // Without stored seconds, the span between start and end dates is used; 90,000 ms
                // gives ceil(1.5) = 2 minutes. Both dates must then be non-null.
                Long startTime = workOutRecords.get(whichType).getStartDate().getTime();
                Long endTime = workOutRecords.get(whichType).getEndDate().getTime();
                workoutRecordInfoItem.setDuration((int) Math.ceil((endTime - startTime) / (60 * 1000.0)));//单位毫秒
            }

            //心率
            if (null != workOutRecordItem.getHeartRate()) {
                workoutRecordInfoItem.setHeartRate(workOutRecordItem.getHeartRate());
            }
            if (null != workOutRecordItem.getIsDetected() && workOutRecordItem.getIsDetected()) {
                workoutRecordInfoItem.setDetected(workOutRecordItem.getIsDetected());
            }
            workoutRecordInfoItem.setDate(workOutRecordItem.getStartDate());
            workoutRecordInfoItem.setId(workOutRecordItem.getId().intValue());

            //未记录地图类型时按地区取默认值
            if (null == workOutRecordItem.getType()) {
                // 0 when ChinaRegionHelper reports China, otherwise 1; the adapter passes this
                // value to the GPS statistics screen.
                workoutRecordInfoItem.setMapType(ChinaRegionHelper.isChina() ? 0 : 1);
            } else {
                workoutRecordInfoItem.setMapType(workOutRecordItem.getType());
            }
            if (null != workOutRecordItem.getTrainingType()) {
                workoutRecordInfoItem.setTrainingType(workOutRecordItem.getTrainingType());
            }
            workoutRecordInfos.add(workoutRecordInfoItem);
        }
        // Recycled once the loop, the only reader of its resource ids, is done.
        typedArray.recycle();
        //按日期将相邻的记录分组
        ArrayList<HealthGroupInfo<WorkoutRecordInfo>> groupInfos = new ArrayList<>();
        String dateFormat = getString(R.string.global_date_format);
        // groupId starts at each group's first record. The inner loop walks forward while dates
        // match and leaves groupId on the group's last record, so the outer ++groupId lands on the
        // next group's first. Trace with dates A, A, B: group 0 takes records 0 and 1. Record 2
        // differs, so groupId steps back to 1 and the outer loop starts group B at 2. Only
        // neighbouring records merge, so the repository's order decides the grouping.
        for (int groupId = 0; groupId < workoutRecordInfos.size(); ++groupId) {
            ArrayList<WorkoutRecordInfo> workoutRecordInfoItem = new ArrayList<>();
            String groupTitleTime = DateUtils.format(workoutRecordInfos.get(groupId).getDate(), dateFormat);
            String itemTitleTime;
            HealthGroupInfo<WorkoutRecordInfo> healthGroupInfo = new HealthGroupInfo<>();
            healthGroupInfo.setDate(groupTitleTime);
            workoutRecordInfoItem.add(workoutRecordInfos.get(groupId));
            ++groupId;
            for (int itemId = groupId; itemId < workoutRecordInfos.size(); ) {
                itemTitleTime = DateUtils.format(workoutRecordInfos.get(itemId).getDate(), dateFormat);
                if (groupTitleTime.equals(itemTitleTime)) {
                    workoutRecordInfoItem.add(workoutRecordInfos.get(itemId));
                } else {
                    --groupId;
                    break;
                }
                // On the last record groupId already equals itemId, so breaking here ends the
                // outer loop after this group.
                if (itemId == workoutRecordInfos.size() - 1) {
                    break;
                }
                ++itemId;
                if (groupId < itemId) {
                    groupId = itemId;
                }
            }
            healthGroupInfo.setHealthInfo(workoutRecordInfoItem);
            groupInfos.add(healthGroupInfo);
        }
        // Reached when records exist but none passed the filters.
        if (groupInfos.size() == 0) {
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.ivAnima.playAnimation();
            return;
        }
        adapter.setGroupInfos(groupInfos);
    }

    @Override
    protected void onDestroy() {
        //动画仍在运行时取消
        if (binding.ivAnima.isAnimating()) {
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }
}
