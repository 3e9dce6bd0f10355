/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): type CRPGoalsType.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.type;

public enum CRPGoalsType {
    STEPS((byte) 0),
    CALORIES((byte) 1),
    TIME((byte) 2),
    DISTANCE((byte) 3),
    PACE((byte) -2),
    NOT_GOALS((byte) -1);

    private final byte value;

    CRPGoalsType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    public static CRPGoalsType getInstance(int value) {
        for (CRPGoalsType type : values()) {
            if (type.value == (byte) value) {
                return type;
            }
        }
        return null;
    }

    /**
     * Goal types reported by the ring; PACE exists only for trainings.
     */
    public static CRPGoalsType getInstance(byte value, boolean training) {
        CRPGoalsType type = getInstance(value);
        if (type == PACE && !training) {
            return NOT_GOALS;
        }
        return type == null ? NOT_GOALS : type;
    }
}
