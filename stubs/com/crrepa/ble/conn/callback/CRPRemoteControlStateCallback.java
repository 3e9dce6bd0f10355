/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): callback CRPRemoteControlStateCallback.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.callback;

public interface CRPRemoteControlStateCallback {
    void onRemoteControlState(boolean enable);
}
