package app.device.callback;

import app.device.settings.BandNotificationSettings;

import com.crrepa.ble.conn.callback.CRPMessageCallback;

/**
 * Keeps the notification kinds the ring can show, one kind per byte of the reply.
 */
public class MessageListener implements CRPMessageCallback {
    @Override
    public void onSupportMessageList(byte[] data) {
        Integer[] list = new Integer[data.length];
        for (int i = 0; i < data.length; i++) {
            list[i] = data[i] & 0xFF;
        }
        BandNotificationSettings.saveBandNotificationList(list);
    }
}
