/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPThresholdChangeListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

public interface CRPThresholdChangeListener {
    void onThreshold(int first, int second);
    void onAirTestComplete();
    void onWearTestComplete();
}
