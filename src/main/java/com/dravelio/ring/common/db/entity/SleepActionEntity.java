/*
 * Holds one night's movement row as plain fields: the text payload, two Dates and a device
 * address, set by the five-argument constructor or the empty constructor and setters.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The per-minute movement values of one night, as a JSON array in actionStr.
 * Stored by the generated SleepActionEntityDao; the column order is the constructor order.
 */
public class SleepActionEntity {
    private Long id;
    /**
     * Kept as text; nothing here parses the array or checks its length.
     */
    private String actionStr;
    private Date date;
    /**
     * A second Date kept apart from date; nothing here keeps the two in any order.
     */
    private Date updateDate;
    /**
     * Plain String with no format check.
     */
    private String address;

    public SleepActionEntity(Long id, String actionStr, Date date, Date updateDate, String address) {
        this.id = id;
        this.actionStr = actionStr;
        this.date = date;
        this.updateDate = updateDate;
        this.address = address;
    }

    public SleepActionEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActionStr() {
        return actionStr;
    }

    public void setActionStr(String actionStr) {
        this.actionStr = actionStr;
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
