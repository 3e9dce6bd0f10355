package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One heart rate reading (beats per minute) and when it was taken.
 * Stored by the generated HeartRateEntityDao; the column order is the constructor order.
 */
public class HeartRateEntity {
    private Long id;
    private Date date;
    private Integer heartRate;

    public HeartRateEntity(Long id, Date date, Integer heartRate) {
        this.id = id;
        this.date = date;
        this.heartRate = heartRate;
    }

    public HeartRateEntity() {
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

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }
}
