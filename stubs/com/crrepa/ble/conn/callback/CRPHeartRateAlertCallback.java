/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): callback CRPHeartRateAlertCallback.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.callback;

public interface CRPHeartRateAlertCallback {
    void onHeartRateAlert(boolean enable, int threshold);
}
