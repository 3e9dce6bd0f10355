/*
 * Forwards each wear-state callback from the ring SDK to the shared wearState value, so observers
 * learn whether the ring is worn.
 */
package app.device.events;

import com.crrepa.ble.conn.listener.CRPWearStateChangeListener;
import com.dravelio.ring.RingApplication;

import logger.Logger;

public class WearStateListener implements CRPWearStateChangeListener {

    @Override
    public void onWearStateChange(boolean isWearing) {
        Logger.log("isWearRing:" + isWearing);
        RingApplication.eventViewModel.wearState.postValue(isWearing);
    }
}
