/*
 * Stores the ring's activity flags in preferences: charging, training, measuring, the measure
 * type, and two first-time flags. isIdle is true only when the charging, training and measuring
 * flags are all false. Setting charging also announces the change through the shared event model
 * and, when charging starts, resets measuring to false and the type to 0.
 */
package app.device.settings;

import app.data.store.PrefsHelper;
import com.dravelio.ring.RingApplication;

public class MeasureState {

    public static boolean isIdle() {
        return !isCharging() && !isTraining() && !isMeasuring();
    }

    public static int getMeasureType() {
        return PrefsHelper.getInstance().getInt("measure_type", 0);
    }

    public static boolean isCharging() {
        return PrefsHelper.getInstance().getBoolean("charging_state", false);
    }

    public static boolean isFirstConnect() {
        return PrefsHelper.getInstance().getBoolean("is_first_connect", false);
    }

    public static boolean isFirstWearReminder() {
        // Unlike the other flags, this one reads true until it is set.
        return PrefsHelper.getInstance().getBoolean("first_wear_reminder", true);
    }

    public static boolean isMeasuring() {
        return PrefsHelper.getInstance().getBoolean("measure_state", false);
    }

    public static boolean isTraining() {
        return PrefsHelper.getInstance().getBoolean("training_state", false);
    }

    public static void setCharging(boolean isCharging) {
        PrefsHelper.getInstance().putBoolean("charging_state", isCharging);
        // The posted value is always 0, so it only marks that a change happened; the state itself
        // is the preference written above.
        RingApplication.eventViewModel.chargingChanged.postValue(0);
        if (isCharging) {
            setMeasuring(false);
            setMeasureType(0);
        }
    }

    public static void setFirstConnect(boolean first) {
        PrefsHelper.getInstance().putBoolean("is_first_connect", first);
    }

    public static void setMeasuring(boolean isMeasuring) {
        PrefsHelper.getInstance().putBoolean("measure_state", isMeasuring);
    }

    public static void setMeasureType(int type) {
        PrefsHelper.getInstance().putInt("measure_type", type);
    }

    public static void setTraining(boolean isTraining) {
        PrefsHelper.getInstance().putBoolean("training_state", isTraining);
    }

    public static void setFirstWearReminder(boolean isFirstWear) {
        PrefsHelper.getInstance().putBoolean("first_wear_reminder", isFirstWear);
    }
}
