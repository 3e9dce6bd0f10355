/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type CRPReadBookMode.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.type;

public enum CRPReadBookMode {
    PAGE_UP_DOWN((byte) 0),
    OTHER((byte) 1);

    private final byte value;

    CRPReadBookMode(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPReadBookMode getInstance(int value) {
        for (CRPReadBookMode type : values()) {
            if (type.value == (byte) value) {
                return type;
            }
        }
        return null;
    }
}
