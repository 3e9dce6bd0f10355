/*
 * Main display settings screen for the screen-off time, brightness, the continuous-display switch
 * and a link to the custom-function screen. initBinding observes the three LiveData streams of
 * DisplaySettingsViewModel and asks it to load each one, and the observers fill in the labels and
 * the switch. Picker dialogs return the chosen label and index, which go back to the view model to
 * be stored and sent. dataLoaded keeps the switch's initial programmatic state from being treated
 * as a user toggle, and a cover hides the controls while no device is connected.
 */
package com.dravelio.ring.user.display;

import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityDisplaySettingsBinding;
import com.nova.ring.R;

import dialog.BrightnessPickerDialog;

import util.ToastHelper;

import app.device.settings.ScreenBrightnessSettings;
import app.device.settings.ScreenOffSettings;

import device.BleConnectionManager;

import dialog.DisplayTimePickerDialog;

import logger.Logger;

public class DisplaySettingsActivity extends BaseGrayStatusBarDbActivity<ActivityDisplaySettingsBinding>{
    /**
     * Assigned in initViewModel and used by initBinding and the click handlers, so it must exist
     * before either runs.
     */
    DisplaySettingsViewModel viewModel;
    /**
     * Set to true only in updateContinueState, after the stored switch state has been applied.
     */
    private boolean dataLoaded = false;


    /**
     * The picker callback supplies the label first and the index second; the view model takes them
     * in the opposite order.
     */
    private void applyDisplayTime(String value, int index){
        viewModel.setDisplayTime(index, value);
    }

    private void onDisplayTimeClicked(View view) {
        // The picker opens preselected on the stored index.
        showDisplayTimePicker(ScreenOffSettings.getScreenOffTime(), this::applyDisplayTime);
    }

    private void applyBrightness(String value, int index){
        viewModel.setBrightness(index, value);
    }

    private void onBrightnessClicked(View view) {
        showBrightnessPicker(ScreenBrightnessSettings.getScreenBrightness(), this::applyBrightness);
    }

    private void onCustomFunctionClicked(View view) {
        Intent intent = DisplayCustomFunctionActivity.getCallingIntent(this);
        startActivity(intent);
    }

    /**
     * Change events that arrive before the first stored state is applied are dropped, so the
     * device receives only user toggles.
     */
    private void onContinueSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (!dataLoaded) return;
        viewModel.setScreenEnable(isChecked);
    }

    private void bindClickListeners(){
        binding.rlDisplayTime.setOnClickListener(this::onDisplayTimeClicked);
        binding.rlBrightness.setOnClickListener(this::onBrightnessClicked);
        binding.rlCustomDisplayFunction.setOnClickListener(this::onCustomFunctionClicked);
        binding.ivDisplayContinueSwitch.setOnCheckedChangeListener(this::onContinueSwitchChanged);
        RingApplication.eventViewModel.connectStateEvent.observe(this, this::onConnectStateChanged);
        // Shows the cover at once from the connection manager's current state instead of waiting
        // for a connect-state event.
        if(!BleConnectionManager.getInstance().isDeviceConnected()){
            binding.viewCover.setVisibility(View.VISIBLE);
            ToastHelper.show(this, R.string.display_settings_hint);
        }
    }

    /**
     * Turning the switch off hides both the time and brightness block and the custom-function row.
     * dataLoaded is set after setChecked, so that first programmatic change is not forwarded.
     */
    private void updateContinueState(boolean value){
        binding.ivDisplayContinueSwitch.setChecked(value);
        binding.llDisplayTimeLight.setVisibility(value ? View.VISIBLE : View.GONE);
        binding.rlCustomDisplayFunction.setVisibility(value ? View.VISIBLE : View.GONE);
        dataLoaded = true;
    }

    /**
     * The dialog lists the display_settings_brightness entries, so the stored brightness must be a
     * valid index into that array.
     */
    private void showBrightnessPicker(int value, BrightnessPickerDialog.Listener listener) {
        BrightnessPickerDialog dialog = new BrightnessPickerDialog(
                DisplaySettingsActivity.this,
                getResources().getStringArray(R.array.display_settings_brightness)
        );
        dialog.setSelectedIndex(value).setListener(listener)
                .show();
    }
    /**
     * Also passes the unit_second text so the dialog can show the unit beside each time entry.
     */
    private void showDisplayTimePicker(int value, DisplayTimePickerDialog.Listener listener) {
        DisplayTimePickerDialog dialog = new DisplayTimePickerDialog(
                DisplaySettingsActivity.this,
                getResources().getStringArray(R.array.display_settings_display_time),
                getResources().getString(R.string.unit_second)
        );
        dialog.setSelectedIndex(value).setListener(listener)
                .show();
    }

    private void initView(){
    }

    private void setTitle() {
        binding.bar.tvTitle.setText(R.string.display_settings_title);
        binding.bar.ivTitleBack.setImageResource(2131231002);
    }

    /**
     * The label is shown with the unit_second text appended, so a label "10" appears as "10"
     * followed by that unit.
     */
    private void  showDisplayTimeValue(String value){
        binding.tvDisplayTime.setText(value + getResources().getString(R.string.unit_second));
    }
    private void  showBrightnessValue(String value){
        binding.tvBrightnessValue.setText(value);
    }
    private void  onContinueStateChanged(Boolean value){
        updateContinueState(value);
    }
    private void  onBackClicked(View view){
        onBackPressed();
    }
    /**
     * Only STATE_CONNECTED hides the cover; states such as connecting or disconnecting leave it as
     * it was.
     */
    private void onConnectStateChanged(Integer connectState) {
        Logger.debug("connectStateChangeEvent connectState: " + connectState);
        if (connectState == BluetoothProfile.STATE_DISCONNECTED){
            binding.viewCover.setVisibility(View.VISIBLE);
            ToastHelper.show(this, R.string.display_settings_hint);
        }else if (connectState == BluetoothProfile.STATE_CONNECTED) {
            binding.viewCover.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(DisplaySettingsViewModel.class);
    }

    @Override
    protected void initBinding() {
        setTitle();
        initView();
        // Each observer below is registered before its matching load call, so the loaded value
        // already has a listener waiting for it.
        binding.setViewModel(viewModel);
        viewModel.getDisplayTimeData().observe(this, this::showDisplayTimeValue);
        viewModel.loadDisplayTime();
        viewModel.getBrightnessData().observe(this, this::showBrightnessValue);
        viewModel.loadBrightness();
        viewModel.getScreenEnableData().observe(this, this::onContinueStateChanged);
        viewModel.loadScreenEnable();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_display_settings;
    }

    @Override
    protected void loadData() {
        bindClickListeners();
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.bar.toolbar);
        binding.bar.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
