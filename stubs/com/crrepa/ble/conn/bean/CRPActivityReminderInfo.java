/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): bean CRPActivityReminderInfo.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;

public class CRPActivityReminderInfo {
    private boolean enable;
    private int startHour;
    private int endHour;
    private int period;
    private int steps;

    public CRPActivityReminderInfo() {
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }


}
