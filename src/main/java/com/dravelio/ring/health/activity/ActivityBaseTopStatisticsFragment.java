/*
 * An abstract fragment that shows one period of activity, either a day or a week depending on
 * isWeekView, as a steps bar chart with headline values. It also shows a seven-item goal grid, a
 * workouts list with totals, an hourly volume chart and a same-group steps comparison. Two view
 * models feed it: viewModel, which is never assigned here, supplies the summary and chart maximum,
 * and detailViewModel, built in initViewModel, supplies week records, hourly values and workouts.
 * App-wide events on RingApplication.eventViewModel push live changes into the same views. The
 * displayed date lives in the fragment arguments under "extra_date"; getDate reads it, while
 * refreshData and setArguments(Date) replace it.
 */
package com.dravelio.ring.health.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.recyclerview.SpacesItemDecoration;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.databinding.FragmentActivityTopStatisticsBinding;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.WorkoutRecordsHomeAdapter;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutDetailsActivity;
import com.nova.ring.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.workout.WorkoutRecordInfo;

import app.repository.ActivityRepository;

import app.util2.DateUtils;
import util.NumberFormatter;
import com.dravelio.lib.chartwidgets.DensityUtils;

import app.device.settings.GoalSettings;
import app.device.settings.GenderSettings;
import app.device.settings.TimeFormatSettings;
import app.device.settings.MeasurementSystem;

import steps.StepsComparisonUtil;

import chartview.BarCursorView;

import app.track.util.DistanceFormatter;

public abstract class ActivityBaseTopStatisticsFragment extends BaseDbFragment<FragmentActivityTopStatisticsBinding> {

    /**
     * Subclasses must assign this before loadData runs, because loadData dereferences it with no
     * null check; refreshData does check for null, so it can be called earlier and will only store
     * the date.
     */
    ActivityBaseTopStatisticsViewModel viewModel;
    /**
     * Nothing in this class sets it; onDestroyView disposes it only when it is non-null.
     */
    protected Disposable disposable;
    /**
     * Last summary delivered through onActivityChanged. initBinding and refreshData use it to
     * repaint the headline values, which restores them after a bar touch has shown one day's
     * figures.
     */
    protected ActivityEntity currentEntity;
    /**
     * Backs the seven-column goal grid. onTodayActivityUpdated and onGoalChanged treat its last
     * item as the record for the displayed date.
     */
    private final ActivityRecordsAdapter recordsAdapter = new ActivityRecordsAdapter();
    private final WorkoutRecordsHomeAdapter workoutsAdapter = new WorkoutRecordsHomeAdapter();
    /**
     * Stays null until initViewModel runs, and loadData and refreshPage call it without checks.
     */
    private ActivityDetailStatisticsViewModel detailViewModel = null;
    /**
     * 点击柱状图时回调
     */
    protected void onBarSelected(int index) {
    }

    /**
     * A new Date is built on each call when no date is stored, so "now" moves forward between
     * calls. A Bundle without the "extra_date" key also falls back to the current time.
     */
    protected Date getDate() {
        if (getArguments() == null) {
            return new Date();
        } else {
            Date date = (Date) getArguments().getSerializable("extra_date");
            return date == null ? new Date() : date;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_top_statistics;
    }

    @Override
    protected void initBinding() {
        // Each chart and list gets its layout and adapter before values are written. currentEntity
        // may still be null here, and in that case updateValues and updateUnits fill blanks and
        // 0-distance units.
        initVolumeChart();
        initWorkoutsRecords();
        initSevenGoals();
        setupChart();
        updateValues(currentEntity);
        updateUnits(currentEntity, isWeekView());
    }

    @Override
    protected void initViewModel() {
        detailViewModel = new ActivityDetailStatisticsViewModel((Application) RingApplication.getAppContext());
    }

    @Override
    protected void loadData() {
        // The summary observer writes the headline values and caches the entity, and the chart
        // maximum observer rebuilds the steps chart axes.
        viewModel.getSummary().observe(getViewLifecycleOwner(), this::onActivityChanged);
        viewModel.chartMax.observe(getViewLifecycleOwner(), this::onMaxStepsChanged);
        RingApplication.eventViewModel.timingStepsEvent.observe(getViewLifecycleOwner(), this::onTimingStepsUpdated);

        showDateText();
        // Starts the asynchronous load. The next line only seeds the chart with whatever
        // chartValues holds at this moment.
        viewModel.loadStatistics(getDate());
        binding.stepsChart.setValues(viewModel.chartValues.getValue());

        // Touching a bar moves this cursor and reports the bar index. Releasing the touch reports
        // onDisTouch.
        BarCursorView barCursorView = new BarCursorView();
        barCursorView.setColor(R.color.assist_6_white_70);
        barCursorView.setOffset(0);
        binding.stepsChart.setCursorView(barCursorView);
        barCursorView.setOnTouchedBarChangeListener(new BarCursorView.OnTouchedBarChangeListener() {
            @Override
            public void onChange(int index) {
                updateSelectedDate(index);
                // In week view the index is a day of the week, so that day's stored entity is
                // shown with plain per-day units (false) instead of per-day-average units. In day
                // view the index goes to the onBarSelected hook.
                if (isWeekView()) {
                    ActivityEntity entity = getEntityAt(index);
                    updateValues(entity);
                    updateUnits(entity, false);
                } else {
                    onBarSelected(index);
                }
            }

            @Override
            public void onDisTouch() {
                // Reapplies the same date, which repaints currentEntity, resets the date label and
                // reloads statistics, undoing what the touch displayed.
                refreshData(getDate());
            }
        });

        binding.setViewModel(detailViewModel);
        detailViewModel.getWeekRecords().observe(getViewLifecycleOwner(), this::onSevenDayRecordsLoaded);
        detailViewModel.getWorkoutItems().observe(getViewLifecycleOwner(), this::updateWorkoutsSummary);
        RingApplication.eventViewModel.activityEntityEvent.observe(getViewLifecycleOwner(), this::onTodayActivityUpdated);
        RingApplication.eventViewModel.goalsChanged.observe(getViewLifecycleOwner(), this::onGoalChanged);
        // The observers above are registered before refreshPage starts the detail loads they
        // receive.
        refreshPage();
        // The emitted date is ignored; any selection only scrolls the content back to the top.
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), this::scrollContentToTop);
        RingApplication.eventViewModel.trainingStateEvent.observe(getViewLifecycleOwner(), this::onTrainingStateChanged);
    }

    @SuppressLint("ResourceType")
    private void initVolumeChart() {
        binding.includedActivityVolumeUpper.viewActivityVolumeTips.setOnClickListener(this::showVolumeTips);

        // The Y labels are fixed at 100, 50 and 0 and match setMaxValue(100) below.
        List<String> xValues = SleepDataUtil.getWeekLabelList(requireContext());
        List<String> yValues = new ArrayList<>();
        yValues.add(100 + "");
        yValues.add(50 + "");
        yValues.add("0");

        SimpleBarChart simpleBarChart = binding.includedActivityVolumeUpper.effectiveChart;
        simpleBarChart.setLineColor(ContextCompat.getColor(getContext(), R.color.assist_4_white_15));
        simpleBarChart.getXAxis().setLabelColor(R.color.assist_5_white_50);
        simpleBarChart.getYAxis().setLabelColor(R.color.assist_5_white_50);
        // Uses one more vertical line than there are labels, so each label sits between two lines;
        // seven labels give eight lines.
        simpleBarChart.setXAxisLineCount(xValues.size() + 1);
        simpleBarChart.setYAxisLineCount(yValues.size());
        simpleBarChart.getYAxis().setLabelSpacing(1.8f);
        simpleBarChart.setMaxValue(100);
        simpleBarChart.setBarColor(R.color.main_1);
        simpleBarChart.setAxisLabels(xValues, yValues);
    }


    private void showVolumeTips(View view) {
        ActivityVolumeUpperTipsDialog.show(requireActivity());
    }

    private void initWorkoutsRecords() {
        binding.includedWorkoutsRecords.tvViewMore.setOnClickListener(this::openWorkoutRecords);

        // Each workout row is separated by 10dp converted to pixels for the current screen
        // density.
        int dp10 = DensityUtils.dpToPx(requireContext(), 10f);
        SpacesItemDecoration decoration = new SpacesItemDecoration(dp10);
        binding.includedWorkoutsRecords.rcvWorkoutRecords.addItemDecoration(decoration);
        // Vertical scrolling is disabled, so the list does not scroll by itself and the outer
        // content view scrolls instead.
        binding.includedWorkoutsRecords.rcvWorkoutRecords.setLayoutManager(new LinearLayoutManager(requireActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.includedWorkoutsRecords.rcvWorkoutRecords.setAdapter(workoutsAdapter);
        workoutsAdapter.setOnItemClickListener((adapter, view, position) -> onWorkoutItemClick(adapter, view, position));
    }

    private void openWorkoutRecords(View view) {
        Intent intent = WorkOutRecordsActivity.getCallingIntent(requireActivity());
        requireActivity().startActivity(intent);
    }

    private void onWorkoutItemClick(BaseQuickAdapter adapter, View view, int position) {
        WorkoutRecordInfo item = (WorkoutRecordInfo) adapter.getItem(position);
        // GPS training types open the GPS statistics screen with the record's map type; every
        // other type opens the details screen with the fixed arguments shown.
        if (WorkOutTrainingType.isGpsWorkOut(item.getTrainingType())) {
            requireActivity().startActivity(GpsBaseWorkOutStatisticsActivity.createIntent(requireActivity(), item.getId(), item.getMapType(), true));
        } else {
            requireActivity().startActivity(PopularWorkOutDetailsActivity.newIntent(requireActivity(), item.getId(), item.getTrainingType(), 12, true));
        }
    }

    private void initSevenGoals() {
        // Seven columns put all seven records in a single row.
        binding.includedSevenGoals.rcvLastSevenGoals.setLayoutManager(new GridLayoutManager(requireActivity(), 7));
        binding.includedSevenGoals.rcvLastSevenGoals.setAdapter(recordsAdapter);

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.includedSevenGoals.rcvLastSevenGoals.getItemAnimator();
        if (itemAnimator != null) {
            // Change animations are turned off, so the notifyItemChanged calls made when checking
            // items or updating today redraw without an animation.
            itemAnimator.setSupportsChangeAnimations(false);
        }

        recordsAdapter.setOnItemClickListener((adapter, view, position) -> onGoalItemClick(adapter, view, position));
    }

    /**
     * Shows the tapped record, then marks only that position as checked and notifies every item so
     * each one redraws its checked state.
     */
    private void onGoalItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityRecordsInfo data = (ActivityRecordsInfo) adapter.getItem(position);
        showRecordInfo(data);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ((ActivityRecordsInfo) adapter.getData().get(i)).setChecked(i == position);
            adapter.notifyItemChanged(i);
        }
    }

    private void onActivityChanged(ActivityEntity entity) {
        updateValues(entity);
        updateUnits(entity, isWeekView());
        // The entity is cached after the views are updated; later refreshData calls repaint from
        // this cache.
        currentEntity = entity;
    }

    private void onMaxStepsChanged(Float max) {
        // The float maximum is truncated, so 1234.9 becomes 1234 before the axis labels are built.
        updateStepsChart(max.intValue());
    }

    private void onTimingStepsUpdated(TimingStepsEntity timingStepsEntity) {
        // Null events and timing-step updates for any day other than the displayed one are
        // ignored; a matching day reloads the full statistics.
        if (timingStepsEntity == null) {
            return;
        }
        if (!DateUtils.isSameDay(getDate(), timingStepsEntity.getDate())) {
            return;
        }
        viewModel.loadStatistics(getDate());
    }

    private void onSevenDayRecordsLoaded(ActivityRecordsInfo[] records) {
        // The array fully replaces the grid contents. On an empty array nothing else happens;
        // otherwise the last record is shown and scrolled into view.
        recordsAdapter.setNewInstance(Arrays.asList(records));
        if (recordsAdapter.getItemCount() <= 0) {
            return;
        }
        showRecordInfo(recordsAdapter.getItem(recordsAdapter.getItemCount() - 1));
        binding.includedSevenGoals.rcvLastSevenGoals.scrollToPosition(recordsAdapter.getItemCount() - 1);
    }

    /**
     * Runs only when the grid has items and the event date is the displayed date. Steps, calories
     * and time are copied into the last item, and the detail panel repaints only if that item is
     * the checked one.
     */
    private void onTodayActivityUpdated(ActivityEntity activityEntity) {
        if (recordsAdapter.getItemCount() <= 0) {
            return;
        }
        if (!DateUtils.isSameDay(activityEntity.getDate(), getDate())) {
            return;
        }
        ActivityRecordsInfo lastItem = recordsAdapter.getItem(recordsAdapter.getItemCount() - 1);
        lastItem.setSteps(activityEntity.getSteps());
        lastItem.setCalories(activityEntity.getCalories());
        lastItem.setDuration(activityEntity.getTime());
        recordsAdapter.notifyItemChanged(recordsAdapter.getItemCount() - 1);
        if (lastItem.isChecked()) {
            showRecordInfo(lastItem);
        }
    }

    /**
     * The Boolean value is unused. New goals are always read from GoalSettings and written into
     * the last item only.
     */
    private void onGoalChanged(Boolean changed) {
        if (recordsAdapter.getItemCount() <= 0) {
            return;
        }
        ActivityRecordsInfo lastItem = recordsAdapter.getItem(recordsAdapter.getItemCount() - 1);
        lastItem.setGoalSteps(GoalSettings.getCurrentGoalSteps());
        lastItem.setGoalDuration(GoalSettings.getCurrentGoalDuration());
        lastItem.setGoalCalories(GoalSettings.getCurrentGoalCalories());
        recordsAdapter.notifyItemChanged(recordsAdapter.getItemCount() - 1);
        if (lastItem.isChecked()) {
            showRecordInfo(lastItem);
        }
    }

    private void scrollContentToTop(Date date) {
        binding.nsvContent.scrollTo(0, 0);
    }

    private void onTrainingStateChanged(CRPTrainingState state) {
        // Workouts are reloaded only when a training session reaches END; other states do nothing.
        if (state.equals(CRPTrainingState.END)) {
            detailViewModel.loadWorkouts(getDate());
        }
    }

    private void showRecordInfo(ActivityRecordsInfo info) {
        // Steps as a percentage of goal, computed in float; for example 4500 steps with a 6000
        // goal gives 0.75 × 100 = 75. A zero goal gives Infinity, which the int cast turns into
        // Integer.MAX_VALUE, or NaN for zero steps, which the cast turns into 0.
        float progress = (info.getSteps() * 1f / info.getGoalSteps()) * 100;
        binding.includedSevenGoals.activityProgress.setBar1Progress((int) progress);
        binding.includedSevenGoals.activityProgress.invalidate();

        // A zero value in each of the three fields shows the blank placeholder instead of a
        // number.
        if (info.getSteps() == 0) {
            binding.includedSevenGoals.tvActivitySteps.setText(R.string.data_blank);
        } else {
            binding.includedSevenGoals.tvActivitySteps.setText(String.valueOf(info.getSteps()));
        }
        if (info.getCalories() == 0) {
            binding.includedSevenGoals.tvActivityKcal.setText(R.string.data_blank);
        } else {
            binding.includedSevenGoals.tvActivityKcal.setText(NumberFormatter.formatDecimal(info.getCalories(), "0"));
        }
        if (info.getDuration() == 0) {
            binding.includedSevenGoals.tvActivityTime.setText(R.string.data_blank);
        } else {
            binding.includedSevenGoals.tvActivityTime.setText(NumberFormatter.formatDuration(info.getDuration()));
        }
    }

    /**
     * Moves the displayed date to bar index + 1 within the subclass's calendar field, with weeks
     * starting on Sunday. With DAY_OF_WEEK, index 0 gives 1, which is Calendar.SUNDAY. The time of
     * day is kept from getDate, and the repository lookup uses the resulting Date.
     */
    private ActivityEntity getEntityAt(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(getCalendarOffsetField(), index + 1);
        Date date = calendar.getTime();
        return ActivityRepository.getInstance().findByDate(date);
    }

    /**
     * The new date is stored before the null check, so a call made before viewModel exists still
     * takes effect once loading begins. The headline shows the cached entity until the reloaded
     * summary arrives.
     */
    public void refreshData(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
        if (viewModel != null) {
            updateValues(currentEntity);
            updateUnits(currentEntity, isWeekView());
            showDateText();
            viewModel.loadStatistics(getDate());
        }
    }

    /**
     * Stores the date only, with no repaint and no reload, unlike refreshData.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }

    public void updateUnits(ActivityEntity activityEntity, boolean isWeek) {
        // A null entity counts as distance 0 when choosing the unit string. The unit resource
        // depends on both the distance value and the measurement system.
        int distanceValue = activityEntity != null ? activityEntity.getDistance().intValue() : 0;
        int distanceUnit = DistanceFormatter.getUnitStringRes(distanceValue, MeasurementSystem.getMeasurementSystem());
        // Week view appends "/" and the per-day word to steps and distance and uses per-day
        // resources for calories and minutes; day view uses the bare units.
        if (isWeek) {
            binding.tvStepsUnit.setText(getString(R.string.unit_step) + "/" + getString(R.string.unit_everyday));
            binding.tvDistanceUnit.setText(getString(distanceUnit) + "/" + getString(R.string.unit_everyday));
            binding.tvKcalUnit.setText(R.string.activity_unit_kcal_day);
            binding.tvDurationUnit.setText(R.string.activity_unit_min_day);
        } else {
            binding.tvStepsUnit.setText(R.string.unit_step);
            binding.tvDistanceUnit.setText(distanceUnit);
            binding.tvKcalUnit.setText(R.string.unit_calorie);
            binding.tvDurationUnit.setText(R.string.unit_minute);
        }
    }

    public void updateValues(ActivityEntity activityEntity) {
        if (activityEntity != null) {
            // The distance is truncated to an int before formatting, so any fraction is dropped.
            int distance = activityEntity.getDistance().intValue();
            int system = MeasurementSystem.getMeasurementSystem();
            // Null steps count as 0, which then shows the blank placeholder like any other missing
            // value.
            int steps = activityEntity.getSteps() == null ? 0 : activityEntity.getSteps();

            if (distance > 0) {
                String distanceText = DistanceFormatter.formatDistance(distance, system);
                binding.tvDistanceValue.setText(distanceText);
            } else {
                binding.tvDistanceValue.setText(R.string.data_blank);
            }

            if (activityEntity.getCalories() != null && activityEntity.getCalories() > 0) {
                String caloriesText = NumberFormatter.formatDecimal(activityEntity.getCalories(), "0");
                binding.tvKcalValue.setText(caloriesText);
            } else {
                binding.tvKcalValue.setText(R.string.data_blank);
            }

            if (activityEntity.getTime() != null && activityEntity.getTime() > 0) {
                String durationText = NumberFormatter.formatDuration(activityEntity.getTime());
                binding.tvDurationValue.setText(durationText);
            } else {
                binding.tvDurationValue.setText(R.string.data_blank);
            }

            if (steps > 0) {
                binding.tvStepsValue.setText(String.valueOf(steps));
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

    protected void updateSelectedDate(int index) {
        // Week view maps the bar index to a date the same way getEntityAt does and shows it as a
        // date.
        if (isWeekView()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(getDate());
            calendar.setFirstDayOfWeek(Calendar.SUNDAY);
            calendar.set(getCalendarOffsetField(), index + 1);
            Date date = calendar.getTime();

            String format = getString(R.string.global_date_format);
            binding.tvDate.setText(DateUtils.formatDate(date, format));
        } else {
            // In day view each bar covers 30 minutes from the start of the day, so index 3 shows
            // 01:30-02:00. The format switches to the 12-hour resource when the device uses
            // 12-hour time.
            Date start = DateUtils.getStartOfDay(getDate());
            Date startTime = DateUtils.addMinutes(start, index * 30);
            Date endTime = DateUtils.addMinutes(start, (index + 1) * 30);

            String format = getString(R.string.home_item_time_format);
            if (TimeFormatSettings.isTwelveHourFormat(requireContext())) {
                format = getString(R.string.home_item_time_a_format);
            }

            String startTimeText = DateUtils.formatDate(startTime, format);
            String endTimeText = DateUtils.formatDate(endTime, format);
            binding.tvDate.setText(String.format("%s-%s", startTimeText, endTimeText));
        }
    }

    /**
     * Called from initBinding before the first values are shown.
     */
    protected abstract void setupChart();

    /**
     * Decides the unit suffixes, what a bar touch does, and how updateSelectedDate labels the
     * date.
     */
    protected abstract boolean isWeekView();

    /**
     * 图表x轴label值
     */
    protected abstract List<String> getXLabels();

    /**
     * 图表x轴数量
     */
    protected abstract int getXAxisLineCount();

    /**
     * 图表柱子圆角
     */
    protected abstract float getBarRadius();

    /**
     * {@link Calendar#set(int, int)}
     */
    protected abstract int getCalendarOffsetField();

    /**
     * x轴Label位置
     */
    protected abstract XAxis.Position getXLabelPosition();

    /**
     * 显示时间
     */
    protected abstract void showDateText();

    /**
     * Runs on every chartMax change and reapplies the full axis styling each time. The middle
     * label uses integer division, so 9000 gives 9000, 4500, 0 and 9001 gives 9001, 4500, 0.
     */
    protected void updateStepsChart(int maxYValue) {
        List<String> yValues = new ArrayList<>();
        yValues.add(maxYValue + "");
        yValues.add(maxYValue / 2 + "");
        yValues.add("0");

        SimpleBarChart simpleBarChart = binding.stepsChart;
        simpleBarChart.getXAxis().setLabelColor(R.color.assist_5_white_50);
        simpleBarChart.getYAxis().setLabelColor(R.color.assist_5_white_50);
        simpleBarChart.getXAxis().setLineColor(ContextCompat.getColor(requireContext(), R.color.assist_4_white_15));
        simpleBarChart.getYAxis().setLineColor(ContextCompat.getColor(requireContext(), R.color.assist_4_white_15));
        simpleBarChart.setXLabelPosition(getXLabelPosition());
        simpleBarChart.setYLabelPosition(YAxis.Position.RIGHT_OUTSIDE_CENTER_OF_LINE);
        simpleBarChart.getYAxis().setLabelSpacing(2.8f);
        simpleBarChart.setXAxisLineCount(getXAxisLineCount());
        simpleBarChart.setYAxisLineCount(yValues.size());
        simpleBarChart.setBarRadii(getBarRadius());
        simpleBarChart.setMaxValue(maxYValue);
        simpleBarChart.setBarColor(R.color.main_1);
        simpleBarChart.setNoDataStringId(R.string.page_no_data);
        simpleBarChart.setAxisLabels(getXLabels(), yValues);
    }

    private void setupSameGroupComparison() {
        // Seven comparison bars are drawn on a fixed 0 to 28 scale without X labels.
        binding.stepSameGroupComparedChart.setup(7);

        binding.stepSameGroupComparedChart.setMaxValue(28f);
        binding.stepSameGroupComparedChart.setXAxisLineColor(R.color.steps_main);
        binding.stepSameGroupComparedChart.setXAxisLineWidth(1);
        binding.stepSameGroupComparedChart.getXAxis().setDrawLabels(false);

        // Keeps the "--%" placeholder unless a current entity provides a real percentage below.
        String defaultPercentage = "--%";
        binding.tvStepComparedPercentage.setText(getString(R.string.activity_compare_other_people_run_content, defaultPercentage));

        String male = getString(R.string.unit_full_male);
        String female = getString(R.string.unit_full_female);
        int gender = GenderSettings.decodeGender();
        // Gender code 0 selects the female label; every other code selects the male label.
        String userGroup = gender == 0 ? female : male;
        String sameGroupComparison = getString(R.string.activity_compare_male_users_content, userGroup);
        binding.tvSameAgeGender.setText(sameGroupComparison);
        // getCurrent takes no date, so the comparison does not follow getDate. With no current
        // entity the chart gets an empty list and the placeholder text stays.
        ActivityRepository activityRepository = new ActivityRepository();
        ActivityEntity current = activityRepository.getCurrent();
        if (current == null) {
            updateComparisonChart(new ArrayList<>());
        } else {
            updateComparisonWithEntity(current);
        }
    }

    private void updateComparisonWithEntity(ActivityEntity current) {
        // Null steps are treated as 0 for both the level and the percentage lookup.
        int level = StepsComparisonUtil.getComparisonLevel(current.getSteps() == null ? 0 : current.getSteps());
        String computerPercentage = StepsComparisonUtil.getComparisonPercentage(current.getSteps() == null ? 0 : current.getSteps());
        List<Float> comparisonValues = StepsComparisonUtil.getComparisonValues();

        updateComparisonChart(comparisonValues);

        // The level is set after the bars, and the percentage string gets a "%" appended before it
        // is placed into the sentence.
        binding.stepSameGroupComparedChart.setProgressValue(level);
        binding.tvStepComparedPercentage.setText(getString(R.string.activity_compare_other_people_run_content, computerPercentage + "%"));
    }

    private void updateComparisonChart(List<Float> targetValues) {
        int bgColor = ContextCompat.getColor(requireActivity(), R.color.steps_main_66);
        int focusColor = ContextCompat.getColor(requireActivity(), R.color.steps_main);
        // All bars share one background color, and the focused bar uses the stronger color.
        int[] color = new int[]{bgColor};

        binding.stepSameGroupComparedChart.setupBars(false, color, focusColor, 0.25f, targetValues);
    }

    private void updateWorkoutsSummary(List<WorkoutRecordInfo> workoutRecordList) {
        // The adapter takes the list directly, and the totals are summed as ints across every
        // record.
        workoutsAdapter.setNewInstance(workoutRecordList);
        int times = workoutRecordList.size();
        int kcal = 0;
        int duration = 0;
        for (int i = 0; i < workoutRecordList.size(); i++) {
            kcal += workoutRecordList.get(i).getCalories();
            duration += workoutRecordList.get(i).getDuration();
        }

        binding.includedWorkoutsRecords.tvTimesValue.setText(String.valueOf(times));
        binding.includedWorkoutsRecords.tvKcalValue.setText(String.valueOf(kcal));
        binding.includedWorkoutsRecords.tvDurationValue.setText(String.valueOf(duration));

        // Zero totals first get the number written above and are then overwritten with the blank
        // placeholder.
        if (times == 0) binding.includedWorkoutsRecords.tvTimesValue.setText(R.string.data_blank);
        if (kcal == 0) binding.includedWorkoutsRecords.tvKcalValue.setText(R.string.data_blank);
        if (duration == 0) binding.includedWorkoutsRecords.tvDurationValue.setText(R.string.data_blank);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending subscription once the view is gone, so it cannot write to a destroyed
        // binding.
        disposeSubscription();
    }

    private void disposeSubscription() {
        if (disposable == null) {
            return;
        }
        disposable.dispose();
    }

    private void refreshPage() {
        // Every load uses the displayed date except the comparison. The effective chart is seeded
        // with whatever hourlyValues holds right now, not with the result of the load just
        // started.
        setupSameGroupComparison();
        detailViewModel.loadWeekRecords(getDate());
        detailViewModel.loadHourlyStatistics(getDate());
        detailViewModel.loadWorkouts(getDate());
        binding.includedActivityVolumeUpper.effectiveChart.setValues(detailViewModel.hourlyValues.getValue());
    }
}
