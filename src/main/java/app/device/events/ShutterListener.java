package app.device.events;

import com.crrepa.ble.conn.listener.CRPShutterListener;
import com.dravelio.ring.RingApplication;

import app.track.util.RuntimeFlags;

import logger.Logger;

public class ShutterListener implements CRPShutterListener {
    @Override
    public void onShutterState(boolean open) {
        Logger.debug("onShutterState:" + open);
        // Any state report, on or off, sets the flag and posts true. open itself is only logged.
        RuntimeFlags.setEnabled(true);
        RingApplication.eventViewModel.shutterState.postValue(true);
    }

    @Override
    public void onShutter() {
        Logger.debug("onShutter");
        RingApplication.eventViewModel.takePhotoEvent.postValue(true);
    }
}
