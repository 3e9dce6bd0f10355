/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPStressChangeListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;
import java.util.List;

public interface CRPStressChangeListener {
    void onStressChange(int stress);
    void onHistoryStressChange(List<CRPHistoryStressInfo> list);
}
