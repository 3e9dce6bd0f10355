/*
 * Screen for switching four cycle reminders (menstrual, ovulation, ovulation day, end of
 * ovulation) on and off and for choosing their reminder time. observeViewModel creates the view
 * model and maps its live data onto the time label, the time picker and the four switches; stored
 * flags are applied through setCheckedNoEvent. User toggles are gated by PermissionDialogHelper,
 * which opens a permission dialog when access is missing. Switch states are written back only in
 * onDestroy, followed by a reminder refresh, while a picked time is saved as soon as the picker
 * confirms. onStart starts the calendar permission flow each time the screen becomes visible.
 */
package com.dravelio.ring.health.dorlalor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityPhysiologcalReminderBinding;
import com.nova.ring.R;

import java.util.Calendar;

import app.dorlalor.ReminderViewModel;

import logger.Logger;

import app.util2.DateUtils;

import cycle.PermissionDialogHelper;

import permissions.dispatcher.PermissionRequest;

public class PhysiologicalReminderActivity extends BaseVbActivity<ActivityPhysiologcalReminderBinding> implements CompoundButton.OnCheckedChangeListener{
    private ReminderViewModel viewModel;
    private MaterialDialog permissionDialog;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PhysiologicalReminderActivity.class);
    }

    /**
     * The master switch copies its new state to the four child switches and to the view model's
     * enabled flag, but only when permission is granted.
     */
    private void initSwitchListeners(){
        binding.sbtnAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.log("mk isChecked ="+isChecked);
                if(!PermissionDialogHelper.isPermissionGranted(PhysiologicalReminderActivity.this)){
                    showPermissionDialog();
                }else {
                    // Each child setChecked fires this activity's onCheckedChanged, which checks
                    // permission again and re-syncs the master switch; CompoundButton notifies
                    // only when a state actually changes, so children already in the target state
                    // stay silent.
                    binding.sbtnMenstrualReminder.setChecked(isChecked);
                    binding.sbtnOvulationReminder.setChecked(isChecked);
                    binding.sbtnOvulationDayReminder.setChecked(isChecked);
                    binding.sbtnEndOfOvulation.setChecked(isChecked);
                    viewModel.setEnabled(isChecked);
                }
            }
        });

        binding.sbtnMenstrualReminder.setOnCheckedChangeListener(this);
        binding.sbtnOvulationReminder.setOnCheckedChangeListener(this);
        binding.sbtnOvulationDayReminder.setOnCheckedChangeListener(this);
        binding.sbtnEndOfOvulation.setOnCheckedChangeListener(this);

    }

    /**
     * Listener shared by the four child switches; it reverts a change made without permission and
     * otherwise keeps the master switch in step with the children.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(!PermissionDialogHelper.isPermissionGranted(this)){
            // The listener is detached while the switch is flipped back, so the revert does not
            // re-enter this method and open a second dialog.
            buttonView.setOnCheckedChangeListener(null);
            buttonView.setChecked(!isChecked);
            buttonView.setOnCheckedChangeListener(this);
            showPermissionDialog();
        }else {
            boolean isMenstruationChecked = binding.sbtnMenstrualReminder.isChecked();
            boolean isOvulationChecked = binding.sbtnOvulationReminder.isChecked();
            boolean isOvulationDayChecked = binding.sbtnOvulationDayReminder.isChecked();
            boolean isEndOfOvulationChecked = binding.sbtnEndOfOvulation.isChecked();
            // The master switch follows the children only when all four agree. For example, with
            // three on and one off it is left unchanged.
            if (isMenstruationChecked && isOvulationChecked && isOvulationDayChecked && isEndOfOvulationChecked) {
                binding.sbtnAll.setChecked(true);
            }else if(!isMenstruationChecked && !isOvulationChecked && !isOvulationDayChecked && !isEndOfOvulationChecked){
                binding.sbtnAll.setChecked(false);
            }
        }
    }

    /**
     * observeViewModel must run before the listeners and loadFlags, because it is where viewModel
     * is created. Without it, the time-row click and loadFlags would hit a null field.
     */
    @Override
    protected void initBinding() {
        initTitleBar();
        binding.rlReminderTime.setOnClickListener(v -> onReminderTimeClick());
        observeViewModel();
        initSwitchListeners();
        viewModel.loadFlags();
    }

    private void initTitleBar() {
        binding.appLayout.tvTitle.setText(R.string.physiological_menstrual_Period_reminder_title);
        binding.appLayout.ivTitleBack.setImageResource(R.drawable.ic_arrow_back);
        binding.appLayout.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    private void observeViewModel() {
        // Constructed directly rather than through a provider, so each activity instance gets its
        // own view model.
        viewModel = new ReminderViewModel();
        viewModel.getTimeLive().observe(this, this::onReminderTimeChanged);
        viewModel.getDefaultTimeLive().observe(this, this::onTimePickerRequested);
        viewModel.getMenstrualLive().observe(this, this::onMenstrualChanged);
        viewModel.getOvulationLive().observe(this, this::onOvulationChanged);
        viewModel.getOvulationDayLive().observe(this, this::onOvulationDayChanged);
        viewModel.getOvulationEndLive().observe(this, this::onEndOfOvulationChanged);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the stored time on every resume, so the label is refreshed whenever the screen
        // comes back to the foreground.
        viewModel.loadTime();
    }

    @Override
    protected void onDestroy() {
        // The switch states are saved before refreshReminders, so the refresh works from the
        // latest flags. The dialog is dismissed so it does not outlive the activity window.
        saveReminderSwitches();
        viewModel.refreshReminders();
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        super.onDestroy();
    }

    private void showPermissionDialog() {
        // Any earlier dialog is dismissed first, so repeated denied toggles leave at most one
        // dialog open.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        permissionDialog = PermissionDialogHelper.showPermissionDialog(this);
    }

    /**
     * Builds a Calendar for today with the given hour and minute, then formats it with the
     * hour_minute_24_format string resource into the given view.
     */
    private void setTimeText(int hourOfDay, int minute, TextView tv) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        String timeStr = DateUtils.format(calendar.getTime(), getString(R.string.hour_minute_24_format));
        tv.setText(timeStr);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * The time row does not open the picker directly. It asks the view model for a default time,
     * and the picker opens when getDefaultTimeLive emits, through onTimePickerRequested.
     */
    public void onReminderTimeClick() {
        viewModel.loadDefaultTime();
    }

    private void saveReminderTime(int hour, int minute) {
        viewModel.saveTime(hour, minute);
    }

    private void saveReminderSwitches() {
        boolean isMenstruationChecked = binding.sbtnMenstrualReminder.isChecked();
        boolean isOvulationChecked = binding.sbtnOvulationReminder.isChecked();
        boolean isOvulationDayChecked = binding.sbtnOvulationDayReminder.isChecked();
        boolean isEndOfOvulationChecked = binding.sbtnEndOfOvulation.isChecked();

        viewModel.saveFlags(isMenstruationChecked, isOvulationChecked, isOvulationDayChecked, isEndOfOvulationChecked);
    }

    private void onTimePickerRequested(ReminderViewModel.TimeOfDay timeOfDay) {
        showTimePicker(timeOfDay);
    }

    private void onReminderTimeChanged(ReminderViewModel.TimeOfDay timeOfDay) {
        showReminderTime(timeOfDay);
    }
    private void onMenstrualChanged(Boolean checked){
        setMenstrualChecked(checked);
    }
    private void onOvulationChanged(Boolean checked){
        setOvulationChecked(checked);
    }

    private void onOvulationDayChanged(Boolean checked){
        setOvulationDayChecked(checked);
    }
    private void onEndOfOvulationChanged(Boolean checked){
        setEndOfOvulationChecked(checked);
    }

    public void showReminderTime(ReminderViewModel.TimeOfDay time) {
        setTimeText(time.getHour(), time.getMinute(), binding.tvReminderTime);
    }

    public void showTimePicker(ReminderViewModel.TimeOfDay defaultTime) {
        // The default hour and minute must be set before show, because the dialog reads them when
        // it builds its wheels.
        new TimeSelectDialog2(this)
                .setTime(defaultTime.getHour(), defaultTime.getMinute())
                .setOnTimeSelectedListener(this::onTimeSet)
                .show();
    }
    public void setEndOfOvulationChecked(boolean checked){
        binding.sbtnEndOfOvulation.setCheckedNoEvent(checked);
        updateAllSwitch();
    }
    public void setMenstrualChecked(boolean checked){
        binding.sbtnMenstrualReminder.setCheckedNoEvent(checked);
        updateAllSwitch();
    }
    public void setOvulationDayChecked(boolean checked){
        binding.sbtnOvulationDayReminder.setCheckedNoEvent(checked);
        updateAllSwitch();
    }
    public void setOvulationChecked(boolean checked){
        binding.sbtnOvulationReminder.setCheckedNoEvent(checked);
        updateAllSwitch();
    }
    /**
     * This can only turn the master switch on, when all four children are on. It never turns it
     * off, so a stored all-off state leaves the master switch as it was.
     */
    private void updateAllSwitch(){
        boolean isMenstruationChecked = binding.sbtnMenstrualReminder.isChecked();
        boolean isOvulationChecked = binding.sbtnOvulationReminder.isChecked();
        boolean isOvulationDayChecked = binding.sbtnOvulationDayReminder.isChecked();
        boolean isEndOfOvulationChecked = binding.sbtnEndOfOvulation.isChecked();
        if (isMenstruationChecked && isOvulationChecked && isOvulationDayChecked && isEndOfOvulationChecked) {
            binding.sbtnAll.setChecked(true);
        }
    }

    /**
     * The picked time is saved at once; the label updates when the view model's time live data
     * emits again.
     */
    private void onTimeSet(int hourOfDay, int minute) {
        saveReminderTime(hourOfDay, minute);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the permission check repeats each time the screen becomes
        // visible.
        CalendarPermissions.requestCalendarAccess(this);
    }

    @SuppressLint({"IntentReset", "CheckResult"})
    void syncCalendar() {
        // Intentionally empty: calendar sync is not implemented.
    }

    /**
     * No rationale UI is shown; the callback proceeds straight to the system permission request.
     */
    void showRationaleForCalendar(PermissionRequest callback) {
        Logger.log("showRationaleForCalendar");
        callback.proceed();
    }
}
