package app.ble.callback;

import app.device.settings.MeasureState;

import com.crrepa.ble.conn.callback.CRPMeasureStateCallback;

/**
 * Keeps the ring's measuring state: 0 means idle, any other value is the type being measured.
 */
public class MeasureStateCallbackImpl implements CRPMeasureStateCallback {
    @Override
    public void onMeasuring(byte state) {
        int type = state & 0xFF;
        MeasureState.setMeasuring(type != 0);
        MeasureState.setMeasureType(type);
    }
}
