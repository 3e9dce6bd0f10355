/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): callback CRPActivationStateCallback.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.callback;

import com.crrepa.ble.conn.type.CRPActivationState;
import java.util.Date;

public interface CRPActivationStateCallback {
    void onActivationState(CRPActivationState state, Date time);
}
