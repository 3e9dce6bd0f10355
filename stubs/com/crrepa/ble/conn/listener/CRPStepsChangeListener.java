/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPStepsChangeListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPStepsDetailsInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;

public interface CRPStepsChangeListener {
    void onCurrentSteps(CRPStepsInfo info);
    void onHistorySteps(CRPHistoryDay day, CRPStepsInfo info);
    void onHistoryStepsDetails(CRPStepsDetailsInfo info);
}
