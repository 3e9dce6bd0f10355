/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): callback CRPCalibrationCallback.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.callback;

public interface CRPCalibrationCallback {
    void onLightLeakageCalibrationSuccess(boolean success);
    void onSARCalibrationSuccess(boolean success);
}
