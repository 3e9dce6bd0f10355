package com.dravelio.ring.common.db.entity;

/**
 * The heart rate alert: on or off, and the rate that triggers it.
 * Stored by the generated HeartRateAlertEntityDao; the column order is the constructor order.
 */
public class HeartRateAlertEntity {
    private Long id;
    private Integer hr;
    private Boolean enable;

    public HeartRateAlertEntity(Long id, Integer hr, Boolean enable) {
        this.id = id;
        this.hr = hr;
        this.enable = enable;
    }

    public HeartRateAlertEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getHr() {
        return hr;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}
