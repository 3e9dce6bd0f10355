/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPRemoteControlDetailsListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.type.CRPRemoteControlType;

public interface CRPRemoteControlDetailsListener {
    void onRemoteControlDetails(int mode, boolean click, CRPRemoteControlType type);
}
