/*
 * Holds one row of reminder settings: an overall switch, four per-event switches and an hour and
 * minute. Every field is a wrapper type, so a row made by the empty constructor has all of them
 * null until set, and the accessors pass values through without checks.
 */
package com.dravelio.ring.common.db.entity;

/**
 * The menstrual cycle reminder switches and the time of day they fire.
 * Stored by the generated PhysiologicalRemindEntityDao; the column order is the constructor order.
 */
public class PhysiologicalRemindEntity {
    private Long id;
    /**
     * The overall switch sits beside the per-event switches; nothing here combines them, and
     * setting enable does not change the four others.
     */
    private Boolean enable;
    private Boolean menstrual;
    private Boolean ovulation;
    private Boolean ovulationDay;
    private Boolean ovulationEnd;
    /**
     * Hour and minute are kept as two separate Integers with no range check, so values such as 25
     * or -1 are stored as given.
     */
    private Integer hour;
    private Integer minute;

    public PhysiologicalRemindEntity(Long id, Boolean enable, Boolean menstrual, Boolean ovulation, Boolean ovulationDay, Boolean ovulationEnd, Integer hour, Integer minute) {
        this.id = id;
        this.enable = enable;
        this.menstrual = menstrual;
        this.ovulation = ovulation;
        this.ovulationDay = ovulationDay;
        this.ovulationEnd = ovulationEnd;
        this.hour = hour;
        this.minute = minute;
    }

    public PhysiologicalRemindEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Boolean getMenstrual() {
        return menstrual;
    }

    public void setMenstrual(Boolean menstrual) {
        this.menstrual = menstrual;
    }

    public Boolean getOvulation() {
        return ovulation;
    }

    public void setOvulation(Boolean ovulation) {
        this.ovulation = ovulation;
    }

    public Boolean getOvulationDay() {
        return ovulationDay;
    }

    public void setOvulationDay(Boolean ovulationDay) {
        this.ovulationDay = ovulationDay;
    }

    public Boolean getOvulationEnd() {
        return ovulationEnd;
    }

    public void setOvulationEnd(Boolean ovulationEnd) {
        this.ovulationEnd = ovulationEnd;
    }

    public Integer getHour() {
        return hour;
    }

    /**
     * Accepts null, which clears the hour.
     */
    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }
}
