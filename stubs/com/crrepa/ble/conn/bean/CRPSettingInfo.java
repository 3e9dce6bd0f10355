/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): bean CRPSettingInfo.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.bean.CRPSettingInfo;

public class CRPSettingInfo {
    private boolean timeSystem12;
    private boolean metric;
    private int language;

    public CRPSettingInfo() {
    }

    public boolean isTimeSystem12() {
        return timeSystem12;
    }

    public void setTimeSystem12(boolean timeSystem12) {
        this.timeSystem12 = timeSystem12;
    }

    public boolean isMetric() {
        return metric;
    }

    public void setMetric(boolean metric) {
        this.metric = metric;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }


}
