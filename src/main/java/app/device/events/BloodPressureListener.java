/*
 * Receives blood pressure readings from the band and takes no action on them; nothing is stored or
 * posted.
 */
package app.device.events;

import com.crrepa.ble.conn.listener.CRPBloodPressureChangeListener;

public class BloodPressureListener implements CRPBloodPressureChangeListener {

    @Override
    public void onBloodPressureChange(int diastolic, int systolic) {
    }
}
