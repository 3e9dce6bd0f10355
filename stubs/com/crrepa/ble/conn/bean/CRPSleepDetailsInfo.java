/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): bean CRPSleepDetailsInfo.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.bean;

import java.util.Date;

public class CRPSleepDetailsInfo {
    private Date startDate;
    private Date endDate;
    private SleepType type;

    public CRPSleepDetailsInfo(Date startDate, Date endDate, SleepType type) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public SleepType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "CRPSleepDetailsInfo{" + type + ", " + startDate + " - " + endDate + "}";
    }

    public enum SleepType {
        NIGHT_SLEEP, SHORT_NAP;

        public static SleepType getInstance(int value) {
            return value == 1 ? SHORT_NAP : NIGHT_SLEEP;
        }
    }
}
