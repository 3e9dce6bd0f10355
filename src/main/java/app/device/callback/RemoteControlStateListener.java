package app.device.callback;

import app.device.settings.SmartTouchSettings;

import com.crrepa.ble.conn.callback.CRPRemoteControlStateCallback;

/**
 * The remote-control (smart touch) switch went out to the ring; the app's flag follows it.
 */
public class RemoteControlStateListener implements CRPRemoteControlStateCallback {
    @Override
    public void onRemoteControlState(boolean enable) {
        SmartTouchSettings.setSmartTouch(enable);
    }
}
