/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPBatteryListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

public interface CRPBatteryListener {
    void onBattery(int battery);
    void onRealTimeBattery(int id, int value);
}
