/*
 * Carries one workout row as a mutable bean with 38 columns: identity and timing, running totals,
 * heart rate and zone minutes, per-sample lists as text, the goal and the training state. The full
 * constructor fills every column at once, while the empty one plus setters build a row piece by
 * piece. copy() does a shallow, field-by-field transfer. Two columns have two ways in: saveTime
 * has a Long setter and a long setter, and isShow has getIsShow/setIsShow beside getShow/setShow.
 * Only goalValue is primitive; every other field may be null.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One workout: its times, totals, heart rate zones, goal and state.
 * Stored by the generated WorkOutRecordsEntityDao; the column order is the constructor order.
 */
public class WorkOutRecordsEntity {
    private Long id;
    private String address;
    private Integer trainingId;
    /**
     * startDate and endDate are Dates set independently. The class neither computes
     * trainingSeconds from them nor checks their order.
     */
    private Date startDate;
    private Date endDate;
    private Integer distance;
    /**
     * calories and climb are Float while distance and step are Integer, so only the first two keep
     * fractions.
     */
    private Float calories;
    private Integer step;
    private String intensity;
    /**
     * A Boolean wrapper, so null, true and false are three distinct states.
     */
    private Boolean isDetected;
    /**
     * Printed by toString right after id. It is a Long kept apart from startDate, endDate and
     * saveTime, with no link between them in this class.
     */
    private Long timeStamp;
    private Integer saveType;
    /**
     * Backs both getIsShow/setIsShow and getShow/setShow; only setIsShow can store null.
     */
    private Boolean isShow;
    /**
     * A single Integer, separate from minHr, maxHr and the hrList text, and not derived from them
     * here.
     */
    private Integer heartRate;
    /**
     * A path string stored as given; the class neither opens nor checks the file.
     */
    private String filePath;
    /**
     * type, trainingType and the other code fields below accept any Integer; no value is checked
     * here.
     */
    private Integer type;
    private Integer trainingType;
    private Float climb;
    private Integer trainingSeconds;
    private Integer averageStepFrequency;
    /**
     * The three list fields, stepFrequencyList, stepStrideList and hrList, are text that this
     * class never parses. Their averages and minHr/maxHr are separate columns, set independently.
     */
    private String stepFrequencyList;
    /**
     * A Float, while averageStepFrequency is an Integer, so stride keeps fractions and frequency
     * does not.
     */
    private Float averageStepStride;
    private String stepStrideList;
    private String hrList;
    private Integer minHr;
    private Integer maxHr;
    /**
     * Five zone-minute columns, lightMinutes through maxMinutes, named like the zone counts of
     * TimingHeartRateEntity. Nothing checks that they sum to trainingSeconds / 60.
     */
    private Integer lightMinutes;
    private Integer weightMinutes;
    private Integer aerobicMinutes;
    private Integer anaerobicMinutes;
    private Integer maxMinutes;
    private Integer goalType;
    /**
     * The only primitive field: it defaults to 0.0 and can never be null, unlike goalType beside
     * it.
     */
    private float goalValue;
    private Integer trainingState;
    private Long saveTime;
    /**
     * startDistance, startCalories and startStep are stored as given; no method here subtracts
     * them from distance, calories or step.
     */
    private Integer startDistance;
    private Float startCalories;
    private Integer startStep;

    /**
     * Assigns all 38 arguments unchanged, with no null checks. Because goalValue is a float,
     * passing a null Float there throws NullPointerException at the call.
     */
    public WorkOutRecordsEntity(Long id, String address, Integer trainingId, Date startDate, Date endDate, Integer distance, Float calories, Integer step, String intensity, Boolean isDetected, Long timeStamp, Integer saveType, Boolean isShow, Integer heartRate, String filePath, Integer type, Integer trainingType, Float climb, Integer trainingSeconds, Integer averageStepFrequency, String stepFrequencyList, Float averageStepStride, String stepStrideList, String hrList, Integer minHr, Integer maxHr, Integer lightMinutes, Integer weightMinutes, Integer aerobicMinutes, Integer anaerobicMinutes, Integer maxMinutes, Integer goalType, float goalValue, Integer trainingState, Long saveTime, Integer startDistance, Float startCalories, Integer startStep) {
        this.id = id;
        this.address = address;
        this.trainingId = trainingId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.distance = distance;
        this.calories = calories;
        this.step = step;
        this.intensity = intensity;
        this.isDetected = isDetected;
        this.timeStamp = timeStamp;
        this.saveType = saveType;
        this.isShow = isShow;
        this.heartRate = heartRate;
        this.filePath = filePath;
        this.type = type;
        this.trainingType = trainingType;
        this.climb = climb;
        this.trainingSeconds = trainingSeconds;
        this.averageStepFrequency = averageStepFrequency;
        this.stepFrequencyList = stepFrequencyList;
        this.averageStepStride = averageStepStride;
        this.stepStrideList = stepStrideList;
        this.hrList = hrList;
        this.minHr = minHr;
        this.maxHr = maxHr;
        this.lightMinutes = lightMinutes;
        this.weightMinutes = weightMinutes;
        this.aerobicMinutes = aerobicMinutes;
        this.anaerobicMinutes = anaerobicMinutes;
        this.maxMinutes = maxMinutes;
        this.goalType = goalType;
        this.goalValue = goalValue;
        this.trainingState = trainingState;
        this.saveTime = saveTime;
        this.startDistance = startDistance;
        this.startCalories = startCalories;
        this.startStep = startStep;
    }

    /**
     * Leaves every field null except goalValue, which starts at 0.0.
     */
    public WorkOutRecordsEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(Integer trainingId) {
        this.trainingId = trainingId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Float getCalories() {
        return calories;
    }

    public void setCalories(Float calories) {
        this.calories = calories;
    }

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public String getIntensity() {
        return intensity;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public Boolean getIsDetected() {
        return isDetected;
    }

    public void setIsDetected(Boolean isDetected) {
        this.isDetected = isDetected;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Integer getSaveType() {
        return saveType;
    }

    public void setSaveType(Integer saveType) {
        this.saveType = saveType;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getTrainingType() {
        return trainingType;
    }

    public void setTrainingType(Integer trainingType) {
        this.trainingType = trainingType;
    }

    public Float getClimb() {
        return climb;
    }

    public void setClimb(Float climb) {
        this.climb = climb;
    }

    public Integer getTrainingSeconds() {
        return trainingSeconds;
    }

    public void setTrainingSeconds(Integer trainingSeconds) {
        this.trainingSeconds = trainingSeconds;
    }

    public Integer getAverageStepFrequency() {
        return averageStepFrequency;
    }

    public void setAverageStepFrequency(Integer averageStepFrequency) {
        this.averageStepFrequency = averageStepFrequency;
    }

    public String getStepFrequencyList() {
        return stepFrequencyList;
    }

    public void setStepFrequencyList(String stepFrequencyList) {
        this.stepFrequencyList = stepFrequencyList;
    }

    public Float getAverageStepStride() {
        return averageStepStride;
    }

    public void setAverageStepStride(Float averageStepStride) {
        this.averageStepStride = averageStepStride;
    }

    public String getStepStrideList() {
        return stepStrideList;
    }

    public void setStepStrideList(String stepStrideList) {
        this.stepStrideList = stepStrideList;
    }

    public String getHrList() {
        return hrList;
    }

    public void setHrList(String hrList) {
        this.hrList = hrList;
    }

    public Integer getMinHr() {
        return minHr;
    }

    public void setMinHr(Integer minHr) {
        this.minHr = minHr;
    }

    public Integer getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(Integer maxHr) {
        this.maxHr = maxHr;
    }

    public Integer getLightMinutes() {
        return lightMinutes;
    }

    public void setLightMinutes(Integer lightMinutes) {
        this.lightMinutes = lightMinutes;
    }

    public Integer getWeightMinutes() {
        return weightMinutes;
    }

    public void setWeightMinutes(Integer weightMinutes) {
        this.weightMinutes = weightMinutes;
    }

    public Integer getAerobicMinutes() {
        return aerobicMinutes;
    }

    public void setAerobicMinutes(Integer aerobicMinutes) {
        this.aerobicMinutes = aerobicMinutes;
    }

    public Integer getAnaerobicMinutes() {
        return anaerobicMinutes;
    }

    public void setAnaerobicMinutes(Integer anaerobicMinutes) {
        this.anaerobicMinutes = anaerobicMinutes;
    }

    public Integer getMaxMinutes() {
        return maxMinutes;
    }

    public void setMaxMinutes(Integer maxMinutes) {
        this.maxMinutes = maxMinutes;
    }

    public Integer getGoalType() {
        return goalType;
    }

    public void setGoalType(Integer goalType) {
        this.goalType = goalType;
    }

    /**
     * Returns 0.0 when no goal value was set, since the field cannot be null.
     */
    public float getGoalValue() {
        return goalValue;
    }

    public void setGoalValue(float goalValue) {
        this.goalValue = goalValue;
    }

    public Integer getTrainingState() {
        return trainingState;
    }

    public void setTrainingState(Integer trainingState) {
        this.trainingState = trainingState;
    }

    public Long getSaveTime() {
        return saveTime;
    }

    /**
     * Chosen for Long arguments, null included. A primitive long or an int argument goes to the
     * long overload below instead, and both write the same field.
     */
    public void setSaveTime(Long saveTime) {
        this.saveTime = saveTime;
    }

    public Integer getStartDistance() {
        return startDistance;
    }

    public void setStartDistance(Integer startDistance) {
        this.startDistance = startDistance;
    }

    public Float getStartCalories() {
        return startCalories;
    }

    public void setStartCalories(Float startCalories) {
        this.startCalories = startCalories;
    }

    public Integer getStartStep() {
        return startStep;
    }

    public void setStartStep(Integer startStep) {
        this.startStep = startStep;
    }

    /**
     * An overload of setSaveTime that takes a primitive, so it can never store null; the value is
     * boxed into the same Long field.
     */
    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    /** Whether the record is shown on the today page (the isShow column). */
    public Boolean getShow() {
        // Returns the same field as getIsShow, so it may also return null.
        return isShow;
    }

    /**
     * Takes a primitive boolean, so unlike setIsShow it cannot clear the flag to null.
     */
    public void setShow(boolean show) {
        this.isShow = show;
    }

    /** Copies every value of other except the row id into this record. */
    public void copy(WorkOutRecordsEntity other) {
        // A null other throws NullPointerException here, before any field changes. Afterwards the
        // Date objects are shared with other, so changing one in place changes both.
        this.address = other.address;
        this.trainingId = other.trainingId;
        this.startDate = other.startDate;
        this.endDate = other.endDate;
        this.distance = other.distance;
        this.calories = other.calories;
        this.step = other.step;
        this.intensity = other.intensity;
        this.isDetected = other.isDetected;
        this.timeStamp = other.timeStamp;
        this.saveType = other.saveType;
        this.isShow = other.isShow;
        this.heartRate = other.heartRate;
        this.filePath = other.filePath;
        this.type = other.type;
        this.trainingType = other.trainingType;
        this.climb = other.climb;
        this.trainingSeconds = other.trainingSeconds;
        this.averageStepFrequency = other.averageStepFrequency;
        this.stepFrequencyList = other.stepFrequencyList;
        this.averageStepStride = other.averageStepStride;
        this.stepStrideList = other.stepStrideList;
        this.hrList = other.hrList;
        this.minHr = other.minHr;
        this.maxHr = other.maxHr;
        this.lightMinutes = other.lightMinutes;
        this.weightMinutes = other.weightMinutes;
        this.aerobicMinutes = other.aerobicMinutes;
        this.anaerobicMinutes = other.anaerobicMinutes;
        this.maxMinutes = other.maxMinutes;
        this.goalType = other.goalType;
        // goalValue is copied by value as a float; every other line copies a wrapper or String
        // reference.
        this.goalValue = other.goalValue;
        this.trainingState = other.trainingState;
        this.saveTime = other.saveTime;
        this.startDistance = other.startDistance;
        this.startCalories = other.startCalories;
        this.startStep = other.startStep;
    }

    @Override
    public String toString() {
        // Prints only the identity, time, type, state and visibility fields; totals, lists, file
        // path and goal are left out.
        return "WorkOutRecordsEntity{id=" + id + ", timeStamp=" + timeStamp + ", startDate=" + startDate
                + ", endDate=" + endDate + ", trainingType=" + trainingType + ", trainingState=" + trainingState
                + ", saveType=" + saveType + ", isShow=" + isShow + ", intensity=" + intensity + "}";
    }
}
