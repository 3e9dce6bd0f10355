/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type CRPOtaType.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.type;

public enum CRPOtaType {
    GR_A((byte) 0),
    GR_B((byte) 1);

    private final byte value;

    CRPOtaType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPOtaType getInstance(int value) {
        for (CRPOtaType type : values()) {
            if (type.value == (byte) value) {
                return type;
            }
        }
        return null;
    }
}
