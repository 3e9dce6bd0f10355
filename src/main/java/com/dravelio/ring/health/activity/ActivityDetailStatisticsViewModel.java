/*
 * Supplies the detail statistics below the top panel. These are a week of daily activity minutes
 * with a total and maximum, seven day cards showing steps, calories and duration against goals,
 * and the day's workout list. Each load method queries a repository, shapes the rows for display
 * and publishes the result through event live data, using the application for strings and resource
 * arrays.
 */
package com.dravelio.ring.health.activity;

import android.app.Application;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.event.EventLiveData;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import workout.DateTimeConverter;
import app.repository.ActivityRepository;
import app.repository.WorkOutRecordsRepository;
import app.device.settings.GoalSettings;
import util.ChinaRegionHelper;
import app.util2.DateUtils;
import app.workout.WorkoutRecordInfo;

public class ActivityDetailStatisticsViewModel extends AndroidViewModel {

    /**
     * Holds seven values, one per day of week, despite the name.
     */
    public final EventLiveData<List<Float>> hourlyValues = new EventLiveData<>();
    private final EventLiveData<String> summaryText = new EventLiveData<>();
    private final EventLiveData<Float> maxValue = new EventLiveData<>();
    private final EventLiveData<String> totalText = new EventLiveData<>();
    /**
     * Holds seven entries ordered from six days before the given date up to that date, which is
     * last.
     */
    private final EventLiveData<ActivityRecordsInfo[]> weekRecords = new EventLiveData<>();
    private final EventLiveData<List<WorkoutRecordInfo>> workoutItems = new EventLiveData<>();
    /**
     * Set to 0.25 in the constructor.
     */
    private final EventLiveData<Float> barScale = new EventLiveData<>();

    public ActivityDetailStatisticsViewModel(@NonNull Application application) {
        super(application);
        barScale.setValue(0.25f);
    }

    /**
     * Null and anything below 10 count as 0: 9 gives 0, 10 gives 10.
     */
    private float filterSmallValue(Integer value) {
        if (value == null) {
            return 0;
        }
        if (value < 10) {
            value = 0;
        }
        return value;
    }
    /**
     * The array is indexed by day of week minus one, so a later record for the same weekday
     * overwrites an earlier one. summaryText is set only when some record falls on date.
     */
    private float[] computeDailyMinutes(List<ActivityEntity> activityEntityList, Date date) {
        float[] hourList = new float[7];
        for (ActivityEntity activityEntity : activityEntityList) {
            if (activityEntity == null) {
                continue;
            }
            int dayOfWeek = DateUtils.getDayOfWeek(activityEntity.getDate());
            int index = dayOfWeek - 1;
            hourList[index] = filterSmallValue(activityEntity.getTime());
            // 设置summary 时间总计值
            if (DateUtils.isSameDay(activityEntity.getDate(), date)) {
                if (hourList[index] > 0) {
                    // Shows truncated whole minutes; zero shows the blank placeholder.
                    summaryText.setValue(String.valueOf((int) hourList[index]));
                } else {
                    summaryText.setValue(getApplication().getString(R.string.data_blank));
                }
            }
        }
        return hourList;
    }

    public EventLiveData<ActivityRecordsInfo[]> getWeekRecords() {
        return weekRecords;
    }

    public EventLiveData<String> getSummaryText() {
        return summaryText;
    }

    public EventLiveData<List<WorkoutRecordInfo>> getWorkoutItems() {
        return workoutItems;
    }

    /**
     * Workout names and icons come from two parallel resource arrays, indexed by the position of
     * the matching WorkOutTrainingType value.
     */
    public void loadWorkouts(Date date) {
        List<WorkoutRecordInfo> workoutRecordInfoList = new ArrayList<>();
        TypedArray resources = getApplication().getResources().obtainTypedArray(R.array.training_icons128);
        String[] names = getApplication().getResources().getStringArray(R.array.training_names128);
        WorkOutTrainingType[] types = WorkOutTrainingType.values();
        WorkOutRecordsRepository workOutRecordsRepository = new WorkOutRecordsRepository();
        List<WorkOutRecordsEntity> result = workOutRecordsRepository.listByDay(date);
        for(int i=0;i<result.size();i++){
            WorkOutRecordsEntity workoutRecord = result.get(i);
            // Keeps records with training state 0 unless they are detected and saved with save
            // type 0 or 1. A null detection flag or save type keeps the record.
            if (workoutRecord.getTrainingState() == 0 && (workoutRecord.getIsDetected() == null || workoutRecord.getSaveType() == null
                    || !workoutRecord.getIsDetected() || (!workoutRecord.getSaveType().equals(0) && !workoutRecord.getSaveType().equals(1)))){
                WorkoutRecordInfo info = new WorkoutRecordInfo();
                for(int j=0;j<types.length;j++){
                    // With no matching type, name and icon stay unset; the icon default applies
                    // only when the array slot holds no resource.
                    if (workoutRecord.getTrainingType() != null && workoutRecord.getTrainingType() == types[j].getValue()) {
                        info.setName(names[j]);
                        info.setResources(resources.getResourceId(j,R.drawable.ic_workout_034));
                        break;
                    }
                }
                info.setCalories(workoutRecord.getCalories().intValue());
                if(workoutRecord.getTrainingSeconds() != null) {
                    // Rounds up to whole minutes, so 61 seconds gives 2 and 120 seconds gives 2.
                    info.setDuration((int) Math.ceil((double) workoutRecord.getTrainingSeconds() / 60));
                }else {
                    DateTimeConverter dateTimeConverter = new DateTimeConverter();
                    // Without stored seconds, the duration is the difference between the end and
                    // start times, each converted by DetectedActivity.timeToMinutes.
                    Long end = DetectedActivity.timeToMinutes(dateTimeConverter.format(workoutRecord.getEndDate().getTime()));
                    Long start = DetectedActivity.timeToMinutes(dateTimeConverter.format(workoutRecord.getStartDate().getTime()));
                    info.setDuration((int) (end - start));
                }
                if (workoutRecord.getHeartRate() != null) {
                    info.setHeartRate(workoutRecord.getHeartRate());
                }
                if (workoutRecord.getIsDetected() != null && workoutRecord.getIsDetected()) {
                    info.setDetected(workoutRecord.getIsDetected());
                }
                info.setDate(workoutRecord.getStartDate());
                info.setId(workoutRecord.getId().intValue());
                if (workoutRecord.getType() == null) {
                    int mapType = ChinaRegionHelper.isChinaRegion() ? 1 : 0;
                    // XOR with 1 flips the flag, so the China region gives map type 0 and every
                    // other region gives 1.
                    info.setMapType(1 ^ mapType);
                }else {
                    info.setMapType(workoutRecord.getType());
                }
                if (workoutRecord.getTrainingType() != null) {
                    info.setTrainingType(workoutRecord.getTrainingType());
                }
                workoutRecordInfoList.add(info);
            }
        }
        // The TypedArray must be recycled after use; the resource ids were already copied into the
        // infos.
        resources.recycle();
        workoutItems.setValue(workoutRecordInfoList);
    }

    /**
     * Fills seven placeholder cards with zero values and the current goals, then overlays records
     * from the last seven days, so days without data still show goals.
     */
    public void loadWeekRecords(Date date) {
        ActivityRecordsInfo[] todayList = new ActivityRecordsInfo[7];
        ActivityRepository activityRepository = ActivityRepository.getInstance();
        List<ActivityEntity> result = activityRepository.loadRecent(date,7);
        for (int i = 1; i <= 7; i++) {
            // Labels run cyclically from the given date's weekday. With getDayOfWeek returning 3,
            // i = 1..7 gives 3, 4, 5, 6, 7, 1, 2, and the last slot is the checked one.
            int day = DateUtils.getDayOfWeek(date) - 1;
            ActivityRecordsInfo info = new ActivityRecordsInfo();
            info.setDuration(0);
            info.setCalories(0f);
            info.setSteps(0);
            info.setChecked(i == 7);
            // [1,7]今天表示7
            day += i;
            // day never exceeds 13 here, so the modulo yields 1 to 6 and never 0.
            day = day > 7 ? day % 7 : day;
            info.setDayOfWeek(day);
            info.setGoalSteps(GoalSettings.getCurrentGoalSteps());
            info.setGoalCalories(GoalSettings.getCurrentGoalCalories());
            info.setGoalDuration(GoalSettings.getCurrentGoalDuration());
            todayList[i - 1] = info;
        }
        for(int i=0;i< result.size();i++){
            ActivityEntity entity = result.get(i);
            int days = DateUtils.daysBetween(entity.getDate(), date);
            // Records after date or more than six days before it are skipped.
            if (days >= 0 && days < 7) {
                // date itself lands in slot 6 and six days earlier in slot 0. The placeholder's
                // weekday label is kept, while the goals come from the record.
                int index = 6 - days;
                ActivityRecordsInfo info = new ActivityRecordsInfo();
                info.setDayOfWeek(todayList[index].getDayOfWeek());
                info.setDuration(entity.getTime());
                info.setCalories(entity.getCalories());
                info.setSteps(entity.getSteps());
                info.setChecked(DateUtils.isSameDay(entity.getDate(), date));
                info.setGoalSteps(entity.getGoalSteps());
                info.setGoalCalories(entity.getGoalCalories());
                info.setGoalDuration(entity.getGoalDuration());
                todayList[index] = info;
            }
        }
        weekRecords.setValue(todayList);
    }

    public void loadHourlyStatistics(Date date) {
        ActivityRepository repository = ActivityRepository.getInstance();
        List<ActivityEntity> activityEntityList = repository.loadByWeek(date);
        // Each of the seven values is one weekday's activity time. Their sum feeds totalText and
        // the largest feeds maxValue.
        float[] hourList = computeDailyMinutes(activityEntityList,date);
        List<Float> hours = new ArrayList<>();
        int total = 0;
        float max = 0;
        for (float hour : hourList) {
            // The compound assignment truncates each float into the int total.
            total += hour;
            hours.add(hour);
            if (max < hour) {
                max = hour;
            }
        }
        maxValue.setValue(max);
        // A week with no minutes shows the blank placeholder instead of 0.
        if (total == 0) {
            totalText.setValue(getApplication().getString(R.string.data_blank));
        }else {
            totalText.setValue(String.valueOf(total));
        }
        hourlyValues.setValue(hours);
    }

}
