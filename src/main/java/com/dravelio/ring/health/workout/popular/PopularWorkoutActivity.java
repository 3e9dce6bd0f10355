/*
 * Runs the screen shown during a workout. It starts only after the countdown screen returns OK:
 * the band is asked to start training and a one-second Timer posts ticks back to the creating
 * thread, and each tick advances trainingSeconds, redraws the time, saves the record and samples
 * heart rate. Band activity and heart-rate LiveData updates add deltas to steps, calories and
 * distance, which are drawn into whichever TextViews the layout-binding methods picked for the
 * training type and goal type. trainingState (0, 1, 2) gates ticks, observers and saves, and the
 * slide view's end, pause and continue actions change it and send END, PAUSE or RESUME to the
 * band. Every save, delete and details lookup finds the stored record by startDate through
 * findNearTime.
 */
package com.dravelio.ring.health.workout.popular;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.ble.service.BandDataManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.SlideView;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityPopularWorkoutBinding;
import com.dravelio.ring.health.workout.WorkOutCountDownActivity;
import com.dravelio.ring.health.workout.WorkOutDataType;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.WorkoutListSelectActivity;
import com.dravelio.ring.health.workout.gps.GPSTrainingService;
import com.nova.ring.R;

import dialog.HeartRateAlertDialog;
import dialog.AppDialogBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.mapper.ArrayUtils;

import app.repository.ActivityRepository;
import app.repository.HeartRateAlertRepository;
import app.repository.WorkOutRecordsRepository;

import util.NumberFormatter;
import util.DistanceConverter;

import app.device.settings.MeasurementSystem;
import app.device.settings.MeasureState;
import app.device.settings.ScreenState;

import app.track.util.HeartRateCalculator;
import app.track.util.TrackFileUtils;
import app.track.util.JsonUtils;
import app.track.util.VibrationHelper;

import device.BleConnectionManager;

import app.workout.WorkoutFormatter;

import notification.NotificationHelper;

import logger.Logger;

import tracker.ActivityTracker;

import app.device.settings.BandInfo;

/*
 * 训练中界面：倒计时结束后开始训练，实时显示并保存训练数据
 */
public class PopularWorkoutActivity extends BaseVbActivity<ActivityPopularWorkoutBinding> {
    private boolean isForeground = true;

    private MaterialDialog pendingDialog = null;
    private HeartRateAlertDialog bleDialog = null;
    private Timer timer;

    /**
     * Distance added up only while trainingState is 1. It is handed to renderDistanceInMeters, so
     * it is treated as meters, and it is stored in the record truncated to int.
     */
    private float totalDistance = 0;
    /**
     * Baselines for the band's running day totals, along with lastSteps and lastCalories: each
     * activity update adds (new total minus baseline) to the workout value and then moves the
     * baseline to the new total.
     */
    private float lastDistance = 0;
    /**
     * Training second at which pace was last recomputed; onActivityChanged waits until at least
     * two seconds have passed since this value.
     */
    private int lastPaceSeconds = 0;
    /**
     * totalDistance at the last pace recomputation; the distance covered since then is divided by
     * the elapsed seconds to get speed.
     */
    private float lastPaceDistance = 0;
    private int lastSteps = 0;
    private int steps = 0;
    private float lastCalories = 0;
    private float calories = 0;
    /**
     * Set when a disconnect (state 0) arrives and cleared on reconnect (state 2); saveRecord
     * stores its time as the save time while not connected.
     */
    private Date disconnectDate;
    // 连接状态：2 已连接，0 已断开
    private int connectionState;
    /**
     * Key used to find this workout's stored record, set by startNewTraining, restoreRecord or the
     * first saveRecord.
     */
    private Date startDate;

    /**
     * Replaced in initBinding by the intent extra, with NOT_GOALS again if the extra is absent.
     */
    private CRPGoalsType goalType = CRPGoalsType.NOT_GOALS;
    /**
     * Unit depends on goalType: km or miles for DISTANCE (compared with the displayed distance),
     * minutes for TIME (renderTime multiplies by 60), minutes.seconds for PACE (5.30 means 5'30"),
     * and plain calories for CALORIES.
     */
    private float goalValue;

    /**
     * One heart-rate value per ten training seconds, skipped while heartRate is still 0; feeds
     * min, max and zone stats and is serialized into the record's hrList.
     */
    private final List<Integer> heartRateSamples = new ArrayList<>();

    /**
     * Read once when the activity object is built, so a unit change takes effect only for the next
     * workout screen.
     */
    private final boolean isImperial = MeasurementSystem.isImperial();

    TextView stepsView;
    TextView distanceView;
    TextView timeView;
    TextView caloriesView;
    TextView paceView;
    TextView heartRateView;

    /**
     * Registered in setupListeners during initBinding; loadData launches the countdown through it.
     */
    private ActivityResultLauncher<Intent> startWorkoutLauncher;

    /**
     * Counted only by ticks that run while trainingState is 1, so paused time is excluded;
     * restoreRecord can reload it from the stored record.
     */
    private int trainingSeconds = 0;

    // 最大训练时长3小时
    int maxTrainingSeconds = 3 * 60 * 60;

    /**
     * 0 未开始训练 1 训练中 2 训练暂停
     * 默认未开始训练
     */
    private int trainingState = 0;

    /**
     * Last heart rate received while training; it stays at its old value until the next update,
     * and a value of 0 keeps it out of heartRateSamples.
     */
    private int heartRate = 0;

    private boolean hasStarted = false;

    /**
     * 删除当前训练记录
     */
    private void deleteCurrentRecord() {
        // Reads startDate.getTime(), so startDate must be set before this runs; when no stored
        // record matches, nothing is deleted.
        WorkOutRecordsRepository workOutRecordsHelper = new WorkOutRecordsRepository();
        WorkOutRecordsEntity workOutRecordDb = workOutRecordsHelper.findNearTime(startDate.getTime());
        if (workOutRecordDb != null)
            workOutRecordsHelper.delete(workOutRecordDb);
    }

    /**
     * Besides switching the connection indicator, blanks the second and fifth data slots, which
     * hold pace and heart rate in the layouts set by bindAllViews and bindGoalViews.
     */
    private void showBleDisconnected() {
        binding.ivConnect.setImageResource(2131231048);
        binding.tvConnect.setText(R.string.ble_disconnected);
        binding.tvConnect.setTextColor(ContextCompat.getColor(this, R.color.assist_gray_1));
        binding.ivDisconnect1.setVisibility(View.VISIBLE);
        binding.ivDisconnect3.setVisibility(View.VISIBLE);
        binding.ivDisconnect4.setVisibility(View.VISIBLE);
        binding.tvWorkoutDataTwoValue.setText(R.string.data_blank);
        binding.tvWorkoutDataFiveValue.setText(R.string.data_blank);
    }

    /**
     * initBinding reads these same extra keys. A nonzero training state makes initTrainingView
     * restore the latest stored record and start the timer, and makes loadData skip the countdown.
     */
    public static Intent createStartIntent(Context context, CRPGoalsType goalType, float goalsValue,
                                           int trainingType, int trainingState) {
        Intent intent = new Intent(context, PopularWorkoutActivity.class);
        intent.putExtra("training_goal_type", goalType);
        intent.putExtra("training_goal_value", goalsValue);
        intent.putExtra("training_type", trainingType);
        intent.putExtra("training_state", trainingState);
        return intent;
    }

    /**
     * Set once the heart-rate alert dialog is shown and cleared only when a later reading falls
     * below the threshold; while it is set, checkHeartRateAlert returns at once.
     */
    private boolean isBleDialogShowing;

    /**
     * The dialog is created on the first call and reused after that, so it keeps the activity and
     * threshold from that first call.
     */
    private void showBleDialog(Activity activity, int threshold) {
        if (bleDialog == null) {
            bleDialog = new HeartRateAlertDialog(activity, threshold);
        }
        if (!bleDialog.isShowing()) {
            bleDialog.show();
            isBleDialogShowing = true;
        }
    }

    /**
     * Seeds the baselines from today's stored band totals so the first update during training adds
     * only what was done after this call; for example, loaded steps 4000 and a report of 4025 add
     * 25. With no entity for today the baselines stay as they are.
     */
    private void loadTodayActivity() {
        ActivityRepository activityRepository = ActivityRepository.getInstance();
        ActivityEntity activityDb = activityRepository.findByDate(new Date());
        if (activityDb != null) {
            lastSteps = activityDb.getSteps();
            lastCalories = activityDb.getCalories();
            lastDistance = activityDb.getDistance();
        }
    }

    private void checkHeartRateAlert(int heartRate) {
        if (isBleDialogShowing) {
            return;
        }
        // The threshold starts from HeartRateCalculator's maximum and is replaced by the latest
        // stored alert setting when one exists; if that setting is disabled, no alert is shown.
        int heartRateThreshold = HeartRateCalculator.getMaxHeartRate();
        HeartRateAlertRepository repository = new HeartRateAlertRepository();
        HeartRateAlertEntity heartRateAlertDb = repository.getLatest();
        if (heartRateAlertDb != null) {
            if (!heartRateAlertDb.getEnable()) {
                return;
            }
            heartRateThreshold = heartRateAlertDb.getHr();
        }

        // A reading below the threshold re-arms the alert, so the dialog can appear again after
        // heart rate has dropped and risen.
        if (heartRate < heartRateThreshold) {
            isBleDialogShowing = false;
            return;
        }
        ScreenState.getScreenState();
        // The dialog is attached to whichever activity ActivityTracker reports on top, and nothing
        // is shown when it tracks no activities.
        if (ActivityTracker.getInstance().getActivityCount() > 0) {
            showBleDialog(ActivityTracker.getInstance().getTopActivity(), heartRateThreshold);
        }
    }

    /**
     * Every band request (start, pause, resume, end) carries this info, with goalValue converted
     * by WorkoutFormatter.toStoredValue into the int form for the current goal type.
     */
    private CRPTrainingGoalsInfo buildGoalsInfo() {
        if (goalType != null) {
            return new CRPTrainingGoalsInfo(goalType, WorkoutFormatter.toStoredValue(goalType, goalValue));
        }
        return new CRPTrainingGoalsInfo(CRPGoalsType.NOT_GOALS, (int) goalValue);
    }

    /**
     * Metric divides meters by 1000, so 2350 becomes 2.35 km; imperial converts through
     * DistanceConverter. renderDistance then compares the result with goalValue in the same unit.
     */
    private void renderDistanceInMeters(int meters) {
        final double distance;
        if (isImperial) {
            distance = DistanceConverter.metersToMiles(meters);
        } else {
            distance = meters / 1000.0;
        }
        renderDistance(distance);
    }

    /**
     * Snapshot of the running workout, written each second by saveRecord. The end date is always
     * the current time, so the stored end date moves forward with every save.
     */
    private WorkOutRecordsEntity buildRecordEntity() {
        WorkOutRecordsEntity workOutRecordsEntity = new WorkOutRecordsEntity();
        workOutRecordsEntity.setStartDate(startDate);
        workOutRecordsEntity.setEndDate(new Date());
        workOutRecordsEntity.setDistance((int) totalDistance);
        workOutRecordsEntity.setCalories(calories);
        workOutRecordsEntity.setStep(steps);
        workOutRecordsEntity.setTrainingType(getTrainingType());
        // Index 0 is stored as minimum, index 1 as maximum and index 2 as the record's heart rate.
        int[] heartRateStats = ArrayUtils.getHeartRateStats(heartRateSamples);
        workOutRecordsEntity.setMaxHr(heartRateStats[1]);
        workOutRecordsEntity.setMinHr(heartRateStats[0]);
        workOutRecordsEntity.setHeartRate(heartRateStats[2]);
        // The five returned entries fill the five zone-minute fields in order; the samples passed
        // in are ten training seconds apart.
        int[] trainingTimes = ArrayUtils.getZoneMinutes(heartRateSamples, 10);
        workOutRecordsEntity.setLightMinutes(trainingTimes[0]);
        workOutRecordsEntity.setWeightMinutes(trainingTimes[1]);
        workOutRecordsEntity.setAerobicMinutes(trainingTimes[2]);
        workOutRecordsEntity.setAnaerobicMinutes(trainingTimes[3]);
        workOutRecordsEntity.setMaxMinutes(trainingTimes[4]);
        workOutRecordsEntity.setHrList(JsonUtils.toJson(heartRateSamples));
        workOutRecordsEntity.setTrainingSeconds(trainingSeconds);
        workOutRecordsEntity.setTrainingState(trainingState);
        workOutRecordsEntity.setGoalValue(WorkoutFormatter.toStoredValue(goalType, goalValue));

        // The goal type is written only when non-null, while the goal value above is written in
        // every case.
        if (goalType != null) {
            workOutRecordsEntity.setGoalType((int) goalType.getValue());
        }

        return workOutRecordsEntity;
    }

    /**
     * speed is in meters per second, so 1000/speed gives seconds per kilometre: 2.5 m/s gives 400
     * s, shown as 6'40". Imperial multiplies by 1.6 to give about 640 s per mile, shown as 10'40".
     * A speed of zero or less leaves pace at 0, which renderPace shows as the placeholder.
     */
    private void updatePace(float speed) {
        float pace = 0;
        if (0 < speed) {
            pace = 1000 / speed;
            if (isImperial) {
                pace *= 1.6f;
            }
        }
        renderPace((int) pace);
    }

    /**
     * Returns -1 when the intent has no training type.
     */
    private int getTrainingType() {
        Intent intent = getIntent();
        return intent.getIntExtra("training_type", -1);
    }


    /**
     * Timer runs its tasks on its own background thread. Posting each tick to a Handler made in
     * startTimer moves the work onto that thread's looper, so state fields and views are only
     * touched there.
     */
    private class PopularWorkoutTimerTask extends TimerTask {
        private final Handler handler;

        PopularWorkoutTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // 切回创建计时器的线程执行
            handler.post(() -> {
                if (trainingState == 2) {
                    return;
                }

                onTimerTick();
            });
        }
    }

    /**
     * On each second while training it counts the second, saves the whole record and samples heart
     * rate at 10, 20, 30 seconds and so on. When the three-hour limit is reached it finishes the
     * workout.
     */
    private void onTimerTick() {
        if (trainingState != 1) {
            return;
        }

        trainingSeconds++;
        Logger.debug("hj trainingTimeSeconds = " + trainingSeconds);
        renderTime(trainingSeconds);

        saveRecord();

        if (trainingSeconds % 10 == 0 && heartRate != 0) {
            heartRateSamples.add(heartRate);
        }

        if (trainingSeconds >= maxTrainingSeconds) {
            finishTraining();
        }
    }

    /**
     * Full no-goal layout: distance in the main slot, then time, pace, calories, steps and heart
     * rate in slots one to five. The goal value text shows only the distance unit, and the
     * progress bar is hidden.
     */
    private void bindAllViews() {
        binding.tvGoalTitle.setText(R.string.gps_training_goal_setting_distance_title);
        binding.tvWorkoutDataOneTitle.setText(R.string.gps_training_time);
        binding.tvWorkoutDataTwoTitle.setText(R.string.gps_training_pace);
        binding.tvWorkoutDataThreeTitle.setText(R.string.gps_training_goal_setting_calories_title);
        binding.tvWorkoutDataFourTitle.setText(R.string.gps_training_finish_total_steps);
        binding.tvWorkoutDataFiveTitle.setText(R.string.training_in_training_heart_rate);

        binding.progressbarTrainingGoal.setVisibility(View.GONE);

        distanceView = binding.tvMainValue;
        setDistanceUnit(binding.tvGoalValue);
        timeView = binding.tvWorkoutDataOneValue;
        paceView = binding.tvWorkoutDataTwoValue;
        setPaceUnit(binding.tvWorkoutDataTwoUnit);
        caloriesView = binding.tvWorkoutDataThreeValue;
        setCalorieUnit(binding.tvWorkoutDataThreeUnit);
        stepsView = binding.tvWorkoutDataFourValue;
        setStepsUnit(binding.tvWorkoutDataFourUnit);
        heartRateView = binding.tvWorkoutDataFiveValue;
        setHeartRateUnit(binding.tvWorkoutDataFiveUnit);
    }

    /**
     * Same slot order as bindAllViews but with the progress bar shown. tvGoalValue is left alone
     * because setupWithGoal has already filled it with the goal text.
     */
    private void bindGoalViews() {
        binding.tvGoalTitle.setText(R.string.gps_training_goal_setting_distance_title);
        binding.tvWorkoutDataOneTitle.setText(R.string.gps_training_time);
        binding.tvWorkoutDataTwoTitle.setText(R.string.gps_training_pace);
        binding.tvWorkoutDataThreeTitle.setText(R.string.gps_training_goal_setting_calories_title);
        binding.tvWorkoutDataFourTitle.setText(R.string.gps_training_finish_total_steps);
        binding.tvWorkoutDataFiveTitle.setText(R.string.training_in_training_heart_rate);

        binding.progressbarTrainingGoal.setVisibility(View.VISIBLE);

        distanceView = binding.tvMainValue;
        timeView = binding.tvWorkoutDataOneValue;
        paceView = binding.tvWorkoutDataTwoValue;
        setPaceUnit(binding.tvWorkoutDataTwoUnit);
        caloriesView = binding.tvWorkoutDataThreeValue;
        setCalorieUnit(binding.tvWorkoutDataThreeUnit);
        stepsView = binding.tvWorkoutDataFourValue;
        setStepsUnit(binding.tvWorkoutDataFourUnit);
        heartRateView = binding.tvWorkoutDataFiveValue;
        setHeartRateUnit(binding.tvWorkoutDataFiveUnit);
    }


    /**
     * Checking activityObserver makes repeated calls from startNewTraining and restoreRecord
     * register only once. Activity and heart-rate observers are registered with observeForever, so
     * they outlive lifecycle pauses and must be removed in onDestroy; the connection and record
     * observers follow this activity's lifecycle.
     */
    private void observeData() {
        if (activityObserver != null) {
            return;
        }
        heartRateObserver = entity -> onHeartRateChanged(entity);
        activityObserver = entity -> onActivityChanged(entity);

        RingApplication.eventViewModel.activityEntityEvent.observeForever(activityObserver);
        RingApplication.eventViewModel.heartRateLiveData.observeForever(heartRateObserver);
        RingApplication.eventViewModel.connectStateEvent.observe(this, this::onConnectionChanged);
        RingApplication.eventViewModel.workOutRecordLiveData.observe(this, this::restoreRecord);
    }

    /**
     * startNewTraining sets startDate and asks the band to start before the timer begins, so the
     * first tick's saveRecord already has the workout's key.
     */
    private void startTraining() {
        VibrationHelper.getInstance().start(this);
        startNewTraining(getTrainingType());
        NotificationHelper.buildWorkoutNotificationForType(this, getTrainingType());
        trainingState = 1;
        startTimer();
        GPSTrainingService.start(this);
    }



    /**
     * The end action goes through the checks in onStopClicked, sliding pauses, and continue
     * resumes. The countdown launcher is registered here as well.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        binding.slideView.setOnButtonClickListener(new SlideView.SlideListener() {
            @Override
            public void onEndClicked(View v) {
                onStopClicked();
            }

            @Override
            public void onSlideCompleted() {
                pauseTraining();
            }

            @Override
            public void onContinueClicked(View v) {
                resumeTraining();
            }
        });

        startWorkoutLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onCountdownResult);
    }


    /**
     * Picks the slot layout from the training type's data set and whether a goal is set. When
     * resuming (state not 0), it reloads counters from the latest stored record and restarts the
     * timer before the initial values are drawn.
     */
    private void initTrainingView() {
        int trainingType = getTrainingType();
        WorkOutDataType workOutDataType = WorkOutTrainingType.getWorkOutDataType(trainingType);

        if (goalType == CRPGoalsType.NOT_GOALS) {
            setupWithoutGoal(workOutDataType);
        } else {
            setupWithGoal(workOutDataType);
        }

        if (trainingState != 0) {
            restoreRecord(new WorkOutRecordsRepository().findLatest());
            startTimer();
        }

        renderHeartRate(heartRate);
        renderPace(0);
        renderTime(trainingSeconds);
        renderSteps(steps);
        renderDistanceInMeters((int) totalDistance);
        renderCalories(calories);
    }

    /**
     * Time moves into the main slot and calories, steps and heart rate into slots one to three.
     * Slots four and five are INVISIBLE so the grid keeps its spacing, and the distance and pace
     * views are null so their render calls return early.
     */
    private void bindLayoutNoPaceAndDistance() {
        binding.tvGoalTitle.setText(R.string.gps_training_time);
        binding.tvWorkoutDataOneTitle.setText(R.string.gps_training_goal_setting_calories_title);
        binding.tvWorkoutDataTwoTitle.setText(R.string.gps_training_finish_total_steps);
        binding.tvWorkoutDataThreeTitle.setText(R.string.training_in_training_heart_rate);

        binding.layoutWorkoutDataFour.setVisibility(View.INVISIBLE);
        binding.layoutWorkoutDataFive.setVisibility(View.INVISIBLE);
        binding.lineVerticalThree.setVisibility(View.INVISIBLE);
        binding.lineHorizontalFive.setVisibility(View.INVISIBLE);

        binding.tvGoalValue.setVisibility(View.GONE);
        binding.progressbarTrainingGoal.setVisibility(View.GONE);

        distanceView = null;
        timeView = binding.tvMainValue;
        paceView = null;
        caloriesView = binding.tvWorkoutDataOneValue;
        setCalorieUnit(binding.tvWorkoutDataOneUnit);
        stepsView = binding.tvWorkoutDataTwoValue;
        setStepsUnit(binding.tvWorkoutDataTwoUnit);
        heartRateView = binding.tvWorkoutDataThreeValue;
        setHeartRateUnit(binding.tvWorkoutDataThreeUnit);
    }

    /**
     * Runs after bindAllViews, so the main slot stays distance and slot one stays time; calories,
     * steps and heart rate each move up one slot, and pace gets no view.
     */
    private void bindLayoutNoPace() {
        binding.tvWorkoutDataTwoTitle.setText(R.string.gps_training_goal_setting_calories_title);
        binding.tvWorkoutDataThreeTitle.setText(R.string.gps_training_finish_total_steps);
        binding.tvWorkoutDataFourTitle.setText(R.string.training_in_training_heart_rate);

        binding.layoutWorkoutDataFive.setVisibility(View.INVISIBLE);
        binding.lineVerticalThree.setVisibility(View.INVISIBLE);
        binding.lineHorizontalFive.setVisibility(View.INVISIBLE);

        binding.progressbarTrainingGoal.setVisibility(View.GONE);

        distanceView = binding.tvMainValue;
        timeView = binding.tvWorkoutDataOneValue;
        paceView = null;
        caloriesView = binding.tvWorkoutDataTwoValue;
        setCalorieUnit(binding.tvWorkoutDataTwoUnit);
        stepsView = binding.tvWorkoutDataThreeValue;
        setStepsUnit(binding.tvWorkoutDataThreeUnit);
        heartRateView = binding.tvWorkoutDataFourValue;
        setHeartRateUnit(binding.tvWorkoutDataFourUnit);
    }

    /**
     * Only time (main slot), calories and heart rate remain shown; steps, distance and pace views
     * are null so renderSteps, renderDistance and renderPace draw nothing.
     */
    private void bindLayoutNoStepsPaceDistance() {
        binding.tvGoalTitle.setText(R.string.gps_training_time);
        binding.tvWorkoutDataOneTitle.setText(R.string.gps_training_goal_setting_calories_title);
        binding.tvWorkoutDataTwoTitle.setText(R.string.training_in_training_heart_rate);

        binding.layoutWorkoutDataThree.setVisibility(View.INVISIBLE);
        binding.layoutWorkoutDataFour.setVisibility(View.INVISIBLE);
        binding.layoutWorkoutDataFive.setVisibility(View.INVISIBLE);
        binding.lineVerticalTwo.setVisibility(View.INVISIBLE);
        binding.lineVerticalThree.setVisibility(View.INVISIBLE);
        binding.lineHorizontalThree.setVisibility(View.INVISIBLE);
        binding.lineHorizontalFour.setVisibility(View.INVISIBLE);
        binding.lineHorizontalFive.setVisibility(View.INVISIBLE);
        binding.progressbarTrainingGoal.setVisibility(View.GONE);

        binding.tvGoalValue.setVisibility(View.GONE);

        distanceView = null;
        timeView = binding.tvMainValue;
        paceView = null;
        caloriesView = binding.tvWorkoutDataOneValue;
        setCalorieUnit(binding.tvWorkoutDataOneUnit);
        stepsView = null;
        heartRateView = binding.tvWorkoutDataTwoValue;
        setHeartRateUnit(binding.tvWorkoutDataTwoUnit);
    }

    /**
     * Runs after bindGoalViews and swaps the goal's metric into the main slot, moving distance
     * into the slot that metric left. For example, a TIME goal puts time in the main slot and
     * distance in slot one. A DISTANCE goal keeps distance in the main slot.
     */
    private void bindAllGoalLayout(CRPGoalsType goalType) {
        switch (goalType) {
            case TIME:
                binding.tvGoalTitle.setText(R.string.gps_training_time);
                binding.tvWorkoutDataOneTitle.setText(R.string.gps_training_goal_setting_distance_title);
                distanceView = binding.tvWorkoutDataOneValue;
                setDistanceUnit(binding.tvWorkoutDataOneUnit);
                timeView = binding.tvMainValue;
                break;

            case PACE:
                binding.tvGoalTitle.setText(R.string.gps_training_pace);
                binding.tvWorkoutDataTwoTitle.setText(R.string.gps_training_goal_setting_distance_title);
                distanceView = binding.tvWorkoutDataTwoValue;
                setDistanceUnit(binding.tvWorkoutDataTwoUnit);
                paceView = binding.tvMainValue;
                // Marks the 50% point, which renderPace reaches exactly when the current pace
                // equals the goal pace.
                binding.progressbarTrainingGoal.setSecondaryProgress(50);
                break;

            case CALORIES:
                binding.tvGoalTitle.setText(R.string.gps_training_goal_setting_calories_title);
                binding.tvWorkoutDataThreeTitle.setText(R.string.gps_training_goal_setting_distance_title);
                distanceView = binding.tvWorkoutDataThreeValue;
                setDistanceUnit(binding.tvWorkoutDataThreeUnit);
                caloriesView = binding.tvMainValue;
                break;

            default:
                break;
        }
    }

    /**
     * Same reduced grid as bindLayoutNoPaceAndDistance, but tvGoalValue and the progress bar stay
     * visible for the goal.
     */
    private void bindGoalsLayoutNoPaceAndDistance(CRPGoalsType goalType) {
        binding.tvGoalTitle.setText(R.string.gps_training_time);
        binding.tvWorkoutDataOneTitle.setText(R.string.gps_training_goal_setting_calories_title);
        binding.tvWorkoutDataTwoTitle.setText(R.string.gps_training_finish_total_steps);
        binding.tvWorkoutDataThreeTitle.setText(R.string.training_in_training_heart_rate);

        binding.layoutWorkoutDataFour.setVisibility(View.INVISIBLE);
        binding.layoutWorkoutDataFive.setVisibility(View.INVISIBLE);
        binding.lineVerticalThree.setVisibility(View.INVISIBLE);
        binding.lineHorizontalFive.setVisibility(View.INVISIBLE);

        stepsView = binding.tvWorkoutDataTwoValue;
        setStepsUnit(binding.tvWorkoutDataTwoUnit);
        heartRateView = binding.tvWorkoutDataThreeValue;
        setHeartRateUnit(binding.tvWorkoutDataThreeUnit);

        distanceView = null;
        paceView = null;

        // Only TIME and CALORIES reassign the time and calories views; for any other goal type
        // they keep the slots that bindGoalViews gave them.
        switch (goalType) {
            case TIME:
                timeView = binding.tvMainValue;
                caloriesView = binding.tvWorkoutDataOneValue;
                setCalorieUnit(binding.tvWorkoutDataOneUnit);
                break;

            case CALORIES:
                binding.tvGoalTitle.setText(R.string.gps_training_goal_setting_calories_title);
                binding.tvWorkoutDataOneTitle.setText(R.string.gps_training_time);
                timeView = binding.tvWorkoutDataOneValue;
                caloriesView = binding.tvMainValue;
                break;

            default:
                break;
        }
    }

    /**
     * Goal variant of the three-value grid: only the main slot, slot one and heart rate in slot
     * two remain.
     */
    private void bindGoalsLayoutNoStepsPaceDistance(CRPGoalsType goalType) {
        binding.tvGoalTitle.setText(R.string.gps_training_time);
        binding.tvWorkoutDataOneTitle.setText(R.string.gps_training_goal_setting_calories_title);
        binding.tvWorkoutDataTwoTitle.setText(R.string.training_in_training_heart_rate);

        binding.layoutWorkoutDataThree.setVisibility(View.INVISIBLE);
        binding.layoutWorkoutDataFour.setVisibility(View.INVISIBLE);
        binding.layoutWorkoutDataFive.setVisibility(View.INVISIBLE);
        binding.lineVerticalTwo.setVisibility(View.INVISIBLE);
        binding.lineVerticalThree.setVisibility(View.INVISIBLE);
        binding.lineHorizontalThree.setVisibility(View.INVISIBLE);
        binding.lineHorizontalFour.setVisibility(View.INVISIBLE);
        binding.lineHorizontalFive.setVisibility(View.INVISIBLE);

        heartRateView = binding.tvWorkoutDataTwoValue;
        setHeartRateUnit(binding.tvWorkoutDataTwoUnit);

        distanceView = null;
        paceView = null;

        switch (goalType) {
            case TIME:
                timeView = binding.tvMainValue;
                caloriesView = binding.tvWorkoutDataOneValue;
                setCalorieUnit(binding.tvWorkoutDataOneUnit);
                break;

            case CALORIES:
                binding.tvGoalTitle.setText(R.string.gps_training_goal_setting_calories_title);
                binding.tvWorkoutDataOneTitle.setText(R.string.gps_training_time);
                timeView = binding.tvWorkoutDataOneValue;
                caloriesView = binding.tvMainValue;
                break;

            default:
                break;
        }
    }


    /**
     * bindAllViews sets every title and view first, and each reduced variant then overrides part
     * of that; ALL keeps it unchanged.
     */
    private void setupWithoutGoal(WorkOutDataType workOutDataType) {
        bindAllViews();

        switch (workOutDataType) {
            case ALL:
                break;
            case NO_PACE:
                bindLayoutNoPace();
                break;
            case NO_PACE_AND_DISTANCE:
                bindLayoutNoPaceAndDistance();
                break;
            case NO_STEPS_PACE_DISTANCE:
                bindLayoutNoStepsPaceDistance();
                break;
        }

    }

    /**
     * renderGoalValue runs first so tvGoalValue holds the goal text that bindGoalViews leaves in
     * place; the NO_PACE case adds nothing to bindGoalViews.
     */
    private void setupWithGoal(WorkOutDataType workOutDataType) {
        renderGoalValue(goalType, goalValue);
        bindGoalViews();

        switch (workOutDataType) {
            case ALL:
                bindAllGoalLayout(goalType);
                break;
            case NO_PACE:
                break;
            case NO_PACE_AND_DISTANCE:
                bindGoalsLayoutNoPaceAndDistance(goalType);
                break;
            case NO_STEPS_PACE_DISTANCE:
                bindGoalsLayoutNoStepsPaceDistance(goalType);
                break;
        }
    }

    /**
     * Calories are rounded first, so 0.4 counts as none. Steps are also required for training
     * types whose data set shows steps and distance or steps only. On failure, the little-data
     * dialog offers to end and delete the workout.
     */
    private boolean hasEnoughData() {
        if (Math.round(calories) <= 0) {
            showLittleDataDialog(R.string.training_little_data_dialog_title);
            return false;
        }

        int trainingType = getTrainingType();
        WorkOutDataType workOutDataType = WorkOutTrainingType.getWorkOutDataType(trainingType);

        if ((workOutDataType == WorkOutDataType.ALL || workOutDataType == WorkOutDataType.NO_PACE_AND_DISTANCE)
                && steps <= 0) {
            showLittleDataDialog(R.string.training_little_data_dialog_title);
            return false;
        }

        return true;
    }

    private Observer<HeartRateEntity> heartRateObserver;

    /**
     * Readings that arrive while not training are dropped, so heartRate keeps the last value from
     * training time and no alert fires while paused.
     */
    private void onHeartRateChanged(HeartRateEntity entity) {
        if (trainingState != 1) {
            return;
        }
        heartRate = entity.getHeartRate();
        Logger.debug("popular hrObserver hr :" + heartRate);
        checkHeartRateAlert(heartRate);
        renderHeartRate(heartRate);
    }

    private Observer<ActivityEntity> activityObserver;

    /**
     * Outside training only the baselines move, so steps, calories and distance made while paused
     * or before start are never added. If a reported total is lower than its baseline, the
     * baseline drops to it first so the delta is zero instead of negative. For example, baseline
     * 5000 and report 5040 add 40, and a following report of 30 adds nothing and resets the
     * baseline to 30.
     */
    private void onActivityChanged(ActivityEntity entity) {
        int steps = entity.getSteps();
        float calories = entity.getCalories();
        float distance = entity.getDistance();

        // 不在训练中时只记录最新数值
        if (trainingState != 1) {
            lastSteps = steps;
            lastCalories = calories;
            lastDistance = distance;
            return;
        }

        Logger.debug("popular stepsObserver steps :" + steps);
        if (steps < lastSteps) {
            lastSteps = steps;
        }
        int stepValue = steps - lastSteps;
        this.steps += stepValue;
        lastSteps = steps;

        Logger.debug("popular stepsObserver calories :" + calories);
        if (calories < lastCalories) {
            lastCalories = calories;
        }
        this.calories += (calories - lastCalories);
        lastCalories = calories;

        Logger.debug("popular stepsObserver distance :" + distance);
        if (distance < lastDistance) {
            lastDistance = distance;
        }
        float distanceValue = distance - lastDistance;
        totalDistance += distanceValue;
        lastDistance = distance;

        renderSteps(this.steps);
        renderCalories(this.calories);
        renderDistanceInMeters((int) totalDistance);

        // Pace is recomputed at most once per two training seconds. For example, 10 m covered over
        // 4 s gives 2.5 m/s.
        int offset = trainingSeconds - lastPaceSeconds;
        if (offset < 2) {
            return;
        }

        lastPaceSeconds = trainingSeconds;
        float paceDistance = totalDistance - lastPaceDistance;
        lastPaceDistance = totalDistance;
        float speed;

        if (trainingSeconds == 0) {
            speed = 0;
        } else {
            // Speed in metres per second is the distance covered since the last pace update
            // divided by the seconds since then.
            speed = paceDistance / offset;
        }

        updatePace(speed);
    }

    private void onConnectionChanged(Integer connectionState) {
        if (connectionState == 2) {
            this.isForeground = true;
        }
    }

    /**
     * Any result other than OK leaves trainingState at 0 and starts no timer.
     */
    private void onCountdownResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            startTraining();
        }
    }

    /**
     * Used by the disconnected dialog. The state is set to 0 before saving, so the stored record
     * is written as ended, and later saveRecord calls leave it untouched. The band is told to end,
     * and the details screen opens for the saved record.
     */
    private void onDiscardConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        trainingState = 0;
        saveRecord();
        MeasureState.setTraining(false);
        BandDataManager.getInstance().requestTrainingState(CRPTrainingState.END, buildGoalsInfo());
        GPSTrainingService.stop(this);
        openDetails();
    }

    /**
     * Used by the little-data dialog. endTraining sets the state to 0 and cancels the timer before
     * the record is deleted, so no later tick inserts it again. The screen then returns to the
     * workout list.
     */
    private void onEndConfirmed(MaterialDialog dialog, DialogAction which) {
        endTraining();
        GPSTrainingService.stop(this);
        dialog.dismiss();
        deleteCurrentRecord();
        startActivity(WorkoutListSelectActivity.getCallingIntent(this));
        NotificationHelper.buildCurrentStepsNotification(this);
        finish();
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private void onFinishConfirmed(MaterialDialog dialog, DialogAction which) {
        finishTraining();
    }

    private static void dismissDialogAction(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Checks run in order: 60 seconds or less offers ending without a record, a disconnected band
     * offers saving and viewing details, and too little data offers ending without a record. Only
     * when all checks pass does the normal end confirmation appear. Exactly 60 seconds still
     * counts as too short.
     */
    private void onStopClicked() {
        if (trainingSeconds <= 60) {
            showLittleDataDialog(R.string.training_end_less_than_dialog_title);
            return;
        }

        if (!BleConnectionManager.getInstance().isDeviceConnected()) {
            showBleDisconnectedDialog(R.string.dialog_ble_disconnected_when_stop_content);
            return;
        }

        if (!hasEnoughData()) {
            return;
        }
        showEndConfirmDialog();
    }

    private void setCalorieUnit(TextView view) {
        if (view != null) {
            view.setText(R.string.gps_training_goal_setting_calories_unit);
        }
    }

    /**
     * Has no null check, unlike the other unit setters; every call passes a view from the binding.
     */
    private void setDistanceUnit(TextView view) {
        if (isImperial) {
            view.setText(R.string.unit_miles);
        } else {
            view.setText(R.string.unit_km);
        }
    }

    private void setHeartRateUnit(TextView view) {
        if (view != null) {
            view.setText(R.string.heart_rate_unit);
        }
    }

    private void setPaceUnit(TextView view) {
        if (view != null) {
            if (isImperial) {
                view.setText(R.string.gps_training_goal_setting_pace_current_mi_unit);
            } else {
                view.setText(R.string.gps_training_goal_setting_pace_current_unit);
            }
        }
    }

    private void setStepsUnit(TextView view) {
        if (view != null) {
            view.setText(R.string.training_in_training_steps);
        }
    }

    /**
     * Also runs as the observer of workOutRecordLiveData.
     */
    private void restoreRecord(WorkOutRecordsEntity target) {

        if (target != null) {
            Number trainingTimeSeconds = target.getTrainingSeconds();
            Integer steps = target.getStep();
            Number distance = target.getDistance();
            Float calories = target.getCalories();
            String hrList = target.getHrList();
            // Counters are restored only when all of these fields and the start date are present;
            // otherwise the current counters stay.
            if ((trainingTimeSeconds != null)
                    && (steps != null)
                    && (distance != null)
                    && (calories != null)
                    && (hrList != null)
                    && (target.getStartDate() != null)) {

                this.trainingSeconds = trainingTimeSeconds.intValue();
                this.steps = steps;
                this.totalDistance = distance.intValue();
                this.calories = calories;

                // Cleared first so samples are not doubled when a record is restored more than
                // once.
                heartRateSamples.clear();
                heartRateSamples.addAll(JsonUtils.fromJsonList(hrList, Integer[].class));

                // Baselines are reloaded from today's current band totals, so activity between the
                // last save and this restore is not added to the workout.
                loadTodayActivity();
            }
        }

        if (target != null && target.getStartDate() != null) {
            startDate = target.getStartDate();
        }

        observeData();

        NotificationHelper.buildWorkoutNotificationForType(this, getTrainingType());

        binding.slideView.setSlideLayoutVisibility(trainingState == 1);
    }

    /**
     * Called every tick and on pause, resume and end.
     */
    private void saveRecord() {
        WorkOutRecordsEntity entity = buildRecordEntity();
        entity.setAddress(BandInfo.getMacAddress());
        WorkOutRecordsRepository repository = new WorkOutRecordsRepository();
        // The entity above was built before this default, so on a first save with no startDate its
        // own start date is not set.
        if (startDate == null) {
            startDate = new Date();
        }
        WorkOutRecordsEntity target = repository.findNearTime(startDate.getTime());

        // Save time is 0 while connected and the disconnect time while disconnected; if no
        // disconnect time is known, the built entity's value is kept.
        if (connectionState == 2) {
            entity.setSaveTime(0L);
        } else if (disconnectDate != null) {
            entity.setSaveTime(disconnectDate.getTime());
        }

        if (target == null) {
            repository.insert(entity);
            return;
        }
        // A stored record already at state 0 has been ended, so later saves leave it unchanged.
        if (target.getTrainingState().intValue() == 0) {
            return;
        }
        target.copy(entity);
        repository.update(target);
    }


    /**
     * Not cancelable, and its single button runs onDiscardConfirmed, so dismissing it always saves
     * and opens details.
     */
    private void showBleDisconnectedDialog(@StringRes int stringRes) {
        new AppDialogBuilder(this)
                .content(stringRes)
                .positiveText(R.string.dialog_ok)
                .onPositive(this::onDiscardConfirmed)
                .cancelable(false)
                .show();
    }

    /**
     * Values blanked by showBleDisconnected come back on the next render call for their views.
     */
    private void showBleConnected() {
        binding.ivConnect.setImageResource(2131231047);
        binding.tvConnect.setText(R.string.ble_connected);
        binding.tvConnect.setTextColor(ContextCompat.getColor(this, R.color.workout_1_main));
        binding.ivDisconnect1.setVisibility(View.GONE);
        binding.ivDisconnect3.setVisibility(View.GONE);
        binding.ivDisconnect4.setVisibility(View.GONE);
    }

    /**
     * End runs onEndConfirmed, which deletes the record; cancel only closes the dialog and the
     * workout goes on.
     */
    private void showLittleDataDialog(@StringRes int stringRes) {
        new AppDialogBuilder(this)
                .content(stringRes)
                .positiveText(R.string.dialog_end)
                .negativeText(R.string.dialog_cancel)
                .onPositive(this::onEndConfirmed)
                .onNegative(PopularWorkoutActivity::dismissDialog)
                .cancelable(false)
                .show();
    }

    /**
     * Confirming runs finishTraining, which saves the record and opens details.
     */
    private void showEndConfirmDialog() {
        new AppDialogBuilder(this)
                .title(R.string.training_end_dialog_title)
                .content(R.string.training_end_dialog_content)
                .positiveText(R.string.dialog_end)
                .negativeText(R.string.dialog_cancel)
                .onPositive(this::onFinishConfirmed)
                .onNegative(PopularWorkoutActivity::dismissDialogAction)
                .cancelable(false)
                .show();
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must be called on a looper
     * thread, and ticks run there. The first tick runs at once, so trainingSeconds reaches 1 right
     * after starting.
     */
    public void startTimer() {
        Handler handler = new Handler();
        TimerTask task = new PopularWorkoutTimerTask(handler);
        final long delay = 0;
        final long period = 1000;
        timer = new Timer();
        timer.scheduleAtFixedRate(task, delay, period);
    }

    /**
     * Nothing opens and the screen stays when startDate is null.
     */
    public void openDetails() {
        RingApplication.eventViewModel.trainingFinishedLiveData.postValue(true);
        WorkOutRecordsRepository workOutRecordsHelper = new WorkOutRecordsRepository();
        if (startDate != null) {
            WorkOutRecordsEntity waitSaveDb = workOutRecordsHelper.findNearTime(startDate.getTime());
            // The record saved under startDate supplies the id for the details screen.
            startActivity(PopularWorkOutDetailsActivity.newIntent(this, waitSaveDb.getId().intValue(), getTrainingType(), 12, false));
            finish();
            NotificationHelper.buildCurrentStepsNotification(this);
        }
    }


    /**
     * startDate is set first so every later save uses it as the key. The mode is narrowed to a
     * byte for the band, and the baselines are loaded before observers are registered so the first
     * delta counts from today's totals.
     */
    public void startNewTraining(int mode) {
        startDate = new Date();
        trainingState = 1;
        BandDataManager.getInstance().requestStartTraining((byte) mode, buildGoalsInfo());
        loadTodayActivity();
        observeData();
    }

    /**
     * A second call does nothing because timer is null after the first.
     */
    public void stopTimer() {
        if (timer != null) {
            Logger.debug("PopularWorkoutActivity stopTimer trainingTimeSeconds: " + trainingSeconds);
            timer.cancel();
            timer = null;
        }
    }

    /**
     * State 0 stops ticks from counting and makes observers only move baselines.
     */
    public void endTraining() {
        trainingState = 0;
        BandDataManager.getInstance().requestTrainingState(CRPTrainingState.END, buildGoalsInfo());
        MeasureState.setTraining(false);
        stopTimer();
    }

    /**
     * The state is set before saving so the stored record shows the pause. The timer keeps
     * running, but its ticks return early.
     */
    public void pauseTraining() {
        trainingState = 2;
        saveRecord();
        BandDataManager.getInstance().requestTrainingState(CRPTrainingState.PAUSE, buildGoalsInfo());
    }

    /**
     * Values below zero are shown as 0, and 0 shows the blank placeholder. The goal check comes
     * after the view check, so without a calories view the progress bar is not updated.
     */
    public void renderCalories(float calories) {

        if (caloriesView == null) {
            return;
        }

        if (calories < 0) {
            calories = 0;
        }

        if (calories == 0) {
            caloriesView.setText(R.string.data_blank);
        } else {
            caloriesView.setText(NumberFormatter.formatNumber(calories,"0"));
        }

        // Percentage of the calorie goal, for example 150 of 300 gives 50; at 100 or more the text
        // and bar switch to the achieved colours and stay that way.
        if (goalType == CRPGoalsType.CALORIES) {
            int percent = (int) (calories / goalValue * 100);
            if (percent >= 100) {
                caloriesView.setTextColor(ContextCompat.getColor(this, R.color.assist_15_goalachieve));
                binding.progressbarTrainingGoal.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar_workout_goal_achieved));
            }
            binding.progressbarTrainingGoal.setProgress(percent);
        }
    }

    /**
     * distance is in km or miles, formatted with up to two decimals.
     */
    public void renderDistance(double distance) {
        if (distanceView == null) {
            return;
        }

        if (distance == 0) {
            distanceView.setText(R.string.data_blank);
        } else {
            distanceView.setText(NumberFormatter.formatNumber(distance,"#.##"));
        }

        // Same unit as distance, for example 2.5 of a 5 goal gives 50.
        if (goalType == CRPGoalsType.DISTANCE) {
            int percent = (int) (distance / goalValue * 100);
            if (percent >= 100) {
                distanceView.setTextColor(ContextCompat.getColor(this, R.color.assist_goal_achieved));
                binding.progressbarTrainingGoal.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar_workout_goal_achieved));
            }
            binding.progressbarTrainingGoal.setProgress(percent);
        }
    }

    /**
     * The listener and launcher registration comes first, and goal and state are read from the
     * intent before initTrainingView picks a layout with them.
     */
    @Override
    protected void initBinding() {
        setupListeners();

        goalType = (CRPGoalsType) getIntent().getSerializableExtra("training_goal_type");
        if (goalType == null) {
            goalType = CRPGoalsType.NOT_GOALS;
        }
        goalValue = getIntent().getFloatExtra("training_goal_value", 0);
        trainingState = getIntent().getIntExtra("training_state", 0);

        initTrainingView();
    }


    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    /**
     * Heart rate is shown only while the connection state is 2; otherwise the blank placeholder is
     * shown.
     */
    public void renderHeartRate(int heartRate) {
        if (heartRateView == null) {
            return;
        }

        if (connectionState == 2) {
            WorkoutFormatter.setValueOrBlank(heartRateView, heartRate);
        } else {
            heartRateView.setText(R.string.data_blank);
        }

    }

    /**
     * Reads the goal as minutes.seconds: 5.30 gives m = 5 and s = round(0.30 * 100) = 30, so 330
     * seconds. Rounding absorbs float error in the fractional part.
     */
    private static int paceGoalSeconds(float goal) {
        int m = (int) goal;
        int s = Math.round((goal - m) * 100);
        return m * 60 + s;
    }

    /**
     * With a PACE goal, the bar spans twice the goal pace, so matching the goal gives 50%. For
     * example, goal 5.30 gives 330 s and a span of 660: a pace of 300 s gives 54 (achieved), 400 s
     * gives 39, and anything above 660 is clamped to 0. A pace of 0 sets progress to 0 without
     * changing colours.
     */
    public void renderPace(int pace) {
        if (goalType == CRPGoalsType.PACE) {
            int p = 0;
            if (pace > 0) {
                int progressSet = paceGoalSeconds(goalValue) * 2;
                Logger.debug("seconds: " + pace);
                int percent = (int) ((progressSet - pace) * 1f / progressSet * 100);
                p = percent >= 0 ? percent : 0;
                if (p >= 50) {
                    paceView.setTextColor(ContextCompat.getColor(this, R.color.assist_goal_achieved));
                    binding.progressbarTrainingGoal.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar_workout_goal_achieved));
                } else {
                    paceView.setTextColor(ContextCompat.getColor(this, R.color.assist_1_white));
                    binding.progressbarTrainingGoal.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar_workout_goal));
                }

            }
            Logger.debug("renderPace: " + p);
            binding.progressbarTrainingGoal.setProgress(p);
        }

        final int minutes = pace / 60;
        final int seconds = pace % 60;

        if (paceView == null) {
            return;
        }

        // Zero minutes (including any pace under 60 s) and 200 or more minutes show the
        // placeholder instead of a number.
        if (minutes >= 200 || minutes == 0) {
            paceView.setText("--'--\"");
        } else {
            String paceText = TrackFileUtils.formatPaceText(minutes, seconds);
            paceView.setText(paceText);
        }
    }

    /**
     * The countdown opens only for a new workout; a resumed workout (state 1 or 2) starts its
     * timer in initTrainingView instead. Passing 0, 0 removes the transition animation.
     */
    @Override
    protected void loadData() {
        if (trainingState == 0) {
            Intent intent = new Intent(this, WorkOutCountDownActivity.class);
            startWorkoutLauncher.launch(intent);
            overridePendingTransition(0, 0);
        }
    }

    public void renderSteps(int steps) {
        if (stepsView == null) {
            return;
        }
        WorkoutFormatter.setValueOrBlank(stepsView, steps);
    }


    /**
     * Left empty so a back press does not close the workout screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Seeded from the current connection before the first LiveData update, so renderHeartRate
        // and saveRecord have a value from the start, and the connection line shows it.
        connectionState = BleConnectionManager.getInstance().isDeviceConnected() ? 2 : 0;
        if (connectionState == 2) showBleConnected(); else showBleDisconnected();
        // Values other than 0 and 2 are stored in connectionState but change neither the indicator
        // nor disconnectDate.
        RingApplication.eventViewModel.connectStateEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer connectionState) {
                PopularWorkoutActivity.this.connectionState = connectionState;
                int state = connectionState;
                if (state == 2) {
                    disconnectDate = null;
                    showBleConnected();
                } else if (state == 0) {
                    disconnectDate = new Date();
                    showBleDisconnected();
                }
            }
        });
    }

    /**
     * Cancelling the timer stops ticks from being posted, and the observeForever observers are
     * removed here because no lifecycle will remove them.
     */
    @Override
    protected void onDestroy() {
        stopTimer();
        if (activityObserver != null) {
            RingApplication.eventViewModel.activityEntityEvent.removeObserver(activityObserver);
        }
        if (heartRateObserver != null) {
            RingApplication.eventViewModel.heartRateLiveData.removeObserver(heartRateObserver);
        }
        super.onDestroy();
    }

    /**
     * Back is not passed to the superclass, so the Activity's default back handling does not start
     * from this key; other keys go through as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reached from the end confirmation and the three-hour limit. endTraining sets state 0 and
     * cancels the timer, then the save writes the final record as ended, and openDetails finds
     * that record by startDate.
     */
    public void finishTraining() {
        endTraining();
        saveRecord();
        openDetails();
        GPSTrainingService.stop(this);
    }

    /**
     * No null check here; every layout-binding path assigns timeView.
     */
    public void renderTime(int time) {

        if (goalType == CRPGoalsType.TIME) {
            // goalValue is in minutes: 900 s with a 30-minute goal gives 900 / 1800 = 50.
            int p = (int) (time / (goalValue * 60) * 100);
            if (p >= 100) {
                timeView.setTextColor(ContextCompat.getColor(this, R.color.assist_goal_achieved));
                binding.progressbarTrainingGoal.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar_workout_goal_achieved));
            }
            binding.progressbarTrainingGoal.setProgress(p);
        }

        String text = WorkoutFormatter.formatDuration(this, time);
        timeView.setText(text);
    }

    public void setGoalValueText(String goalValue) {
        binding.tvGoalValue.setText(goalValue);
    }

    /**
     * The state is set to 1 before saving so the stored record shows training again; baselines
     * that moved during the pause keep paused activity out of the totals.
     */
    public void resumeTraining() {
        trainingState = 1;
        saveRecord();
        BandDataManager.getInstance().requestTrainingState(CRPTrainingState.RESUME, buildGoalsInfo());
    }


    /**
     * Builds the "/goal" text shown next to the main value. With no goal, only the distance unit
     * string is shown.
     */
    public void renderGoalValue(CRPGoalsType goalType, float goal) {
        String unitString;
        if (isImperial) {
            unitString = getString(R.string.unit_miles);
        } else {
            unitString = getString(R.string.unit_km);
        }

        String goalText = unitString;
        if (goalType != CRPGoalsType.NOT_GOALS) {
            String goalValue;
            switch (goalType) {
                case DISTANCE:
                    String distanceUnit;
                    if (isImperial) {
                        distanceUnit = getString(R.string.unit_miles);
                    } else {
                        distanceUnit = getString(R.string.unit_km);
                    }
                    goalValue = NumberFormatter.formatNumber(goal,"0.00") + distanceUnit;
                    break;
                // goal is whole minutes, so 30 is formatted as 1800 seconds.
                case TIME:
                    goalValue = WorkoutFormatter.formatDuration(this, (int) (goal) * 60);
                    break;
                // BigDecimal keeps the float's exact binary value, slightly above or below the
                // typed number, so the fraction is rounded: 5.30 still gives m = 5 and s = 30.
                case PACE:// goal = mins.seconds
                    BigDecimal b = new BigDecimal(goal);
                    int m = b.intValue();
                    float f = b.subtract(new BigDecimal(m)).floatValue();
                    int s = Math.round(f * 100);
                    goalValue = TrackFileUtils.formatPaceText(m, s);
                    break;
                case CALORIES:
                    int calories = Float.valueOf(goal).intValue();
                    goalValue = calories + getString(R.string.unit_calorie);
                    break;
                default:
                    goalValue = goalText;
            }
            goalText = "/" + goalValue;
        }

        setGoalValueText(goalText);
    }

}
