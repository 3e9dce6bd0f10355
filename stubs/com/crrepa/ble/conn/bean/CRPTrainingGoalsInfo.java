/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): bean CRPTrainingGoalsInfo.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;

public class CRPTrainingGoalsInfo {
    private CRPGoalsType type;
    private int value;

    public CRPTrainingGoalsInfo() {
    }

    public CRPTrainingGoalsInfo(CRPGoalsType type, int value) {
        this.type = type;
        this.value = value;
    }

    public CRPGoalsType getType() {
        return type;
    }

    public void setType(CRPGoalsType type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }


}
