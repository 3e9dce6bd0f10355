/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): callback CRPAlarmCallback.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.callback;

import com.crrepa.ble.conn.bean.CRPAlarmInfo;
import java.util.List;

public interface CRPAlarmCallback {
    void onAlarmList(List<CRPAlarmInfo> list);
}
