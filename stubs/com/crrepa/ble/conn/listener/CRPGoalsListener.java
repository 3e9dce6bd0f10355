/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPGoalsListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;

public interface CRPGoalsListener {
    void onDailyGoals(CRPDailyGoalsInfo info);
    void onGoalsAchieved(CRPGoalsType type);
    void onTrainingDayGoals(CRPTrainingDayGoalsInfo info);
}
