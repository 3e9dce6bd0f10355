/*
 * Merges the reader mode the ring reports into the smart-touch model kept as JSON in settings,
 * saves the model back and posts it to the event view model.
 */
package app.device.callback;

import android.text.TextUtils;

import app.device.settings.SmartTouchSettings;
import app.track.util.JsonUtils;

import com.crrepa.ble.conn.callback.CRPReadBookModeCallback;
import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.user.touch.SmartTouchModel;

/**
 * The reader mode the ring reports completes the cached smart-touch model, which is then shown.
 */
public class ReadBookListener implements CRPReadBookModeCallback {
    @Override
    public void onReadBookMode(CRPReadBookMode mode) {
        String jsonString = SmartTouchSettings.getSmartTouchModel();
        // With no cached model, the reported mode is dropped.
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        SmartTouchModel model = JsonUtils.fromJson(jsonString, SmartTouchModel.class);
        // Only the reader mode changes; the other fields round-trip through JSON.
        model.setReadBookMode(mode);
        SmartTouchSettings.setSmartTouchModel(JsonUtils.toJson(model));
        RingApplication.eventViewModel.smartTouchModel.postValue(model);
    }
}
