/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type only.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.ota.goodix;

public interface BleRestoreConnection {
    void disconnect();
}
