/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type CRPRFPower.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.type;

public enum CRPRFPower {
    LOW((byte) 0),
    NORMAL((byte) 1),
    HIGH((byte) 2);

    private final byte value;

    CRPRFPower(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPRFPower getInstance(int value) {
        for (CRPRFPower type : values()) {
            if (type.value == (byte) value) {
                return type;
            }
        }
        return null;
    }
}
