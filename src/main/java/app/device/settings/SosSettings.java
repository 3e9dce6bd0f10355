/*
 * Keeps two SOS preference flags, one for device support and one for the user's choice to enable
 * it; both read false when unset, and clearSos removes both so they read false again.
 */
package app.device.settings;

import app.data.store.PrefsHelper;

public class SosSettings {

    public static void clearSos() {
        PrefsHelper.getInstance().remove("support_sos");
        PrefsHelper.getInstance().remove("enable_sos");
    }

    public static boolean isSosEnabled() {
        return PrefsHelper.getInstance().getBoolean("enable_sos", false);
    }

    public static boolean isSosSupported() {
        return PrefsHelper.getInstance().getBoolean("support_sos", false);
    }

    public static void setSosEnabled(boolean enable) {
        PrefsHelper.getInstance().putBoolean("enable_sos", enable);
    }

    public static void setSosSupported(boolean ok) {
        PrefsHelper.getInstance().putBoolean("support_sos", ok);
    }
}
