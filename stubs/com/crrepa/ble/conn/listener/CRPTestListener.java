/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPTestListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPSupportTestInfo;
import com.crrepa.ble.conn.bean.CRPTestResultInfo;

public interface CRPTestListener {
    void onNotWearData(byte[] data);
    void onSleepData(byte[] data);
    void onSupportTestList(CRPSupportTestInfo info);
    void onTestResult(CRPTestResultInfo info);
}
