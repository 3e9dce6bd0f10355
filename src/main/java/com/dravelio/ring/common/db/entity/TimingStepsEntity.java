/*
 * Holds one day of timed step counts as a mutable bean. The counts exist only inside one JSON
 * string and the class keeps no total, so a daily sum has to be found by parsing steps.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The timed step counts of one day, as a JSON array.
 * Stored by the generated TimingStepsEntityDao; the column order is the constructor order.
 */
public class TimingStepsEntity {
    private Long id;
    /**
     * Text, not a number: the JSON array is stored and returned as it is, with no check that it
     * parses.
     */
    private String steps;
    private Date date;
    private Date updateDate;
    private String address;

    public TimingStepsEntity(Long id, String steps, Date date, Date updateDate, String address) {
        this.id = id;
        this.steps = steps;
        this.date = date;
        this.updateDate = updateDate;
        this.address = address;
    }

    public TimingStepsEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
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
