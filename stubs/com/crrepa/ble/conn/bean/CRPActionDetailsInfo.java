/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): bean CRPActionDetailsInfo.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import java.util.List;

public class CRPActionDetailsInfo {
    private CRPHistoryDay historyDay;
    private List<Integer> actionList;

    public CRPActionDetailsInfo() {
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public void setHistoryDay(CRPHistoryDay historyDay) {
        this.historyDay = historyDay;
    }

    public List<Integer> getActionList() {
        return actionList;
    }

    public void setActionList(List<Integer> actionList) {
        this.actionList = actionList;
    }


}
