/*
 * Stores the sedentary reminder on/off switch under one preference key; it is off when unset.
 */
package app.device.settings;

import app.data.store.PrefsHelper;

public class SedentaryReminderSettings {
    public static boolean isEnabled() {
        return PrefsHelper.getInstance().getBoolean("sedentary_reminder", false);
    }

    public static void setEnabled(boolean enabled) {
        PrefsHelper.getInstance().putBoolean("sedentary_reminder", enabled);
    }
}
