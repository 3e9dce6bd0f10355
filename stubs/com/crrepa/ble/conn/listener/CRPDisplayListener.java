/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPDisplayListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.type.CRPDisplayFeature;
import java.util.List;

public interface CRPDisplayListener {
    void onAutoLock(int state);
    void onBrightness(int brightness);
    void onDisplayFeature(List<CRPDisplayFeature> list);
    void onSupportDisplayFeature(List<CRPDisplayFeature> list);
}
