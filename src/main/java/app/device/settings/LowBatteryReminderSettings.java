/*
 * Stores the low-battery reminder switch. It reads as on when unset, so clearing the key turns the
 * reminder back on.
 */
package app.device.settings;

import app.data.store.PrefsHelper;

public class LowBatteryReminderSettings {
    public static void clearLowBatteryReminder() {
        PrefsHelper.getInstance().remove("low_battery_reminder");
    }

    public static boolean isLowBatteryReminderEnabled() {
        return PrefsHelper.getInstance().getBoolean("low_battery_reminder", true);
    }

    public static void setLowBatteryReminderEnabled(boolean enabled) {
        PrefsHelper.getInstance().putBoolean("low_battery_reminder", enabled);
    }
}
