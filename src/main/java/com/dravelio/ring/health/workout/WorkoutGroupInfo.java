/*
 * Plain holder for one section of the workout picker: a title shown as the group header and the
 * workouts listed under it.
 */
package com.dravelio.ring.health.workout;

import androidx.annotation.Keep;

import app.workout.WorkoutItem;

import java.util.ArrayList;

@Keep
public class WorkoutGroupInfo {

    private String workOutType;
    private ArrayList<WorkoutItem> workOutInfo;

    public WorkoutGroupInfo() {
    }

    public ArrayList<WorkoutItem> getWorkOutInfo() {
        return workOutInfo;
    }

    public String getWorkOutType() {
        return workOutType;
    }

    public void setWorkOutInfo(ArrayList<WorkoutItem> workOutInfo) {
        this.workOutInfo = workOutInfo;
    }

    public void setWorkOutType(String workOutType) {
        this.workOutType = workOutType;
    }

    public WorkoutGroupInfo(String workOutType, ArrayList<WorkoutItem> workOutInfo) {
        this.workOutType = workOutType;
        this.workOutInfo = workOutInfo;
    }
}
