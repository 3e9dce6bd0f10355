/*
 * Holds one day of timed HRV samples as a mutable bean, with the JSON text and its average stored
 * side by side. The class computes nothing, so the average stays whatever was set with the text.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The timed HRV values of one day, as a JSON array, with their average.
 * Stored by the generated TimingHrvEntityDao; the column order is the constructor order.
 */
public class TimingHrvEntity {
    private Long id;
    /**
     * JSON array text, stored and returned unparsed.
     */
    private String hrvStr;
    /**
     * A Float, unlike the Integer averages of the blood oxygen and heart rate rows, so a
     * fractional mean is kept. Null means none was stored.
     */
    private Float average;
    private Date date;
    private Date updateDate;
    private String address;

    public TimingHrvEntity(Long id, String hrvStr, Float average, Date date, Date updateDate, String address) {
        this.id = id;
        this.hrvStr = hrvStr;
        this.average = average;
        this.date = date;
        this.updateDate = updateDate;
        this.address = address;
    }

    public TimingHrvEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHrvStr() {
        return hrvStr;
    }

    public void setHrvStr(String hrvStr) {
        this.hrvStr = hrvStr;
    }

    public Float getAverage() {
        return average;
    }

    public void setAverage(Float average) {
        this.average = average;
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
