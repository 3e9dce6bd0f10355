/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type CRPActivationState.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.type;

public enum CRPActivationState {
    INACTIVE((byte) 0),
    ACTIVATED((byte) 1);

    private final byte value;

    CRPActivationState(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPActivationState getInstance(int value) {
        for (CRPActivationState type : values()) {
            if (type.value == (byte) value) {
                return type;
            }
        }
        return null;
    }
}
