/*
 * Stores the chosen custom display feature as an index into a fixed feature table. It also pushes
 * the choice to the ring through RingBleManager, always paired with the time feature.
 */
package app.device.settings;

import app.ble.service.RingBleManager;
import app.data.store.PrefsHelper;
import com.crrepa.ble.conn.type.CRPDisplayFeature;

import java.util.ArrayList;
import java.util.List;

public class CustomDisplaySettings {
    /**
     * Index order matters: stored values and getDisplayFeatureIndex use 0 for heart rate, 1 for
     * steps and 2 for calories.
     */
    private static final CRPDisplayFeature[] displayFeatures = {
            CRPDisplayFeature.FEATURE_HR, 
            CRPDisplayFeature.FEATURE_STEPS, 
            CRPDisplayFeature.FEATURE_CALORIES
    };

    public static void clearCustomDisplay() {
        PrefsHelper.getInstance().remove("is_display_custom");
    }

    /**
     * Returns -1 when nothing is stored; hasCustomDisplay tells unset apart from a stored
     * value.
     */
    public static int getCustomFunction() {
        return PrefsHelper.getInstance().getInt("is_display_custom", -1);
    }

    /**
     * A null feature or one not in the table returns 0, the same index as heart rate.
     */
    public static int getDisplayFeatureIndex(CRPDisplayFeature feature) {
        if (feature != null) {
            for (int i = 0; i < displayFeatures.length; i++) {
                if (feature == displayFeatures[i]) {
                    return i;
                }
            }
        }
        return 0;
    }

    public static boolean hasCustomDisplay() {
        return PrefsHelper.getInstance().contains("is_display_custom");
    }

    public static void setCustomFunction(int feature) {
        PrefsHelper.getInstance().putInt("is_display_custom", feature);
    }

    /**
     * feature must be 0 to 2, otherwise the array read throws. The list sent has time first, then
     * the chosen feature. Nothing is saved here; setCustomFunction stores the index separately.
     */
    public static void applyCustomFunction(int feature) {
        List<CRPDisplayFeature> features = new ArrayList<>();
        features.add(CRPDisplayFeature.FEATURE_TIME);
        features.add(displayFeatures[feature]);
        RingBleManager.getInstance().setDisplayFeature(features);
    }
}
