/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type CRPTrainingState.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.type;

public enum CRPTrainingState {
    TRAINING((byte) 1),
    PAUSE((byte) 2),
    RESUME((byte) 3),
    END((byte) 4);

    private final byte value;

    CRPTrainingState(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPTrainingState getInstance(int value) {
        for (CRPTrainingState type : values()) {
            if (type.value == (byte) value) {
                return type;
            }
        }
        return null;
    }
}
