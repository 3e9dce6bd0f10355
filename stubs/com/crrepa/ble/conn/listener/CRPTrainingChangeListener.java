/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): listener CRPTrainingChangeListener.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPDailyTrainingInfo;
import com.crrepa.ble.conn.bean.CRPHistoryTrainingInfo;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPTrainingState;
import java.util.List;

public interface CRPTrainingChangeListener {
    void onDailyTrainingChange(CRPDailyTrainingInfo info);
    void onGoalsReached(CRPGoalsType type);
    void onHistoryDailyTrainingChange(List<Long> list);
    void onHistoryTrainingChange(List<CRPHistoryTrainingInfo> list);
    void onSupportTrainingList(List<Integer> list);
    void onTrainingChange(CRPTrainingInfo info);
    void onTrainingState(CRPTrainingState state);
    void onTrainingState(int type, CRPTrainingState state);
}
