/*
 * Holds one saved chronotype result as a plain mutable bean. When a row is read, the five-argument
 * constructor fills every column at once. To build a row for insert, use the empty constructor and
 * the setters. Every field is a wrapper type, so any of them may be null, the id included, and
 * code that unboxes a getter result must check for null first.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The sleep chronotype the ring reported, with its bedtime hour.
 * Stored by the generated SleepChronotypeEntityDao; the column order is the constructor order.
 */
public class SleepChronotypeEntity {
    private Long id;
    private Integer sleepChronotype;
    private Integer bedtime;
    /**
     * Boolean rather than boolean, so a row may carry no confidence flag at all, and null must be
     * treated as distinct from false.
     */
    private Boolean highConfidence;
    private Date saveDate;

    public SleepChronotypeEntity(Long id, Integer sleepChronotype, Integer bedtime, Boolean highConfidence, Date saveDate) {
        this.id = id;
        this.sleepChronotype = sleepChronotype;
        this.bedtime = bedtime;
        this.highConfidence = highConfidence;
        this.saveDate = saveDate;
    }

    public SleepChronotypeEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSleepChronotype() {
        return sleepChronotype;
    }

    public void setSleepChronotype(Integer sleepChronotype) {
        this.sleepChronotype = sleepChronotype;
    }

    public Integer getBedtime() {
        return bedtime;
    }

    public void setBedtime(Integer bedtime) {
        this.bedtime = bedtime;
    }

    public Boolean getHighConfidence() {
        return highConfidence;
    }

    public void setHighConfidence(Boolean highConfidence) {
        this.highConfidence = highConfidence;
    }

    public Date getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }
}
