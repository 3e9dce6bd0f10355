/*
 * Gson model of one day's metrics in the insight request. Every value, counts and durations
 * included, is a String, so callers format numbers before setting them and the JSON carries them
 * as strings. Snake_case keys come from @SerializedName where the Java name differs, and the other
 * fields keep their Java names. The class has setters only, so it is filled field by field and
 * then handed to Gson.
 */
package com.dravelio.ring.health.Insights.model;

import com.google.gson.annotations.SerializedName;

/**
 * One day of ring data for the insight request; unset fields stay out of the JSON.
 */
public class InsightDayEntity {

    private String calories;
    /**
     * Written as goal_steps; renaming the Java field leaves the key unchanged as long as the
     * annotation stays.
     */
    @SerializedName("goal_steps")
    private String goalSteps;
    private String hrv;
    @SerializedName("min_sleep_heart_rate")
    private String minSleepHeartRate;
    private String rem;
    private String sedentary;
    private String sleep;
    /**
     * sleep_awake, sleep_deep, sleep_light and sleep_period group the sleep breakdown under sleep_
     * keys, while rem keeps its plain field name.
     */
    @SerializedName("sleep_awake")
    private String sleepAwake;
    @SerializedName("sleep_deep")
    private String sleepDeep;
    @SerializedName("sleep_light")
    private String sleepLight;
    @SerializedName("sleep_period")
    private String sleepPeriod;
    private String steps;
    private String tag;
    /**
     * Serialized as workout_time; sedentary, steps and tag above keep their plain field names.
     */
    @SerializedName("workout_time")
    private String workoutTime;

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public void setGoalSteps(String goalSteps) {
        this.goalSteps = goalSteps;
    }

    public void setHrv(String hrv) {
        this.hrv = hrv;
    }

    public void setMinSleepHeartRate(String minSleepHeartRate) {
        this.minSleepHeartRate = minSleepHeartRate;
    }

    public void setRem(String rem) {
        this.rem = rem;
    }

    public void setSedentary(String sedentary) {
        this.sedentary = sedentary;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    public void setSleepAwake(String sleepAwake) {
        this.sleepAwake = sleepAwake;
    }

    public void setSleepDeep(String sleepDeep) {
        this.sleepDeep = sleepDeep;
    }

    public void setSleepLight(String sleepLight) {
        this.sleepLight = sleepLight;
    }

    public void setSleepPeriod(String sleepPeriod) {
        this.sleepPeriod = sleepPeriod;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setWorkoutTime(String workoutTime) {
        this.workoutTime = workoutTime;
    }
}
