/*
 * Runs a settings screen that shows device and stored preferences as switches and labels, and
 * sends user changes back through the view model, the settings classes and BLE requests.
 * initBinding reads viewModel, so initViewModel must run first; initBinding then registers
 * observers on the app-wide event view model and on the view model's live values, and attaches the
 * switch listeners. loadData attaches click handlers, sends two requests to the ring, and fills
 * the view model from stored settings and the latest stored heart-rate alert. Three flags record
 * whether the user has flipped a switch; once one is set, app-wide events for that switch are
 * ignored while this activity lives.
 */
package com.dravelio.ring.user.setting;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.ble.service.BandDataManager;
import app.ble.service.RingBleManager;
import app.device.settings.BloodOxygenSettings;
import app.device.settings.HeartRateIntervalSettings;
import app.device.settings.HeartRateRange;
import app.device.settings.LowBatteryReminderSettings;
import app.device.settings.MeasurementSystem;
import app.device.settings.SedentaryReminderSettings;
import app.device.settings.SosSettings;
import app.device.settings.TemperatureSettings;
import app.repository.HeartRateAlertRepository;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.databinding.ActivityOtherBinding;
import com.dravelio.ring.user.sos.SOSActivity;
import com.nova.ring.R;

import device.BandDevice;
import device.BleConnectionManager;
import device.OtaStateManager;

import dialog.BrightnessPickerDialog;
import dialog.DisplayTimePickerDialog;
import dialog.HeartRateThresholdDialog;

import java.util.List;

import app.track.util.VibrationHelper;

/**
 * activity_other.xml的统一逻辑视图层
 */
public class OtherSettingActivity extends BaseDbActivity<ActivityOtherBinding> {

    /**
     * Created in initViewModel and shared by every observer, listener and dialog callback below.
     */
    OtherSettingViewModel viewModel;
    /**
     * Set in loadData and only read there to decide whether the reminder row is shown; it stays
     * null when no band is current.
     */
    BandDevice deviceInfo;

    // Track if user has manually changed the switch (to prevent device events from overriding it)
    private boolean reminderToMoveUserChanged = false;
    /**
     * Same rule for the heart-rate alert: once the user flips the switch, heartRateAlertEvent no
     * longer replaces the view model's alert.
     */
    private boolean heartRateAlertUserChanged = false;
    /**
     * Same rule for the sleep blood-oxygen switch and the timingBloodOxygenEnabled event.
     */
    private boolean bloodOxygenUserChanged = false;

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other;
    }

    @Override
    protected void loadData() {
        // Rows get their click handlers before any values are filled in.
        bindUnitClicks();
        bindHeartRateIntervalsClick();
        bindMaxHeartRateClick();
        // These two calls only send requests; nothing in this method reads a reply.
        RingBleManager.getInstance().requestActivityReminder();
        RingBleManager.getInstance().requestHeartRateAlert();
        // Re-reads the stored settings into the live values the view model's constructor already
        // seeded, so the switches follow whatever is stored when data loads.
        viewModel.getReminderToMove().setValue(SedentaryReminderSettings.isEnabled());
        viewModel.getLowBatteryReminder().setValue(LowBatteryReminderSettings.isLowBatteryReminderEnabled());
        HeartRateAlertRepository repository = new HeartRateAlertRepository();
        // May be null when no alert has been stored; setHeartRateAlert then shows the switch off.
        HeartRateAlertEntity heartRateAlertEntity = repository.getLatest();
        viewModel.getHeartRateAlert().setValue(heartRateAlertEntity);
        viewModel.getBloodOxygenSleep().setValue(BloodOxygenSettings.getTimingBloodOxygenInterval());
        bindSosClick();
        showSosIfSupported();
        deviceInfo = OtaStateManager.getInstance().getCurrentBand();
        // The row is only ever made visible here, and only for a current band that supports step
        // counting; otherwise it keeps its layout visibility.
        if (deviceInfo != null && deviceInfo.supportsStepCount()) {
            binding.rlReminderToMove.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(OtherSettingViewModel.class);
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        // Runs before the binding gets its view model, so the row's visibility depends only on
        // BloodOxygenSettings.
        updateBloodOxygenSleepVisibility();
        binding.setViewModel(viewModel);
        // Events from the app-wide view model replace the alert only until the user flips the
        // alert switch.
        RingApplication.eventViewModel.heartRateAlertEvent.observe(this, alert -> {
            if (!heartRateAlertUserChanged) {
                viewModel.getHeartRateAlert().setValue(alert);
            }
        });
        RingApplication.eventViewModel.activityReminderEnabled.observe(this, enable -> {
            // 只有在用户没有手动改变开关状态时，才允许更新
            if (!reminderToMoveUserChanged) {
                binding.sbtnReminderToMove.setCheckedNoEvent(enable);
            }
        });
        RingApplication.eventViewModel.timingBloodOxygenEnabled.observe(this, enable -> {
            // 只有在用户没有手动改变开关状态时，才允许更新
            if (!bloodOxygenUserChanged) {
                binding.sbtnBloodOxygenSleep.setCheckedNoEvent(enable);
            }
        });

        // Each observer is registered before its load call, so the loaded label reaches an active
        // observer.
        viewModel.getUnitFormat().observe(this, this::setUnitFormat);
        viewModel.loadUnitFormat();
        
        viewModel.getTempUnitFormat().observe(this, this::setTempUnitFormat);
        viewModel.loadTempUnitFormat();
        
        viewModel.getHeartRateIntervals().observe(this, this::setHeartRateIntervals);
        viewModel.loadHeartRateIntervals();

        viewModel.getMenstrualCycle().observe(this, this::setMenstrualCycle);
        viewModel.loadMenstrualCycle();

        // Listeners are attached last, after all observers and loads above have set the switches.
        bindSwitchListeners();
    }

    private void bindSwitchListeners() {
        binding.sbtnReminderToMove.setOnCheckedChangeListener(this::onReminderToMoveChanged);
        binding.sbtnLowBatteryRemider.setOnCheckedChangeListener(this::onLowBatteryReminderChanged);
        binding.sbtnHeartRateAlert.setOnCheckedChangeListener(this::onHeartRateAlertChanged);
        binding.sbtnBloodOxygenSleep.setOnCheckedChangeListener(this::onBloodOxygenSleepChanged);
        binding.sbtnMenstrualCycle.setOnCheckedChangeListener(this::onMenstrualCycleChanged);

        // These observers push live values back onto the switches, which is how the view model's
        // rollback after a failed send reaches the screen.
        viewModel.getReminderToMove().observe(this, this::setReminderToMove);
        viewModel.getHeartRateAlert().observe(this, this::setHeartRateAlert);
        viewModel.getLowBatteryReminder().observe(this, this::setLowBatteryReminder);
        viewModel.getBloodOxygenSleep().observe(this, this::setBloodOxygenSleep);
    }

    private void onReminderToMoveChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is set before the view model call, so a later activityReminderEnabled event
        // cannot overwrite the user's choice even if sending fails.
        reminderToMoveUserChanged = true;
        viewModel.setReminderToMoveEnabled(isChecked);
        VibrationHelper.getInstance().vibrate(this);
    }

    /**
     * No flag here because no app-wide event drives this switch in this class.
     */
    private void onLowBatteryReminderChanged(CompoundButton buttonView, boolean isChecked) {
        viewModel.setLowBatteryEnabled(isChecked);
        VibrationHelper.getInstance().vibrate(this);
    }

    private void onHeartRateAlertChanged(CompoundButton buttonView, boolean isChecked) {
        heartRateAlertUserChanged = true;
        viewModel.setHeartRateAlertEnabled(isChecked);
        VibrationHelper.getInstance().vibrate(this);
    }

    private void onBloodOxygenSleepChanged(CompoundButton buttonView, boolean isChecked) {
        // Unlike the other switches, this one writes BloodOxygenSettings directly and never
        // updates the view model's bloodOxygenSleep value.
        bloodOxygenUserChanged = true;
        // On maps to an interval of 12 and off to 0; setBloodOxygenSleep shows any positive
        // interval as on.
        int interval = isChecked ? 12 : 0;
        BloodOxygenSettings.setTimingBloodOxygenInterval(interval);
        // The new interval goes to the band before today's readings are requested.
        BandDataManager.getInstance().requestTimingBloodOxygenInterval(interval);
        BandDataManager.getInstance().requestTodayBloodOxygen();
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.other_settings_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_arrow_left_black_s);
    }

    private void updateBloodOxygenSleepVisibility() {
        // Both branches set visibility, so the row follows the current support check on each call.
        if (BloodOxygenSettings.isSleepBloodOxygenSupported()) {
            binding.rlBloodOxygenSleep.setVisibility(View.VISIBLE);
        } else {
            binding.rlBloodOxygenSleep.setVisibility(View.GONE);
        }
    }

    private void setReminderToMove(Boolean isChecked) {
        binding.sbtnReminderToMove.setCheckedNoEvent(isChecked);
    }

    private void setLowBatteryReminder(Boolean isChecked) {
        binding.sbtnLowBatteryRemider.setCheckedNoEvent(isChecked);
    }

    private void setHeartRateAlert(HeartRateAlertEntity entity) {
        // With no stored alert yet (a fresh install) the switch shows off.
        binding.sbtnHeartRateAlert.setCheckedNoEvent(entity != null && entity.getEnable());
    }

    private void setBloodOxygenSleep(Integer interval) {
        // An interval of 12 shows on; 0 shows off.
        binding.sbtnBloodOxygenSleep.setCheckedNoEvent(interval > 0);
    }

    private void setMenstrualCycle(Boolean isChecked) {
        binding.sbtnMenstrualCycle.setCheckedNoEvent(isChecked);
    }

    private void onMenstrualCycleChanged(CompoundButton buttonView, boolean isChecked) {
        // No user-changed flag, since no app-wide event updates this switch here.
        viewModel.setMenstrualCycleEnabled(isChecked);
    }

    private void showSosIfSupported() {
        // The row is only ever shown here, never hidden.
        if (SosSettings.isSosSupported()) {
            binding.rlSos.setVisibility(View.VISIBLE);
        }
    }

    private void bindMaxHeartRateClick() {
        binding.llMaximumHeartRate.setOnClickListener(this::onMaxHeartRateClicked);
    }

    private void bindHeartRateIntervalsClick() {
        binding.rlHeartRateIntervals.setOnClickListener(this::onHeartRateIntervalClicked);
    }

    private void bindSosClick() {
        binding.rlSos.setOnClickListener(this::onSosClicked);
    }

    private void bindUnitClicks() {
        binding.rlUnitFormat.setOnClickListener(this::onUnitFormatClicked);
        binding.rlTempUnitFormat.setOnClickListener(this::onTempUnitClicked);
    }

    private void onTempUnitClicked(View v) {
        // The stored index preselects the dialog row; the picked label and index go to the view
        // model, which stores the index and shows the label.
        int current = TemperatureSettings.getTemperatureSystem();
        showTempUnitDialog(current, this::onTempUnitPicked);
    }

    private void onTempUnitPicked(String unit, int index) {
        viewModel.setTempUnitFormat(index, unit);
    }

    private void onUnitFormatClicked(View v) {
        int current = MeasurementSystem.getMeasurementSystem();
        showUnitDialog(current, this::onUnitFormatPicked);
    }

    private void onUnitFormatPicked(String unit, int index) {
        viewModel.setUnitFormat(index, unit);
    }

    private void onSosClicked(View v) {
        startActivity(new Intent(this, SOSActivity.class));
    }

    private void onHeartRateIntervalClicked(View v) {
        // The stored index preselects the row in heart_rate_interval, the same array
        // loadHeartRateIntervals reads, so indexes line up.
        int current = HeartRateIntervalSettings.getIntervalIndex();
        showHeartRateIntervalDialog(current, this::onHeartRateIntervalPicked);
    }

    private void onHeartRateIntervalPicked(String interval, int index) {
        viewModel.setHeartRateInterval(index, interval);
    }

    private void onMaxHeartRateClicked(View v) {
        showMaxHeartRateDialog();
    }

    /**
     * Returns without showing anything when the band is not connected or no alert is stored. On a
     * pick, the stored entity is changed in place, published so the switch refreshes, saved to the
     * database, then sent to the band, in that order.
     */
    public void showMaxHeartRateDialog() {
        BleConnectionManager bleManager = BleConnectionManager.getInstance();
        if (!bleManager.isDeviceConnected()) {
            return;
        }

        HeartRateAlertRepository repository = new HeartRateAlertRepository();
        HeartRateAlertEntity alert = repository.getLatest();
        if(alert != null)
        {
            // The dialog's starting row is the option index that heartRateToIndex maps the stored
            // rate to.
            List<Integer> items = HeartRateRange.getHeartRateOptions();
            showHeartRateThresholdDialog(
                    items,
                    HeartRateRange.heartRateToIndex(alert.getHr()),
                    hr -> {
                        alert.setHr(hr);
                        viewModel.getHeartRateAlert().setValue(alert);
                        saveHeartRateAlert(alert);
                        sendHeartRateAlertToDevice(alert);
                    }
            );
        }

    }

    public void saveHeartRateAlert(HeartRateAlertEntity alert) {
        // A null alert is ignored rather than written.
        if (alert == null) {
            return;
        }
        // 更新记录并保存到本地数据库
        HeartRateAlertRepository repository = new HeartRateAlertRepository();
        repository.update(alert);
    }

    public void sendHeartRateAlertToDevice(HeartRateAlertEntity alert) {
        boolean heartRateAlertEnabled = alert.getEnable();
        int heartRateMax = alert.getHr();
        // 发送心率报警设置到设备
        RingBleManager.getInstance().setHeartRateAlert((byte) heartRateMax, heartRateAlertEnabled);
    }

    private void showHeartRateIntervalDialog(int current, DisplayTimePickerDialog.Listener listener) {
        // The minute suffix is passed to the dialog alongside the interval labels.
        new DisplayTimePickerDialog(this, getResources().getStringArray(R.array.heart_rate_interval), getResources().getString(R.string.unit_minute))
                .setSelectedIndex(current)
                .setListener(listener)
                .show();
    }

    private void showHeartRateThresholdDialog(List<Integer> items, int selectedIndex, HeartRateThresholdDialog.Listener listener) {
        new HeartRateThresholdDialog(this)
                .setItems(items)
                .setSelectedValue(selectedIndex)
                .setListener(listener)
                .show();
    }

    private void showUnitDialog(int current, BrightnessPickerDialog.Listener listener) {
        // Uses unit_system_array, the same array loadUnitFormat indexes, so the picked index names
        // the same label.
        new BrightnessPickerDialog(this, getResources().getStringArray(R.array.unit_system_array))
                .setSelectedIndex(current)
                .setListener(listener)
                .show();
    }

    private void showTempUnitDialog(int current, BrightnessPickerDialog.Listener listener) {
        // Uses temp_system_array, matching loadTempUnitFormat.
        new BrightnessPickerDialog(this, getResources().getStringArray(R.array.temp_system_array))
                .setSelectedIndex(current)
                .setListener(listener)
                .show();
    }

    private void setHeartRateIntervals(String data) {
        // The stored label holds only the number; the minute unit is appended here, so "10" shows
        // as "10" followed by the unit_minute text.
        binding.tvHeartRateIntervals.setText(data + getResources().getString(R.string.unit_minute));
    }

    private void setUnitFormat(String data) {
        binding.tvUnitFormat.setText(data);
    }
    
    private void setTempUnitFormat(String data) {
        binding.tvTempUnitFormat.setText(data);
    }
}
