/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPActivityReminderListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;

public interface CRPActivityReminderListener {
    void onActivityReminder();
    void onActivityReminderDetails(CRPActivityReminderInfo info);
}
