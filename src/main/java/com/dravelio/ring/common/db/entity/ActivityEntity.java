/*
 * Holds one day's activity record as plain fields with getters and setters and no logic of its
 * own. Every field is a boxed or reference type, so any of them, id included, can be null. The
 * full constructor sets all fourteen fields in declaration order; the no-argument one leaves them
 * all null.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The activity totals of one day (steps, distance, calories, active minutes) with the goals and how far they were reached.
 * Stored by the generated ActivityEntityDao; the column order is the constructor order.
 */
public class ActivityEntity {
    /**
     * Boxed, so a record can exist with no id at all.
     */
    private Long id;
    private Date date;
    private Integer steps;
    private Float distance;
    private Float calories;
    private Integer time;
    private Integer goalSteps;
    private Integer goalCalories;
    private Integer goalDuration;
    /**
     * The three completion values are stored as given; nothing here derives them from the totals
     * and goals, so a caller that changes steps, calories, time or a goal must update them too.
     */
    private Float stepCompletion;
    private Float caloriesCompletion;
    private Float timeCompletion;
    /**
     * A second date, independent of date; nothing here ties the two together.
     */
    private Date updateDate;
    private String address;

    /**
     * Steps, time and the three goals are all Integer and the three completions all Float, so
     * swapped arguments still compile; keep the order exact.
     */
    public ActivityEntity(Long id, Date date, Integer steps, Float distance, Float calories, Integer time, Integer goalSteps, Integer goalCalories, Integer goalDuration, Float stepCompletion, Float caloriesCompletion, Float timeCompletion, Date updateDate, String address) {
        this.id = id;
        this.date = date;
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.time = time;
        this.goalSteps = goalSteps;
        this.goalCalories = goalCalories;
        this.goalDuration = goalDuration;
        this.stepCompletion = stepCompletion;
        this.caloriesCompletion = caloriesCompletion;
        this.timeCompletion = timeCompletion;
        this.updateDate = updateDate;
        this.address = address;
    }

    /**
     * Leaves every field null, so each getter returns null until set; unboxing one, as in int s =
     * getSteps(), then throws a NullPointerException.
     */
    public ActivityEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getSteps() {
        return steps;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public Float getCalories() {
        return calories;
    }

    public void setCalories(Float calories) {
        this.calories = calories;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getGoalSteps() {
        return goalSteps;
    }

    public void setGoalSteps(Integer goalSteps) {
        this.goalSteps = goalSteps;
    }

    public Integer getGoalCalories() {
        return goalCalories;
    }

    public void setGoalCalories(Integer goalCalories) {
        this.goalCalories = goalCalories;
    }

    public Integer getGoalDuration() {
        return goalDuration;
    }

    public void setGoalDuration(Integer goalDuration) {
        this.goalDuration = goalDuration;
    }

    public Float getStepCompletion() {
        return stepCompletion;
    }

    public void setStepCompletion(Float stepCompletion) {
        this.stepCompletion = stepCompletion;
    }

    public Float getCaloriesCompletion() {
        return caloriesCompletion;
    }

    public void setCaloriesCompletion(Float caloriesCompletion) {
        this.caloriesCompletion = caloriesCompletion;
    }

    public Float getTimeCompletion() {
        return timeCompletion;
    }

    public void setTimeCompletion(Float timeCompletion) {
        this.timeCompletion = timeCompletion;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
