/*
 * Stores a brightness level index (default 2) and converts between level indexes and a seconds
 * value encoded as one byte.
 */
package app.device.settings;

import app.data.store.PrefsHelper;

public class ScreenBrightnessSettings {
    private static final int[] brightnessTimeouts = {60, 45, 30};

    public static void clearScreenBrightness() {
        PrefsHelper.getInstance().remove("is_display_screen_brightness");
    }

    /**
     * Level 0 gives 60, level 1 gives 45 and level 2 gives 30; any other level encodes 0.
     */
    public static byte encodeBrightnessLevel(int level) {
        int seconds = 0;
        if (level >= 0 && level < brightnessTimeouts.length) {
            seconds = brightnessTimeouts[level];
        }
        return toByte(seconds);
    }

    public static int getScreenBrightness() {
        return PrefsHelper.getInstance().getInt("is_display_screen_brightness", 2);
    }

    /**
     * The inverse works by range: 30 or less gives 2, 31 to 59 gives 1, and 60 or more gives 0.
     */
    public static int getBrightnessLevelIndex(int seconds) {
        return seconds <= 30 ? 2 : (seconds < 60) ? 1 : 0;
    }

    public static byte toByte(int value) {
        return (byte) (value & 0xFF);
    }

    public static void setScreenBrightness(int brightness) {
        PrefsHelper.getInstance().putInt("is_display_screen_brightness", brightness);
    }
}
