/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): callback CRPRFPowerCallback.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.callback;

import com.crrepa.ble.conn.type.CRPRFPower;

public interface CRPRFPowerCallback {
    void onPower(CRPRFPower power);
}
