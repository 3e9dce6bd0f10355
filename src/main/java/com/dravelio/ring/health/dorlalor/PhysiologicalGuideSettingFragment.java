/*
 * Edits the three cycle settings in the guide: last period date, cycle length and period length,
 * each through a picker dialog. A row click asks the view model for a picker, the view model emits
 * the current value on a picker event, and this fragment opens the dialog with it. The chosen
 * value goes back to the view model, whose text LiveData refreshes the labels. Once the settings
 * count as complete, a finished event is posted to the host activity. When the activity later
 * posts the to-calendar event, the settings are saved, but only if the last choice left them
 * complete.
 */
package com.dravelio.ring.health.dorlalor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPhysiologicalGuideSettingBinding;
import com.dravelio.ring.health.dorlalor.event.PhysiologicalSettingFinishEvent;
import com.dravelio.ring.health.dorlalor.event.PhysiologicalToCalenderEvent;
import com.nova.ring.R;

import app.dorlalor.CycleSettingsViewModel;

import app.device.settings.NumberRanges;

import app.repository.AnalyticsTracker;

import dialog.DateSelectDialog;
import dialog.NumberPickerDialog;

import cycle.CycleSettingsStore;

import app.util2.DateUtils;

import java.util.Date;
import java.util.List;

public class PhysiologicalGuideSettingFragment extends BaseVbFragment<FragmentPhysiologicalGuideSettingBinding> {

    private CycleSettingsViewModel settingsViewModel = new CycleSettingsViewModel();
    /**
     * Holds whether the latest picker choice left the settings complete; it is recomputed after
     * every choice and read only by onGoToCalendar to decide on saving.
     */
    boolean cycleSettingsChanged;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PhysiologicalGuideSettingFragment.
     */
    public static PhysiologicalGuideSettingFragment newInstance() {
        return new PhysiologicalGuideSettingFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initBinding() {
        setupPage();

        // Observed with the view lifecycle, so events are delivered only while this fragment's
        // view exists.
        RingApplication.eventViewModel.toCalendarEvent.observe(getViewLifecycleOwner(), this::onCalendarEventReceived);

        settingsViewModel.getMenstrualDaysPickerEvent().observe(getViewLifecycleOwner(), this::onMenstrualDaysUpdated);

        settingsViewModel.getCycleDaysText().observe(getViewLifecycleOwner(), this::onCycleDaysUpdated);

        settingsViewModel.getCycleDaysPickerEvent().observe(getViewLifecycleOwner(), this::onCycleDaysPickerRequested);

        settingsViewModel.getMenstrualDaysText().observe(getViewLifecycleOwner(), this::onMenstrualDaysTextChanged);

        settingsViewModel.getLastDatePickerEvent().observe(getViewLifecycleOwner(), this::onLastDatePickerRequested);

        settingsViewModel.getLastDate().observe(getViewLifecycleOwner(), this::onLastDateTextChanged);
    }

    private void onCalendarEventReceived(PhysiologicalToCalenderEvent event) {
        onGoToCalendar(event);
    }

    private void onMenstrualDaysUpdated(Integer value) {
        openMenstrualDaysPicker(value);
    }

    private void onCycleDaysUpdated(String value) {
        showCycleDays(value);
    }

    private void onCycleDaysPickerRequested(Integer value) {
        openCycleDaysPicker(value);
    }

    private void onMenstrualDaysTextChanged(String value) {
        showMenstrualDays(value);
    }

    private void onLastDatePickerRequested(Date value) {
        openLastDatePicker(value);
    }

    private void onLastDateTextChanged(Date value) {
        showLastDate(value);
    }

    private void onLastDateChosen(Date value) {
        settingsViewModel.setLastDate(value);
        // Each of the three choice handlers uses the same steps, so completeness is checked after
        // every single edit, not once at the end.
        cycleSettingsChanged = settingsViewModel.isSettingComplete();

        notifyIfFinished(cycleSettingsChanged);
    }

    private void onCycleDaysChosen(int value) {
        settingsViewModel.setCycleDays(value);
        cycleSettingsChanged = settingsViewModel.isSettingComplete();

        notifyIfFinished(cycleSettingsChanged);
    }

    private void onMenstrualDaysChosen(int value) {
        settingsViewModel.setMenstrualDays(value);
        cycleSettingsChanged = settingsViewModel.isSettingComplete();

        notifyIfFinished(cycleSettingsChanged);
    }

    /**
     * Only true is posted; an edit that leaves the settings incomplete sends nothing, so the
     * activity keeps its earlier button state.
     */
    private void notifyIfFinished(boolean finished) {
        if (finished) {
            RingApplication.eventViewModel.settingFinishEvent.postValue(new PhysiologicalSettingFinishEvent(true));
        }
    }

    /**
     * 动态修改标题.
     */
    private void setupTitleBar() {
        // Reaches into the host activity's title bar, and the cast below needs the host to be
        // PhysiologicalGuideActivity or it throws ClassCastException.
        TextView tvTitle = requireActivity().findViewById(R.id.tv_title);
        tvTitle.setText(R.string.physiological_cycle_setting_title);
        ((PhysiologicalGuideActivity) requireActivity()).setTitleBarVisible(true);
    }

    /**
     * Shared by both day pickers; the listener gets the chosen integer and passes it to the
     * matching handler.
     */
    private void showNumberPicker(List<Integer> range, int value, NumberPickerDialog.OnValueSelectedListener listener) {
        new NumberPickerDialog(requireContext(), true)
                .setValues(range)
                .setSelected(value)
                .setListener(listener)
                .show();
    }

    /**
     * 设置周期、持续时间.
     */
    private void bindClickListeners() {
        binding.llDorlaLor.setOnClickListener(this::onCycleLayoutClick);
        binding.llPhysiologicalMenstrual.setOnClickListener(this::onMenstrualLayoutClick);
        binding.llPhysiologicalLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLastDate();
            }
        });
    }

    public void changeLastDate() {
        settingsViewModel.requestLastDatePicker();
    }

    public void changeMenstrualDays() {
        settingsViewModel.requestMenstrualDaysPicker();
    }

    public void changeCycleDays() {
        settingsViewModel.requestCycleDaysPicker();
    }

    private void setupPage() {
        setupTitleBar();
        bindClickListeners();

        new AnalyticsTracker().report();
    }

    private void onCycleLayoutClick(View v) {
        changeCycleDays();
    }

    private void onMenstrualLayoutClick(View v) {
        changeMenstrualDays();
    }

    private void onLastDateSelected(Date date) {
        onLastDateChosen(date);
    }

    public void onGoToCalendar(PhysiologicalToCalenderEvent event) {
        // With no complete choice made during this view, nothing is saved and the store is left as
        // it was.
        if (cycleSettingsChanged) {
            settingsViewModel.saveSettings();
            // Runs after the view model saves, so the store is updated from the settings just
            // written.
            CycleSettingsStore.update();
        }
    }

    public void showLastDate(Date date) {
        // Formatted with the localized year-month-day pattern from resources, not a fixed pattern.
        String lastDate = DateUtils.format(date, getString(R.string.physiological_year_month_day_format));
        binding.tvPhysiologicalLastDays.setText(lastDate);
    }

    public void showMenstrualDays(String text) {
        String unit = getString(R.string.physiological_day);
        // The view model sends only the number, and the unit is added here, so text 5 is shown as
        // 5 followed by the localized day string.
        binding.tvPhysiologicalMenstrualDays.setText(text + unit);
    }

    public void showCycleDays(String text) {
        String unit = getString(R.string.physiological_day);
        binding.tvDorlaLorDays.setText(text + unit);
    }

    public void openLastDatePicker(Date lastDate) {
        new DateSelectDialog(requireContext())
                .setDate(lastDate)
                .setListener(this::onLastDateSelected)
                .show();
    }

    public void openCycleDaysPicker(int currentCycleDays) {
        // The cycle length is picked from NumberRanges.getRange15To90(), with the current value
        // preselected.
        showNumberPicker(NumberRanges.getRange15To90(), currentCycleDays, this::onCycleDaysChosen);
    }

    public void openMenstrualDaysPicker(int currentDays) {
        // The period length is picked from NumberRanges.getRange1To15(); the choice goes through
        // onMenstrualDaysChosen like the other pickers.
        showNumberPicker(NumberRanges.getRange1To15(), currentDays, new NumberPickerDialog.OnValueSelectedListener() {
            @Override
            public void onValueSelected(int value) {
                onMenstrualDaysChosen(value);
            }
        });
    }

    @Override
    protected void loadData() {
        // Loads the stored settings into the view model, whose text LiveData then fills the three
        // labels.
        settingsViewModel.loadSettings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
