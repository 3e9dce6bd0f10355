package app.device.callback;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.callback.CRPNewFirmwareVersionCallback;
import com.dravelio.ring.RingApplication;

/**
 * Posts the newer firmware, or null when the ring is up to date.
 */
public class FirmwareCheckListener implements CRPNewFirmwareVersionCallback {
    @Override
    public void onNewFirmwareVersion(CRPFirmwareVersionInfo info) {
        RingApplication.eventViewModel.firmwareVersionEvent.postValue(info);
    }

    @Override
    public void onLatestVersion() {
        RingApplication.eventViewModel.firmwareVersionEvent.postValue(null);
    }
}
