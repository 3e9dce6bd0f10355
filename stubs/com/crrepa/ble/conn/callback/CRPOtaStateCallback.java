/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): callback CRPOtaStateCallback.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.callback;

import com.crrepa.ble.conn.type.CRPOtaState;
import com.crrepa.ble.conn.type.CRPOtaType;

public interface CRPOtaStateCallback {
    void onDfuState(CRPOtaState state, CRPOtaType type);
}
