/*
 * Loads one workout record by the "extra_id" argument and fills a statistics screen with its time,
 * distance, pace, steps, calories, heart rate, heart-rate zones and disconnect notice. The
 * TextView fields are slots that the layout methods re-point at different views, depending on the
 * workout's data type and goal type. A slot left null means that value is not shown, so each bind
 * method checks its slots before writing. loadData runs the steps in order: heart-rate zone, then
 * bindRecord (layout first, then values), then the heart-rate chart, then the disconnect banner.
 */
package com.dravelio.ring.health.workout.popular;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.FragmentPopularWorkoutStatisticsDataBinding;
import com.dravelio.ring.health.heartrate.HeartRateZoneDialog;
import com.dravelio.ring.health.sleep.HeartRateLineChartDelegate;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;
import com.dravelio.ring.health.workout.WorkOutDataType;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.WorkoutHeartRateTipsDialog;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import com.nova.ring.R;

import app.dialog.GoalAchievedDialog;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import logger.Logger;

import workout.DateTimeConverter;

import app.repository.WorkOutRecordsRepository;

import app.track.util.JsonUtils;
import app.track.util.TrackFileUtils;
import app.track.util.TrackPaceUtils;

import app.device.settings.MeasurementSystem;

import app.util2.DateUtils;
import util.DistanceConverter;
import util.NumberFormatter;

import app.workout.WorkoutFormatter;

public class PopularWorkOutStatisticsFragment extends BaseVbFragment<FragmentPopularWorkoutStatisticsDataBinding> {
    /**
     * Used only by loadData to fetch the record by id.
     */
    WorkOutRecordsRepository recordRepository = new WorkOutRecordsRepository();

    /**
     * The three main-area slots start out holding distance (value, unit and title), but a goal
     * type or layout can move another metric into them or set them to null.
     */
    TextView mainValue;
    TextView goalValue;
    TextView goalTitle;

    /**
     * The numbered slots hold time (one), calories (two), pace (three), steps (four) and average
     * heart rate (five), wherever the current layout puts them.
     */
    TextView workoutDataOneValue;
    TextView workoutDataOneTitle;

    TextView workoutDataTwoValue;
    TextView workoutDataTwoUnit;
    TextView workoutDataTwoTitle;

    TextView workoutDataThreeValue;
    TextView workoutDataThreeUnit;
    TextView workoutDataThreeTitle;

    TextView workoutDataFourValue;
    TextView workoutDataFourTitle;

    TextView workoutDataFiveValue;
    TextView workoutDataFiveUnit;
    TextView workoutDataFiveTitle;

    /**
     * Created in initBinding. It must exist before bindHeartRateData calls showData during
     * loadData.
     */
    private HeartRateLineChartDelegate heartRateChartDelegate;
    /**
     * Read once when the fragment is built, and used by the distance, pace and goal-text
     * formatting.
     */
    private final boolean imperialUnits = MeasurementSystem.isImperial();

    /**
     * Fills the steps slot. In the no-steps layout both slots are null, so nothing is written.
     */
    private void bindSteps(WorkOutRecordsEntity record) {
        if (workoutDataFourValue != null) {
            workoutDataFourValue.setText(String.valueOf(record.getStep()));
        }
        if (workoutDataFourTitle != null) {
            workoutDataFourTitle.setText(R.string.gps_training_label_steps);
        }
    }

    /**
     * Uses the stored training seconds when present. Otherwise it takes the minute difference
     * between end and start as given by DetectedActivity.timeToMinutes and converts it to seconds,
     * so a 30-minute gap gives 1800.
     */
    private void bindTime(WorkOutRecordsEntity record) {
        int seconds;
        if (record.getTrainingSeconds() != null) {
            seconds = record.getTrainingSeconds();
        } else {
            DateTimeConverter converter = new DateTimeConverter();
            long end = DetectedActivity.timeToMinutes(converter.toTime(record.getEndDate().getTime()));
            long start = DetectedActivity.timeToMinutes(converter.toTime(record.getStartDate().getTime()));
            int minutes = (int) (end - start);
            seconds = minutes * 60;
        }
        // The time slot is written without a null check, which depends on every layout keeping a
        // view in slot one.
        workoutDataOneValue.setText(WorkoutFormatter.formatDuration(requireActivity(), seconds));
        if (workoutDataOneTitle != null) {
            workoutDataOneTitle.setText(R.string.gps_training_time);
        }
        // Progress is the percentage of elapsed seconds over the stored goal value, so 1800
        // against 3600 gives 50. Reaching 100 or more triggers the achieved dialog and styling.
        if (record.getGoalType() != null && record.getGoalType() == CRPGoalsType.TIME.getValue()) {
            float rate = seconds / record.getGoalValue();
            int progress = (int) (rate * 100);
            binding.topData.pbGoal.setProgress(progress);
            if (progress >= 100) {
                showGoalAchievedDialog(CRPGoalsType.TIME);
                markGoalAchieved(workoutDataOneValue);
            }
        }
    }

    private void clearDefaults() {
    }

    /**
     * The parameter shadows the mainValue field and refers to whichever view holds the achieved
     * metric. It recolours that view, swaps the progress bar drawable and shows the achieved icon.
     */
    private void markGoalAchieved(TextView mainValue) {
        int goal = ContextCompat.getColor(requireActivity(), R.color.assist_15_goalachieve);
        mainValue.setTextColor(goal);
        binding.topData.pbGoal.setProgressDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.progressbar_workout_goal_achieved));
        binding.topData.ivGoalAchieved.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is suppressed when the screen was opened from history, so it appears only while
     * viewing a fresh workout.
     */
    private void showGoalAchievedDialog(CRPGoalsType goal) {
        boolean fromHistory = isFromHistory();
        if (fromHistory) {
            return;
        }
        new GoalAchievedDialog(requireActivity(), 2, goal).show();

    }

    /**
     * The id is stored as an int argument and widened to long. Without arguments, -1 is returned.
     */
    private long getRecordId() {
        if (getArguments() != null) {
            return getArguments().getInt("extra_id");
        }
        return -1;
    }

    /**
     * The layout used when there is no goal: the progress bar is hidden and each slot points at
     * its own view.
     */
    private void bindGoalLayoutViews() {
        binding.topData.pbGoal.setVisibility(View.GONE);
        mainValue = binding.topData.tvMainValue;
        goalValue = binding.topData.tvGoalValue;
        goalTitle = binding.topData.tvGoalTitle;
        workoutDataOneValue = binding.topData.tvWorkoutDataOneValue;
        workoutDataOneTitle = binding.topData.tvWorkoutDataOneTitle;

        workoutDataTwoValue = binding.topData.tvWorkoutDataTwoValue;
        workoutDataTwoUnit = binding.topData.tvWorkoutDataTwoUnit;
        workoutDataTwoTitle = binding.topData.tvWorkoutDataTwoTitle;

        workoutDataThreeValue = binding.topData.tvWorkoutDataThreeValue;
        workoutDataThreeUnit = binding.topData.tvWorkoutDataThreeUnit;
        workoutDataThreeTitle = binding.topData.tvWorkoutDataThreeTitle;

        workoutDataFourValue = binding.topData.tvWorkoutDataFourValue;
        workoutDataFourTitle = binding.topData.tvWorkoutDataFourTitle;

        workoutDataFiveValue = binding.topData.tvWorkoutDataFiveValue;
        workoutDataFiveUnit = binding.topData.tvWorkoutDataFiveUnit;
        workoutDataFiveTitle = binding.topData.tvWorkoutDataFiveTitle;
    }

    /**
     * Same slot wiring as the no-goal layout but with the progress bar shown. goalValue stays null
     * so bindDistance cannot overwrite tvGoalValue, which holds the goal text written by
     * bindGoalText.
     */
    private void bindDefaultLayoutViews() {
        binding.topData.pbGoal.setVisibility(View.VISIBLE);
        mainValue = binding.topData.tvMainValue;
        goalValue = null;
        goalTitle = binding.topData.tvGoalTitle;
        workoutDataOneValue = binding.topData.tvWorkoutDataOneValue;
        workoutDataOneTitle = binding.topData.tvWorkoutDataOneTitle;

        workoutDataTwoValue = binding.topData.tvWorkoutDataTwoValue;
        workoutDataTwoUnit = binding.topData.tvWorkoutDataTwoUnit;
        workoutDataTwoTitle = binding.topData.tvWorkoutDataTwoTitle;

        workoutDataThreeValue = binding.topData.tvWorkoutDataThreeValue;
        workoutDataThreeUnit = binding.topData.tvWorkoutDataThreeUnit;
        workoutDataThreeTitle = binding.topData.tvWorkoutDataThreeTitle;

        workoutDataFourValue = binding.topData.tvWorkoutDataFourValue;
        workoutDataFourTitle = binding.topData.tvWorkoutDataFourTitle;

        workoutDataFiveValue = binding.topData.tvWorkoutDataFiveValue;
        workoutDataFiveUnit = binding.topData.tvWorkoutDataFiveUnit;
        workoutDataFiveTitle = binding.topData.tvWorkoutDataFiveTitle;
    }

    private void clearLayoutState() {
    }

    /**
     * For workouts without pace and distance, each metric shifts left. Time takes the main area,
     * calories move to column one, steps to column two and heart rate to column three. The pace
     * and distance slots become null.
     */
    private void hideNoPaceLayout() {
        workoutDataOneValue = binding.topData.tvMainValue;
        workoutDataOneTitle = binding.topData.tvGoalTitle;
        mainValue = null;
        goalValue = null;
        goalTitle = null;

        workoutDataTwoValue = binding.topData.tvWorkoutDataOneValue;
        workoutDataTwoUnit = binding.topData.tvWorkoutDataOneUnit;
        workoutDataTwoTitle = binding.topData.tvWorkoutDataOneTitle;

        workoutDataThreeValue = null;
        workoutDataThreeUnit = null;
        workoutDataThreeTitle = null;

        workoutDataFourValue = binding.topData.tvWorkoutDataTwoValue;
        workoutDataFourTitle = binding.topData.tvWorkoutDataTwoTitle;

        // Column two now shows steps, which have no unit, so any leftover unit text is cleared.
        binding.topData.tvWorkoutDataTwoUnit.setText("");
        workoutDataFiveValue = binding.topData.tvWorkoutDataThreeValue;
        workoutDataFiveUnit = binding.topData.tvWorkoutDataThreeUnit;
        workoutDataFiveTitle = binding.topData.tvWorkoutDataThreeTitle;

        // Only three columns remain in use, so the last two columns and their dividers are hidden.
        binding.topData.layoutWorkoutDataFour.setVisibility(View.GONE);
        binding.topData.layoutWorkoutDataFive.setVisibility(View.GONE);

        binding.topData.lineVerticalThree.setVisibility(View.GONE);
        binding.topData.lineVerticalFour.setVisibility(View.GONE);

        // The goal text is hidden. showCaloriesGoalWithoutPace turns it back on when a goal
        // exists.
        binding.topData.tvGoalValue.setVisibility(View.GONE);
    }

    /**
     * For workouts without steps, pace and distance, the grid drops to three columns. Time goes to
     * the main area, calories to column one and heart rate to column two, while the pace and steps
     * slots become null.
     */
    private void hideNoStepsLayout() {
        binding.topData.glStatisticsData.setColumnCount(3);
        workoutDataOneValue = binding.topData.tvMainValue;
        workoutDataOneTitle = binding.topData.tvGoalTitle;

        mainValue = null;
        goalValue = null;
        goalTitle = null;

        workoutDataTwoValue = binding.topData.tvWorkoutDataOneValue;
        workoutDataTwoUnit = binding.topData.tvWorkoutDataOneUnit;
        workoutDataTwoTitle = binding.topData.tvWorkoutDataOneTitle;

        workoutDataThreeValue = null;
        workoutDataThreeUnit = null;
        workoutDataThreeTitle = null;

        workoutDataFourValue = null;
        workoutDataFourTitle = null;

        workoutDataFiveValue = binding.topData.tvWorkoutDataTwoValue;
        workoutDataFiveUnit = binding.topData.tvWorkoutDataTwoUnit;
        workoutDataFiveTitle = binding.topData.tvWorkoutDataTwoTitle;

        binding.topData.layoutWorkoutDataThree.setVisibility(View.GONE);
        binding.topData.layoutWorkoutDataFour.setVisibility(View.GONE);
        binding.topData.layoutWorkoutDataFive.setVisibility(View.GONE);
        binding.topData.lineVerticalTwo.setVisibility(View.GONE);
        binding.topData.lineVerticalThree.setVisibility(View.GONE);
        binding.topData.lineVerticalFour.setVisibility(View.GONE);
        binding.topData.tvGoalValue.setVisibility(View.GONE);
    }

    /**
     * Used only in the full layout. It swaps the goal's metric into the main area and moves
     * distance into the column that metric vacated.
     */
    private void bindGoalTypeViews(CRPGoalsType goalsType) {
        switch (goalsType) {
            // For a time goal, time goes to the main area and distance, with its unit, goes to
            // column one.
            case TIME:
                mainValue = binding.topData.tvWorkoutDataOneValue;
                goalValue = binding.topData.tvWorkoutDataOneUnit;
                goalTitle = binding.topData.tvWorkoutDataOneTitle;
                workoutDataOneValue = binding.topData.tvMainValue;
                workoutDataOneTitle = binding.topData.tvGoalTitle;
                break;
            case PACE:
                mainValue = binding.topData.tvWorkoutDataThreeValue;
                goalValue = binding.topData.tvWorkoutDataThreeUnit;
                goalTitle = binding.topData.tvWorkoutDataThreeTitle;

                // The pace unit slot is nulled because the main area's unit view holds the goal
                // text instead.
                workoutDataThreeUnit = null;
                workoutDataThreeValue = binding.topData.tvMainValue;
                workoutDataThreeTitle = binding.topData.tvGoalTitle;
                break;
            case CALORIES:
                mainValue = binding.topData.tvWorkoutDataTwoValue;
                goalValue = binding.topData.tvWorkoutDataTwoUnit;
                goalTitle = binding.topData.tvWorkoutDataTwoTitle;

                workoutDataTwoValue = binding.topData.tvMainValue;
                // The unit slot is nulled so the calorie unit does not replace the goal text in
                // tvGoalValue.
                workoutDataTwoUnit = null;
                workoutDataTwoTitle = binding.topData.tvGoalTitle;
                break;
        }
    }

    /**
     * Applies the no-pace layout and re-shows the goal text. For a calories goal, it then puts
     * calories in the main area and time back in column one. Other goal types keep the no-pace
     * arrangement.
     */
    private void showCaloriesGoalWithoutPace(CRPGoalsType goalsType) {
        hideNoPaceLayout();
        binding.topData.tvGoalValue.setVisibility(View.VISIBLE);
        switch (goalsType) {
            case CALORIES:
                workoutDataTwoValue = binding.topData.tvMainValue;
                workoutDataTwoUnit = null;
                workoutDataTwoTitle = binding.topData.tvGoalTitle;

                workoutDataOneValue = binding.topData.tvWorkoutDataOneValue;
                workoutDataOneTitle = binding.topData.tvWorkoutDataOneTitle;
                break;
        }
    }

    /**
     * Mirrors showCaloriesGoalWithoutPace, but starts from the three-column no-steps layout.
     */
    private void showCaloriesGoalWithoutSteps(CRPGoalsType caloriesDefaultGoal) {
        hideNoStepsLayout();
        binding.topData.tvGoalValue.setVisibility(View.VISIBLE);
        switch (caloriesDefaultGoal) {
            case CALORIES:
                workoutDataTwoValue = binding.topData.tvMainValue;
                workoutDataTwoUnit = null;
                workoutDataTwoTitle = binding.topData.tvGoalTitle;

                workoutDataOneValue = binding.topData.tvWorkoutDataOneValue;
                workoutDataOneTitle = binding.topData.tvWorkoutDataOneTitle;
                break;
        }
    }

    /**
     * The no-goal path. It starts from the full goal-less wiring and trims it for reduced data
     * types, while the full data type keeps all five columns.
     */
    private void bindWorkOutLayout(WorkOutDataType workOutDataType) {
        bindGoalLayoutViews();
        switch (workOutDataType) {
            case NO_PACE_AND_DISTANCE:
                hideNoPaceLayout();
                break;
            case NO_STEPS_PACE_DISTANCE:
                hideNoStepsLayout();
                break;
        }
    }

    /**
     * Maps the stored goal code to a goal type: 0 is pace, 1 calories, 2 time and 3 distance.
     * Other codes stay NOT_GOALS.
     */
    private void bindGoal(WorkOutDataType workOutDataType, WorkOutRecordsEntity record) {
        CRPGoalsType goalsType = CRPGoalsType.NOT_GOALS;
        switch (record.getGoalType()) {
            case 0:
                goalsType = CRPGoalsType.PACE;
                break;
            case 1:
                goalsType = CRPGoalsType.CALORIES;
                break;
            case 2:
                goalsType = CRPGoalsType.TIME;
                break;
            case 3:
                goalsType = CRPGoalsType.DISTANCE;
                break;
        }
        // The goal text is written before the layout is chosen because bindGoalText writes
        // tvGoalValue directly, not through a slot.
        float value = WorkoutFormatter.toDisplayValue(goalsType, (int) record.getGoalValue());
        bindGoalText(goalsType, value);
        bindDefaultLayoutViews();
        // With NOT_GOALS, bindGoalText has written only the distance unit, and the default layout
        // with a visible progress bar is kept.
        if(goalsType ==CRPGoalsType.NOT_GOALS){
            return;
        }
        switch (workOutDataType) {
            case NO_PACE_AND_DISTANCE:
                showCaloriesGoalWithoutPace(goalsType);
                break;
            case NO_STEPS_PACE_DISTANCE:
                showCaloriesGoalWithoutSteps(goalsType);
                break;
            case ALL:
                bindGoalTypeViews(goalsType);
                break;
        }
    }

    /**
     * Defaults to false when the fragment has no arguments.
     */
    private boolean isFromHistory() {
        boolean fromHistory = false;
        if (getArguments() != null) {
            fromHistory = getArguments().getBoolean("extra_data_from_history");
        }
        return fromHistory;
    }

    private void showHeartRateTips(View view) {
        WorkoutHeartRateTipsDialog.show(requireActivity());
    }

    private void showHeartRateZoneInfo(View view) {
        HeartRateZoneDialog.show(requireActivity());
    }

    /**
     * The early return covers layouts where calories have no slot. Negative calories are shown as
     * 0 and formatted with no decimals.
     */
    private void bindCalories(WorkOutRecordsEntity record) {
        float calories = record.getCalories();
        if (workoutDataTwoValue == null) {
            return;
        }
        if (calories < 0) {
            calories = 0;
        }
        workoutDataTwoValue.setText(NumberFormatter.format(calories, "0"));
        if (workoutDataTwoUnit != null) {
            workoutDataTwoUnit.setText(R.string.unit_calorie);
        }
        if (workoutDataTwoTitle != null) {
            workoutDataTwoTitle.setText(R.string.gps_training_goal_setting_calories_title);
        }
        // Progress is calories over the goal as a percentage, so 250 against a 500 goal gives 50.
        // At 100 or more the calories view is marked achieved.
        if (record.getGoalType() != null && record.getGoalType() == CRPGoalsType.CALORIES.getValue()) {
            float rate = calories / record.getGoalValue();
            int progress = (int) (rate * 100);
            binding.topData.pbGoal.setProgress(progress);
            if (progress >= 100) {
                showGoalAchievedDialog(CRPGoalsType.CALORIES);
                markGoalAchieved(workoutDataTwoValue);
            }
        }
    }


    /**
     * Nothing on the heart-rate card is filled when the record has no maximum heart rate.
     */
    private void bindHeartRateData(WorkOutRecordsEntity record) {
        if (record.getMaxHr() == null) return;
        String maxHrStr = getString(R.string.sleep_max_hr_value, String.valueOf(record.getMaxHr()));
        // A zero maximum or minimum is treated as no reading and shown as the blank placeholder.
        if (record.getMaxHr() == 0) {
            maxHrStr = getString(R.string.sleep_max_hr_value, getString(R.string.data_blank));
        }
        String minHrStr = getString(R.string.sleep_min_hr_value, String.valueOf(record.getMinHr()));
        if (record.getMinHr() == 0) {
            minHrStr = getString(R.string.sleep_min_hr_value, getString(R.string.data_blank));
        }
        binding.avgHeartRate.tvHeartRateHighest.setText(maxHrStr);
        binding.avgHeartRate.tvHeartRateLowest.setText(minHrStr);

        WorkoutFormatter.setValueOrBlank(binding.avgHeartRate.tvAverageHr, record.getHeartRate());

        // The per-sample heart-rate series is stored as a JSON array and parsed into floats for
        // the chart.
        List<Float> hrList = JsonUtils.fromJsonList(record.getHrList(), Float[].class);

        binding.avgHeartRate.heartRateChart.setVisibility(View.VISIBLE);
        heartRateChartDelegate.showData(hrList);

        binding.avgHeartRate.tvStart.setText(WorkoutFormatter.formatStartTime(requireActivity(), record.getStartDate()));
        binding.avgHeartRate.tvEnd.setText(WorkoutFormatter.formatEndTime(requireActivity(), record.getEndDate()));

        binding.avgHeartRate.viewTips.setOnClickListener(this::showHeartRateTips);
    }

    /**
     * Converts metres to kilometres or miles for display, so 5230 m shows as "5.23" with the
     * "#.##" pattern.
     */
    private void bindDistance(WorkOutRecordsEntity record) {
        if (record.getDistance() == null) return;
        int distance = record.getDistance();
        double value;
        if (imperialUnits) {
            value = DistanceConverter.metersToMiles(distance);
        } else {
            value = distance / 1000.0;
        }
        // Progress compares raw metres with the stored goal value, for example 2500 against 5000
        // gives 50. This check also requires a positive goal value.
        if (record.getGoalType() != null && record.getGoalType() == CRPGoalsType.DISTANCE.getValue() && record.getGoalValue() > 0) {
            float rate = distance / record.getGoalValue();
            int progress = (int) (rate * 100);
            binding.topData.pbGoal.setProgress(progress);
            if (progress >= 100) {
                showGoalAchievedDialog(CRPGoalsType.DISTANCE);
                markGoalAchieved(mainValue);
            }
        }
        // In the no-pace layouts these slots are null, so only the progress bar can change here.
        if (mainValue != null) {
            mainValue.setText(NumberFormatter.format(value, "#.##"));
        }
        if (goalValue != null) {
            if (imperialUnits) {
                goalValue.setText(R.string.unit_miles);
            } else {
                goalValue.setText(R.string.unit_km);
            }
        }
        if (goalTitle != null) {
            goalTitle.setText(R.string.gps_training_goal_setting_distance_title);
        }
    }

    /**
     * Training minutes are the sum of the five zone minutes. Only when all five are null does it
     * fall back to the end-minus-start difference.
     */
    private void bindHeartRateZone(WorkOutRecordsEntity record) {
        binding.heartRateZone.customHeartRateRange.setRangeData(record);
        int trainingMinutes;
        if (record.getLightMinutes() == null
                && record.getWeightMinutes() == null
                && record.getAerobicMinutes() == null
                && record.getAnaerobicMinutes() == null
                && record.getMaxMinutes() == null) {
            DateTimeConverter converter = new DateTimeConverter();
            long end = DetectedActivity.timeToMinutes(converter.toTime(record.getEndDate().getTime()));
            long start = DetectedActivity.timeToMinutes(converter.toTime(record.getStartDate().getTime()));
            trainingMinutes = (int) (end - start);
        } else {
            trainingMinutes = record.getLightMinutes() + record.getWeightMinutes() + record.getAerobicMinutes() + record.getAnaerobicMinutes() + record.getMaxMinutes();
        }
        // A total of zero or less shows placeholders instead of a duration.
        if (trainingMinutes > 0) {
            SleepTimeCalculator.showSleepTime(binding.heartRateZone.tvHeartRateHour, binding.heartRateZone.tvHeartRateMinute, trainingMinutes);
        } else {
            binding.heartRateZone.tvHeartRateHour.setText(R.string.data_blank);
            binding.heartRateZone.tvHeartRateMinute.setText(R.string.data_blank);
        }
        binding.heartRateZone.ivHeartRateZoneTips.setOnClickListener(this::showHeartRateZoneInfo);
    }

    /**
     * Writes average heart rate into slot five, which is column three, two or five depending on
     * the layout.
     */
    private void bindHeartRate(WorkOutRecordsEntity record) {
        if (workoutDataFiveValue != null) {
            WorkoutFormatter.setValueOrBlank(workoutDataFiveValue, record.getHeartRate());
        }
        if (workoutDataFiveUnit != null) {
            workoutDataFiveUnit.setText(R.string.heart_rate_unit);
        }
        if (workoutDataFiveTitle != null) {
            workoutDataFiveTitle.setText(R.string.training_detail_item_avg_heart_rate_title);
        }
    }

    /**
     * Without a distance, neither the pace text nor the pace goal progress is updated.
     */
    private void bindPace(WorkOutRecordsEntity record) {
        if (record.getDistance() == null) return;
        int distance = record.getDistance();
        // Speed is in metres per second. Missing training seconds count as zero. With zero seconds
        // the float division yields Infinity or NaN, and both leave the pace at 0 below.
        float speed = distance / (float) (record.getTrainingSeconds() == null ? 0 : record.getTrainingSeconds());
        // pace in seconds per km, or per mile for imperial units
        float seconds = 0f;
        // Pace is 1000 divided by speed. For example, 5000 m in 1500 s is 3.33 m/s, which gives
        // 300 s per km. Multiplying by 1.6 gives the approximate time per mile.
        if (0f < speed) {
            seconds = 1000f / speed;
            if (imperialUnits) {
                seconds *= 1.6f;
            }
        }
        if (record.getGoalType() != null) {
            if (record.getGoalType() == CRPGoalsType.PACE.getValue()) {
                int progress = 0;
                // If seconds is still 0, the progress bar is set to 0 with no achieved state.
                if (0f < seconds) {
                    // The goal's display value packs minutes before the point and seconds after
                    // it, so 6.30 splits into 6 and 30. Math.round absorbs float error, such as
                    // 0.2999 becoming 30.
                    float y = WorkoutFormatter.toDisplayValue(CRPGoalsType.PACE, (int) record.getGoalValue());
                    BigDecimal fB = new BigDecimal(y);
                    int intPart = fB.intValue();
                    float floatPart = fB.subtract(new BigDecimal(intPart)).floatValue();
                    // Doubling the target puts the goal pace at the bar's midpoint. With a 390 s
                    // target, 780 is the scale, so a 300 s pace gives (780 - 300) / 780 = 61.
                    // Exactly 390 gives 50.
                    int targetSeconds = (intPart * 60 + Math.round(floatPart * 100)) * 2;
                    Logger.log("seconds: " + seconds);
                    progress = (int) (((targetSeconds - seconds) / targetSeconds) * 100);
                    // A pace slower than twice the target would give a negative value, so it is
                    // clamped to 0.
                    if (progress < 0) {
                        progress = 0;
                    }
                }
                Logger.log("renderPace: " + progress);
                binding.topData.pbGoal.setProgress(progress);
                // The secondary progress at 50 marks the goal pace. A reading of 50 or more means
                // the pace is at or faster than the target.
                binding.topData.pbGoal.setSecondaryProgress(50);
                if (progress >= 50) {
                    showGoalAchievedDialog(CRPGoalsType.PACE);
                    markGoalAchieved(workoutDataThreeValue);
                }
            }
        }
        // The pace text is formatted from speed, not from the seconds computed above.
        String paceStr = TrackPaceUtils.formatPace(speed, imperialUnits);
        if (workoutDataThreeValue != null) {
            workoutDataThreeValue.setText(paceStr);
        }
        if (workoutDataThreeTitle != null) {
            workoutDataThreeTitle.setText(R.string.training_detail_item_pace_title);
        }
        if (workoutDataThreeUnit != null) {
            if (imperialUnits) {
                workoutDataThreeUnit.setText(R.string.gps_training_goal_setting_pace_current_mi_unit);
            } else {
                workoutDataThreeUnit.setText(R.string.gps_training_goal_setting_pace_current_unit);
            }
        }
    }

    /**
     * A positive save time is read as epoch milliseconds and shown as an hour-and-minute time in
     * the banner. Disconnect icons also appear on both heart-rate cards.
     */
    private void bindDisconnectTips(WorkOutRecordsEntity record) {
        if (record.getSaveTime() != null && record.getSaveTime() > 0) {
            Date offlineTime = new Date(record.getSaveTime());
            binding.rlDisconnect.setVisibility(View.VISIBLE);
            String disconnectTime = DateUtils.format(offlineTime, getString(R.string.hour_minute_format));
            binding.tvDisconnectTips.setText(getString(R.string.training_waring_tips_desc, disconnectTime));
            binding.avgHeartRate.ivWorkoutHeartRateTitleDisconnect.setVisibility(View.VISIBLE);
            binding.heartRateZone.ivHeartRateZoneDisconnect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The layout or goal wiring must run before the value binders because it decides which views
     * each slot points at. The range check also guarantees that the unboxing switch in bindGoal
     * sees a non-null code.
     */
    private void bindRecord(WorkOutRecordsEntity record) {
        WorkOutDataType workOutDataType = WorkOutTrainingType.getWorkOutDataType(record.getTrainingType());
        if (record.getGoalType() != null && record.getGoalType() >= 0 && record.getGoalType() <= CRPGoalsType.DISTANCE.getValue()) {
            bindGoal(workOutDataType, record);
        } else {
            bindWorkOutLayout(workOutDataType);
        }
        bindTime(record);
        bindDistance(record);
        bindPace(record);
        bindSteps(record);
        bindCalories(record);
        bindHeartRate(record);
    }

    public void setGoalValueText(String goalText) {
        binding.topData.tvGoalValue.setText(goalText);
    }

    /**
     * The unit string is the default text. Distance goals append it after the number, and
     * NOT_GOALS shows it alone. Every real goal gets a "/" prefix, for example "/5.00km".
     */
    public void bindGoalText(CRPGoalsType goalsType, float value) {
        String text;
        if (imperialUnits) {
            text = getString(R.string.unit_miles);
        } else {
            text = getString(R.string.unit_km);
        }
        if (goalsType != CRPGoalsType.NOT_GOALS) {
            switch (goalsType) {
                case DISTANCE:
                    text = NumberFormatter.format(value, "0.00") + text;
                    break;
                case TIME:
                    // The value is taken as minutes and cast before multiplying, so 30.0 becomes
                    // 1800 s and any fraction of a minute is dropped.
                    text = WorkoutFormatter.formatDuration(requireActivity(), (int) value * 60);
                    break;
                case PACE:
                    // Uses the same minutes-dot-seconds split as bindPace, so 6.30 is formatted
                    // from 6 and 30.
                    BigDecimal fB = new BigDecimal(value);
                    int intPart = fB.intValue();
                    float floatPart = fB.subtract(new BigDecimal(intPart)).floatValue();
                    text = TrackFileUtils.formatPaceText(intPart, Math.round(floatPart * 100));
                    break;
                case CALORIES:
                    // Calories are truncated to a whole number before the unit is appended.
                    text =(int) value + getString(R.string.unit_calorie);
                    break;
            }
            text = "/" + text;
        }
        setGoalValueText(text);
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initBinding() {
        // Sets up the heart-rate chart with its line colour. Record data is bound later in
        // loadData.
        clearDefaults();
        clearLayoutState();
        heartRateChartDelegate = new HeartRateLineChartDelegate(binding.avgHeartRate.heartRateChart);
        heartRateChartDelegate.setLineColor(R.color.heart_1_main);
    }

    @Override
    protected void loadData() {
        // If no record has the id, including -1 when there are no arguments, nothing is bound and
        // the layout keeps its inflated state.
        WorkOutRecordsEntity recordsEntity = recordRepository.findById(getRecordId());
        if (recordsEntity == null) {
            return;
        }
        // The heart-rate zone runs first and does not depend on slots. bindRecord must finish the
        // layout before its value binders write to the slots.
        bindHeartRateZone(recordsEntity);
        bindRecord(recordsEntity);
        bindHeartRateData(recordsEntity);
        bindDisconnectTips(recordsEntity);
    }

}
