/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPActionDetailsListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;

public interface CRPActionDetailsListener {
    void onActionDetails(CRPActionDetailsInfo info);
}
