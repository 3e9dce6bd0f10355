/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): scan callback.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.scan.callback;

import com.crrepa.ble.scan.bean.CRPScanDevice;

import java.util.List;

public interface CRPScanCallback {
    void onScanning(CRPScanDevice device);

    void onScanComplete(List<CRPScanDevice> list);
}
