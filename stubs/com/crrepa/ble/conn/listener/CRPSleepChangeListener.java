/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPSleepChangeListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPSleepChronotypeInfo;
import com.crrepa.ble.conn.bean.CRPSleepDetailsInfo;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import java.util.List;

public interface CRPSleepChangeListener {
    void onSleepInfo(CRPSleepInfo info);
    void onSleepDetails(CRPSleepDetailsInfo info);
    void onSleepChronotype(CRPSleepChronotypeInfo info);
    void onSleepEnd(boolean end);
    void onHistorySleepChange(CRPHistoryDay day, CRPSleepInfo info);
    void onHistorySleepListChange(List<Long> list);
}
