/*
 * Holds one day of timed heart rate samples as a mutable bean. The samples are one JSON string in
 * heartRate, and the average and the five zone counts are stored beside it. The class never parses
 * the string, so the summaries stay as they were set and must be updated together with it. All
 * fields are wrappers, so any column may be null, the counts included.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The timed heart rates of one day, as a JSON array, with the average and the counts per zone.
 * Stored by the generated TimingHeartRateEntityDao; the column order is the constructor order.
 */
public class TimingHeartRateEntity {
    private Long id;
    /**
     * Despite the name, this is the whole JSON array as text, not a single heart rate value.
     */
    private String heartRate;
    /**
     * Stored as given; it is not derived from heartRate here.
     */
    private Integer average;
    /**
     * The five zone counts, lightCount through maxCount, are separate columns. The class does not
     * check that they add up to the number of samples.
     */
    private Integer lightCount;
    private Integer weightCount;
    private Integer aerobicCount;
    private Integer anaerobicCount;
    /**
     * Like the other four, this is a count for its zone, not a peak heart rate.
     */
    private Integer maxCount;
    private Date date;
    /**
     * Separate from date, so the covered day and the last write time are tracked apart.
     */
    private Date updateDate;
    private String address;

    public TimingHeartRateEntity(Long id, String heartRate, Integer average, Integer lightCount, Integer weightCount, Integer aerobicCount, Integer anaerobicCount, Integer maxCount, Date date, Date updateDate, String address) {
        this.id = id;
        this.heartRate = heartRate;
        this.average = average;
        this.lightCount = lightCount;
        this.weightCount = weightCount;
        this.aerobicCount = aerobicCount;
        this.anaerobicCount = anaerobicCount;
        this.maxCount = maxCount;
        this.date = date;
        this.updateDate = updateDate;
        this.address = address;
    }

    public TimingHeartRateEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public Integer getAverage() {
        return average;
    }

    public void setAverage(Integer average) {
        this.average = average;
    }

    public Integer getLightCount() {
        return lightCount;
    }

    public void setLightCount(Integer lightCount) {
        this.lightCount = lightCount;
    }

    public Integer getWeightCount() {
        return weightCount;
    }

    public void setWeightCount(Integer weightCount) {
        this.weightCount = weightCount;
    }

    public Integer getAerobicCount() {
        return aerobicCount;
    }

    public void setAerobicCount(Integer aerobicCount) {
        this.aerobicCount = aerobicCount;
    }

    public Integer getAnaerobicCount() {
        return anaerobicCount;
    }

    public void setAnaerobicCount(Integer anaerobicCount) {
        this.anaerobicCount = anaerobicCount;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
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
