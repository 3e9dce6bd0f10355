/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPBloodOxygenChangeListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;
import java.util.List;

public interface CRPBloodOxygenChangeListener {
    void onBloodOxygen(int bloodOxygen);
    void onHistoryBloodOxygen(List<CRPHistoryBloodOxygenInfo> list);
    void onSupportSleepBloodOxygen(boolean support);
    void onTimingBloodOxygen(CRPTimingBloodOxygenInfo info);
    void onTimingInterval(int interval);
}
