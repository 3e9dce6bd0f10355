/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): callback CRPShutDownCallback.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.callback;

public interface CRPShutDownCallback {
    void onShutDown();
}
