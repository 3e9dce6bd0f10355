/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type CRPDisplayFeature.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.type;

public enum CRPDisplayFeature {
    FEATURE_TIME((byte) 0),
    FEATURE_STEPS((byte) 1),
    FEATURE_CALORIES((byte) 2),
    FEATURE_HR((byte) 3),
    FEATURE_DISTANCE((byte) 4),
    FEATURE_BATTERY((byte) 5);

    private final byte value;

    CRPDisplayFeature(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPDisplayFeature getInstance(int value) {
        for (CRPDisplayFeature type : values()) {
            if (type.value == (byte) value) {
                return type;
            }
        }
        return null;
    }
}
