package com.dravelio.ring.health.activity;

/**
 * One day of the activity week strip: steps, calories and active minutes with their goals, the
 * day of the week (1 to 7) and whether the day is the selected one.
 */
public class ActivityRecordsInfo {

    private int steps;
    private float calories;
    private int duration;
    private int goalSteps;
    private int goalCalories;
    private int goalDuration;
    private int dayOfWeek;
    private boolean checked;

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getGoalSteps() {
        return goalSteps;
    }

    /** A missing goal counts as 0. */
    public void setGoalSteps(Integer goalSteps) {
        this.goalSteps = goalSteps == null ? 0 : goalSteps;
    }

    public int getGoalCalories() {
        return goalCalories;
    }

    public void setGoalCalories(Integer goalCalories) {
        this.goalCalories = goalCalories == null ? 0 : goalCalories;
    }

    public int getGoalDuration() {
        return goalDuration;
    }

    public void setGoalDuration(Integer goalDuration) {
        this.goalDuration = goalDuration == null ? 0 : goalDuration;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
