/*
 * Stores the menstrual-cycle switch under one preference key; reads default to off when the key is
 * absent.
 */
package app.device.settings;

import app.data.store.PrefsHelper;

/**
 * hasMenstrualCycleState tells a never-set switch apart from one stored as false.
 */
public class MenstrualCycleSettings {
    public static boolean isMenstrualCycleEnabled() {
        return PrefsHelper.getInstance().getBoolean("menstrual_cycle_state", false);
    }

    public static boolean hasMenstrualCycleState() {
        return PrefsHelper.getInstance().contains("menstrual_cycle_state");
    }

    public static void setMenstrualCycleEnabled(boolean enable) {
        PrefsHelper.getInstance().putBoolean("menstrual_cycle_state", enable);
    }
}
