/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type CRPFirmwareCheckType.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.type;

public enum CRPFirmwareCheckType {
    NORMAL((byte) 0),
    BETA((byte) 1);

    private final byte value;

    CRPFirmwareCheckType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPFirmwareCheckType getInstance(int value) {
        for (CRPFirmwareCheckType type : values()) {
            if (type.value == (byte) value) {
                return type;
            }
        }
        return null;
    }
}
