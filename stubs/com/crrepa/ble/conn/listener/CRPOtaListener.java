/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPOtaListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

public interface CRPOtaListener {
    void onAborted();
    void onBootloadStarting();
    void onBootloadComplete();
    void onDownloadStarting();
    void onDownloadComplete();
    void onProgressStarting();
    void onProgressChanged(int percent, float speed);
    void onCompleted();
    void onError(int errorCode, String msg);
}
