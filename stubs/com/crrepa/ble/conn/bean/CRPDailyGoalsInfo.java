/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): bean CRPDailyGoalsInfo.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;

public class CRPDailyGoalsInfo {
    private int steps;
    private int calories;
    private int trainingTime;

    public CRPDailyGoalsInfo() {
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

    public int getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }


}
