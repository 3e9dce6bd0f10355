/*
 * Holds the live values behind the settings screen and applies the user's changes. The constructor
 * seeds them from stored settings and the latest stored heart-rate alert; the load methods turn
 * stored indexes into labels from resource arrays. Setters write to the settings classes, and the
 * activity reminder and heart-rate alert setters first send to the ring over BLE, saving only on
 * success and otherwise publishing the opposite state so the activity's observer flips the switch
 * back.
 */
package com.dravelio.ring.user.setting;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.ble.service.BandDataManager;
import app.ble.service.RingBleManager;
import app.device.settings.BloodOxygenSettings;
import app.device.settings.GenderSettings;
import app.device.settings.HeartRateIntervalSettings;
import app.device.settings.LowBatteryReminderSettings;
import app.device.settings.MeasurementSystem;
import app.device.settings.MenstrualCycleSettings;
import app.device.settings.SedentaryReminderSettings;
import app.device.settings.TemperatureSettings;
import app.repository.HeartRateAlertRepository;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.event.EventLiveData;
import com.nova.ring.R;

import cycle.CycleSettingsStore;
import cycle.PermissionDialogHelper;

import util.UnitFeature;

public class OtherSettingViewModel extends AndroidViewModel {

    private final EventLiveData<String> heartRateIntervals = new EventLiveData<>();
    private final EventLiveData<String> unitFormat = new EventLiveData<>();
    private final EventLiveData<String> tempUnitFormat = new EventLiveData<>();
    private final EventLiveData<Boolean> reminderToMove = new EventLiveData<>();
    private final EventLiveData<Boolean> lowBatteryReminder = new EventLiveData<>();
    private final EventLiveData<HeartRateAlertEntity> heartRateAlert = new EventLiveData<>();
    private final EventLiveData<Integer> bloodOxygenSleep = new EventLiveData<>();
    private final EventLiveData<Boolean> menstrualCycle = new EventLiveData<>();

    public OtherSettingViewModel(Application application) {
        super(application);
        // When no alert is stored, heartRateAlert stays unset after construction.
        initHeartRateAlert();
        reminderToMove.setValue(SedentaryReminderSettings.isEnabled());
        lowBatteryReminder.setValue(LowBatteryReminderSettings.isLowBatteryReminderEnabled());
        bloodOxygenSleep.setValue(BloodOxygenSettings.getTimingBloodOxygenInterval());
    }

    public EventLiveData<String> getHeartRateIntervals() {
        return heartRateIntervals;
    }

    public EventLiveData<String> getUnitFormat() {
        return unitFormat;
    }

    public EventLiveData<String> getTempUnitFormat() {
        return tempUnitFormat;
    }

    public EventLiveData<Boolean> getReminderToMove() {
        return reminderToMove;
    }

    public EventLiveData<HeartRateAlertEntity> getHeartRateAlert() {
        return heartRateAlert;
    }

    public EventLiveData<Boolean> getLowBatteryReminder() {
        return lowBatteryReminder;
    }

    public EventLiveData<Integer> getBloodOxygenSleep() {
        return bloodOxygenSleep;
    }

    public EventLiveData<Boolean> getMenstrualCycle() {
        return menstrualCycle;
    }

    public void loadHeartRateIntervals() {
        String[] intervals = getApplication().getResources().getStringArray(R.array.heart_rate_interval);
        int currentIndex = HeartRateIntervalSettings.getIntervalIndex();
        // The stored index must lie within the array; index 0 picks the first label.
        heartRateIntervals.setValue(intervals[currentIndex]);
    }

    public void loadUnitFormat() {
        // When units are not selectable, unitFormat is never set and the label keeps whatever the
        // layout shows.
        if (UnitFeature.isUnitSelectable()) {
            String[] units = getApplication().getResources().getStringArray(R.array.unit_system_array);

            int currentIndex = MeasurementSystem.getMeasurementSystem();
            unitFormat.setValue(units[currentIndex]);
        }
    }
    
    public void loadTempUnitFormat() {
        String[] units = getApplication().getResources().getStringArray(R.array.temp_system_array);
        int currentIndex = TemperatureSettings.getTemperatureSystem();
        tempUnitFormat.setValue(units[currentIndex]);
    }


    public void setHeartRateInterval(int index, String value) {
        // The index is stored and the label published before applyTimingIntervals runs, so it runs
        // after the new index is stored.
        HeartRateIntervalSettings.setIntervalIndex(index);
        heartRateIntervals.setValue(value);
        HeartRateIntervalSettings.intervalMinutesAt(index);
        BandDataManager.getInstance().applyTimingIntervals();
    }

    public void setUnitFormat(int index, String value) {
        MeasurementSystem.setMeasurementSystem(index);
        // Publishes the new index app-wide before updating this screen's label.
        RingApplication.eventViewModel.measurementSystem.setValue(index);
        unitFormat.setValue(value);
    }
    
    public void setTempUnitFormat(int index, String value) {
        TemperatureSettings.setTemperatureSystem(index);
        RingApplication.eventViewModel.temperatureSystemEvent.setValue(index);
        tempUnitFormat.setValue(value);
    }

    public void setReminderToMoveEnabled(boolean enabled) {
        // Every toggle sends the same fixed window: hours 10 to 22, steps 50, period 60; only the
        // enable flag changes.
        CRPActivityReminderInfo crpActivityReminderInfo = new CRPActivityReminderInfo();
        crpActivityReminderInfo.setEnable(enabled);
        crpActivityReminderInfo.setStartHour((byte) 10);
        crpActivityReminderInfo.setEndHour((byte) 22);
        crpActivityReminderInfo.setSteps((byte) 50);
        crpActivityReminderInfo.setPeriod((byte) 60);

        // The stored setting changes only when the send reports success; on failure it stays as it
        // was and the opposite value is published to undo the switch.
        boolean success = RingBleManager.getInstance().sendActivityReminderInfo(crpActivityReminderInfo);
        if (success) {
            SedentaryReminderSettings.setEnabled(enabled);
        } else {
            reminderToMove.setValue(!enabled);
        }
    }

    public void setLowBatteryEnabled(boolean enabled) {
        LowBatteryReminderSettings.setLowBatteryReminderEnabled(enabled);
    }

    public void setHeartRateAlertEnabled(boolean enabled) {
        HeartRateAlertRepository repository = new HeartRateAlertRepository();
        HeartRateAlertEntity alert = repository.getLatest();

        if (alert != null) {
            alert.setEnable(enabled);
            // A missing or non-positive rate becomes 160, so a stored rate of 0 is sent as (byte)
            // 160.
            int hr = alert.getHr() != null ? alert.getHr() : 160;
            if (hr <= 0) {
                hr = 160;
            }
            alert.setHr(hr);
            boolean success = RingBleManager.getInstance().setHeartRateAlert((byte) hr, enabled);
            if (success) {
                repository.update(alert);
                heartRateAlert.setValue(alert);
            } else {
                alert.setEnable(!enabled);
                heartRateAlert.setValue(alert);
            }
        } else {
            // With nothing stored, a new alert at 160 is created and saved only if the band
            // accepts it.
            HeartRateAlertEntity newAlert = new HeartRateAlertEntity();
            newAlert.setEnable(enabled);
            newAlert.setHr(160);
            boolean success = RingBleManager.getInstance().setHeartRateAlert((byte) 160, enabled);
            if (success) {
                repository.save(newAlert);
                heartRateAlert.setValue(newAlert);
            } else {
                newAlert.setEnable(!enabled);
                heartRateAlert.setValue(newAlert);
            }
        }
    }

    /**
     * Normalizes in memory only: a null enable flag becomes false and a missing or non-positive
     * rate becomes 160; none of this is written back.
     */
    public void initHeartRateAlert() {
        HeartRateAlertRepository repository = new HeartRateAlertRepository();
        HeartRateAlertEntity alert = repository.getLatest();

        if (alert == null) {
            return;
        }

        if (alert.getEnable() == null) {
            alert.setEnable(false);
        }
        if (alert.getHr() == null || alert.getHr() <= 0) {
            alert.setHr(160);
        }
        heartRateAlert.setValue(alert);
    }

    public void setMenstrualCycleEnabled(boolean enabled) {
        // The setting and live value change before the permission check, so the switch keeps the
        // user's choice even when the reminder store is not touched.
        MenstrualCycleSettings.setMenstrualCycleEnabled(enabled);
        menstrualCycle.setValue(enabled);
        if (!PermissionDialogHelper.isPermissionGranted(getApplication())) {
            return;
        }

        if (enabled) {
            CycleSettingsStore.enableReminder();
        } else {
            CycleSettingsStore.disableReminder(getApplication());
        }
    }

    public void loadMenstrualCycle() {
        // With no stored state, the switch defaults to on unless decodeGender returns 1.
        if (MenstrualCycleSettings.hasMenstrualCycleState()) {
            menstrualCycle.setValue(MenstrualCycleSettings.isMenstrualCycleEnabled());
        } else {
            menstrualCycle.setValue(GenderSettings.decodeGender() != 1);
        }
    }
}
