/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type CRPOtaState.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.type;

public enum CRPOtaState {
    IDLE((byte) 0),
    READY((byte) 1),
    UPGRADING((byte) 2),
    FAILED((byte) 3);

    private final byte value;

    CRPOtaState(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPOtaState getInstance(int value) {
        for (CRPOtaState type : values()) {
            if (type.value == (byte) value) {
                return type;
            }
        }
        return null;
    }
}
