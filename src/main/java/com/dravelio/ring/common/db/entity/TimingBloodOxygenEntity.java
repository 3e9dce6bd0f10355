/*
 * Holds one day of timed blood oxygen readings as a mutable bean. The readings travel as one JSON
 * string, and the summary numbers sit beside them as separate columns. Nothing in the class parses
 * the string or recomputes average, max or min. Whoever changes bloodOxygenStr must therefore set
 * the three summaries too, or they go stale.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The timed blood oxygen values of one day, as a JSON array, with their average, max and min.
 * Stored by the generated TimingBloodOxygenEntityDao; the column order is the constructor order.
 */
public class TimingBloodOxygenEntity {
    private Long id;
    /**
     * Raw JSON array text; it is only stored and returned, never checked for valid JSON.
     */
    private String bloodOxygenStr;
    /**
     * An Integer, so a fractional average has already been rounded or cut by whoever set it. Null
     * means no value was stored.
     */
    private Integer average;
    private Integer max;
    private Integer min;
    private Date date;
    /**
     * Kept apart from date, so the day a row covers and the time it was last written can differ.
     */
    private Date updateDate;
    private String address;

    public TimingBloodOxygenEntity(Long id, String bloodOxygenStr, Integer average, Integer max, Integer min, Date date, Date updateDate, String address) {
        this.id = id;
        this.bloodOxygenStr = bloodOxygenStr;
        this.average = average;
        this.max = max;
        this.min = min;
        this.date = date;
        this.updateDate = updateDate;
        this.address = address;
    }

    public TimingBloodOxygenEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBloodOxygenStr() {
        return bloodOxygenStr;
    }

    public void setBloodOxygenStr(String bloodOxygenStr) {
        this.bloodOxygenStr = bloodOxygenStr;
    }

    public Integer getAverage() {
        return average;
    }

    public void setAverage(Integer average) {
        this.average = average;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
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
