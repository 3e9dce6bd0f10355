/*
 * Stores the unit system as 0 or 1, with any other stored or given value read as 0 and ignored on
 * write.
 */
package app.device.settings;

import app.data.store.PrefsHelper;
import com.dravelio.ring.RingApplication;
import util.ChinaRegionHelper;

public class MeasurementSystem {

    // 0: 公制, 1: 英制
    public static int getMeasurementSystem() {
        int system = PrefsHelper.getInstance().getInt("measurement_system", 0);
        return isValidSystem(system) ? system : 0;
    }

    public static boolean isImperial() {
        return getMeasurementSystem() == 1;
    }

    private static boolean isValidSystem(int system) {
        return system == 0 || system == 1;
    }

    public static void setMeasurementSystem(int measurementSystem) {
        if (isValidSystem(measurementSystem)) {
            PrefsHelper.getInstance().putInt("measurement_system", measurementSystem);
        }
    }

    public static void syncMeasurementSystem() {
        // The region helper decides the system; the preference and the shared event value are both
        // updated so the stored and observed values agree.
        if (ChinaRegionHelper.usesImperialUnits()) {
            setMeasurementSystem(1);
            RingApplication.eventViewModel.measurementSystem.setValue(1);
        }else {
            RingApplication.eventViewModel.measurementSystem.setValue(0);
            setMeasurementSystem(0);
        }
    }
}
