/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): bean CRPDailyTrainingInfo.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.bean.CRPDailyTrainingInfo;
import java.util.Date;

public class CRPDailyTrainingInfo {
    private int id;
    private int type;
    private long startDate;
    private long endDate;
    private int steps;
    private int calories;

    public CRPDailyTrainingInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }


}
