/*
 * Persists the band's battery level under "band_electricity", defaulting to 0 when unset, and
 * classifies it: below 5 counts as both low and critical, below 30 as a warning level.
 */
package app.device.settings;

import app.data.store.PrefsHelper;

public class BandBatterySettings {
    public static int getBandElectricity() {
        return PrefsHelper.getInstance().getInt("band_electricity", 0);
    }

    public static boolean isBatteryLow() {
        return getBandElectricity() < 5;
    }

    public static boolean isBatteryLowWarning() {
        return getBandElectricity() < 30;
    }

    public static boolean isBatteryCritical() {
        return getBandElectricity() < 5;
    }

    public static void setBandElectricity(int electricity) {
        PrefsHelper.getInstance().putInt("band_electricity", electricity);
    }
}
