/*
 * Shows one period's activity: a summary of steps, distance, calories and duration, a steps bar
 * chart with a touch cursor, and a row of recent daily records with progress rings. The period
 * comes from the "extra_date" argument. The top view model loads the chart and the summary, and
 * the detail view model loads the records. App-wide events refresh parts of the screen when data
 * for the shown day changes. Protected hooks such as isMonthMode, getCalendarOffsetField, the axis
 * settings and the title default to a single day split into 30-minute bars.
 */
package com.dravelio.ring.health.activity;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.databinding.FragmentActivityStatisticsBinding;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.nova.ring.R;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.device.settings.MeasurementSystem;
import app.device.settings.TimeFormatSettings;
import app.repository.ActivityRepository;
import app.repository.TimingStepsRepository;
import app.track.util.DistanceFormatter;
import app.track.util.JsonUtils;

import app.util2.DateUtils;
import util.NumberFormatter;

import chartview.BarCursorView;

public class ActivityStatisticsFragment extends BaseDbFragment<FragmentActivityStatisticsBinding> {

    /**
     * Produces the chart values, the chart max and the summary entity. It is created as the day
     * model in initViewModel and must exist before loadData uses it.
     */
    ActivityBaseTopStatisticsViewModel topViewModel;
    ActivityRecordsAdapter recordsAdapter = new ActivityRecordsAdapter();
    ActivityDetailStatisticsViewModel detailViewModel = null;

    /**
     * Last summary published by the top view model, shown again by refreshData after a chart touch
     * ends. It is null before the first load, which shows blanks.
     */
    protected ActivityEntity currentEntity;

    protected Disposable disposable;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_statistics;
    }

    /**
     * Fills the summary from currentEntity (blanks while it is still null), sets the units and the
     * records grid, then posts the date title to the host, which this cast requires to be a
     * BandDataStatisticsActivity.
     */
    @Override
    protected void initBinding() {
        setTotalStepsTitle();
        updateValues(currentEntity);
        updateUnits(currentEntity, isMonthMode());
        setupRecords();

        ((BandDataStatisticsActivity) requireActivity()).postDateTitle(getDate(), 0);
        // Live updates to an activity entity refresh the summary only when they belong to the
        // shown day.
        RingApplication.eventViewModel.activityEntityEvent.observe(this.getViewLifecycleOwner(), this::onDayEntityChanged);
    }

    @Override
    protected void initViewModel() {
        detailViewModel = new ActivityDetailStatisticsViewModel((Application) RingApplication.getAppContext());
        topViewModel = new ActivityDayTopStatisticsViewModel();
    }

    private void setupRecords() {
        // Seven columns put the seven daily records in a single row.
        binding.included.rcvLastSevenGoals.setLayoutManager(new GridLayoutManager(requireActivity(), 7));
        binding.included.rcvLastSevenGoals.setAdapter(recordsAdapter);
        recordsAdapter.setOnItemClickListener(this::onRecordClick);
    }

    /**
     * Shows the tapped record, then marks only that position checked. Every item is notified so
     * the adapter restyles both the new and the previous selection.
     */
    private void onRecordClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityRecordsInfo recordsInfo = (ActivityRecordsInfo) adapter.getItem(position);
        showRecordInfo(recordsInfo);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ActivityRecordsInfo itemRecord = (ActivityRecordsInfo) adapter.getData().get(i);
            itemRecord.setChecked(i == position);
            adapter.notifyItemChanged(i);
        }
    }

    /**
     * Stores the entity after showing it, so later restores use the latest summary.
     */
    private void onCurrentEntityChanged(ActivityEntity activityEntity) {
        updateValues(activityEntity);
        updateUnits(activityEntity, isMonthMode());
        currentEntity = activityEntity;
    }

    /**
     * The distance unit depends on both the distance and the measurement system, and a null entity
     * counts as zero distance. Month mode adds a per-day suffix to each unit.
     */
    public void updateUnits(ActivityEntity activityEntity, boolean isMonth) {
        int nowDistance = activityEntity != null ? activityEntity.getDistance().intValue() : 0;
        int measurementSystem = MeasurementSystem.getMeasurementSystem();
        int unitStringRes = DistanceFormatter.getUnitStringRes(nowDistance, measurementSystem);
        if (isMonth) {
            binding.tvStepsUnit.setText(getString(R.string.unit_step) + "/" + getString(R.string.unit_everyday));
            binding.tvDistanceUnit.setText(getString(unitStringRes) + "/" + getString(R.string.unit_everyday));
            binding.tvKcalUnit.setText(R.string.activity_unit_kcal_day);
            binding.tvDurationUnit.setText(R.string.activity_unit_min_day);
        } else {
            binding.tvStepsUnit.setText(R.string.unit_step);
            binding.tvDistanceUnit.setText(unitStringRes);
            binding.tvKcalUnit.setText(R.string.unit_calorie);
            binding.tvDurationUnit.setText(R.string.unit_minute);
        }
    }

    /**
     * Each field falls back to the blank placeholder when its value is null or not positive. All
     * four do so when the entity is null.
     */
    public void updateValues(ActivityEntity activityEntity) {
        if (activityEntity != null) {
            int distance = activityEntity.getDistance().intValue();
            int measurementSystem = MeasurementSystem.getMeasurementSystem();
            int steps = activityEntity.getSteps();
            if (distance > 0) {
                String formattedDistance = DistanceFormatter.formatDistance(distance, measurementSystem);
                binding.tvDistanceValue.setText(formattedDistance);
            } else {
                binding.tvDistanceValue.setText(R.string.data_blank);
            }
            if (activityEntity.getCalories() != null && activityEntity.getCalories() > 0) {
                String formattedCalories = NumberFormatter.formatFloat(activityEntity.getCalories(), "0");
                binding.tvKcalValue.setText(formattedCalories);
            } else {
                binding.tvKcalValue.setText(R.string.data_blank);
            }
            if (activityEntity.getTime() != null && activityEntity.getTime() > 0) {
                String formattedTime = NumberFormatter.formatDuration(activityEntity.getTime());
                binding.tvDurationValue.setText(formattedTime);
            } else {
                binding.tvDurationValue.setText(R.string.data_blank);
            }
            if (steps > 0) {
                String stringSteps = String.valueOf(steps);
                binding.tvStepsValue.setText(stringSteps);
            } else {
                binding.tvStepsValue.setText(R.string.data_blank);
            }
        } else {
            binding.tvDistanceValue.setText(R.string.data_blank);
            binding.tvKcalValue.setText(R.string.data_blank);
            binding.tvDurationValue.setText(R.string.data_blank);
            binding.tvStepsValue.setText(R.string.data_blank);
        }
    }

    /**
     * Observers are registered before the loads start, so the first results reach them. chartMax
     * drives drawStepsChart, while chartValues is read straight after loadStatistics, which relies
     * on the view model setting it before returning.
     */
    @Override
    protected void loadData() {
        detailViewModel.getWeekRecords().observe(getViewLifecycleOwner(), this::onRecordsLoaded);

        detailViewModel.loadWeekRecords(getDate());
        RingApplication.eventViewModel.activityEntityEvent.observe(this.getViewLifecycleOwner(), this::onRecordEntityUpdated);
        topViewModel.getSummary().observe(this, this::onCurrentEntityChanged);
        topViewModel.chartMax.observe(this.getViewLifecycleOwner(),this::onMaxStepsChanged);
        RingApplication.eventViewModel.timingStepsEvent.observe(this.getViewLifecycleOwner(),this::onTimingStepsChanged);

        showDateText();
        topViewModel.loadStatistics(getDate());
        binding.stepsChart.setValues(topViewModel.chartValues.getValue());

        // Zero-width cursor. Touching a bar reports its index, and lifting restores the period's
        // summary.
        BarCursorView barCursorView = new BarCursorView();
        barCursorView.setColorRes(R.color.assist_6_white_70);
        barCursorView.setWidth(0);
        binding.stepsChart.setCursorView(barCursorView);
        barCursorView.setOnTouchedBarChangeListener(new BarCursorView.OnTouchedBarChangeListener() {
            @Override
            public void onChange(int index) {
                updateSelectedDate(index);
                if (isMonthMode()) {
                    // In month mode a bar is one day, so that day's stored entity replaces the
                    // summary, shown without the per-day unit suffix.
                    ActivityEntity entity = getEntityAtIndex(index);
                    updateValues(entity);
                    updateUnits(entity, false);
                } else {
                    // In day mode the bar index selects a 30-minute slot in the timing steps.
                    showStepsAt(index);
                }
            }

            @Override
            public void onDisTouch() {
                // Reloads the summary and the chart for the fragment's own date once the touch
                // ends.
                refreshData(getDate());
            }
        });

    }

    /**
     * Replaces the list, scrolls to the last record and shows its details. It expects at least one
     * record, since it reads the item at count minus one.
     */
    private void onRecordsLoaded(ActivityRecordsInfo[] records) {
        recordsAdapter.setNewInstance(Arrays.asList(records));
        binding.included.rcvLastSevenGoals.scrollToPosition(recordsAdapter.getItemCount() - 1);
        ActivityRecordsInfo recordsInfo = recordsAdapter.getItem(recordsAdapter.getItemCount() - 1);
        showRecordInfo(recordsInfo);
    }

    private void onMaxStepsChanged(Float maxSteps) {
        drawStepsChart(maxSteps.intValue());
    }

    /**
     * Timing steps feed the chart, so only a change for the shown day triggers a reload.
     */
    private void onTimingStepsChanged(TimingStepsEntity timingStepsEntity) {
        if (timingStepsEntity == null){
            return;
        }
        if (DateUtils.isSameDay(getDate(), timingStepsEntity.getDate())) {
            topViewModel.loadStatistics(getDate());
        }
    }

    private void onDayEntityChanged(ActivityEntity activityEntity) {
        if (activityEntity==null){
            return;
        }
        if (DateUtils.isSameDay(activityEntity.getDate(), getDate())) {
            updateValues(activityEntity);
        }
    }

    /**
     * Copies the update into the last record, treated as the shown day's cell, and redraws it. The
     * detail rings refresh only if that cell is the selected one.
     */
    private void onRecordEntityUpdated(ActivityEntity updatedRecord) {
        if (updatedRecord==null){
            return;
        }
        if (DateUtils.isSameDay(updatedRecord.getDate(), getDate())) {
            ActivityRecordsInfo last = recordsAdapter.getItem(recordsAdapter.getItemCount() - 1);
            last.setSteps(updatedRecord.getSteps());
            last.setCalories(updatedRecord.getCalories());
            last.setDuration(updatedRecord.getTime());
            last.setGoalSteps(updatedRecord.getGoalSteps());
            last.setGoalCalories(updatedRecord.getGoalCalories());
            last.setGoalDuration(updatedRecord.getGoalDuration());

            recordsAdapter.notifyItemChanged(recordsAdapter.getItemCount() - 1);

            if (last.isChecked()) {
                showRecordInfo(last);
            }
        }
    }

    /**
     * Called from onDestroyView; does nothing when no subscription is held.
     */
    private void cancelDisposable() {
        if (disposable == null) {
            return;
        }
        disposable.dispose();
    }

    /**
     * Stores the date first, so getDate returns it even before the view model exists; in that case
     * nothing is redrawn. Otherwise the summary is restored from currentEntity and the chart is
     * reloaded.
     */
    public void refreshData(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);

        if (topViewModel == null) {
            return;
        }
        updateValues(currentEntity);
        updateUnits(currentEntity, isMonthMode());
        showDateText();
        topViewModel.loadStatistics(getDate());
    }

    /**
     * Each ring is value over goal in percent, e.g. 150 of a 300 goal gives 50, and the int casts
     * drop fractions. Zero values show the blank placeholder instead of 0.
     */
    private void showRecordInfo(ActivityRecordsInfo recordsInfo) {
        float stepProgress = (recordsInfo.getSteps() * 1.0f) / recordsInfo.getGoalSteps() * 100.0f;
        float kcalProgress = (recordsInfo.getCalories()) / recordsInfo.getGoalCalories() * 100.0f;
        float durationProgress = (recordsInfo.getDuration() * 1.0f) / recordsInfo.getGoalDuration() * 100.0f;
        binding.included.circlesProgressChart.setIsCornerStroke(false);
        binding.included.circlesProgressChart.setBar1Progress((int) stepProgress);
        binding.included.circlesProgressChart.setBar2Progress((int) kcalProgress);
        binding.included.circlesProgressChart.setBar3Progress((int) durationProgress);
        if (recordsInfo.getSteps() == 0) {
            binding.included.included.tvStepsValue.setText(R.string.data_blank);
        } else {
            binding.included.included.tvStepsValue.setText(String.valueOf(recordsInfo.getSteps()));
        }
        if (recordsInfo.getCalories() == 0) {
            binding.included.included.tvKcalValue.setText(R.string.data_blank);
        } else {
            binding.included.included.tvKcalValue.setText(NumberFormatter.formatFloat(recordsInfo.getCalories(), "0"));
        }

        if (recordsInfo.getDuration() == 0) {
            binding.included.included.tvDurationValue.setText(R.string.data_blank);
        } else {
            binding.included.included.tvDurationValue.setText(NumberFormatter.formatDuration(recordsInfo.getDuration()));
        }
    }

    /**
     * 24 slots, one per hour, labeled only every sixth hour. The last slot reads 24, so the axis
     * ends there.
     */
    public List<String> getHourLabels() {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            labels.add("");
        }
        labels.set(0, "00");
        labels.set(6, "06");
        labels.set(12, "12");
        labels.set(18, "18");
        labels.set(23, "24");

        return labels;
    }

    /**
     * Bars are zero-based while the calendar value is index plus one, e.g. index 4 sets the offset
     * field to 5 and keeps the other fields of getDate(). The repository is then queried for that
     * moment.
     */
    private ActivityEntity getEntityAtIndex(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        calendar.set(getCalendarOffsetField(), index + 1);
        Date date = calendar.getTime();
        return ActivityRepository.getInstance().findByDate(date);
    }

    /**
     * Calendar field that a bar index sets in getEntityAtIndex and updateSelectedDate.
     * Calendar.HOUR is the 12-hour field.
     */
    protected int getCalendarOffsetField() {
        return Calendar.HOUR;
    }

    /**
     * Falls back to the current time when there are no arguments or no "extra_date" entry, so
     * callers always get a date.
     */
    protected Date getDate() {
        if (getArguments() == null) {
            return new Date();
        } else {
            Serializable serializable = getArguments().getSerializable("extra_date");
            return serializable == null ? new Date() : (Date) serializable;
        }
    }

    protected float getBarRadii() {
        return 1.0f;
    }

    protected int getXAxisLineCount() {
        return 5;
    }

    protected XAxis.Position getXLabelPosition() {
        return XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE;
    }

    /**
     * Three y labels with evenly spaced lines: the max, half of it by integer division (e.g. 8800
     * gives 4400) and zero. The x labels come from getHourLabels.
     */
    protected void drawStepsChart(int maxSteps) {
        List<String> yLabels = new ArrayList<>();
        yLabels.add("" + maxSteps);
        yLabels.add(maxSteps / 2 + "");
        yLabels.add("" + 0);

        SimpleBarChart stepsChart = binding.stepsChart;
        stepsChart.setXLabelPosition(getXLabelPosition());
        stepsChart.setYLabelPosition(YAxis.Position.RIGHT_OUTSIDE_CENTER_OF_LINE);
        stepsChart.getYAxis().setLabelOffset(2.8f);
        stepsChart.setXAxisLineCount(getXAxisLineCount());
        stepsChart.setYAxisLineCount(yLabels.size());
        stepsChart.setBarRadii(getBarRadii());
        stepsChart.setMaxValue(maxSteps);
        stepsChart.setBarColor(R.color.activity_steps);
        stepsChart.setNoDataStringId(R.string.page_no_data);
        stepsChart.setAxisLabels(getHourLabels(), yLabels);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelDisposable();
    }

    /**
     * Uses the same argument key as refreshData, so getDate reads whichever of the two stored
     * last.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }

    protected void setTotalStepsTitle() {
        binding.tvTotalStepsTitle.setText(R.string.activity_today_steps_title);
    }

    protected void showDateText() {
        String pattern = getString(R.string.global_date_format);
        binding.tvDate.setText(DateUtils.format(getDate(), pattern));
    }

    /**
     * When true, units carry a per-day suffix and chart touches show a day's entity instead of
     * 30-minute steps.
     */
    protected boolean isMonthMode() {
        return false;
    }

    protected void updateSelectedDate(int index) {
        // Month mode shows the touched day's date, mapping the index to the calendar field the
        // same way as getEntityAtIndex.
        if (isMonthMode()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(getDate());
            calendar.set(getCalendarOffsetField(), index + 1);
            Date date = calendar.getTime();
            String pattern = getString(R.string.global_date_format);
            binding.tvDate.setText(DateUtils.format(date, pattern));
        } else {
            Date dayStart = DateUtils.getStartOfDay(getDate());

            // Each bar covers 30 minutes from midnight, e.g. index 2 gives 01:00-01:30.
            Date startDate = DateUtils.addMinutes(dayStart, index * 30);
            Date endDate = DateUtils.addMinutes(dayStart, (index + 1) * 30);

            String timePattern = getString(R.string.home_item_time_format);
            // Switches to the 12-hour pattern when the device uses that clock.
            if (TimeFormatSettings.isTwelveHourFormat(requireContext())) {
                timePattern = getString(R.string.home_item_time_a_format);
            }

            String startFormattedTime = DateUtils.format(startDate, timePattern);
            String endFormattedTime = DateUtils.format(endDate, timePattern);
            binding.tvDate.setText(String.format("%s-%s", startFormattedTime, endFormattedTime));
        }
    }

    /**
     * Reads the shown day's timing steps, a JSON array with one count per slot. With no record,
     * both the steps and the date text are blanked. An index past the array's end, or a null or
     * non-positive count, shows the blank placeholder.
     */
    protected void showStepsAt(int index){
        TimingStepsRepository repository = new TimingStepsRepository();
        TimingStepsEntity timingStepsEntity = repository.findByDate(getDate());
        if (timingStepsEntity == null) {
            binding.tvStepsValue.setText(R.string.data_blank);
            binding.tvDate.setText(R.string.data_blank);
            return;
        }

        List<Integer> stepsCollection = JsonUtils.fromJsonList(timingStepsEntity.getSteps(), Integer[].class);

        if (index >= stepsCollection.size()){
            binding.tvStepsValue.setText(R.string.data_blank);
            return;
        }

        Integer steps = stepsCollection.get(index);
        if (steps == null || steps <= 0){
            binding.tvStepsValue.setText(R.string.data_blank);
        }else {
            binding.tvStepsValue.setText(String.valueOf(steps));
        }
    }
}
