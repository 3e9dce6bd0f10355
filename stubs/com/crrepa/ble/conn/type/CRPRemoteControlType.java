/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type CRPRemoteControlType.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.type;

public enum CRPRemoteControlType {
    CAMERA((byte) 0),
    PLAYER((byte) 1),
    PPT((byte) 2),
    READER((byte) 3),
    SHORT_VIDEO((byte) 4);

    private final byte value;

    CRPRemoteControlType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPRemoteControlType getInstance(int value) {
        for (CRPRemoteControlType type : values()) {
            if (type.value == (byte) value) {
                return type;
            }
        }
        return null;
    }
}
