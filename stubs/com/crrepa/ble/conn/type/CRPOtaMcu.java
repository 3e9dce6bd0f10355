/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type CRPOtaMcu.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.type;

public enum CRPOtaMcu {
    PLATFORM_GOODIX((byte) 1),
    PLATFORM_BLUETRUM((byte) 2);

    private final byte value;

    CRPOtaMcu(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPOtaMcu getInstance(int value) {
        for (CRPOtaMcu type : values()) {
            if (type.value == (byte) value) {
                return type;
            }
        }
        return null;
    }
}
