package app.device.settings;

import app.data.store.PrefsHelper;

public class TimingTemperatureSettings {

    public static void clearTimingTemperatureState() {
        // After removal, isTimingTemperatureEnabled reads false until the setter writes the key
        // again.
        PrefsHelper.getInstance().remove("timing_temperature_state");
    }

    public static boolean isTimingTemperatureEnabled() {
        return PrefsHelper.getInstance().contains("timing_temperature_state");
    }

    public static void setTimingTemperatureEnabled(boolean enabled) {
        PrefsHelper.getInstance().putBoolean("timing_temperature_state", enabled);
    }
}
