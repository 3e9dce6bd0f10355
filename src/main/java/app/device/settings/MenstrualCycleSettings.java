package app.device.settings;

import app.data.store.PrefsHelper;

/**
 * hasState tells a never-set switch apart from one stored as false.
 */
public class MenstrualCycleSettings {
    public static boolean getState() {
        return PrefsHelper.getInstance().getBoolean("menstrual_cycle_state", false);
    }

    public static boolean hasState() {
        return PrefsHelper.getInstance().contains("menstrual_cycle_state");
    }

    public static void setState(boolean enable) {
        PrefsHelper.getInstance().putBoolean("menstrual_cycle_state", enable);
    }
}
