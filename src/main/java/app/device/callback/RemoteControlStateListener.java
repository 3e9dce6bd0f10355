package app.device.callback;

import app.data.store.PrefsHelper;
import app.ring.session.SessionController;

import com.crrepa.ble.conn.callback.CRPRemoteControlStateCallback;
import com.dravelio.ring.RingApplication;

/**
 * The remote-control (smart touch) switch went out to the ring. When the switch-off was a removal
 * (SessionController.disableSmartTouch while connected), the band is unbound now that the ring
 * has it. The smart-touch ring flag stays as RemoteControlListener set it.
 */
public class RemoteControlStateListener implements CRPRemoteControlStateCallback {
    @Override
    public void onRemoteControlState(boolean enable) {
        if (!enable && PrefsHelper.getInstance().getBoolean("is_smart_touch_off", false)) {
            SessionController.unbindDevice(RingApplication.getAppContext());
        }
    }
}
