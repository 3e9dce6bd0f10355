/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPHeartRateChangeListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import java.util.List;

public interface CRPHeartRateChangeListener {
    void onHeartRate(int heartRate);
    void onHistoryHeartRate(List<CRPHistoryHeartRateInfo> list);
    void onRealtimeHeartRate(int heartRate);
    void onTimingHeartRate(CRPHeartRateInfo info);
    void onTimingInterval(int interval);
}
