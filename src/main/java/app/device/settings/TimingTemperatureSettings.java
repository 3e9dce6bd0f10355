/*
 * Persists whether timed temperature measurement is on, as one boolean preference that reads false
 * when unset or cleared.
 */
package app.device.settings;

import app.data.store.PrefsHelper;

public class TimingTemperatureSettings {

    public static void clearTimingTemperatureState() {
        // After removal, isTimingTemperatureEnabled reads false until the setter enables it
        // again.
        PrefsHelper.getInstance().remove("timing_temperature_state");
    }

    public static boolean isTimingTemperatureEnabled() {
        return PrefsHelper.getInstance().getBoolean("timing_temperature_state", false);
    }

    public static void setTimingTemperatureEnabled(boolean enabled) {
        PrefsHelper.getInstance().putBoolean("timing_temperature_state", enabled);
    }
}
