/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): callback CRPMeasureStateCallback.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.callback;

public interface CRPMeasureStateCallback {
    void onMeasuring(byte state);
}
