/*
 * Shows one saved workout record, looked up by the id in the launching intent, and lets the user
 * share it as an image or upload it to Strava. loadData reads the record once and runs a fixed
 * sequence of binders for the title, heart rate zones, summary statistics, heart rate chart,
 * detected-activity tips and disconnect warning. The summary card is a grid of reusable slots.
 * Layout methods first point the metric view fields at slots, or at null to hide a metric, and the
 * value binders then write only through those fields, so a layout must be chosen before values are
 * written. A goal, when present, takes the main slot and drives a shared progress bar; reaching it
 * also opens a dialog unless the screen was opened from history.
 */
package com.dravelio.ring.health.workout.popular;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import cache.CacheManager;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityPopularWorkoutDetailsBinding;
import com.dravelio.ring.health.heartrate.HeartRateZoneDialog;
import com.dravelio.ring.health.sleep.HeartRateLineChartDelegate;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;
import com.dravelio.ring.health.workout.WorkOutDataType;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.WorkoutHeartRateTipsDialog;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import com.dravelio.ring.health.workout.detected.dialog.WorkoutDetectedTipsDialog;
import com.dravelio.ring.user.strava.StravaHttpDelegate;
import com.dravelio.ring.user.strava.activity.StravaMainActivity;
import com.dravelio.ring.user.strava.dialog.PopTrainingPathShareDialog;
import com.nova.ring.R;

import app.dialog.GoalAchievedDialog;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.workout.WorkoutFormatter;

import workout.DateTimeConverter;

import app.repository.WorkOutRecordsRepository;

import app.util2.DateUtils;
import util.DistanceConverter;
import util.NumberFormatter;
import util.ToastHelper;

import app.device.settings.MeasurementSystem;

import app.track.util.TrackFileUtils;
import app.track.util.TrackPaceUtils;
import app.track.util.JsonUtils;

import logger.Logger;

public class PopularWorkOutDetailsActivity extends BaseVbActivity<ActivityPopularWorkoutDetailsBinding> {

    /**
     * The repository is used by loadData for the displayed record; shareToStrava does its own
     * lookup by the same id.
     */
    WorkOutRecordsRepository recordRepository = new WorkOutRecordsRepository();
    /**
     * Each metric view field points at whichever grid slot currently shows that metric. A null
     * value means the active layout has no slot for that metric, and the binders check for null
     * before writing to it.
     */
    TextView stepsValueView;

    TextView distanceValueView;

    TextView paceValueView;

    TextView durationValueView;

    TextView caloriesValueView;

    TextView heartRateValueView;

    TextView distanceUnitView;

    TextView paceUnitView;

    TextView caloriesUnitView;

    TextView heartRateUnitView;

    TextView distanceTitleView;

    TextView durationTitleView;

    TextView caloriesTitleView;

    TextView stepsTitleView;

    TextView paceTitleView;

    TextView heartRateTitleView;

    /**
     * Read once when the activity is constructed, so the distance, pace and goal units on screen
     * all use the same setting for the life of the screen.
     */
    private final boolean useImperialUnits = MeasurementSystem.isImperial();

    /**
     * Created in initBinding and used by bindHeartRateSection, so initBinding has to run before
     * data is loaded.
     */
    private HeartRateLineChartDelegate heartRateChartDelegate;


    /**
     * Kept in a field so that the token-refresh callback can reach the same delegate and retry the
     * upload.
     */
    private StravaHttpDelegate stravaDelegate;

    /**
     * Stores the record id, training type, band data type and history flag as extras under the
     * keys this activity reads back. The id drives the record lookups, and the history flag
     * suppresses goal dialogs.
     */
    public static Intent newIntent(Context context, int recodeId, int trainingType, int bandDataType, boolean fromHistory) {

        Intent intent = new Intent(context, PopularWorkOutDetailsActivity.class);
        intent.putExtra("extra_id", recodeId);
        intent.putExtra("training_type", trainingType);
        intent.putExtra("extra_band_data_type", bandDataType);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    /**
     * Sets up the heart rate chart colour and the click listeners for the detected tips and the
     * share dialog; none of these depend on the record, so they are ready before loadData runs.
     */
    @Override
    protected void initBinding() {
        heartRateChartDelegate = new HeartRateLineChartDelegate(binding.avgHeartRate.heartRateChart);
        heartRateChartDelegate.setLineColor(R.color.heart_1_main);
        binding.ivWorkoutDetectedTips.setOnClickListener(view -> WorkoutDetectedTipsDialog.show(this));
        binding.bar.ivShareWorkoutPop.setOnClickListener(view -> {
            PopTrainingPathShareDialog dialog = new PopTrainingPathShareDialog(this);
            dialog.show();
            dialog.setOnDoneClickListener(new PopTrainingPathShareDialog.OnDoneClickListener() {
                @Override
                public void onSaveClick(String sharePath) {
                    // An empty or null save path means the image was not written, so the failure
                    // toast is shown instead of the success toast.
                    if (TextUtils.isEmpty(sharePath)) {
                        showToast(R.string.workout_share_fail);
                        return;
                    }
                    showToast(R.string.workout_share_success);
                }

                @Override
                public void onShareClick() {

                }

                @Override
                public void onStravaClick() {
                    // Uploads the record on screen, identified by the id from the launching
                    // intent.
                    shareToStrava(getRecordId());
                }
            });
        });
    }

    /**
     * If the repository finds no record, nothing is bound and the views keep their layout
     * defaults.
     */
    @Override

    protected void loadData() {
        WorkOutRecordsEntity workOutRecordsEntity = recordRepository.findById(getRecordId());
        if (workOutRecordsEntity == null) {
            return;
        }
        // The share button appears when the detected flag is null or false, that is, for any
        // record not flagged as detected. bindDisconnectInfo runs later and may hide it again.
        if (workOutRecordsEntity.getIsDetected() == null || workOutRecordsEntity.getIsDetected() != null && !workOutRecordsEntity.getIsDetected()) {
            binding.bar.ivShareWorkoutPop.setVisibility(View.VISIBLE);
        }
        // The binders run in this order so that bindDisconnectInfo comes last, and its hiding of
        // the share button overrides the visibility set above.
        setTitle(workOutRecordsEntity.getTrainingType());
        bindHeartRateZone(workOutRecordsEntity);
        bindWorkoutData(workOutRecordsEntity);
        bindHeartRateSection(workOutRecordsEntity);
        showDetectedTips(workOutRecordsEntity);
        bindDisconnectInfo(workOutRecordsEntity);
    }

    private void onWorkoutHeartRateTipsClick(View view) {
        WorkoutHeartRateTipsDialog.show(this);
    }

    private void onHeartRateZoneTipsClick(View view) {
        HeartRateZoneDialog.show(this);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Detected records get the heart rate card hidden, but it is still filled. Without a stored
     * maximum heart rate nothing more is filled and the chart is not made visible. A stored zero
     * shows the blank placeholder rather than 0.
     */
    private void bindHeartRateSection(WorkOutRecordsEntity workOutRecordsEntity) {
        if (workOutRecordsEntity.getIsDetected() != null && workOutRecordsEntity.getIsDetected()) {
            binding.avgHeartRate.rlWorkoutHr.setVisibility(View.GONE);
        }

        if (workOutRecordsEntity.getMaxHr() == null) {
            return;
        }
        String highestString;
        String lowestString;
        if (workOutRecordsEntity.getMaxHr() == 0) {
            highestString = getString(R.string.sleep_max_hr_value, getString(R.string.data_blank));
        } else {
            highestString = getString(R.string.sleep_max_hr_value, String.valueOf(workOutRecordsEntity.getMaxHr()));
        }
        // The minimum uses the same rule as the maximum: a zero shows the blank placeholder.
        if (workOutRecordsEntity.getMinHr() == 0) {
            lowestString = getString(R.string.sleep_min_hr_value, getString(R.string.data_blank));
        } else {
            lowestString = getString(R.string.sleep_min_hr_value, String.valueOf(workOutRecordsEntity.getMinHr()));
        }
        binding.avgHeartRate.tvHeartRateHighest.setText(highestString);
        binding.avgHeartRate.tvHeartRateLowest.setText(lowestString);
        WorkoutFormatter.setValueOrBlank(binding.avgHeartRate.tvAverageHr, workOutRecordsEntity.getHeartRate());
        // The stored list is a JSON array of floats, one chart point per sample, and is passed
        // straight to the chart delegate.
        List<Float> heartRates = JsonUtils.fromJsonList(workOutRecordsEntity.getHrList(), Float[].class);
        binding.avgHeartRate.heartRateChart.setVisibility(View.VISIBLE);
        heartRateChartDelegate.showData(heartRates);
        binding.avgHeartRate.tvStart.setText(WorkoutFormatter.formatStartTime(this, workOutRecordsEntity.getStartDate()));
        binding.avgHeartRate.tvEnd.setText(WorkoutFormatter.formatEndTime(this, workOutRecordsEntity.getEndDate()));
        binding.avgHeartRate.viewTips.setOnClickListener(view -> onWorkoutHeartRateTipsClick(view));
    }

    /**
     * Converts the stored goal code to a goal type: 0 pace, 1 calories, 2 time, 3 distance, and
     * any other value no goal. The goal text and the goal-style slot mapping are applied first,
     * and the data type then decides where the goal metric moves.
     */
    private void bindGoalForEntity(WorkOutDataType workOutDataType, WorkOutRecordsEntity entity) {

        CRPGoalsType goalType = CRPGoalsType.NOT_GOALS;
        switch (entity.getGoalType()) {
            case 0:
                goalType = CRPGoalsType.PACE;
                break;
            case 1:
                goalType = CRPGoalsType.CALORIES;
                break;
            case 2:
                goalType = CRPGoalsType.TIME;
                break;
            case 3:
                goalType = CRPGoalsType.DISTANCE;
                break;
            default:
                break;
        }
        // The goal value is cast to int before conversion to the display value that setGoalDisplay
        // formats.
        setGoalDisplay(goalType, WorkoutFormatter.toDisplayValue(goalType, (int) entity.getGoalValue()));
        bindGoalStatViews();
        // With no goal the mapping from bindGoalStatViews stays, so distance keeps the main slot.
        if (goalType == CRPGoalsType.NOT_GOALS) {
            return;
        }
        // For ALL, a distance goal needs no remapping because bindGoalStatViews already put
        // distance in the main slot. The two reduced data types remap only a calories goal.
        switch (workOutDataType) {
            case ALL:
                bindGoalStatViewsForType(goalType);
                break;
            case NO_PACE_AND_DISTANCE:
                bindCaloriesGoalLayout(goalType);
                break;
            case NO_STEPS_PACE_DISTANCE:
                bindCaloriesGoalLayoutWithGoalRow(goalType);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the detected summary with start and end times in the localised time pattern, an
     * intensity label based on steps per minute, and the minute unit in the goal value field,
     * which showDetectedLayout made visible.
     */
    private void bindDetectedSummary(WorkOutRecordsEntity workOutRecordsEntity) {

        DateFormat df = new SimpleDateFormat(getString(R.string.home_item_time_format));
        binding.topData.tvStartTime.setText(df.format(workOutRecordsEntity.getStartDate()));
        binding.topData.tvEndTime.setText(df.format(workOutRecordsEntity.getEndDate()));
        binding.topData.tvMedium.setText(getIntensityText(workOutRecordsEntity));
        binding.topData.tvGoalValue.setText(getString(R.string.unit_minute));
    }

    /**
     * Chooses the slot layout before writing values, because the value binders write only through
     * the fields that the layout sets. A goal code from 0 up to the distance value gets the goal
     * layout; otherwise the plain layout for the training type's data type is used.
     */
    private void bindWorkoutData(WorkOutRecordsEntity entity) {

        WorkOutDataType workOutDataType = WorkOutTrainingType.getWorkOutDataType(entity.getTrainingType());
        if (entity.getGoalType() != null && entity.getGoalType() >= 0 && entity.getGoalType() <= CRPGoalsType.DISTANCE.getValue()) {

            bindGoalForEntity(workOutDataType, entity);
        } else {

            bindLayoutForDataType(workOutDataType);
        }

        // For detected records, the layout chosen above is replaced by the three-stat mapping and
        // the detected grid. Distance, pace, steps and average heart rate are then skipped, while
        // duration and calories are written in both cases.
        if (entity.getIsDetected() != null && entity.getIsDetected()) {
            bindLayoutForDataType(WorkOutDataType.NO_PACE_AND_DISTANCE);
            showDetectedLayout();
            bindDetectedSummary(entity);
        } else {
            bindDistance(entity);
            bindPace(entity);
            bindSteps(entity);
            bindAverageHeartRate(entity);
        }

        bindDuration(entity);
        bindCalories(entity);
    }

    /**
     * Always starts from the full five-stat mapping, so fields left from an earlier mapping are
     * reset, and then narrows it for the reduced data types.
     */
    private void bindLayoutForDataType(WorkOutDataType workOutDataType) {
        bindFullStatViews();
        switch (workOutDataType) {
            case NO_PACE_AND_DISTANCE:
                bindThreeStatViews();
                break;
            case NO_STEPS_PACE_DISTANCE:
                bindCompactStatViews();
                break;
            default:
                break;
        }
    }

    /**
     * Maps all five metrics with distance in the main slot and its unit in the goal value field,
     * and hides the goal progress bar.
     */
    private void bindFullStatViews() {
        binding.topData.pbGoal.setVisibility(View.GONE);
        distanceValueView = binding.topData.tvMainValue;
        distanceUnitView = binding.topData.tvGoalValue;
        distanceTitleView = binding.topData.tvGoalTitle;
        durationValueView = binding.topData.tvWorkoutDataOneValue;
        durationTitleView = binding.topData.tvWorkoutDataOneTitle;
        caloriesValueView = binding.topData.tvWorkoutDataTwoValue;
        caloriesUnitView = binding.topData.tvWorkoutDataTwoUnit;
        caloriesTitleView = binding.topData.tvWorkoutDataTwoTitle;
        paceValueView = binding.topData.tvWorkoutDataThreeValue;
        paceUnitView = binding.topData.tvWorkoutDataThreeUnit;
        paceTitleView = binding.topData.tvWorkoutDataThreeTitle;
        stepsValueView = binding.topData.tvWorkoutDataFourValue;
        stepsTitleView = binding.topData.tvWorkoutDataFourTitle;
        heartRateValueView = binding.topData.tvWorkoutDataFiveValue;
        heartRateUnitView = binding.topData.tvWorkoutDataFiveUnit;
        heartRateTitleView = binding.topData.tvWorkoutDataFiveTitle;
    }

    /**
     * Same mapping as the full layout, but with the progress bar shown and no distance unit view,
     * because the goal value field then holds the goal text from setGoalDisplay.
     */
    private void bindGoalStatViews() {
        binding.topData.pbGoal.setVisibility(View.VISIBLE);
        distanceValueView = binding.topData.tvMainValue;
        distanceUnitView = null;
        distanceTitleView = binding.topData.tvGoalTitle;
        durationValueView = binding.topData.tvWorkoutDataOneValue;
        durationTitleView = binding.topData.tvWorkoutDataOneTitle;
        caloriesValueView = binding.topData.tvWorkoutDataTwoValue;
        caloriesUnitView = binding.topData.tvWorkoutDataTwoUnit;
        caloriesTitleView = binding.topData.tvWorkoutDataTwoTitle;
        paceValueView = binding.topData.tvWorkoutDataThreeValue;
        paceUnitView = binding.topData.tvWorkoutDataThreeUnit;
        paceTitleView = binding.topData.tvWorkoutDataThreeTitle;
        stepsValueView = binding.topData.tvWorkoutDataFourValue;
        stepsTitleView = binding.topData.tvWorkoutDataFourTitle;
        heartRateValueView = binding.topData.tvWorkoutDataFiveValue;
        heartRateUnitView = binding.topData.tvWorkoutDataFiveUnit;
        heartRateTitleView = binding.topData.tvWorkoutDataFiveTitle;
    }

    /**
     * Three-stat mapping: duration in the main slot, calories in slot one, steps in slot two and
     * heart rate in slot three. Distance and pace are set to null so their binders write nothing.
     * Slots four and five, their dividers and the goal value field are hidden.
     */
    private void bindThreeStatViews() {
        durationValueView = binding.topData.tvMainValue;
        durationTitleView = binding.topData.tvGoalTitle;
        distanceValueView = null;
        distanceUnitView = null;
        distanceTitleView = null;
        caloriesValueView = binding.topData.tvWorkoutDataOneValue;
        caloriesUnitView = binding.topData.tvWorkoutDataOneUnit;
        caloriesTitleView = binding.topData.tvWorkoutDataOneTitle;
        paceValueView = null;
        paceUnitView = null;
        paceTitleView = null;
        stepsValueView = binding.topData.tvWorkoutDataTwoValue;
        stepsTitleView = binding.topData.tvWorkoutDataTwoTitle;
        // Steps have no unit, so any unit text that slot two holds from an earlier mapping is
        // cleared.
        binding.topData.tvWorkoutDataTwoUnit.setText("");
        heartRateValueView = binding.topData.tvWorkoutDataThreeValue;
        heartRateUnitView = binding.topData.tvWorkoutDataThreeUnit;
        heartRateTitleView = binding.topData.tvWorkoutDataThreeTitle;
        binding.topData.layoutWorkoutDataFour.setVisibility(View.GONE);
        binding.topData.layoutWorkoutDataFive.setVisibility(View.GONE);
        binding.topData.lineVerticalThree.setVisibility(View.GONE);
        binding.topData.lineVerticalFour.setVisibility(View.GONE);
        binding.topData.tvGoalValue.setVisibility(View.GONE);
    }

    /**
     * Compact mapping for data types without steps, pace or distance: a three-column grid with
     * duration in the main slot, calories in slot one and heart rate in slot two. Slots three to
     * five and dividers two to four are hidden.
     */
    private void bindCompactStatViews() {
        binding.topData.glStatisticsData.setColumnCount(3);
        durationValueView = binding.topData.tvMainValue;
        durationTitleView = binding.topData.tvGoalTitle;
        distanceValueView = null;
        distanceUnitView = null;
        distanceTitleView = null;
        caloriesValueView = binding.topData.tvWorkoutDataOneValue;
        caloriesUnitView = binding.topData.tvWorkoutDataOneUnit;
        caloriesTitleView = binding.topData.tvWorkoutDataOneTitle;
        paceValueView = null;
        paceUnitView = null;
        paceTitleView = null;
        stepsValueView = null;
        stepsTitleView = null;
        heartRateValueView = binding.topData.tvWorkoutDataTwoValue;
        heartRateUnitView = binding.topData.tvWorkoutDataTwoUnit;
        heartRateTitleView = binding.topData.tvWorkoutDataTwoTitle;
        binding.topData.layoutWorkoutDataThree.setVisibility(View.GONE);
        binding.topData.layoutWorkoutDataFour.setVisibility(View.GONE);
        binding.topData.layoutWorkoutDataFive.setVisibility(View.GONE);
        binding.topData.lineVerticalTwo.setVisibility(View.GONE);
        binding.topData.lineVerticalThree.setVisibility(View.GONE);
        binding.topData.lineVerticalFour.setVisibility(View.GONE);
        binding.topData.tvGoalValue.setVisibility(View.GONE);
    }

    /**
     * Moves the goal metric into the main slot and puts distance into the slot that metric left,
     * so no two metrics share a slot. For example, a calories goal puts calories in the main slot
     * and distance in slot two. The main-slot metric gets no unit view because the goal value
     * field next to it shows the goal text.
     */
    private void bindGoalStatViewsForType(CRPGoalsType goalType) {
        switch (goalType) {
            case CALORIES:
                distanceValueView = binding.topData.tvWorkoutDataTwoValue;
                distanceUnitView = binding.topData.tvWorkoutDataTwoUnit;
                distanceTitleView = binding.topData.tvWorkoutDataTwoTitle;
                caloriesValueView = binding.topData.tvMainValue;
                caloriesUnitView = null;
                caloriesTitleView = binding.topData.tvGoalTitle;
                break;
            case PACE:
                distanceValueView = binding.topData.tvWorkoutDataThreeValue;
                distanceUnitView = binding.topData.tvWorkoutDataThreeUnit;
                distanceTitleView = binding.topData.tvWorkoutDataThreeTitle;
                paceValueView = binding.topData.tvMainValue;
                paceUnitView = null;
                paceTitleView = binding.topData.tvGoalTitle;
                break;
            case TIME:
                distanceValueView = binding.topData.tvWorkoutDataOneValue;
                distanceUnitView = binding.topData.tvWorkoutDataOneUnit;
                distanceTitleView = binding.topData.tvWorkoutDataOneTitle;
                durationValueView = binding.topData.tvMainValue;
                durationTitleView = binding.topData.tvGoalTitle;
                break;
            default:
                break;
        }
    }

    /**
     * Uses the three-stat mapping but shows the goal value field again after bindThreeStatViews
     * hid it. Only a calories goal changes the mapping, swapping calories and duration between the
     * main slot and slot one; other goals leave duration in the main slot.
     */
    private void bindCaloriesGoalLayout(CRPGoalsType goalType) {
        bindThreeStatViews();
        binding.topData.tvGoalValue.setVisibility(View.VISIBLE);
        switch (goalType) {
            case CALORIES:
                caloriesValueView = binding.topData.tvMainValue;
                caloriesUnitView = null;
                caloriesTitleView = binding.topData.tvGoalTitle;
                durationValueView = binding.topData.tvWorkoutDataOneValue;
                durationTitleView = binding.topData.tvWorkoutDataOneTitle;
                break;
            default:
                break;
        }
    }

    /**
     * Same as bindCaloriesGoalLayout, but built on the compact three-column mapping for data types
     * that also lack steps.
     */
    private void bindCaloriesGoalLayoutWithGoalRow(CRPGoalsType goalType) {
        bindCompactStatViews();
        binding.topData.tvGoalValue.setVisibility(View.VISIBLE);

        switch (goalType) {
            case CALORIES:
                caloriesValueView = binding.topData.tvMainValue;
                caloriesUnitView = null;
                caloriesTitleView = binding.topData.tvGoalTitle;
                durationValueView = binding.topData.tvWorkoutDataOneValue;
                durationTitleView = binding.topData.tvWorkoutDataOneTitle;
                break;
            default:
                break;
        }
    }

    /**
     * Writes the raw step count. When the layout has no steps slot, both fields are null and
     * nothing is written.
     */
    private void bindSteps(WorkOutRecordsEntity entity) {
        if (stepsValueView != null) {
            stepsValueView.setText(String.valueOf(entity.getStep()));
        }
        if (stepsTitleView != null) {
            stepsTitleView.setText(R.string.gps_training_label_steps);
        }
    }

    /**
     * Opens the Strava screen. It is used when no access token is cached or when the upload
     * reports the authorisation as invalid.
     */
    private void startStravaLogin() {
        startActivity(new Intent(this, StravaMainActivity.class));
    }

    /**
     * The average goes through the same formatter used for the average on the heart rate card, and
     * the unit and title are set only when the layout has those views.
     */
    private void bindAverageHeartRate(WorkOutRecordsEntity workOutRecordsEntity) {
        if (heartRateValueView != null) {
            WorkoutFormatter.setValueOrBlank(heartRateValueView, workOutRecordsEntity.getHeartRate());
        }
        if (heartRateUnitView != null) {
            heartRateUnitView.setText(R.string.heart_rate_unit);
        }
        if (heartRateTitleView != null) {
            heartRateTitleView.setText(R.string.training_detail_item_avg_heart_rate_title);
        }
    }

    /**
     * Derives speed as distance per training second, and pace as seconds per 1000 distance units,
     * multiplied by 1.6 for imperial. For example, distance 3000 over 900 seconds gives speed 3.33
     * and pace 300, or 480 in imperial. Records without a distance get no pace text and no pace
     * progress.
     */
    private void bindPace(WorkOutRecordsEntity workOutRecordsEntity) {

        if (workOutRecordsEntity.getDistance() == null) {
            return;
        }
        float speed = (float) workOutRecordsEntity.getDistance() / (workOutRecordsEntity.getTrainingSeconds() == null ? 0 : workOutRecordsEntity.getTrainingSeconds());
        // Only a positive speed yields a pace; otherwise seconds stays 0 and the pace goal
        // progress below stays 0.
        float seconds = 0;
        if (0 < speed) {
            seconds = 1000 / speed;
            if (useImperialUnits) {
                seconds *= 1.6f;
            }
        }

        // The goal display value puts minutes before the decimal point and seconds in the two
        // digits after it. Float.toString keeps those digits as written, so 5.3 becomes 5 minutes
        // and 30 seconds, which gives mm of 330, doubled to 660.
        if (workOutRecordsEntity.getGoalType() != null && workOutRecordsEntity.getGoalType() == CRPGoalsType.PACE.getValue()) {
            int progress = 0;
            if (0 < seconds) {
                float currentPaceValue = WorkoutFormatter.toDisplayValue(CRPGoalsType.PACE, (int) workOutRecordsEntity.getGoalValue());
                BigDecimal bigDecimal = new BigDecimal(Float.toString(currentPaceValue));
                int integerNumber = bigDecimal.intValue();
                int mm = integerNumber * 60 + bigDecimal.subtract(new BigDecimal(integerNumber)).movePointRight(2).intValue();
                // the goal time is doubled so that a pace equal to the goal gives a progress of 50
                mm *= 2;
                Logger.debug("seconds: " + seconds);
                // Progress falls as the pace gets slower. A pace of 330 seconds, equal to the
                // goal, gives (660 - 330) / 660 * 100 = 50; 300 gives 54; anything slower than 660
                // would be negative and is clamped to 0.
                progress = (int) ((mm - seconds) / mm * 100);
                progress = Math.max(progress, 0);
            }
            Logger.debug("renderPace: " + progress);
            binding.topData.pbGoal.setProgress(progress);
            // The secondary progress marks the 50 point where the pace goal is met, which is also
            // the achievement threshold checked next.
            binding.topData.pbGoal.setSecondaryProgress(50);
            if (progress >= 50) {
                showGoalAchievedDialog(CRPGoalsType.PACE);
                highlightGoalAchieved(paceValueView);
            }
        }
        // The displayed pace is formatted from the speed, with the unit flag passed to the
        // formatter, not from the seconds computed above.
        String paceStr = TrackPaceUtils.formatPace(speed, useImperialUnits);
        if (paceValueView != null) {
            paceValueView.setText(paceStr);
        }
        if (paceTitleView != null) {
            paceTitleView.setText(R.string.training_detail_item_pace_title);
        }
        if (paceUnitView != null) {
            if (useImperialUnits) {
                paceUnitView.setText(R.string.gps_training_goal_setting_pace_current_mi_unit);
            } else {
                paceUnitView.setText(R.string.gps_training_goal_setting_pace_current_unit);
            }
        }
    }

    /**
     * Defaults to false when the extra is missing, so goal dialogs are shown unless the caller
     * marked the launch as coming from history.
     */
    private boolean isFromHistory() {
        return getIntent().getBooleanExtra("extra_data_from_history", false);
    }

    /**
     * Shows the detected-activity tips banner only for records whose detected flag is true.
     */
    private void showDetectedTips(WorkOutRecordsEntity entity) {
        if (entity.getIsDetected() != null && entity.getIsDetected()) {
            binding.clDetectedTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reshapes the grid into one row for detected records. Slots two to five and dividers two to
     * four are hidden. Slots six and seven, the fifth divider and the goal value field are shown,
     * and bindDetectedSummary fills that field with the minute unit.
     */
    private void showDetectedLayout() {
        binding.topData.glStatisticsData.setRowCount(1);
        binding.topData.glStatisticsData.setColumnCount(Integer.MIN_VALUE);

        binding.topData.layoutWorkoutDataThree.setVisibility(View.GONE);

        binding.topData.layoutWorkoutDataFour.setVisibility(View.GONE);
        binding.topData.layoutWorkoutDataFive.setVisibility(View.GONE);

        binding.topData.lineVerticalTwo.setVisibility(View.GONE);
        binding.topData.lineVerticalThree.setVisibility(View.GONE);
        binding.topData.lineVerticalFour.setVisibility(View.GONE);

        binding.topData.tvGoalValue.setVisibility(View.VISIBLE);

        binding.topData.layoutWorkoutDataTwo.setVisibility(View.GONE);

        binding.topData.lineVerticalFive.setVisibility(View.VISIBLE);
        binding.topData.layoutWorkoutDataSix.setVisibility(View.VISIBLE);
        binding.topData.layoutWorkoutDataSeven.setVisibility(View.VISIBLE);
    }

    /**
     * The stored distance is in meters. It is shown in kilometers (divided by 1000) or in miles,
     * with up to two decimals and no trailing zeros, so 5234 shows as 5.23 and 5000 as 5. Goal
     * progress is computed only when the goal value is positive, and the goal counts as achieved
     * from 100.
     */
    private void bindDistance(WorkOutRecordsEntity entity) {
        if (entity.getDistance() != null) {
            int distance = entity.getDistance();
            double currentDistance = useImperialUnits ? DistanceConverter.metersToMiles(distance) : distance / 1000.0;
            if (entity.getGoalType() != null && entity.getGoalType() == CRPGoalsType.DISTANCE.getValue() && entity.getGoalValue() > 0) {
                int progress = (int) ((distance / entity.getGoalValue()) * 100);
                binding.topData.pbGoal.setProgress(progress);
                if (progress >= 100) {
                    showGoalAchievedDialog(CRPGoalsType.DISTANCE);
                    highlightGoalAchieved(distanceValueView);
                }
            }
            if (distanceValueView != null) {
                distanceValueView.setText(NumberFormatter.format(currentDistance, "#.##"));
            }
            if (distanceUnitView != null) {
                if (useImperialUnits) {
                    distanceUnitView.setText(R.string.unit_miles);
                } else {
                    distanceUnitView.setText(R.string.unit_km);
                }
            }
            if (distanceTitleView != null) {
                distanceTitleView.setText(R.string.gps_training_goal_setting_distance_title);
            }
        }
    }

    /**
     * Uses the stored training seconds when present. Otherwise it takes the end minus start in
     * minutes from timeToMinutes and multiplies by 60.
     */
    private void bindDuration(WorkOutRecordsEntity entity) {
        int seconds;
        if (entity.getTrainingSeconds() != null) {
            seconds = entity.getTrainingSeconds();
        } else {
            DateTimeConverter dateTimeUtil = new DateTimeConverter();
            Long endTime = DetectedActivity.timeToMinutes(dateTimeUtil.convertTime(entity.getEndDate().getTime()));
            Long startTime = DetectedActivity.timeToMinutes(dateTimeUtil.convertTime(entity.getStartDate().getTime()));
            int time = (int) (endTime - startTime);
            seconds = time * 60;
        }
        // Detected records show whole minutes, rounded up, from the raw timestamps, so 90,500 ms
        // shows 2. Their title shows the start date in place of the duration label.
        if (entity.getIsDetected() != null && entity.getIsDetected()) {
            Long startTime = entity.getStartDate().getTime();
            Long endTime = entity.getEndDate().getTime();
            durationValueView.setText(String.valueOf((int) Math.ceil((endTime - startTime) / (1000 * 60.0))));
        } else {
            durationValueView.setText(WorkoutFormatter.formatDuration(this, seconds));
        }

        if (durationTitleView != null) {
            if (entity.getIsDetected() != null && entity.getIsDetected()) {
                durationTitleView.setText(DateUtils.format(entity.getStartDate(), getString(R.string.physiological_year_month_day_format)));
            } else {
                durationTitleView.setText(R.string.gps_training_time);
            }
        }

        // Progress is seconds divided by the goal value, as a percent, and counts as achieved from
        // 100. It also applies when the seconds came from the start and end fallback.
        if (entity.getGoalType() != null && entity.getGoalType() == CRPGoalsType.TIME.getValue()) {
            int progress = (int) ((seconds / entity.getGoalValue()) * 100);
            binding.topData.pbGoal.setProgress(progress);
            if (progress >= 100) {
                showGoalAchievedDialog(CRPGoalsType.TIME);
                highlightGoalAchieved(durationValueView);
            }
        }
    }

    /**
     * Negative calories are shown as 0, and the "0" pattern rounds to a whole number. Goal
     * progress uses the clamped value.
     */
    private void bindCalories(WorkOutRecordsEntity entity) {
        float calories = entity.getCalories();
        if (caloriesValueView == null) {
            return;
        }
        if (calories < 0) {
            calories = 0;
        }
        caloriesValueView.setText(NumberFormatter.format(calories, "0"));
        if (caloriesUnitView != null) {
            caloriesUnitView.setText(R.string.unit_calorie);
        }
        if (caloriesTitleView != null) {
            caloriesTitleView.setText(R.string.gps_training_goal_setting_calories_title);
        }
        if (entity.getGoalType() != null && entity.getGoalType() == CRPGoalsType.CALORIES.getValue()) {
            int progress = (int) ((calories / entity.getGoalValue()) * 100);
            binding.topData.pbGoal.setProgress(progress);
            if (progress >= 100) {
                showGoalAchievedDialog(CRPGoalsType.CALORIES);
                highlightGoalAchieved(caloriesValueView);
            }
        }
    }

    /**
     * Marks an achieved goal in three places: the metric's text colour, the progress bar drawable
     * and the achieved icon.
     */
    private void highlightGoalAchieved(TextView targetView) {
        targetView.setTextColor(ContextCompat.getColor(this, R.color.assist_15_goalachieve));
        binding.topData.pbGoal.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar_workout_goal_achieved));
        binding.topData.ivGoalAchieved.setVisibility(View.VISIBLE);
    }

    /**
     * Suppressed when the screen was opened from history, so only a fresh result opens the dialog;
     * the highlight is still applied in both cases.
     */
    private void showGoalAchievedDialog(CRPGoalsType goal) {
        if (!isFromHistory()) {
            new GoalAchievedDialog(this, 2, goal).show();
        }
    }

    /**
     * A positive save time, read as epoch milliseconds, shows the disconnect banner with that hour
     * and minute, shows disconnect icons on both heart rate cards and hides the share button.
     */
    private void bindDisconnectInfo(WorkOutRecordsEntity entity) {
        if (entity.getSaveTime() != null && entity.getSaveTime() > 0) {
            Date saveTime = new Date(entity.getSaveTime());
            binding.rlDisconnect.setVisibility(View.VISIBLE);
            binding.bar.ivShareWorkoutPop.setVisibility(View.GONE);
            String time = DateUtils.format(saveTime, getString(R.string.hour_minute_format));
            binding.tvDisconnectTips.setText(getString(R.string.training_waring_tips_desc, time));
            binding.avgHeartRate.ivWorkoutHeartRateTitleDisconnect.setVisibility(View.VISIBLE);
            binding.heartRateZone.ivHeartRateZoneDisconnect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The total shown is the sum of the five zone minutes or, when all five are null, the minute
     * difference between end and start. A total of zero or less puts the blank placeholder in both
     * the hour and minute fields. The zone card is hidden for detected records but still filled.
     */
    private void bindHeartRateZone(WorkOutRecordsEntity entity) {
        if (entity.getIsDetected() != null && entity.getIsDetected()) {
            binding.heartRateZone.llHeartRateZone.setVisibility(View.GONE);
        }
        binding.heartRateZone.customHeartRateRange.setRangeData(entity);
        int minutes;
        if (entity.getLightMinutes() == null && entity.getWeightMinutes() == null &&
                entity.getAerobicMinutes() == null && entity.getAnaerobicMinutes() == null
                && entity.getMaxMinutes() == null) {
            DateTimeConverter dateTimeUtil = new DateTimeConverter();
            Long endTime = DetectedActivity.timeToMinutes(dateTimeUtil.convertTime(entity.getEndDate().getTime()));
            Long startTime = DetectedActivity.timeToMinutes(dateTimeUtil.convertTime(entity.getStartDate().getTime()));
            minutes = (int) (endTime - startTime);
        } else {
            minutes = entity.getLightMinutes() + entity.getWeightMinutes() +
                    entity.getAerobicMinutes() + entity.getAnaerobicMinutes() + entity.getMaxMinutes();
        }

        if (minutes > 0) {
            SleepTimeCalculator.showSleepTime(binding.heartRateZone.tvHeartRateHour, binding.heartRateZone.tvHeartRateMinute, minutes);
        } else {
            binding.heartRateZone.tvHeartRateHour.setText(R.string.data_blank);
            binding.heartRateZone.tvHeartRateMinute.setText(R.string.data_blank);
        }
        binding.heartRateZone.ivHeartRateZoneTips.setOnClickListener(view -> onHeartRateZoneTipsClick(view));
    }

    /**
     * Classifies by whole steps per minute over the duration rounded up to minutes: up to 49 is
     * inactive, 50 to 99 little, 100 to 149 medium, 150 and above high. For example, 1200 steps
     * over 9.5 minutes rounds to 10 minutes, giving 120 per minute, which is medium. A zero-minute
     * duration returns inactive before the division.
     */
    public String getIntensityText(WorkOutRecordsEntity entity) {
        int stepSize = entity.getStep();

        Long startTime = entity.getStartDate().getTime();
        Long endTime = entity.getEndDate().getTime();
        int lenTime = (int) Math.ceil((endTime - startTime) / (1000 * 60.0));
        if (lenTime == 0) {
            return getResources().getString(R.string.workout_detected_intensity_inactive);
        }
        int perMinuteSize = stepSize / lenTime;
        if (perMinuteSize <= 49) {
            return getResources().getString(R.string.workout_detected_intensity_inactive);
        } else if (perMinuteSize <= 99) {
            return getResources().getString(R.string.workout_detected_intensity_little);
        } else if (perMinuteSize <= 149) {
            return getResources().getString(R.string.workout_detected_intensity_medium);
        } else {
            return getResources().getString(R.string.workout_detected_intensity_high);
        }
    }

    /**
     * Shared ids are cached as one string of "<id>" tokens. The brackets make the match exact, so
     * id 1 does not match "<12>". This check runs before the record lookup. With no cached access
     * token the Strava login opens instead of uploading.
     */
    public void shareToStrava(long recordId) {
        WorkOutRecordsEntity data = new WorkOutRecordsRepository().findById(recordId);
        String stravaSharedTrainingIds = CacheManager.getInstance()
                .getString("strava_shared_training_ids_key", "");
        String recordIdWithBracketSuffix = "<" + recordId + ">";
        if (stravaSharedTrainingIds.contains(recordIdWithBracketSuffix)) {
            showToast(R.string.strava_share_already_shared);
            return;
        }
        if (data == null) {
            return;
        }

        if (CacheManager.getInstance().getString("access_token", "")
                .isEmpty()) {
            startStravaLogin();
            return;
        }

        // The callback retries the same upload after a token refresh and sends the user to log in
        // again when the authorisation is reported invalid.
        stravaDelegate = new StravaHttpDelegate(new StravaHttpDelegate.CallBack() {
            @Override
            public void onStravaOauthInvalid() {
                showToast(R.string.strava_oauth_out_of_date);
                startStravaLogin();
            }

            @Override
            public void onTokenRefreshed() {
                stravaDelegate.createActivityPop(data);
            }

            @Override
            public void onUploadSuccess(String uploadId) {
                showToast(R.string.strava_share_succeed);
                String shared = CacheManager.getInstance()
                        .getString("strava_shared_training_ids_key", "");
                // Appends to the cached string as it is at upload time, so the id is recorded once
                // the upload succeeds and is refused on the next attempt.
                String newShared = shared + "<" + recordId + ">";
                CacheManager.getInstance().putString("strava_shared_training_ids_key", newShared);
            }

            @Override
            public void onUploadFailed(String errorMsg) {
                showToast(R.string.strava_share_failed);
            }
        });
        stravaDelegate.createActivityPop(data);
    }


    public void showToast(@StringRes int messageResId) {
        ToastHelper.show(this, messageResId);
    }

    public void setGoalText(String goalText) {
        binding.topData.tvGoalValue.setText(goalText);
    }

    /**
     * Builds the goal text shown next to the main value, prefixed with "/". Distance is shown with
     * two decimals and the distance unit, calories as a whole number, time as minutes converted to
     * seconds (30 becomes 1800), and pace split into minutes and two digits of seconds as in
     * bindPace. With no goal, the text is just the distance unit, without the slash.
     */
    public void setGoalDisplay(CRPGoalsType goalsType, float goalValue) {
        String suffix;
        if (useImperialUnits) {
            suffix = getString(R.string.unit_miles);
        } else {
            suffix = getString(R.string.unit_km);
        }
        String goalText = suffix;
        if (goalsType != CRPGoalsType.NOT_GOALS) {
            switch (goalsType) {
                case DISTANCE:
                    goalText = NumberFormatter.format(goalValue, "0.00") + suffix;
                    break;
                case CALORIES:
                    goalText = (int) goalValue + getString(R.string.unit_calorie);
                    break;
                case TIME:
                    goalText = WorkoutFormatter.formatDuration(this, (int) goalValue * 60);
                    break;
                case PACE:
                    BigDecimal bigDecimal = new BigDecimal(Float.toString(goalValue));
                    int integerNumber = bigDecimal.intValue();
                    float decimalNumber = bigDecimal.subtract(new BigDecimal(integerNumber)).movePointRight(2).floatValue();
                    goalText = TrackFileUtils.formatPaceText(integerNumber, (int) decimalNumber);
                    break;
                default:
                    break;
            }
            goalText = "/" + goalText;
        }
        setGoalText(goalText);
    }

    /**
     * Overrides Activity.setTitle(int) and treats the argument as a training type code. The back
     * arrow and generic title are set first. The name is then taken from the string array at the
     * index of the enum constant whose value matches, so the array must follow enum order; with no
     * match the generic title stays.
     */
    @Override
    public void setTitle(int trainingType) {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        binding.bar.tvToolbarTitle.setText(R.string.training_records_title);
        binding.bar.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        String[] trainingNames = getResources().getStringArray(R.array.training_names128);

        WorkOutTrainingType[] workOutTrainingTypes = WorkOutTrainingType.values();
        for (int i = 0; i < workOutTrainingTypes.length; ++i) {
            if (trainingType == workOutTrainingTypes[i].getValue()) {
                String trainingName = trainingNames[i];
                binding.bar.tvToolbarTitle.setText(trainingName);
            }
        }
    }

    /**
     * Reads the int id extra, defaulting to -1 when it is missing, and widens it to long for the
     * repository lookups.
     */
    public long getRecordId() {
        return getIntent().getIntExtra("extra_id", -1);
    }
}
