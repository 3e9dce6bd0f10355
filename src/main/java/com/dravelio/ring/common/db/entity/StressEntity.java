package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One stress reading and when it was taken.
 * Stored by the generated StressEntityDao; the column order is the constructor order.
 */
public class StressEntity {
    private Long id;
    private Date date;
    private Integer stress;

    public StressEntity(Long id, Date date, Integer stress) {
        this.id = id;
        this.date = date;
        this.stress = stress;
    }

    public StressEntity() {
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

    public Integer getStress() {
        return stress;
    }

    public void setStress(Integer stress) {
        this.stress = stress;
    }
}
