/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): callback CRPHardwareCheckCallback.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.callback;

import java.util.Map;

public interface CRPHardwareCheckCallback {
    void onSupportHardwareCheck(Map<Integer, Boolean> support);
    void onHardwareCheckResult(Map<Integer, Boolean> result);
}
