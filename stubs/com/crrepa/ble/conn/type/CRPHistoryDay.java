/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type CRPHistoryDay.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.type;

public enum CRPHistoryDay {
    TODAY((byte) 0),
    YESTERDAY((byte) 1),
    DAYS_AGO_2((byte) 2),
    DAYS_AGO_3((byte) 3),
    DAYS_AGO_4((byte) 4),
    DAYS_AGO_5((byte) 5),
    DAYS_AGO_6((byte) 6),
    DAYS_AGO_7((byte) 7);

    private final byte value;

    CRPHistoryDay(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPHistoryDay getInstance(int value) {
        for (CRPHistoryDay type : values()) {
            if (type.value == (byte) value) {
                return type;
            }
        }
        return null;
    }

    /**
     * The day before this one, or null after DAYS_AGO_7 (the ring keeps eight days).
     */
    public CRPHistoryDay nextDay() {
        return getInstance(value + 1);
    }
}
