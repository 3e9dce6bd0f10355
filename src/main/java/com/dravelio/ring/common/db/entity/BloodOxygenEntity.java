package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One blood oxygen reading (percent) and when it was taken.
 * Stored by the generated BloodOxygenEntityDao; the column order is the constructor order.
 */
public class BloodOxygenEntity {
    private Long id;
    private Date date;
    private Integer bloodOxygen;

    public BloodOxygenEntity(Long id, Date date, Integer bloodOxygen) {
        this.id = id;
        this.date = date;
        this.bloodOxygen = bloodOxygen;
    }

    public BloodOxygenEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(Integer bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }
}
