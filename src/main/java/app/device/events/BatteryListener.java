/*
 * Records battery readings from the band and warns the user once the level drops very low. Both
 * band callbacks funnel into handleBattery, which masks the value, stores it, derives a charging
 * flag and posts the level to observers. It then hops to the main thread to run checkLowBattery
 * while the device is connected. batteryWarningShown limits the dialog to once per listener
 * instance.
 */
package app.device.events;

import android.app.Activity;

import com.crrepa.ble.conn.listener.CRPBatteryListener;
import com.dravelio.ring.RingApplication;

import app.device.settings.BandBatterySettings;
import app.device.settings.LowBatteryReminderSettings;
import app.device.settings.MeasureState;
import device.BleConnectionManager;
import dialog.LowBatteryDialog;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import tracker.ActivityTracker;
import logger.Logger;
import notification.NotificationHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BatteryListener implements CRPBatteryListener {

    /**
     * Set when the low-battery dialog is shown and never cleared in this class.
     */
    private boolean batteryWarningShown;

    private void handleBattery(int batteryInfo) {
        Logger.log("onDeviceBattery: " + batteryInfo);
        // Keeps only the low byte, so the level is read as 0 to 255; an input of -1 becomes 255.
        int battery = batteryInfo & 0xFF;
        BandBatterySettings.setBandElectricity(battery);

        // Levels above 100 are taken as charging, so 101 sets charging true while 100 does not.
        // The stored and posted level is still the masked number.
        boolean isCharging = battery > 100;
        MeasureState.setCharging(isCharging);
        RingApplication.eventViewModel.batteryLevel.postValue(battery);
        // The low-battery check gets the masked battery, on the main thread, and only while
        // connected.
        Observable.just(battery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer battery) {
                        // Connection is checked on the main thread at delivery time, not when the
                        // reading arrived.
                        if (BleConnectionManager.getInstance().isDeviceConnected()) {
                            checkLowBattery(battery);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Marks the warning as shown before the dialog appears, which blocks later dialogs from this
     * instance.
     */
    private void showLowBatteryDialog(Activity topActivity) {
        batteryWarningShown = true;
        new LowBatteryDialog(topActivity).show();
    }

    private void checkLowBattery(int battery) {
        // Warns below 5, while the low-battery reminder is on, at most once per instance through
        // the dialog. The notification path does not set the flag, so it can repeat.
        if (battery < 5 && !batteryWarningShown && LowBatteryReminderSettings.isLowBatteryReminderEnabled()) {
            if (ActivityTracker.getInstance().getActivityCount() > 0) {
                Activity topActivity = ActivityTracker.getInstance().getTopActivity();
                showLowBatteryDialog(topActivity);
            } else {
                NotificationHelper.showLowBattery(RingApplication.getAppContext());
            }
        }
    }

    @Override
    public void onBattery(int batteryInfo) {
        Logger.log("onBattery: " + batteryInfo);
        handleBattery(batteryInfo);
    }

    @Override
    public void onRealTimeBattery(int i, int i1) {
        // Only the first argument is used as the level; the second is only logged.
        Logger.log("onRealTimeBattery: " + i + "-" + i1);
        handleBattery(i);
    }

}
