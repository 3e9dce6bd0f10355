/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPHrvChangeListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPHistoryHrvInfo;
import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import java.util.List;

public interface CRPHrvChangeListener {
    void onHrv(int hrv);
    void onHistoryHrv(List<CRPHistoryHrvInfo> list);
    void onTimingHrv(CRPTimingHrvInfo info);
    void onTimingInterval(int interval);
}
