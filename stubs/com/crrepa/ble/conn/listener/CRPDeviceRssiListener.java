/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPDeviceRssiListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

public interface CRPDeviceRssiListener {
    void onDeviceRssi(int rssi);
}
