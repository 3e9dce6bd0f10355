/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): bean CRPHistoryTempInfo.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.bean.CRPHistoryTempInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import java.util.List;

public class CRPHistoryTempInfo {
    private CRPHistoryDay historyDay;
    private List<Float> tempList;

    public CRPHistoryTempInfo() {
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public void setHistoryDay(CRPHistoryDay historyDay) {
        this.historyDay = historyDay;
    }

    public List<Float> getTempList() {
        return tempList;
    }

    public void setTempList(List<Float> tempList) {
        this.tempList = tempList;
    }


}
