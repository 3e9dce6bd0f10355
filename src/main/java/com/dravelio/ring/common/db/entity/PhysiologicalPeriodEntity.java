/*
 * Holds one row of cycle settings as plain wrapper fields, filled either by the five-argument
 * constructor or by the empty constructor plus setters; no accessor validates or derives anything,
 * so lengths and dates are kept exactly as set.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The menstrual cycle settings: cycle length, period length and the last period start.
 * Stored by the generated PhysiologicalPeriodEntityDao; the column order is the constructor order.
 */
public class PhysiologicalPeriodEntity {
    private Long id;
    /**
     * Length values carry no unit or range check here; null is accepted and left for callers to
     * handle.
     */
    private Integer physiologicalPeriod;
    private Integer menstrualPeriod;
    private Date lastMenstrualDate;
    private Boolean isSelected;

    public PhysiologicalPeriodEntity(Long id, Integer physiologicalPeriod, Integer menstrualPeriod, Date lastMenstrualDate, Boolean isSelected) {
        this.id = id;
        this.physiologicalPeriod = physiologicalPeriod;
        this.menstrualPeriod = menstrualPeriod;
        this.lastMenstrualDate = lastMenstrualDate;
        this.isSelected = isSelected;
    }

    public PhysiologicalPeriodEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPhysiologicalPeriod() {
        return physiologicalPeriod;
    }

    public void setPhysiologicalPeriod(Integer physiologicalPeriod) {
        this.physiologicalPeriod = physiologicalPeriod;
    }

    public Integer getMenstrualPeriod() {
        return menstrualPeriod;
    }

    public void setMenstrualPeriod(Integer menstrualPeriod) {
        this.menstrualPeriod = menstrualPeriod;
    }

    public Date getLastMenstrualDate() {
        return lastMenstrualDate;
    }

    /**
     * Keeps the caller's Date object, not a copy.
     */
    public void setLastMenstrualDate(Date lastMenstrualDate) {
        this.lastMenstrualDate = lastMenstrualDate;
    }

    /**
     * Returns the wrapper as stored, so null is possible; unboxing it directly throws
     * NullPointerException.
     */
    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }
}
