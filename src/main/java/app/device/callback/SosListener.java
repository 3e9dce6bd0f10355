package app.device.callback;

import app.device.settings.SosSettings;

import com.crrepa.ble.conn.callback.CRPSosStateCallback;

/**
 * The ring answered the SOS query, so it has SOS; its on/off state is kept.
 */
public class SosListener implements CRPSosStateCallback {
    @Override
    public void onSosState(boolean active) {
        SosSettings.setSosSupported(true);
        SosSettings.setSosEnabled(active);
    }
}
