package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One HRV reading and when it was taken.
 * Stored by the generated HrvEntityDao; the column order is the constructor order.
 */
public class HrvEntity {
    private Long id;
    private Date date;
    private Integer hrv;

    public HrvEntity(Long id, Date date, Integer hrv) {
        this.id = id;
        this.date = date;
        this.hrv = hrv;
    }

    public HrvEntity() {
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

    public Integer getHrv() {
        return hrv;
    }

    public void setHrv(Integer hrv) {
        this.hrv = hrv;
    }
}
