/*
 * Persists two blood-oxygen settings: whether sleep blood-oxygen is supported (default false) and
 * an interval for timed measurement (default 0).
 */
package app.device.settings;

import app.data.store.PrefsHelper;

public class BloodOxygenSettings {
    public static void clearSleepBloodOxygenSupport() {
        PrefsHelper.getInstance().remove("support_sleep_blood_oxygen");
    }

    /**
     * Timed measurement counts as on only for a positive interval, so both the unset default of 0
     * and any negative value read as off.
     */
    public static boolean isTimingBloodOxygenEnabled() {
        return getTimingBloodOxygenInterval() > 0;
    }

    public static int getTimingBloodOxygenInterval() {
        return PrefsHelper.getInstance().getInt("timing_blood_oxygen_interval", 0);
    }

    public static void setSleepBloodOxygenSupported(boolean supported) {
        PrefsHelper.getInstance().putBoolean("support_sleep_blood_oxygen", supported);
    }

    public static void setTimingBloodOxygenInterval(int interval) {
        PrefsHelper.getInstance().putInt("timing_blood_oxygen_interval", interval);
    }

    public static boolean isSleepBloodOxygenSupported() {
        return PrefsHelper.getInstance().getBoolean("support_sleep_blood_oxygen", false);
    }
}
