/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPTempChangeListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPHistoryTempInfo;

public interface CRPTempChangeListener {
    void onHistoryTempChange(CRPHistoryTempInfo info);
    void onTimingState(boolean open);
}
