/*
 * Holds one day of timed temperatures as a mutable bean. Unlike the blood oxygen and heart rate
 * rows it has no summary columns, so any average, maximum or minimum must come from parsing
 * temperatureStr.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The timed temperatures of one day, as JSON text.
 * Stored by the generated TimingTemperatureEntityDao; the column order is the constructor order.
 */
public class TimingTemperatureEntity {
    private Long id;
    /**
     * JSON text, stored and returned unparsed; the class does not check its shape or that it is
     * valid JSON.
     */
    private String temperatureStr;
    private Date date;
    /**
     * Separate from date, so the covered day and the time of the last write can differ.
     */
    private Date updateDate;
    private String address;

    public TimingTemperatureEntity(Long id, String temperatureStr, Date date, Date updateDate, String address) {
        this.id = id;
        this.temperatureStr = temperatureStr;
        this.date = date;
        this.updateDate = updateDate;
        this.address = address;
    }

    public TimingTemperatureEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTemperatureStr() {
        return temperatureStr;
    }

    public void setTemperatureStr(String temperatureStr) {
        this.temperatureStr = temperatureStr;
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
