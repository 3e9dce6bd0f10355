/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): bean CRPVoltageInfo.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.bean.CRPVoltageInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import java.util.List;

public class CRPVoltageInfo {
    private CRPHistoryDay historyDay;
    private List<Integer> voltageList;

    public CRPVoltageInfo() {
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public void setHistoryDay(CRPHistoryDay historyDay) {
        this.historyDay = historyDay;
    }

    public List<Integer> getVoltageList() {
        return voltageList;
    }

    public void setVoltageList(List<Integer> voltageList) {
        this.voltageList = voltageList;
    }


}
