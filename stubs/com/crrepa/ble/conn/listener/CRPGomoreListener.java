/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPGomoreListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

public interface CRPGomoreListener {
    void onEUID(String euid);
    void onSavedKey(boolean saved);
    void onSupportGomore(boolean support, int day);
    void onWriteKeyResult(boolean result);
}
