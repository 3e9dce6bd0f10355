package app.device.callback;

import app.ble.service.RingBleManager;
import app.device.settings.BandInfo;

import com.crrepa.ble.conn.callback.CRPFirmwareVersionCallback;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;

/**
 * Keeps the ring's firmware version and asks whether a newer one exists.
 */
public class FirmwareVersionListener implements CRPFirmwareVersionCallback {
    @Override
    public void onVersion(String version) {
        BandInfo.setVersion(version);
        RingBleManager.getInstance().checkFirmwareVersion(version, CRPFirmwareCheckType.NORMAL);
    }
}
