/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPDeviceVoltageListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPVoltageInfo;

public interface CRPDeviceVoltageListener {
    void onHistoryVoltage(CRPVoltageInfo info);
}
