/*
 * Holds the editable draft of one detected workout in a DateTimeConverter and exposes its fields
 * through plain getters and setters, which the screen fills from the stored record. getProfileList
 * turns the draft into three list rows: start time, end time and workout type. Each row is tagged
 * with an InfoType, so a click is handled by type rather than by position. Time rows carry text
 * made by formatTime, while the type row carries a string resource id.
 */
package com.dravelio.ring.health.workout.detected;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

import workout.DateTimeConverter;

@SuppressLint("StaticFieldLeak")
public class DetectedProfileViewModel extends AndroidViewModel {
    /**
     * Shared by every method here: setters write into it and the row builders read from it, so the
     * rows reflect the draft only as it was when getProfileList ran.
     */
    DateTimeConverter workoutDraft = new DateTimeConverter();

    /**
     * Builds a fresh converter on each call, so the result depends only on the given timestamp and
     * not on the draft's fields.
     */
    static public String formatTime(Long timeStamp)
    {
        return new DateTimeConverter().formatTime(timeStamp);
    }
    public DetectedProfileViewModel(@NonNull Application application) {
        super(application);
    }

    private DetectedProfileBean createEndTimeItem(Context context) {
        DetectedProfileBean endTimeBean = new DetectedProfileBean();
        endTimeBean.setType(DetectedProfileBean.InfoType.EndTime);
        endTimeBean.setTitleRes(R.string.workout_detected_edit_end_time);
        endTimeBean.setValue(formatTime(workoutDraft.getEndTime()));
        return endTimeBean;
    }

    private DetectedProfileBean createStartTimeItem(Context context) {
        DetectedProfileBean startTimeBean = new DetectedProfileBean();
        startTimeBean.setType(DetectedProfileBean.InfoType.StartTime);
        startTimeBean.setTitleRes(R.string.workout_detected_edit_start_time);
        startTimeBean.setValue(formatTime(workoutDraft.getStartTime()));
        return startTimeBean;
    }

    /**
     * This value is the string resource of the type's name, not text. Tapping this row opens the
     * type dialog instead of parsing the value.
     */
    private DetectedProfileBean createWorkoutItem(Context context) {
        DetectedProfileBean workoutBean = new DetectedProfileBean();
        workoutBean.setType(DetectedProfileBean.InfoType.Workout);
        workoutBean.setTitleRes(R.string.workout_detected_edit_type);
        workoutBean.setValue(getWorkoutNameRes());
        return workoutBean;
    }

    public Float getCalories() {
        return workoutDraft.getCalories();
    }

    public Long getEndTime() {
        return workoutDraft.getEndTime();
    }

    public int getStep() {
        return workoutDraft.getStep();
    }

    public Long getStartTime() {
        return workoutDraft.getStartTime();
    }

    public int getTotalBpm() {
        return workoutDraft.getTotalBpm();
    }

    public Long getTimeStamp() {
        return workoutDraft.getTimeStamp();
    }

    /**
     * Each call returns a new LiveData whose value is already set, so an observer receives the
     * rows at once. Later edits do not reach earlier instances, so after a change the list must be
     * fetched again with this method.
     */
    public LiveData<List<DetectedProfileBean>> getProfileList(Context context) {
        MutableLiveData<List<DetectedProfileBean>> listData = new MutableLiveData<>();
        List<DetectedProfileBean> list = new ArrayList<>();
        list.add(createStartTimeItem(context));
        list.add(createEndTimeItem(context));
        list.add(createWorkoutItem(context));
        listData.setValue(list);
        return listData;
    }

    public int getTrainingType() {
        return workoutDraft.getTrainingType();
    }

    public void setCalories(float calories) {
        workoutDraft.setCalories(calories);
    }

    public void setEndTime(Long endTime) {
        workoutDraft.setEndTime(endTime);
    }

    public void setTrainingType(int workoutType) {
        workoutDraft.setTrainingType(workoutType);
    }

    public void setStartTime(Long startTime) {
        workoutDraft.setStartTime(startTime);
    }

    public void setStep(int step) {
        workoutDraft.setStep(step);
    }

    public void setTimeStamp(Long time) {
        workoutDraft.setTimeStamp(time);
    }

    public int getWorkoutNameRes() {
        return workoutDraft.getWorkoutNameRes();
    }

    public void setWorkoutNameRes(int nameRes) {
        workoutDraft.setWorkoutNameRes(nameRes);
    }
}
