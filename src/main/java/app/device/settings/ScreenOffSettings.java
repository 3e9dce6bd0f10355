/*
 * Stores a screen-off time and a screen-enable flag, both unset by default. It converts between
 * indexes 0 to 5 and off-screen times of 5 to 30 seconds in steps of 5, encoded as one byte.
 */
package app.device.settings;

import app.data.store.PrefsHelper;

public class ScreenOffSettings {
    private static final int[] offScreenTimes = {5, 10, 15, 20, 25, 30};

    public static void clearScreenOff() {
        PrefsHelper.getInstance().remove("is_display_off_screen_time");
        PrefsHelper.getInstance().remove("is_display_screen_enable");
    }

    public static int getScreenOffTime() {
        return PrefsHelper.getInstance().getInt("is_display_off_screen_time", 0);
    }

    /**
     * An index outside 0 to 5 encodes 0.
     */
    public static byte encodeScreenOffTime(int index) {
        int seconds = 0;
        if (index >= 0 && index < offScreenTimes.length) {
            seconds = offScreenTimes[index];
        }
        return toByte(seconds);
    }

    /**
     * Only an exact match is found, so 12 or any other unlisted value returns index 0, the same
     * index as 5.
     */
    public static int getScreenOffTimeIndex(int seconds) {
        for (int i = 0; i < offScreenTimes.length; i++) {
            if (offScreenTimes[i] == seconds) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Keeps the low 8 bits; every value in the table fits unchanged.
     */
    public static byte toByte(int value) {
        return (byte) (value & 0xFF);
    }

    public static boolean isScreenEnabled() {
        return PrefsHelper.getInstance().getBoolean("is_display_screen_enable", false);
    }

    public static void setScreenOffTime(int time) {
        PrefsHelper.getInstance().putInt("is_display_off_screen_time", time);
    }

    public static void setScreenEnabled(boolean enabled) {
        PrefsHelper.getInstance().putBoolean("is_display_screen_enable", enabled);
    }
}
