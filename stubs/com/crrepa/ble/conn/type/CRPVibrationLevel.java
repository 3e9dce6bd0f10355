/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type CRPVibrationLevel.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.type;

public enum CRPVibrationLevel {
    OFF((byte) 0),
    WEAK((byte) 1),
    MEDIUM((byte) 2),
    STRONG((byte) 3);

    private final byte value;

    CRPVibrationLevel(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPVibrationLevel getInstance(int value) {
        for (CRPVibrationLevel type : values()) {
            if (type.value == (byte) value) {
                return type;
            }
        }
        return null;
    }
}
