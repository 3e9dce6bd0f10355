/*
 * Shows the statistics screen for one finished GPS workout record, looked up in
 * WorkOutRecordsRepository by the id carried in the launching intent. onCreate loads the record
 * once into workOutRecord, then fills the title, the top figures, the heart-rate and step/stride
 * sections, checks the saved goal and marks an interrupted session. createIntent picks a
 * map-specific subclass, and that subclass gets the route through onTrackPointsLoaded after
 * loadTrackPoints reads the track file. The intent's "extra_data_from_history" flag decides where
 * back goes and whether a goal dialog may appear. Sharing to Strava reloads the record, parses its
 * GPX file and uploads it, and keeps uploaded ids in CacheManager so the same record is not
 * uploaded again.
 */
package com.dravelio.ring.health.workout.gps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import cache.CacheManager;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityGpsWorkoutStatisticsBinding;
import com.dravelio.ring.health.heartrate.HeartRateZoneDialog;
import com.dravelio.ring.health.sleep.HeartRateLineChartDelegate;
import com.dravelio.ring.health.sleep.SleepTimeCalculator;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.WorkoutHeartRateTipsDialog;
import com.dravelio.ring.user.strava.StravaHttpDelegate;
import com.dravelio.ring.user.strava.activity.StravaMainActivity;
import com.dravelio.ring.user.strava.dialog.GpsTrainingPathShareDialog;
import com.dravelio.ring.user.strava.model.GPXContentBean;
import com.nova.ring.R;

import app.dialog.GoalAchievedDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import app.device.settings.MeasurementSystem;
import app.repository.WorkOutRecordsRepository;
import app.track.util.JsonUtils;
import app.track.util.TrackFileUtils;
import app.track.util.TrackPaceUtils;
import app.workout.WorkoutFormatter;

import logger.Logger;

import app.util2.DateUtils;
import util.DistanceConverter;
import util.NumberFormatter;
import util.ToastHelper;

public abstract class GpsBaseWorkOutStatisticsActivity extends BaseVbActivity<ActivityGpsWorkoutStatisticsBinding> {
    private final int requestCode = 100;
    /**
     * Set in onCreate and left null when no record matches the intent id; loadTrackPoints reads
     * its file path, so it must only run after onCreate has found a record.
     */
    WorkOutRecordsEntity workOutRecord = null;
    /**
     * Replaced on every uploadToStrava call; its callback reads this field to retry the upload
     * once the token is refreshed.
     */
    private StravaHttpDelegate stravaHttpDelegate;
    /**
     * Built in initBinding, which must run before onCreate reaches showHeartRateStats, because
     * that method calls showData on it without a null check.
     */
    private HeartRateLineChartDelegate heartRateChartDelegate;

    private void showHeartRateStats(WorkOutRecordsEntity record) {
        String maxHr = getString(R.string.sleep_max_hr_value, String.valueOf(record.getMaxHr()));
        String minHr = getString(R.string.sleep_min_hr_value, String.valueOf(record.getMinHr()));

        binding.avgHeartRate.tvHeartRateHighest.setText(maxHr);
        binding.avgHeartRate.tvHeartRateLowest.setText(minHr);

        WorkoutFormatter.setValueOrBlank(binding.avgHeartRate.tvAverageHr, record.getHeartRate());

        // The record keeps heart-rate samples as a JSON array of numbers; the chart is made
        // visible whatever the parsed list holds.
        List<Float> hrList = JsonUtils.fromJsonList(record.getHrList(), Float[].class);
        binding.avgHeartRate.heartRateChart.setVisibility(View.VISIBLE);
        heartRateChartDelegate.showData(hrList);

        binding.avgHeartRate.tvStart.setText(WorkoutFormatter.formatStartTime(this, record.getStartDate()));
        binding.avgHeartRate.tvEnd.setText(WorkoutFormatter.formatEndTime(this, record.getEndDate()));
        binding.avgHeartRate.viewTips.setOnClickListener(this::showHeartRateTips);

    }

    /**
     * Fills the heart-rate zone bar from the record and totals the five zone durations, in
     * minutes, for the time caption.
     */
    private void showHeartRateZone(WorkOutRecordsEntity workOutRecord) {
        binding.heartRateZone.customHeartRateRange.setRangeData(workOutRecord);
        int totalMinute = workOutRecord.getLightMinutes() + workOutRecord.getWeightMinutes() + workOutRecord.getAerobicMinutes() + workOutRecord.getAnaerobicMinutes() + workOutRecord.getMaxMinutes();
        // A zero total shows the blank placeholder in both fields instead of zeros; for example,
        // 30 + 20 + 10 + 5 + 0 gives 65 minutes, which goes to SleepTimeCalculator to fill the
        // hour and minute fields.
        if (totalMinute > 0) {
            SleepTimeCalculator.showSleepTime(binding.heartRateZone.tvHeartRateHour, binding.heartRateZone.tvHeartRateMinute, totalMinute);
        } else {
            binding.heartRateZone.tvHeartRateHour.setText(R.string.data_blank);
            binding.heartRateZone.tvHeartRateMinute.setText(R.string.data_blank);
        }
        binding.heartRateZone.ivHeartRateZoneTips.setOnClickListener(this::showHeartRateZoneDialog);
    }

    private void showTopData(WorkOutRecordsEntity workOutRecord) {
        int trainingSeconds = workOutRecord.getTrainingSeconds();
        String timeText = WorkoutFormatter.formatDuration(this, trainingSeconds);
        binding.topData.tvTotalTimes.setText(timeText);

        // Distance is in metres, as the km branch shows: 5234 m becomes 5.234 km and displays as
        // "5.23" under the "#.##" pattern.
        int distance = workOutRecord.getDistance();
        double kmOrMileValue;
        if (MeasurementSystem.isImperial()) {
            kmOrMileValue = DistanceConverter.toMiles(distance);
            binding.topData.tvKmUnit.setText(R.string.unit_miles);
        } else {
            kmOrMileValue = distance / 1000.0;
            binding.topData.tvKmUnit.setText(R.string.unit_km);
        }
        binding.topData.tvDistanceValue.setText(NumberFormatter.format(kmOrMileValue, "#.##"));
        binding.topData.tvCalories.setText(String.valueOf(workOutRecord.getCalories()));

        // Average speed in metres per second, which formatPace turns into a pace for the chosen
        // unit system; 5000 m over 1500 s gives about 3.33 m/s.
        float speed = (float) distance / trainingSeconds;

        String pace = TrackPaceUtils.formatPace(speed, MeasurementSystem.isImperial());
        binding.topData.tvPace.setText(pace);
        binding.topData.tvSteps.setText(String.valueOf(workOutRecord.getStep()));

        WorkoutFormatter.setValueOrBlank(binding.topData.tvRate, workOutRecord.getAverageStepFrequency());

        Float climb = workOutRecord.getClimb();
        // For cycling the stride-rate cell is reused to show elevation: its title and value change
        // and the climb goes there, while other types put the climb in tvElevation; a null climb
        // shows the blank placeholder.
        if (workOutRecord.getTrainingType() == WorkOutTrainingType.GPS_CYCLING.getValue()) {
            binding.topData.tvRate.setText(R.string.gps_training_finish_elevation);
            binding.topData.tvRateTitle.setText(R.string.gps_training_finish_elevation);
            if (climb == null) {
                binding.topData.tvRate.setText(R.string.data_blank);
            } else {
                String elevationText = NumberFormatter.format(climb, "#.##");
                binding.topData.tvRate.setText(elevationText);
            }
        } else {
            if (climb == null) {
                binding.topData.tvElevation.setText(R.string.data_blank);
            } else {
                String elevationText = NumberFormatter.format(climb, "#.##");
                binding.topData.tvElevation.setText(elevationText);
            }
        }
        // For non-cycling records the rate cell ends with the plain average step frequency,
        // replacing the text setValueOrBlank set above.
        if (workOutRecord.getTrainingType() != WorkOutTrainingType.GPS_CYCLING.getValue()) {
            binding.topData.tvRate.setText(String.valueOf(workOutRecord.getAverageStepFrequency()));
        }
    }


    /**
     * Fills the cadence and stride section, converting stride to feet for imperial users, and
     * draws both series on one chart with a left axis for cadence and a right axis for stride.
     */
    private void showStepsStride(WorkOutRecordsEntity workOutRecord) {
        binding.stepsStride.tvAvgRate.setText(String.valueOf(workOutRecord.getAverageStepFrequency()));
        Float averageStepStride = workOutRecord.getAverageStepStride();
        // A null average stride shows the blank placeholder; otherwise the value is shown as is
        // for metric, or converted to feet, with up to two decimals.
        if (averageStepStride != null) {
            if (MeasurementSystem.isImperial()) {
                binding.stepsStride.tvAvgStride.setText(NumberFormatter.format(DistanceConverter.toFeet(averageStepStride), "#.##"));
            } else {
                binding.stepsStride.tvAvgStride.setText(NumberFormatter.format(averageStepStride, "#.##"));
            }
        } else {
            binding.stepsStride.tvAvgStride.setText(R.string.data_blank);
        }
        binding.stepsStride.tvStepStart.setText(WorkoutFormatter.formatStartTime(this, workOutRecord.getStartDate()));
        binding.stepsStride.tvStepEnd.setText(WorkoutFormatter.formatEndTime(this, workOutRecord.getEndDate()));

        if (MeasurementSystem.isImperial()) {
            binding.stepsStride.tvStrideUnit.setText(R.string.gps_training_finish_steps_stride_avg_stride_imperial_unit);
        } else {
            binding.stepsStride.tvStrideUnit.setText(R.string.gps_training_finish_steps_stride_avg_stride_unit);
        }

        String stepFrequencyListStr = workOutRecord.getStepFrequencyList();
        String strideListStr = workOutRecord.getStepStrideList();

        // Both series are stored as JSON arrays of numbers and are drawn as parsed.
        List<Float> stepFrequencies = JsonUtils.fromJsonList(stepFrequencyListStr, Float[].class);
        List<Float> strides = JsonUtils.fromJsonList(strideListStr, Float[].class);


        binding.stepsStride.chartSteps.setAxisLabelCount(5);
        binding.stepsStride.chartSteps.initChart();
        // Finds the largest cadence so the left axis can top out 10% above it; a peak of 160 gives
        // an axis maximum of 176. An empty list leaves the peak, and so the axis maximum, at 0.
        float leftMax = 0;
        for (int i = 0; i < stepFrequencies.size(); i++) {
            float yValue = stepFrequencies.get(i);
            if (leftMax < yValue) {
                leftMax = yValue;
            }
        }
        binding.stepsStride.chartSteps.initAxisLeft();
        binding.stepsStride.chartSteps.getAxisLeft().setDrawZeroLine(false);
        binding.stepsStride.chartSteps.getAxisLeft().setDrawGridLines(true);
        binding.stepsStride.chartSteps.getAxisLeft().setGridLineWidth(1);
        binding.stepsStride.chartSteps.getAxisLeft().setGridColor(ContextCompat.getColor(this, R.color.assist_5_white_50));
        binding.stepsStride.chartSteps.getAxisLeft().setAxisMaximum(leftMax + 0.1f * leftMax);
        binding.stepsStride.chartSteps.getAxisLeft().setTextColor(ContextCompat.getColor(this, R.color.assist_5_white_50));

        // The stride peak is taken after the same feet conversion used for display, so the right
        // axis matches the plotted unit, and it gets 20% headroom: a peak of 1.2 gives 1.44.
        float rightMax = 0;
        for (int i = 0; i < strides.size(); i++) {
            float yValue = strides.get(i);
            if (MeasurementSystem.isImperial()) {
                yValue = (float) DistanceConverter.toFeet(yValue);
            }
            if (rightMax < yValue) {
                rightMax = yValue;
            }
        }
        binding.stepsStride.chartSteps.initAxisRight();
        binding.stepsStride.chartSteps.getAxisRight().setDrawZeroLine(false);
        binding.stepsStride.chartSteps.getAxisRight().setAxisMaximum(rightMax + 0.2f * rightMax);
        binding.stepsStride.chartSteps.getAxisRight().setTextColor(ContextCompat.getColor(this, R.color.assist_5_white_50));

        binding.stepsStride.chartSteps.getXAxis().setDrawGridLines(true);
        binding.stepsStride.chartSteps.getXAxis().setGridLineWidth(1);
        binding.stepsStride.chartSteps.getXAxis().setGridColor(ContextCompat.getColor(this, R.color.assist_5_white_50));
        binding.stepsStride.chartSteps.getXAxis().setLabelCount(5);

        int stepsColor = ContextCompat.getColor(this, R.color.workout_3_avg_rate);
        int strideColor = ContextCompat.getColor(this, R.color.workout_4_avg_stride);

        binding.stepsStride.chartSteps.setChartData(stepFrequencies, strides, stepsColor, strideColor, 2);

    }


    /**
     * A value of 1 opens the Google Maps subclass and any other value opens the AMap subclass; the
     * same value is also stored under "TRAINING_MAP_TYPE".
     */
    public static Intent createIntent(Context context, int extraId, int trainingType, boolean fromHistory) {
        Intent intent;
        if (trainingType == 1) {
            intent = new Intent(context, GpsGoogleMapWorkoutStatisticsActivity.class);
        } else {
            intent = new Intent(context, GpsAMapWorkoutStatisticsActivity.class);
        }
        intent.putExtra("extra_id", extraId);
        intent.putExtra("TRAINING_MAP_TYPE", trainingType);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }

    /**
     * Same subclass choice as createIntent, with the date added under "extra_date".
     */
    public static Intent createIntentWithDate(Context context, Date date, int extraId, int trainingType, boolean fromHistory) {
        Intent intent;
        if (trainingType == 1) {
            intent = new Intent(context, GpsGoogleMapWorkoutStatisticsActivity.class);
        } else {
            intent = new Intent(context, GpsAMapWorkoutStatisticsActivity.class);
        }
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_id", extraId);
        intent.putExtra("TRAINING_MAP_TYPE", trainingType);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }

    /**
     * Returns null when no record has this id or the record has no file path; otherwise returns
     * the points parsed from the GPX file at that path.
     */
    private List<GPXContentBean> loadGpxPoints(long recordId) {
        WorkOutRecordsRepository workOutRecordsRepository = new WorkOutRecordsRepository();
        WorkOutRecordsEntity entity = workOutRecordsRepository.findById(recordId);
        if (entity == null) {
            return null;
        } else {
            String filePath = entity.getFilePath();
            if (!TextUtils.isEmpty(filePath)) {
                return TrackPaceUtils.readGpxTrack(new File(filePath), false);
            } else {
                return null;
            }
        }
    }


    private void openStravaMain() {
        startActivity(new Intent(this, StravaMainActivity.class));
    }


    /**
     * Cycling hides the step/stride section, the fifth and sixth top cells and two dividers; other
     * types only re-show the step section and leave the top cells as the layout sets them.
     */
    private void updateLayoutForTrainingType(WorkOutRecordsEntity workOutRecord) {
        if (workOutRecord.getTrainingType() == WorkOutTrainingType.GPS_CYCLING.getValue()) {
            binding.stepsStride.ll.setVisibility(View.GONE);
            binding.topData.layoutWorkoutDataFive.setVisibility(View.GONE);
            binding.topData.layoutWorkoutDataSix.setVisibility(View.GONE);
            binding.topData.lineVerticalThree.setVisibility(View.GONE);
            binding.topData.lineVerticalFour.setVisibility(View.GONE);
        } else {
            binding.stepsStride.ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog appears only when the intent's history flag is false or absent.
     */
    private void showGoalReachedDialog(CRPGoalsType goal) {
        boolean extraDataFromHistory = getIntent().getBooleanExtra("extra_data_from_history", false);
        if (!extraDataFromHistory) {
            new GoalAchievedDialog(this, 1, goal).show();
        }
    }

    /**
     * Compares distance, time or calories with the record's goal and shows the achieved dialog
     * when the goal is met. A null goal type does nothing, and a goal type none of the branches
     * match leaves checkSuccess false.
     */
    private void checkGoalReached(WorkOutRecordsEntity workOutRecordsEntity) {

        if (workOutRecordsEntity.getGoalType() == null) {
            return;
        }

        boolean checkSuccess = false;

        if (workOutRecordsEntity.getGoalType() == CRPGoalsType.DISTANCE.getValue()) {
            // Each branch returns when the goal value is zero or less, so no division by zero or
            // negative goal is ever reached.
            if (workOutRecordsEntity.getGoalValue() <= 0) {
                return;
            }
            int distance = workOutRecordsEntity.getDistance();
            // In effect the goal counts as met when the recorded value is at least the goal value;
            // for example, 5200 m against a 5000 m goal gives 100 or more.
            int percent = (int) ((distance / workOutRecordsEntity.getGoalValue()) * 100);
            checkSuccess = percent >= 100;
        } else if (workOutRecordsEntity.getGoalType() == CRPGoalsType.TIME.getValue()) {
            if (workOutRecordsEntity.getGoalValue() <= 0) {
                return;
            }
            int workoutSeconds = workOutRecordsEntity.getTrainingSeconds();
            int percent = (int) ((workoutSeconds / workOutRecordsEntity.getGoalValue()) * 100);
            checkSuccess = percent >= 100;
        } else if (workOutRecordsEntity.getGoalType() == CRPGoalsType.CALORIES.getValue()) {
            if (workOutRecordsEntity.getGoalValue() <= 0) {
                return;
            }
            float calories = workOutRecordsEntity.getCalories();
            int percent = (int) ((calories / workOutRecordsEntity.getGoalValue()) * 100);
            checkSuccess = percent >= 100;
        } else if (workOutRecordsEntity.getGoalType() == CRPGoalsType.PACE.getValue()) {
            if (workOutRecordsEntity.getGoalValue() <= 0) {
                return;
            }
            // Pace goes through its own check because a better pace is a smaller number of
            // seconds, so the ratio test above cannot be used.
            checkPaceGoal(workOutRecordsEntity);
            return;
        }
        if (checkSuccess) {
            showGoalReachedDialog(CRPGoalsType.getInstance(workOutRecordsEntity.getGoalType()));
        }
    }

    /**
     * Compares the recorded average pace with the pace goal and shows the achieved dialog when the
     * recorded pace is no slower than the target.
     */
    private void checkPaceGoal(WorkOutRecordsEntity workOutRecordsEntity) {
        float targetPace = workOutRecordsEntity.getGoalValue();
        float targetPaceSeconds = WorkoutFormatter.toDisplayValue(CRPGoalsType.PACE, (int) targetPace);
        // Metres per second; 5000 m in 1500 s gives about 3.333.
        float actualPace = (float) workOutRecordsEntity.getDistance() / (float) workOutRecordsEntity.getTrainingSeconds();

        float speedKmH = 0;
        if (0 < actualPace) {
            // 1000 divided by metres per second gives seconds per kilometre, 300 in the example;
            // imperial multiplies by 1.6 to get about seconds per mile. A non-positive speed
            // leaves 0 here, so no dialog is shown.
            speedKmH = 1000 / actualPace;
            if (MeasurementSystem.isImperial()) {
                speedKmH *= 1.6f;
            }
        }
        float actualPaceSeconds = speedKmH;
        int paceValue = 0;
        if (0 < actualPaceSeconds) {
            // The display value is read as whole minutes plus two decimal digits of seconds: 5.30
            // becomes 5 minutes and round(0.30 × 100) = 30 seconds, so 330 s. BigDecimal and
            // rounding absorb float error such as 5.2999.
            BigDecimal bigDecimal = new BigDecimal(targetPaceSeconds);
            int targetPaceMinutes = bigDecimal.intValue();
            int targetPaceSecs = Math.round((bigDecimal.subtract(new BigDecimal(targetPaceMinutes))).floatValue() * 100);
            int targetSpeedSecs = targetPaceMinutes * 60 + targetPaceSecs;

            // With a 330 s target, an actual pace of 300 s gives (660 − 300) / 660 × 100 = 54,
            // plus 50 because it is faster, so 104. An actual pace of 360 s gives 45 and no
            // dialog. Equal paces give exactly 50, and slower paces fall below 50 and are floored
            // at 0.
            paceValue = (int) ((2 * targetSpeedSecs - actualPaceSeconds) / (2 * targetSpeedSecs) * 100);
            if (actualPaceSeconds < targetSpeedSecs) {
                paceValue = paceValue + 50;
            } else if (paceValue < 0) {
                paceValue = 0;
            }
        }
        if (paceValue >= 50) {
            showGoalReachedDialog(CRPGoalsType.PACE);
        }
    }

    /**
     * A null or non-positive save time means the session was not interrupted, so the normal layout
     * stays. Otherwise a banner shows the save time as hours and minutes, sharing is hidden and
     * every data section gets its disconnect marker.
     */
    private void showDisconnectTips(WorkOutRecordsEntity workOutRecordsEntity) {
        if (workOutRecordsEntity.getSaveTime() == null || workOutRecordsEntity.getSaveTime() <= 0) {
            return;
        }
        Date date = new Date(workOutRecordsEntity.getSaveTime());

        binding.rlDisconnect.setVisibility(View.VISIBLE);
        binding.ivShare.setVisibility(View.GONE);

        String time = DateUtils.formatDate(date, getString(R.string.hour_minute_format));
        binding.tvDisconnectTips.setText(getString(R.string.training_waring_tips_desc, time));

        binding.topData.ivDisconnectCalories.setVisibility(View.VISIBLE);
        binding.topData.ivDisconnectRate.setVisibility(View.VISIBLE);
        binding.topData.ivDisconnectSteps.setVisibility(View.VISIBLE);
        binding.avgHeartRate.ivWorkoutHeartRateTitleDisconnect.setVisibility(View.VISIBLE);
        binding.heartRateZone.ivHeartRateZoneDisconnect.setVisibility(View.VISIBLE);
        binding.stepsStride.ivLlWorkoutStepsStrideTitleDisconnect.setVisibility(View.VISIBLE);
    }

    /**
     * Matches by position: the string array must list names in the same order as
     * WorkOutTrainingType.values(). A training type with no matching enum value leaves the title
     * unchanged.
     */
    protected void setTitleByType(WorkOutRecordsEntity workOutRecordsEntity) {
        String[] typeNames = getResources().getStringArray(R.array.training_names128);
        WorkOutTrainingType[] trainingTypes = WorkOutTrainingType.values();
        for (int i = 0; i < trainingTypes.length; i++) {
            if (workOutRecordsEntity.getTrainingType() == trainingTypes[i].getValue()) {
                binding.tvTitle.setText(typeNames[i]);
            }
        }
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.toolbar);
        binding.ivHistory.setOnClickListener(v -> {
                    startActivity(WorkOutRecordsActivity.getCallingIntent(this));
                }
        );
        binding.ivTitleBack.setOnClickListener(this::onBackClick);
        binding.ivShare.setOnClickListener(this::showShareDialog);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Reads the route saved at the record's file path and hands it to the subclass; workOutRecord
     * must already be non-null.
     */
    protected void loadTrackPoints() {
        List<TrainingLocationPoint> routePoints = TrackFileUtils.readTrackPoints(workOutRecord.getFilePath());
        onTrackPointsLoaded(routePoints);
    }

    @Override
    protected void initBinding() {
        Logger.log(" GpsBaseWorkOutStatisticsActivity initBinding");
        // The chart delegate must exist before onCreate calls showHeartRateStats.
        heartRateChartDelegate = new HeartRateLineChartDelegate(binding.avgHeartRate.heartRateChart);
        heartRateChartDelegate.setLineColor(R.color.heart_1_main);
    }

    /**
     * If the screen was not opened from history, back starts MainActivity and finishes this
     * screen; from history it does a normal back.
     */
    @Override
    public void onBackPressed() {
        boolean extraDataFromHistory = getIntent().getBooleanExtra("extra_data_from_history", false);
        if (!extraDataFromHistory) {
            startActivity(MainActivity.getCallingIntent(this));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.flMap.setViewGroup(binding.toolbarLayout);

        // An absent id arrives as -1. If no record matches, the method returns before any section
        // is filled, leaving the layout's default content.
        workOutRecord = new WorkOutRecordsRepository().findById(getRecordId());
        if (workOutRecord == null) {
            return;
        }
        setTitleByType(workOutRecord);
        updateLayoutForTrainingType(workOutRecord);
        showHeartRateZone(workOutRecord);
        showHeartRateStats(workOutRecord);
        showTopData(workOutRecord);
        showStepsStride(workOutRecord);
        // The goal check runs after the sections are filled, so the dialog shows over a complete
        // screen.
        checkGoalReached(workOutRecord);
        showDisconnectTips(workOutRecord);
    }

    private void showHeartRateTips(View view) {
        WorkoutHeartRateTipsDialog.show(this);
    }

    private void showHeartRateZoneDialog(View view) {
        HeartRateZoneDialog.show(this);
    }

    public abstract void onTrackPointsLoaded(List<TrainingLocationPoint> pointList);

    /**
     * -1 when the intent carries no "extra_id".
     */
    public int getRecordId() {
        return getIntent().getIntExtra("extra_id", -1);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * An empty saved path counts as a failed save. The Strava choice uploads the record named by
     * the intent id.
     */
    private void showShareDialog(View view) {
        GpsTrainingPathShareDialog gpsTrainingPathShareDialog = new GpsTrainingPathShareDialog(this);
        gpsTrainingPathShareDialog.show();
        gpsTrainingPathShareDialog.setOnDoneClickListener(new GpsTrainingPathShareDialog.OnDoneClickListener() {
            @Override
            public void onSaveClick(String path) {
                if (TextUtils.isEmpty(path)) {
                    showToast(R.string.workout_share_fail);
                } else {
                    showToast(R.string.workout_share_success);
                }
            }

            @Override
            public void onShareClick() {
            }

            @Override
            public void onStravaClick() {
                uploadToStrava(getRecordId());
            }
        });
    }


    public void showToast(@StringRes int msg) {
        ToastHelper.show(this, msg);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 分享到Strava授权
    ///////////////////////////////////////////////////////////////////////////
    public void uploadToStrava(long id) {
        WorkOutRecordsRepository workOutRecordsRepository = new WorkOutRecordsRepository();
        WorkOutRecordsEntity entity = workOutRecordsRepository.findById(id);
        // Uploaded ids are kept in one cached string as "<id>" tokens such as "<12><7>"; the angle
        // brackets keep id 1 from matching inside 12.
        if (CacheManager.getInstance().getString("strava_shared_training_ids_key", "").contains("<" + id + ">")) {
            //当前训练记录已经分享过了
            showToast(R.string.strava_share_already_shared);
            return;
        }
        // A missing record or track file ends the upload without a message.
        List<GPXContentBean> gpxs = loadGpxPoints(id);
        if (gpxs == null) {
            return;
        }
        // With no stored Strava access token, the Strava screen opens for authorisation instead of
        // uploading.
        if (CacheManager.getInstance().getString("access_token", "").isEmpty()) {
            openStravaMain();
            return;
        }

        // A new delegate is built for every upload request; its callbacks report the result with
        // toasts.
        stravaHttpDelegate = new StravaHttpDelegate(new StravaHttpDelegate.CallBack() {
            @Override
            public void onStravaOauthInvalid() {
                showToast(R.string.strava_oauth_out_of_date);
                openStravaMain();
            }

            // After a token refresh the same upload is sent again with the same id, training type
            // and points.
            @Override
            public void onTokenRefreshed() {
                stravaHttpDelegate.uploadGPXFile(id, entity.getTrainingType(), gpxs);
            }

            @Override
            public void onUploadSuccess(String responseBody) {
                showToast(R.string.strava_share_succeed);
                // Appends this id to the cached list only after a successful upload, so later
                // attempts stop at the duplicate check.
                String ids = CacheManager.getInstance().getString("strava_shared_training_ids_key", "") + "<" + id + ">";
                CacheManager.getInstance().putString("strava_shared_training_ids_key", ids);
            }

            @Override
            public void onUploadFailed(String e) {
                showToast(R.string.strava_share_failed);
            }
        });
        // The first upload is sent only when the record was found.
        if (entity != null) {
            stravaHttpDelegate.uploadGPXFile(id, entity.getTrainingType(), gpxs);
        }
    }


}
