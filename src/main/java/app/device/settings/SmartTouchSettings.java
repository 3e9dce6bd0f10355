/*
 * Persists whether the device is a smart-touch one and its model string, read back as false and an
 * empty string when unset.
 */
package app.device.settings;

import app.data.store.PrefsHelper;

public class SmartTouchSettings {

    public static String getSmartTouchModel() {
        return PrefsHelper.getInstance().getString("smart_touch_model", "");
    }

    public static boolean isSmartTouch() {
        return PrefsHelper.getInstance().getBoolean("is_smart_touch", false);
    }

    public static void setSmartTouchModel(String model) {
        PrefsHelper.getInstance().putString("smart_touch_model", model);
    }

    public static void setSmartTouch(boolean ok) {
        PrefsHelper.getInstance().putBoolean("is_smart_touch", ok);
    }
}
