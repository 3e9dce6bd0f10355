/*
 * Keeps the stored heart-rate alert in step with the ring: the latest row is updated, or a first
 * one is saved, and then the same entity is posted for the UI.
 */
package app.device.callback;

import app.repository.HeartRateAlertRepository;

import com.crrepa.ble.conn.callback.CRPHeartRateAlertCallback;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;

/**
 * Stores the ring's high-heart-rate alert (on/off and limit) and shows it.
 */
public class HeartRateAlertListener implements CRPHeartRateAlertCallback {
    @Override
    public void onHeartRateAlert(boolean enable, int threshold) {
        HeartRateAlertRepository repository = new HeartRateAlertRepository();
        HeartRateAlertEntity alert = repository.getLatest();
        // With no stored alert yet, a new entity is saved; later calls overwrite the enable flag
        // and limit on the latest row.
        if (alert == null) {
            alert = new HeartRateAlertEntity();
            alert.setEnable(enable);
            alert.setHr(threshold);
            repository.save(alert);
        } else {
            alert.setEnable(enable);
            alert.setHr(threshold);
            repository.update(alert);
        }
        RingApplication.eventViewModel.heartRateAlertEvent.postValue(alert);
    }
}
