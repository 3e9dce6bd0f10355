/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): bean CRPSleepChronotypeInfo.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn.bean;

public class CRPSleepChronotypeInfo {
    private SleepChronotype sleepChronotype;
    private int bedtime;
    private boolean highConfidence;

    public CRPSleepChronotypeInfo(SleepChronotype sleepChronotype, int bedtime, boolean highConfidence) {
        this.sleepChronotype = sleepChronotype;
        this.bedtime = bedtime;
        this.highConfidence = highConfidence;
    }

    public SleepChronotype getSleepChronotype() {
        return sleepChronotype;
    }

    /**
     * Usual bedtime, as an hour of the day.
     */
    public int getBedtime() {
        return bedtime;
    }

    public boolean isHighConfidence() {
        return highConfidence;
    }

    @Override
    public String toString() {
        return "CRPSleepChronotypeInfo{" + sleepChronotype + ", bedtime=" + bedtime + ", high=" + highConfidence + "}";
    }

    public enum SleepChronotype {
        LARK(0), HUMMINGBIRD(1), OWL(2);

        private final int value;

        SleepChronotype(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static SleepChronotype getInstance(int value) {
            for (SleepChronotype type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
