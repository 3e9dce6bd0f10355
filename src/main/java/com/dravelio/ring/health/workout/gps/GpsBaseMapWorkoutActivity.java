/*
 * Runs a GPS-tracked workout screen. The user picks an optional goal and sits through a countdown.
 * The screen then counts seconds and folds band step, calorie and heart-rate updates and filtered
 * location fixes into running totals. It saves those totals as a workout record on every running
 * second. State is shared through fields: trainingState (0 idle or ended, 1 running, 2 paused),
 * distance, stepCount, totalCalories and the point lists, which the timer task, LiveData observers
 * and location callbacks all read and write. Subclasses supply the map: they deliver fixes to
 * onLocationResult and implement drawing and starting or stopping tracking. Ending always runs
 * endTraining, then stopLocationTracking, and then either saves and opens statistics or deletes
 * the record and returns to the workout list.
 */
package com.dravelio.ring.health.workout.gps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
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
import com.dravelio.ring.databinding.ActivityGpsWorkoutBinding;
import com.dravelio.ring.health.workout.WorkOutCountDownActivity;
import com.dravelio.ring.health.workout.WorkOutDataType;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.WorkoutListSelectActivity;
import com.dravelio.ring.health.workout.goalsetting.GpsTrainingGoalActivity;
import com.nova.ring.R;

import dialog.AppDialogBuilder;
import dialog.HeartRateAlertDialog;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.repository.ActivityRepository;
import app.repository.HeartRateAlertRepository;
import app.repository.WorkOutRecordsRepository;

import com.dravelio.lib.chartwidgets.DensityUtils;
import util.DistanceConverter;
import util.NumberFormatter;
import utils.AppSettingsHelper;
import util.StatusBarHelper;
import util.ToastHelper;

import notification.NotificationHelper;

import app.device.settings.BandInfo;
import app.device.settings.MeasureState;
import app.device.settings.MeasurementSystem;
import app.device.settings.ScreenState;

import app.track.util.HeartRateCalculator;
import app.track.util.JsonUtils;
import app.track.util.LocationUtils;
import app.track.util.SphericalDistance;
import app.track.util.TrackFileUtils;
import app.track.util.VibrationHelper;

import app.mapper.ArrayUtils;
import app.workout.WorkoutFormatter;

import device.BleConnectionManager;

import logger.Logger;

import tracker.ActivityTracker;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import location.LocationResult;

/**
 * Platform-agnostic GPS workout base. Handles workout state, metrics, lifecycle,
 * and BLE communication. GPS/map-specific behavior is delegated to subclasses.
 */
public abstract class GpsBaseMapWorkoutActivity extends BaseVbActivity<ActivityGpsWorkoutBinding> implements View.OnClickListener {

    /**
     * Goal amount in the unit goalType implies: minutes for TIME (showTime divides by 60 *
     * goalValue), minutes.seconds for PACE (paceGoalSeconds reads 5.30 as 330 s), calories for
     * CALORIES, and km or miles for DISTANCE, compared against the converted value in
     * showDistance.
     */
    private float goalValue;

    private TextView distanceView;
    private TextView timeView;
    private TextView paceView;
    private TextView caloriesView;
    /**
     * Request code handed to LocationUtils.openLocationSettings by both the enable-GPS dialog and
     * the location-off dialog.
     */
    private static final int REQUEST_CODE = 17;

    /**
     * Built once by initAlarm; acquireWakeLock schedules a repeating alarm on it when the screen
     * turns off, and unlock or onDestroy cancels it.
     */
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;
    /**
     * Partial wake lock with reference counting off, so repeated screen-off events never stack
     * acquisitions and a single release in onDestroy frees it.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Restarts location tracking on each alarm broadcast while the screen is off.
     */
    private final AlarmReceiver alarmReceiver = new AlarmReceiver();

    /**
     * Receives provider-change broadcasts so that turning GPS off mid-workout ends or discards the
     * workout through onLocationProvidersChanged.
     */
    private final GpsStateReceiver gpsStateReceiver = new GpsStateReceiver();
    /**
     * Both observers are registered with observeForever, so they outlive the lifecycle and must be
     * removed in onDestroy; a non-null stepsObserver also tells observeData it already ran.
     */
    private Observer<ActivityEntity> stepsObserver;
    private Observer<HeartRateEntity> heartRateObserver;

    /**
     * Upper limit on workout length, 3 * 60 * 60 = 10800 seconds; tickSecond saves and finishes
     * the workout once trainingSeconds reaches it.
     */
    int maxSeconds = 3 * 60 * 60;
    private Timer timer;

    private MaterialDialog dialog = null;
    /**
     * Created lazily on the first heart-rate alert and reused for every later one.
     */
    private HeartRateAlertDialog waitDialog = null;

    /**
     * Workout distance in metres, summed from accepted fixes; updateDistance divides by 1000 for
     * km, and buildRecord truncates it to whole metres.
     */
    private double distance = 0.;
    /**
     * steps is the band's last reported daily total, used only as a baseline; stepCount is the
     * workout's own total built from deltas against that baseline.
     */
    private int steps = 0;
    private int stepCount = 0;

    /**
     * Same baseline/accumulated pair as steps and stepCount, for calories.
     */
    private float calories = 0;
    private float totalCalories = 0;

    /**
     * One heart-rate sample per 10 training seconds, taken by the timer task; buildRecord derives
     * min, max, average and zone minutes from it.
     */
    private final List<Integer> heartRates = new ArrayList<>();

    // 每1分钟的步频
    private final List<Integer> stepFrequencies = new ArrayList<>();
    // 每1分钟的步长
    private final List<Float> stepStrides = new ArrayList<>();

    /**
     * Altitude of each accepted fix that extends the track; WorkoutFormatter.elevationGain turns
     * it into the record's climb.
     */
    private final List<Double> altitudes = new ArrayList<>();

    /**
     * -1 in both means no accepted fix yet; the first accepted fix only sets this start point and
     * adds no distance.
     */
    private double lastLatitude = -1;
    private double lastLongitude = -1;

    /**
     * Fixes received since the last accepted one, counted while running or paused;
     * onLocationResult allows 50 m of jump per counted fix.
     */
    private int locationCount = 0;

    /**
     * locationPoints holds accepted fixes plus (0,0) pause placeholders and is what the track file
     * stores; allLocationPoints keeps every fix, each flagged with why it was rejected.
     */
    private final List<TrainingLocationPoint> locationPoints = new ArrayList<>();
    private final List<TrainingLocationPoint> allLocationPoints = new ArrayList<>();

    /**
     * trainingState uses 0 for idle or ended, 1 for running and 2 for paused; timer ticks, step
     * deltas and heart-rate readings only count at 1.
     */
    private CRPGoalsType goalType = CRPGoalsType.NOT_GOALS;
    private int connectState;
    private Date startDate;
    private int trainingSeconds = 0;
    private int trainingState = 0;
    /**
     * Per-minute accumulators, reset by recordMinuteStats each time it appends a minute's cadence
     * and stride.
     */
    private int stepsThisMinute;
    private float distanceThisMinute;

    /**
     * Read once when the activity is constructed; it decides both distance units and the 1.6 pace
     * factor.
     */
    private final boolean isMile = MeasurementSystem.isImperial();
    private ActivityResultLauncher<Intent> goalSettingLauncher;
    private ActivityResultLauncher<Intent> countDownLauncher;
    /**
     * Time of the last band disconnect, null while connected; saveRecord writes it as the record's
     * save time.
     */
    private Date saveDate;
    private boolean resumed = true;
    /**
     * Lets the location-off dialog appear once; a second call to showLocationOffDialog finishes
     * the activity.
     */
    private boolean locationDialogShown = false;
    /**
     * Once true, checkHeartRateAlert returns at its first step.
     */
    private boolean heartRateAlertShown = false;
    /**
     * Latest heart rate accepted while running; the timer samples it into heartRates when it is
     * nonzero.
     */
    private int heartRate = 0;

    /**
     * Listens for the same action string that initAlarm's PendingIntent broadcasts;
     * unregisterAlarmReceiver in onDestroy must undo it.
     */
    private void registerAlarmReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.crrepa.band.location.alarm");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(alarmReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(alarmReceiver, intentFilter);
        }
    }

    /**
     * Discard path. It ends band training, stops tracking and the service, then deletes the record
     * that saveRecord has been writing near startDate, reopens the workout list and finishes.
     * startDate must already be set.
     */
    private void exitWorkout() {
        endTraining();
        stopLocationTracking();
        GPSTrainingService.stop(this);
        removeCurrentRecord();
        startActivity(WorkoutListSelectActivity.getCallingIntent(this));
        NotificationHelper.buildCurrentStepsNotification(this);
        finish();
    }

    /**
     * 每1分钟记录步频和步长
     * 步长 = 该分钟距离 / 该分钟步数       m
     */
    private void recordMinuteStats() {
        // The timer calls this before tickSecond, so it fires on the tick after each whole minute
        // completes, when trainingSeconds reads 60, 120 and so on.
        if (trainingSeconds != 0 && trainingSeconds % 60 == 0) {
            Logger.debug("currentMinutesSteps: " + stepsThisMinute + " , currentMinutesDistance: " + distanceThisMinute);
            stepFrequencies.add(stepsThisMinute);

            // Stride is metres per step: 180 m over 150 steps gives 1.2. A minute with no steps
            // still adds 0, so the stride list keeps one entry per minute in step with the cadence
            // list.
            if (stepsThisMinute != 0) {
                float stepStride = distanceThisMinute / stepsThisMinute;
                stepStrides.add(stepStride);
            } else {
                stepStrides.add(0f);
            }

            // Reset only after a whole minute has been recorded, so partial minutes carry into the
            // next one.
            distanceThisMinute = 0;
            stepsThisMinute = 0;
        }
    }

    /**
     * Returns LocationUtils.isLocationModeOn; onStartClick shows the location-off dialog when it
     * is false.
     */
    private boolean hasBackgroundLocation(Context context) {
        return LocationUtils.isLocationModeOn(context);
    }

    /**
     * Forwards every providers-changed broadcast to onLocationProvidersChanged, which itself
     * checks whether GPS is now off.
     */
    class GpsStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onLocationProvidersChanged(context);
        }
    }

    /**
     * Deletes whichever record findNearTime matches for startDate, and does nothing when none
     * matches.
     */
    private void removeCurrentRecord() {
        WorkOutRecordsRepository repository = new WorkOutRecordsRepository();
        WorkOutRecordsEntity record = repository.findNearTime(startDate.getTime());
        if (record != null) {
            repository.delete(record);
        }
    }

    /**
     * 开始地图运动
     */
    public static Intent getStartIntent(Context context, int workOutType) {
        Intent intent;
        if (LocationUtils.isLocationAvailable(context)) {
            intent = new Intent(context, GpsGoogleMapWorkoutActivity.class);
        } else {
            intent = new Intent(context, GpsAMapWorkoutActivity.class);
        }
        intent.putExtra("training_type", workOutType);
        return intent;
    }

    /**
     * Rebuilds counters from a saved record. loadTodayActivity refreshes the band baselines so the
     * next step or calorie delta counts only what arrives after the restore. The layout changes
     * repeat those of startTraining, and observeData's guard prevents registering observers twice.
     */
    private void restoreFromRecord(WorkOutRecordsEntity record) {
        trainingSeconds = record.getTrainingSeconds();
        stepCount = record.getStep();
        distance = record.getDistance();
        totalCalories = record.getCalories();

        loadTodayActivity();

        // The JSON lists are restored so heart-rate sampling and the per-minute cadence and stride
        // lists continue where the record left off.
        List<Integer> hrList = JsonUtils.fromJsonList(record.getHrList(), Integer[].class);
        heartRates.clear();
        heartRates.addAll(hrList);

        List<Integer> steps = JsonUtils.fromJsonList(record.getStepFrequencyList(), Integer[].class);
        stepFrequencies.clear();
        stepFrequencies.addAll(steps);

        List<Float> strides = JsonUtils.fromJsonList(record.getStepStrideList(), Float[].class);
        stepStrides.clear();
        stepStrides.addAll(strides);

        showGoalValue(this, goalType, goalValue);
        bindDetailViews();
        showCalories(totalCalories);
        showTime(trainingSeconds);
        // Distance is stored in whole metres, so it is truncated before conversion for display.
        updateDistance((int) distance);
        startDate = record.getStartDate();
        StatusBarHelper.hideStatusBar(this);

        binding.llTrainingDetail.setVisibility(View.VISIBLE);
        binding.slideView.setVisibility(View.VISIBLE);
        binding.llTrainingSetting.setVisibility(View.GONE);
        binding.rlTitleBar.setVisibility(View.GONE);
        // Passes whether the restored workout is running rather than paused.
        binding.slideView.setSlideLayoutVisibility(trainingState == 1);

        // Same 54 dp offsets that startTraining applies, so a restored screen matches a freshly
        // started one.
        RelativeLayout.LayoutParams signalParams = (RelativeLayout.LayoutParams) binding.llSignal.getLayoutParams();
        signalParams.topMargin = DensityUtils.dpToPx(this, 54);
        binding.llSignal.setLayoutParams(signalParams);

        RelativeLayout.LayoutParams connectParams = (RelativeLayout.LayoutParams) binding.llConnect.getLayoutParams();
        connectParams.topMargin = DensityUtils.dpToPx(this, 54);
        connectParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        connectParams.rightMargin = DensityUtils.dpToPx(this, 20);
        binding.llConnect.setLayoutParams(connectParams);

        observeData();
    }

    /**
     * Same subclass choice as getStartIntent, plus the goal and state extras that initBinding
     * reads; a nonzero state lets restoreState reload the latest record.
     */
    public static Intent getGoalStartIntent(Context context, CRPGoalsType goalType, float goalValue, int workoutType, int state) {
        Intent intent;
        if (LocationUtils.isLocationAvailable(context)) {
            intent = new Intent(context, GpsGoogleMapWorkoutActivity.class);
        } else {
            intent = new Intent(context, GpsAMapWorkoutActivity.class);
        }
        intent.putExtra("training_goal_type", goalType);
        intent.putExtra("training_goal_value", goalValue);
        intent.putExtra("training_type", workoutType);
        intent.putExtra("training_state", state);
        return intent;
    }

    /**
     * Sets the baselines from today's band activity so that totals from before the workout are
     * never counted; when no entry exists for today, the current baselines stay.
     */
    private void loadTodayActivity() {
        ActivityRepository repository = ActivityRepository.getInstance();
        ActivityEntity activity = repository.findByDate(new Date());
        if (activity != null) {
            steps = activity.getSteps();
            calories = activity.getCalories();
        }
    }

    /**
     * goalType can be null only after onGoalResult reads a missing extra; then the band gets
     * NOT_GOALS with the truncated goal value instead of a converted one.
     */
    private CRPTrainingGoalsInfo buildGoalsInfo() {
        CRPTrainingGoalsInfo goalsInfo;
        if (goalType != null) {
            int crpValue = WorkoutFormatter.toStoredValue(goalType, goalValue);
            goalsInfo = new CRPTrainingGoalsInfo(goalType, crpValue);
        } else {
            goalsInfo = new CRPTrainingGoalsInfo(CRPGoalsType.NOT_GOALS, (int) goalValue);
        }
        return goalsInfo;
    }

    /**
     * Upsert called every running second, on pause, resume and finish. A connected band stamps
     * save time 0, a disconnected one the disconnect time. Without a record near startDate it
     * inserts one; it updates an existing record only while that record's state is nonzero. A
     * record already saved as ended (state 0) is therefore never overwritten. finishWorkout relies
     * on this order: endTraining sets state 0, and this save then updates the running record to 0.
     */
    private void saveRecord() {
        WorkOutRecordsEntity record = buildRecord();
        if (connectState == 2) {
            record.setSaveTime(0);
        } else if (saveDate != null) {
            record.setSaveTime(saveDate.getTime());
        }
        record.setAddress(BandInfo.getMacAddress());

        WorkOutRecordsRepository repository = new WorkOutRecordsRepository();
        WorkOutRecordsEntity nearRecord = repository.findNearTime(startDate.getTime());
        if (nearRecord == null) {
            repository.insert(record);
        } else if (nearRecord.getTrainingState() != 0) {
            nearRecord.copy(record);
            repository.update(nearRecord);
        }
    }

    private WorkOutRecordsEntity buildRecord() {
        WorkOutRecordsEntity record = new WorkOutRecordsEntity();
        record.setStartDate(startDate);
        record.setEndDate(new Date());
        record.setDistance((int) distance);
        record.setCalories(totalCalories);
        record.setStep(stepCount);
        record.setTrainingType(getTrainingType());

        // Slot 0 is stored as the minimum, 1 as the maximum and 2 as the record's heart rate.
        int[] hrInfo = ArrayUtils.computeHeartRateStats(heartRates);
        record.setMaxHr(hrInfo[1]);
        record.setMinHr(hrInfo[0]);
        record.setHeartRate(hrInfo[2]);

        // Five zone minute counts, stored in order as light, weight, aerobic, anaerobic and max.
        int[] minutes = ArrayUtils.computeHeartRateZoneMinutes(heartRates, 10);
        record.setLightMinutes(minutes[0]);
        record.setWeightMinutes(minutes[1]);
        record.setAerobicMinutes(minutes[2]);
        record.setAnaerobicMinutes(minutes[3]);
        record.setMaxMinutes(minutes[4]);

        record.setHrList(JsonUtils.toJson(heartRates));
        record.setTrainingSeconds(trainingSeconds);
        record.setGoalValue(WorkoutFormatter.toStoredValue(goalType, goalValue));
        record.setClimb(WorkoutFormatter.elevationGain(altitudes));

        record.setStepFrequencyList(JsonUtils.toJson(stepFrequencies));
        record.setStepStrideList(JsonUtils.toJson(stepStrides));
        // Cadence is steps per minute: 1500 steps over 600 s is 1500 / 10 = 150. Stride is metres
        // per step: 1200 m over 1500 steps gives 0.8. Each falls to 0 when its divisor is zero.
        int averageStepFrequency = trainingSeconds != 0 ? (int) (stepCount / (trainingSeconds * 1f / 60)) : 0;
        float averageStepStride = stepCount != 0 ? (float) distance / stepCount : 0;
        record.setAverageStepFrequency(averageStepFrequency);
        record.setAverageStepStride(averageStepStride);

        // goalType is null only after a goal result without the type extra; the record's goal type
        // is then left unset.
        if (goalType != null) {
            record.setGoalType((int) goalType.getValue());
        }
        record.setType(getWorkOutType());
        record.setTrainingState(trainingState);

        // Only locationPoints, including pause placeholders, go into the track file named after
        // startDate's milliseconds; the record gets a path only if the write returns a file.
        String json2 = JsonUtils.toJson(locationPoints);
        JsonUtils.toJson(allLocationPoints);
        File file = TrackFileUtils.writeTrackFile(String.valueOf(startDate.getTime()), json2);
        if (file != null) {
            record.setFilePath(file.getPath());
        }

        return record;
    }

    /**
     * The goal metric takes the large current-value view and distance moves into that metric's
     * detail slot, with its label changed to the distance unit. A DISTANCE goal keeps the default
     * layout, which already puts distance in the large view. The progress bar shows for any goal.
     */
    private void bindDetailViews() {
        distanceView = binding.tvTrainingCurrentValue;
        timeView = binding.tvTrainingDetail1;
        paceView = binding.tvTrainingDetail2;
        caloriesView = binding.tvTrainingDetail3;
        binding.tvTrainingDetailName1.setText(R.string.gps_training_goal_setting_time_title);
        binding.tvTrainingDetailName2.setText(R.string.training_pace);
        binding.tvTrainingDetailName3.setText(R.string.unit_calorie);
        int distanceUnit = isMile ? R.string.unit_miles : R.string.unit_km;
        if (goalType != CRPGoalsType.NOT_GOALS) {
            binding.progressbarTrainingGoal.setVisibility(View.VISIBLE);
            switch (goalType) {
                case TIME:
                    timeView = binding.tvTrainingCurrentValue;
                    distanceView = binding.tvTrainingDetail1;
                    binding.tvTrainingDetailName1.setText(distanceUnit);
                    break;
                case PACE:
                    paceView = binding.tvTrainingCurrentValue;
                    distanceView = binding.tvTrainingDetail2;
                    binding.tvTrainingDetailName2.setText(distanceUnit);
                    // Marks the goal pace point: showPace scales progress as (2g - p) / 2g * 100,
                    // so a pace equal to the goal g gives exactly 50.
                    binding.progressbarTrainingGoal.setSecondaryProgress(50);
                    break;
                case CALORIES:
                    caloriesView = binding.tvTrainingCurrentValue;
                    distanceView = binding.tvTrainingDetail3;
                    binding.tvTrainingDetailName3.setText(distanceUnit);
                    break;
                default:
                    break;
            }
        }
        // Placeholders until the first values arrive; the pace text matches what showPace shows
        // for an unusable pace.
        distanceView.setText(R.string.data_blank);
        paceView.setText("--'--\"");
        timeView.setText(R.string.data_blank);
        caloriesView.setText(R.string.data_blank);
    }

    private int getTrainingType() {
        return getIntent().getIntExtra("training_type", -1);
    }

    /**
     * Builds the PendingIntent for the action AlarmReceiver listens for; FLAG_IMMUTABLE is
     * required from Android S on. The alarm is only scheduled later, by acquireWakeLock.
     */
    private void initAlarm(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.crrepa.band.location.alarm");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        }

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The stepsObserver check makes this idempotent, because beginTraining and restoreFromRecord
     * both call it. The two observeForever registrations need the manual removal in onDestroy. The
     * connection and record observers are tied to this activity's lifecycle. A record posted on
     * workOutRecordLiveData reloads the screen through restoreFromRecord.
     */
    private void observeData() {
        if (stepsObserver != null) {
            return;
        }
        heartRateObserver = entity -> onHeartRateChanged(entity);
        stepsObserver = entity -> onStepsChanged(entity);

        RingApplication.eventViewModel.activityEntityEvent.observeForever(stepsObserver);
        RingApplication.eventViewModel.heartRateLiveData.observeForever(heartRateObserver);

        RingApplication.eventViewModel.connectStateEvent.observe(this, state ->
                onBandModeChanged(state)
        );

        RingApplication.eventViewModel.workOutRecordLiveData.observe(this, record -> restoreFromRecord(record));
    }

    /**
     * Offers only a confirming button, which goes to onSaveConfirmed and so saves and opens
     * statistics; onStopClicked uses it when the band is disconnected.
     */
    private void showErrorDialog(@StringRes int messageResId) {
        new AppDialogBuilder(this)
                .content(messageResId)
                .positiveText(R.string.dialog_ok)
                .onPositive((dlg, which) -> onSaveConfirmed(dlg, which))
                .cancelable(false)
                .show();
    }

    /**
     * Values are rounded before testing, so 0.4 kcal or 0.4 m count as zero and lead to the
     * discard dialog. Training types whose data type is ALL, NO_PACE_AND_DISTANCE or NO_PACE must
     * also have at least one step.
     */
    private boolean canFinishTraining() {
        if (Math.round(totalCalories) <= 0
                || locationPoints.isEmpty()
                || Math.round(distance) <= 0) {
            showEndDialog(R.string.training_little_data_dialog_title);
            return false;
        }

        WorkOutDataType dataType = WorkOutTrainingType.getWorkOutDataType(getTrainingType());
        if (dataType == WorkOutDataType.ALL
                || dataType == WorkOutDataType.NO_PACE_AND_DISTANCE
                || dataType == WorkOutDataType.NO_PACE) {
            if (stepCount <= 0) {
                showEndDialog(R.string.training_little_data_dialog_title);
                return false;
            }
        }
        return true;
    }

    private void showConnected() {
        binding.ivConnect.setImageResource(R.mipmap.ic_connect);
        binding.tvConnect.setText(R.string.ble_connected);
        binding.tvConnect.setTextColor(ContextCompat.getColor(this, R.color.workout_1_main));
        binding.ivDisconnect1.setVisibility(View.GONE);
        binding.ivDisconnect3.setVisibility(View.GONE);
        binding.ivDisconnect4.setVisibility(View.GONE);
    }

    /**
     * Readings outside the running state are dropped, so a paused workout neither displays nor
     * alerts on heart rate.
     */
    private void onHeartRateChanged(HeartRateEntity entity) {
        if (trainingState != 1) {
            return;
        }
        heartRate = entity.getHeartRate();
        Logger.debug("gps hrObserver hr :" + heartRate);
        showHeartRate(heartRate);
        checkHeartRateAlert(heartRate);
    }

    /**
     * The end button discards the workout through exitWorkout; cancel only closes the dialog.
     */
    private void showEndDialog(@StringRes int titleResId) {
        new AppDialogBuilder(this)
                .content(titleResId)
                .positiveText(R.string.dialog_end)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, which) -> onEndConfirmed(dialog, which))
                .onNegative((dialog, which) -> dismissDialog(dialog, which))
                .cancelable(false)
                .show();
    }

    /**
     * The band reports daily totals, so only the rise over the baseline is added. Baseline 5000
     * and a report of 5120 add 120 to stepCount and stepsThisMinute. Outside the running state
     * only the baseline moves, so steps taken while paused are never counted. A total below the
     * baseline resets the baseline and adds 0 instead of a negative delta.
     */
    private void onStepsChanged(ActivityEntity entity) {
        int stepsCount = entity.getSteps();
        float calCount = entity.getCalories();
        if (trainingState != 1) {
            steps = stepsCount;
            calories = calCount;
            return;
        }

        Logger.debug(" gps stepsObserver steps :" + stepsCount);

        if (stepsCount < steps) {
            steps = stepsCount;
        }
        int deltaSteps = stepsCount - steps;
        stepCount += deltaSteps;
        stepsThisMinute += deltaSteps;
        steps = stepsCount;

        if (calCount < calories) {
            calories = calCount;
        }
        // Same delta scheme as steps, applied to calories, after which the running total is
        // redrawn.
        float calAdded = calCount - calories;
        totalCalories += calAdded;
        calories = calCount;
        showCalories(totalCalories);
    }

    /**
     * The end button saves through finishWorkout; cancel leaves the workout running.
     */
    private void showConfirmEnd() {
        new AppDialogBuilder(this)
                .title(R.string.training_end_dialog_title)
                .content(R.string.training_end_dialog_content)
                .positiveText(R.string.dialog_end)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, which) -> onEndStop(dialog, which))
                .onNegative((dialog, which) -> dismissEndDialog(dialog, which))
                .cancelable(false)
                .show();
    }

    private void onBandModeChanged(Integer state) {
        if (state == 2) {
            resumed = true;
        }
    }

    /**
     * A cancelled goal screen or one without data leaves the goal unchanged; a chosen goal goes
     * straight to onStartClick, so picking a goal also starts the workout flow.
     */
    private void onGoalResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        Serializable serializableExtra = result.getData().getSerializableExtra("training_goal_type");
        goalType = (CRPGoalsType) serializableExtra;
        goalValue = result.getData().getFloatExtra("training_goal_value", 0);
        Logger.debug("goalType: " + goalType + ", goalValue: " + goalValue);
        onStartClick();
    }

    private void showDisconnected() {
        binding.ivConnect.setImageResource(R.mipmap.ic_disconnect);
        binding.tvConnect.setText(R.string.ble_disconnected);
        binding.tvConnect.setTextColor(ContextCompat.getColor(this, R.color.assist_gray_1));
        binding.ivDisconnect1.setVisibility(View.VISIBLE);
        binding.ivDisconnect3.setVisibility(View.VISIBLE);
        binding.ivDisconnect4.setVisibility(View.VISIBLE);
    }

    /**
     * A cancelled countdown undoes the layout switch that onStartClick made; only a completed
     * countdown starts training.
     */
    private void onCountDownResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            binding.rlTitleBar.setVisibility(View.VISIBLE);
            binding.llTrainingSetting.setVisibility(View.VISIBLE);
            binding.llTrainingDetail.setVisibility(View.GONE);
            binding.slideView.setVisibility(View.GONE);
            return;
        }
        startTraining();
    }

    private void showEnableGpsDialog() {
        new AppDialogBuilder(this)
                .content(R.string.gps_training_enable_gps_hint)
                .cancelable(true)
                .negativeText(R.string.dialog_cancel)
                .positiveText(R.string.dialog_ok)
                .onPositive((dialog, which) -> onEnableGpsConfirmed(dialog, which))
                .build().show();
    }

    /**
     * While the screen is off, each minute alarm restarts location tracking; the action check
     * ignores any other broadcast that reaches this receiver.
     */
    class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info("重新获取定位");
            String action = intent.getAction();
            if (TextUtils.equals(action, "com.crrepa.band.location.alarm")) {
                stopLocationTracking();
                resumeLocationTracking();
            }
        }
    }

    /**
     * Screen off takes the wake lock and starts the minute alarm. Screen on only logs, so the
     * alarm keeps firing until the user unlocks. Unlock cancels the alarm and restarts tracking
     * once.
     */
    private void onScreenAction(String screenAction) {
        if (Intent.ACTION_SCREEN_ON.equals(screenAction)) {
            Logger.info("开屏");
        } else if (Intent.ACTION_SCREEN_OFF.equals(screenAction)) {
            Logger.info("锁屏");
            acquireWakeLock();
        } else if (Intent.ACTION_USER_PRESENT.equals(screenAction)) {
            Logger.info("解锁");
            alarmManager.cancel(alarmIntent);
            stopLocationTracking();
            resumeLocationTracking();
        }
    }

    /**
     * The dialog is built once with the value of the first call; later calls only reshow it if it
     * is hidden.
     */
    private void showHeartRateAlert(Activity activity, int heartRate) {
        if (waitDialog == null) {
            waitDialog = new HeartRateAlertDialog(activity, heartRate);
        }

        if (!waitDialog.isShowing()) {
            waitDialog.show();
            heartRateAlertShown = true;
        }
    }

    private void openLocationSettings(MaterialDialog dialog, DialogAction which) {
        LocationUtils.openLocationSettings(this, REQUEST_CODE);
    }

    /**
     * The limit comes from HeartRateCalculator unless a saved alert setting exists, in which case
     * its heart rate replaces it and a disabled setting suppresses the alert. With a limit of 170,
     * a reading of 172 shows the alert, which is passed the limit rather than the reading. It
     * appears over the top tracked activity, and only when at least one activity is tracked.
     */
    private void checkHeartRateAlert(int hr) {
        if (heartRateAlertShown) {
            return;
        }

        int maxHr = HeartRateCalculator.getMaxHeartRate();
        HeartRateAlertRepository repository = new HeartRateAlertRepository();
        HeartRateAlertEntity alert = repository.getLatest();
        if (alert != null) {
            boolean enable = alert.getEnable();
            if (!enable) {
                return;
            }
            maxHr = alert.getHr();
        }

        if (hr < maxHr) {
            heartRateAlertShown = false;
            return;
        }

        ScreenState.getScreenState();
        int activeCount = ActivityTracker.getInstance().getActivityCount();
        if (activeCount > 0) {
            showHeartRateAlert(ActivityTracker.getInstance().getTopActivity(), maxHr);
        }
    }

    private void exitActivity(MaterialDialog dialog, DialogAction which) {
        this.finish();
    }

    /**
     * Save path used when the band is disconnected at stop: same steps as finishWorkout, but it
     * opens statistics before stopping the service.
     */
    private void onSaveConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();

        endTraining();
        stopLocationTracking();
        saveRecord();

        MeasureState.setTraining(false);

        finishToStatistics();
        GPSTrainingService.stop(this);
    }

    private void onEndConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        exitWorkout();
    }

    /**
     * Metres to display units: 2500 becomes 2.5 km, or DistanceConverter's miles value when
     * imperial.
     */
    private void updateDistance(int dist) {
        double disValue = isMile ? DistanceConverter.toMiles(dist) : dist / 1000.0;
        showDistance(disValue);
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Treats speed as metres per second and produces seconds per km: 2.5 gives 400 s, shown as
     * 6'40"; imperial multiplies by 1.6, giving 640. A speed of zero or less leaves pace 0, which
     * showPace shows as dashes.
     */
    private void updateSpeed(float speed) {
        float pace = 0;
        if (0 < speed) {
            pace = 1000 / speed;
            if (isMile) {
                pace *= 1.6f;
            }
        }
        showPace((int) pace);
    }

    private void onEndStop(MaterialDialog dialog, DialogAction which) {
        finishWorkout();
    }

    /**
     * Reaching maxSeconds saves and finishes the workout the same way as a confirmed end.
     */
    private void tickSecond() {
        trainingSeconds++;
        showTime(trainingSeconds);
        if (trainingSeconds >= maxSeconds) {
            finishWorkout();
        }
    }

    private static void dismissEndDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private void onEnableGpsConfirmed(MaterialDialog dialog, DialogAction which) {
        LocationUtils.openLocationSettings(this, REQUEST_CODE);
        dialog.dismiss();
    }

    /**
     * Closes the dialog and opens the app's system details screen so background location can be
     * granted by hand.
     */
    private void onAllowBackgroundLocation(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        AppSettingsHelper.openDetails(this);
    }

    /**
     * Needs the record that saveRecord wrote near startDate; its id opens the statistics screen.
     * The posted value tells observers that statistics are being opened.
     */
    private void finishToStatistics() {
        RingApplication.eventViewModel.statisticsLiveData.postValue(true);
        WorkOutRecordsRepository repository = new WorkOutRecordsRepository();
        WorkOutRecordsEntity record = repository.findNearTime(startDate.getTime());
        int recordId = record.getId().intValue();
        Intent intent = GpsBaseWorkOutStatisticsActivity.createIntent(this, recordId, getWorkOutType(), false);
        startActivity(intent);
        this.finish();
        NotificationHelper.buildCurrentStepsNotification(this);
    }

    /**
     * Runs after the countdown. beginTraining sets startDate and trainingState before startTimer,
     * so the first tick already has a start time to save under. The foreground service starts
     * last.
     */
    private void startTraining() {
        StatusBarHelper.hideStatusBar(this);
        binding.llTrainingDetail.setVisibility(View.VISIBLE);
        binding.slideView.setVisibility(View.VISIBLE);
        VibrationHelper.getInstance().vibrate(this);

        RelativeLayout.LayoutParams signalParams = (RelativeLayout.LayoutParams) binding.llSignal.getLayoutParams();
        signalParams.topMargin = DensityUtils.dpToPx(this, 54);
        binding.llSignal.setLayoutParams(signalParams);

        RelativeLayout.LayoutParams connectParams = (RelativeLayout.LayoutParams) binding.llConnect.getLayoutParams();
        connectParams.topMargin = DensityUtils.dpToPx(this, 54);
        connectParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        connectParams.rightMargin = DensityUtils.dpToPx(this, 20);
        binding.llConnect.setLayoutParams(connectParams);

        beginTraining(getTrainingType());
        NotificationHelper.buildWorkoutNotificationForType(this, getTrainingType());
        startTimer();
        GPSTrainingService.start(this);
    }

    /**
     * Sends the start command with the training type cast to a byte and the current goal. The
     * baselines are then loaded so that band totals from before the start are excluded.
     */
    public void beginTraining(int trainingType) {
        startDate = new Date();
        trainingState = 1;
        BandDataManager.getInstance().requestStartTraining((byte) trainingType, buildGoalsInfo());
        loadTodayActivity();
        observeData();
    }

    private void onBackDenied(MaterialDialog dialog, DialogAction which) {
        onBackPressed();
    }

    /**
     * Title strings are indexed in the order of WorkOutTrainingType.values(), so the array must
     * have at least as many entries; with no matching value the layout's default title stays.
     */
    private void setTitle() {
        String[] titles = getResources().getStringArray(R.array.training_names128);
        WorkOutTrainingType[] types = WorkOutTrainingType.values();

        for (int i = 0; i < types.length; i++) {
            if (getTrainingType() == types[i].getValue()) {
                binding.tvTitle.setText(titles[i]);
            }
        }
    }

    /**
     * Up to 60 s, for example exactly 60, only discarding is offered; from 61 s on, a disconnected
     * band gets the save-only dialog. Otherwise the data check runs before the save confirmation.
     */
    private void onStopClicked() {
        if (trainingSeconds <= 60) {
            showEndDialog(R.string.training_end_less_than_dialog_title);
            return;
        }

        if (!BleConnectionManager.getInstance().isDeviceConnected()) {
            showErrorDialog(R.string.dialog_ble_disconnected_when_stop_content);
            return;
        }

        if (canFinishTraining()) {
            showConfirmEnd();
        }
    }

    private void unregisterAlarmReceiver(Context context) {
        context.unregisterReceiver(alarmReceiver);
    }

    /**
     * Holds the CPU for at most 600000 ms, ten minutes, and schedules the restart alarm from now
     * with a 60 * 1000 ms interval.
     */
    private void acquireWakeLock() {
        wakeLock.acquire(600000L);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                60 * 1000, alarmIntent);
    }

    /**
     * With a calorie goal of 300, a total of 150 sets progress to 50; zero or negative totals show
     * a dash and leave progress untouched.
     */
    public void showCalories(float calories) {
        if (calories <= 0) {
            caloriesView.setText(getString(R.string.data_blank));
            return;
        }

        caloriesView.setText(NumberFormatter.format(calories, "#.##"));
        if (goalType == CRPGoalsType.CALORIES) {
            int progress = (int) (calories / goalValue * 100.0F);
            binding.progressbarTrainingGoal.setProgress(progress);
        }
    }

    /**
     * Takes km or miles from updateDistance; with a 5 km goal, 2.5 sets progress to 50. Progress
     * updates even when the value is 0.
     */
    public void showDistance(double distance) {
        if (distance == 0) {
            distanceView.setText(R.string.data_blank);
        } else {
            distanceView.setText(NumberFormatter.format(distance, "#.##"));
        }

        if (goalType == CRPGoalsType.DISTANCE) {
            int progress = (int) (distance / goalValue * 100.0);
            binding.progressbarTrainingGoal.setProgress(progress);
        }
    }

    /**
     * Shows the number only while connected; otherwise a dash, so a stale reading is not shown
     * after a disconnect.
     */
    public void showHeartRate(int heartRate) {
        if (binding != null) {
            if (connectState == 2) {
                binding.tvTrainingHr.setText(String.valueOf(heartRate));
            } else {
                binding.tvTrainingHr.setText(R.string.data_blank);
            }
        }
    }

    /**
     * Appends the saved track to locationPoints and redraws it. A (0,0) pause placeholder is
     * skipped without resetting the last point, so the segment after it joins the real points on
     * either side. Afterwards lastLatitude and lastLongitude hold the final real point, so the
     * next live fix continues the line from there.
     */
    protected void restoreLocations(WorkOutRecordsEntity record) {
        String filePath = record.getFilePath();
        List<TrainingLocationPoint> points = TrackFileUtils.readTrackPoints(filePath);
        locationPoints.addAll(points);

        for (int i = 0; i < locationPoints.size(); i++) {
            TrainingLocationPoint point = locationPoints.get(i);
            double latitude = point.getLatitude();
            double longitude = point.getLongitude();
            if (latitude == 0 && longitude == 0) {
                continue;
            }
            double altitude = point.getAltitude();
            altitudes.add(altitude);

            if (lastLongitude != -1 && lastLatitude != -1) {
                drawSegment(lastLatitude, lastLongitude, latitude, longitude);
            }

            lastLatitude = latitude;
            lastLongitude = longitude;
        }
    }

    public void showGpsAccuracy(float accuracy) {
        binding.gpsSignalView.setLocationAccuracy(accuracy);
    }

    /**
     * After the dialog has been shown once, any later call, for example tapping start again with
     * location still off, finishes the activity instead.
     */
    public void showLocationOffDialog() {
        if (locationDialogShown) {
            finish();
            return;
        }
        locationDialogShown = true;
        new AppDialogBuilder(this)
                .title(R.string.dialog_gps_training_not_turn_on_location_title)
                .positiveText(R.string.dialog_gps_training_not_turn_on_location_go_setting)
                .negativeText(R.string.dialog_gps_training_not_turn_on_location_cancel)
                .onPositive((dialog, action) -> openLocationSettings(dialog, action))
                .onNegative((dialog, action) -> exitActivity(dialog, action))
                .build().show();
    }

    /**
     * Pace goal progress rises as pace gets faster. A 6.00 goal is 360 s, scaled to 720, so a pace
     * of 300 s gives (720 - 300) / 720 * 100 = 58, and 720 s or slower gives 0. For the text, a
     * whole-minute value of 0 or of 200 and more shows dashes, as with 45 s or 12000 s.
     */
    public void showPace(int paceSeconds) {
        if (goalType == CRPGoalsType.PACE) {
            int progress = 0;
            if (paceSeconds > 0) {
                int goalMinute = paceGoalSeconds() * 2;
                Logger.debug("seconds: " + paceSeconds);
                progress = (int) ((1.0f * (goalMinute - paceSeconds) / goalMinute) * 100.0F);
                if (progress < 0) {
                    progress = 0;
                }
            }
            Logger.debug("renderPace: " + progress);
            binding.progressbarTrainingGoal.setProgress(progress);
        }

        int minute = paceSeconds / 60;
        int second = paceSeconds % 60;
        if (minute >= 200 || minute == 0) {
            paceView.setText("--'--\"");
        } else {
            paceView.setText(TrackFileUtils.formatPaceText(minute, second));
        }
    }

    /**
     * A (0,0) point marks a pause in the saved track; restoreLocations skips it and
     * onLocationResult never produces one from a real fix.
     */
    public void addPlaceholderPoint() {
        locationPoints.add(new TrainingLocationPoint(0, 0));
    }

    /**
     * Reads minutes.seconds: 5.30 gives 5 * 60 + round(0.30 * 100) = 330; the rounding absorbs
     * float error in the fraction.
     */
    private int paceGoalSeconds() {
        int min = (int) goalValue;
        return min * 60 + Math.round((goalValue - min) * 100);
    }

    /**
     * The placeholder is added after pauseState saves, so it reaches the track file with the next
     * save.
     */
    public void pauseWorkout() {
        stopLocationTracking();
        pauseState();
        addPlaceholderPoint();
    }

    /**
     * Does nothing for a fresh start. Otherwise it restores from the newest record rather than one
     * near startDate, redraws its track and restarts the timer. The goal stays as read from the
     * intent.
     */
    protected void restoreState() {
        if (trainingState == 0) return;
        WorkOutRecordsRepository repository = new WorkOutRecordsRepository();
        WorkOutRecordsEntity record = repository.findLatest();
        restoreFromRecord(record);
        restoreLocations(record);
        startTimer();
    }

    public void moveToLastLocation() {
        if (lastLatitude != -1 && lastLongitude != -1) {
            drawTrack(lastLatitude, lastLongitude);
        }
    }

    /**
     * markResumed sets the running state and informs the band before tracking restarts.
     */
    public void resumeWorkout() {
        markResumed();
        resumeLocationTracking();
    }

    /**
     * endTraining runs first, so the timer is stopped and state 0 is what saveRecord writes. The
     * statistics screen then finds that saved record.
     */
    public void finishWorkout() {
        endTraining();
        stopLocationTracking();
        saveRecord();
        finishToStatistics();
        GPSTrainingService.stop(this);
    }

    /**
     * With a 30-minute goal, 900 s gives 900 / 1800 * 100 = 50.
     */
    public void showTime(int timeSeconds) {
        if (goalType == CRPGoalsType.TIME) {
            int progress = (int) (100 * (timeSeconds / (60 * goalValue)) * 1.0f);
            binding.progressbarTrainingGoal.setProgress(progress);
        }

        timeView.setText(WorkoutFormatter.formatDuration(this, timeSeconds));
    }

    /**
     * Every fix is kept in allLocationPoints. Only fixes taken while running, no less accurate
     * than 20, moved from the last point and within the jump limit enter locationPoints and add
     * distance. Pace is updated from speed before the accuracy test, so rejected fixes still
     * refresh it.
     */
    public void onLocationResult(LocationResult result) {
        float accuracy = result.getAccuracy();
        Logger.debug("定位精度：" + accuracy);
        showGpsAccuracy(accuracy);

        double latitude = result.getLatitude();
        double longitude = result.getLongitude();
        double altitude = result.getAltitude();
        float speed = result.getSpeed();
        long currentTimeMillis = new Date().getTime();
        TrainingLocationPoint locationPoint = new TrainingLocationPoint(latitude, longitude,
                speed, accuracy, altitude, currentTimeMillis);

        if (trainingState == 0) {
            Logger.debug("未开始锻炼...");
            locationPoint.setStart(false);
            allLocationPoints.add(locationPoint);
            return;
        }

        // Counted also while paused, so after a resume the allowed jump grows with the fixes
        // received during the pause.
        locationCount++;

        if (trainingState == 2) {
            Logger.debug("暂停中...");
            locationPoint.setPause(true);
            allLocationPoints.add(locationPoint);
            return;
        }

        Logger.debug("速度：" + speed);
        updateSpeed(speed);

        if (20.0F < accuracy) {
            locationPoint.setAccuracyBigger(true);
            allLocationPoints.add(locationPoint);
            return;
        }

        Logger.debug("latitude: " + latitude + ", longitude: " + longitude);

        if (latitude == lastLatitude && longitude == lastLongitude) {
            Logger.info("与上次经纬度一样！");
            locationPoint.setSamePoint(true);
            allLocationPoints.add(locationPoint);
            return;
        }

        // The first accepted fix after start has no previous point; it only becomes the start of
        // the line.
        if (lastLongitude != -1 && lastLatitude != -1) {
            double distance = SphericalDistance.computeDistance(result.isGcjCoordinate(), lastLatitude, lastLongitude,
                    latitude, longitude);
            Logger.debug("diatance: " + distance);
            Logger.debug("locationCount: " + locationCount);

            // The allowed jump is 50 m per fix since the last accepted one: after 3 fixes, 150 m
            // passes and 160 m is rejected.
            if (locationCount * 50 < distance) {
                Logger.info("定位出现偏差，与上次定位距离过大！");
                locationPoint.setFarPoint(true);
                allLocationPoints.add(locationPoint);
                return;
            }

            Logger.verbose("开始绘制运动轨迹");

            drawSegment(lastLatitude, lastLongitude, latitude, longitude);

            // The local distance is this segment's length; the field is the workout total.
            this.distance += distance;
            this.distanceThisMinute = (float) (distanceThisMinute + distance);
            updateDistance((int) this.distance);
            altitudes.add(altitude);
        }

        // Resetting the count restarts the jump allowance from this accepted point.
        locationCount = 0;
        lastLatitude = latitude;
        lastLongitude = longitude;
        locationPoints.add(locationPoint);
        allLocationPoints.add(locationPoint);
    }

    public void showGoalText(String text) {
        binding.tvTrainingGoalValue.setText(text);
    }

    /**
     * Only on Android Q and later, and only without the background permission, does this open
     * RequestLocationActivity.
     */
    void requestBackgroundLocation() {
        Logger.debug("requestLocation");
        if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
            if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                startActivity(RequestLocationActivity.getCallingIntent(this));
            }
        }
    }

    /**
     * The state is set before saving so the record shows running again; the band receives RESUME
     * with the current goal.
     */
    public void markResumed() {
        trainingState = 1;
        saveRecord();
        BandDataManager.getInstance().requestTrainingState(CRPTrainingState.RESUME, buildGoalsInfo());
    }

    /**
     * Acts only when GPS is off during a running workout. It uses canFinishTraining's limits plus
     * the 60-second minimum, without rounding and without a dialog. Too little data discards the
     * workout; otherwise it is saved.
     */
    public void onLocationProvidersChanged(Context context) {
        if (!LocationUtils.isGpsEnabled(context)) {
            if (trainingState != 1) {
                return;
            }

            boolean noRecord = trainingSeconds <= 60 || totalCalories <= 0 || locationPoints.isEmpty() || distance <= 0;
            if (noRecord) {
                exitWorkout();
                return;
            }

            WorkOutDataType dataType = WorkOutTrainingType.getWorkOutDataType(getTrainingType());
            if (dataType == WorkOutDataType.ALL
                    || dataType == WorkOutDataType.NO_PACE_AND_DISTANCE
                    || dataType == WorkOutDataType.NO_PACE) {
                if (stepCount <= 0) {
                    exitWorkout();
                    return;
                }
            }

            finishWorkout();
        }
    }

    /**
     * The suffix defaults to the distance unit and becomes a "/"-prefixed goal for any goal type.
     * TIME formats minutes * 60 as a duration. PACE splits 5.3 through BigDecimal into 5 and about
     * 0.3, rounding to 30 s. CALORIES truncates the value. DISTANCE shows two decimals before the
     * unit. NOT_GOALS shows only the bare unit.
     */
    public void showGoalValue(Context context, CRPGoalsType type, float value) {
        String suffix = isMile ? context.getString(R.string.unit_miles) : context.getString(R.string.unit_km);

        if (type != CRPGoalsType.NOT_GOALS) {
            switch (type) {
                case TIME:
                    suffix = WorkoutFormatter.formatDuration(this, (int) value * 60);
                    break;
                case PACE:
                    BigDecimal decimal = new BigDecimal(value);
                    int min = decimal.intValue();
                    BigDecimal scaled = decimal.subtract(new BigDecimal(min));
                    int sec = Math.round(scaled.floatValue() * 100);
                    suffix = TrackFileUtils.formatPaceText(min, sec);
                    break;
                case CALORIES:
                    suffix = (int) value + context.getString(R.string.unit_calorie);
                    break;
                case DISTANCE:
                    suffix = NumberFormatter.format(value, "0.00") + suffix;
                    break;
                default:
                    break;
            }
            suffix = "/" + suffix;
        }

        showGoalText(suffix);
    }

    void showBackgroundDenied() {
        Logger.debug("showDeniedForBackgroundLocation");
        ToastHelper.showToast(this, getString(R.string.permission_location_denied));
        onBackPressed();
    }

    @Override
    protected void loadData() {
    }

    /**
     * A missing goal type becomes NOT_GOALS so the switches on goalType never see null; a missing
     * state defaults to 0, a fresh start.
     */
    @Override
    protected void initBinding() {
        goalType = (CRPGoalsType) getIntent().getSerializableExtra("training_goal_type");
        if (goalType == null) {
            goalType = CRPGoalsType.NOT_GOALS;
        }
        goalValue = getIntent().getFloatExtra("training_goal_value", 0);
        trainingState = getIntent().getIntExtra("training_state", 0);
    }

    void showNeverAskBackground() {
        Logger.debug("showNeverAskForBackgroundLocation");
        new AppDialogBuilder(this)
                .content(R.string.permission_location_denied)
                .positiveText(R.string.allow)
                .negativeText(R.string.deny)
                .onPositive((dialog, action) -> onAllowBackgroundLocation(dialog, action))
                .onNegative((dialog, action) -> onBackDenied(dialog, action))
                .cancelable(false)
                .show();
    }

    /**
     * Continues the permission request right away without showing any rationale.
     */
    void showRationale(PermissionRequest request) {
        Logger.debug("showRationaleForBackgroundLocation");
        request.proceed();
    }

    /**
     * The Handler belongs to the calling thread's looper, so each tick runs there. A tick while
     * not running does nothing, which keeps time frozen during a pause. Running ticks record
     * minute stats, add a second and save.
     */
    public void startTimer() {
        Handler handler = new Handler();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    if (trainingState == 1) {
                        recordMinuteStats();
                        tickSecond();
                        saveRecord();
                    } else {
                        return;
                    }

                    // trainingSeconds has already been incremented, so samples are taken at 10,
                    // 20, 30 s and so on, skipping zero readings.
                    if (trainingSeconds % 10 == 0 && heartRate != 0) {
                        heartRates.add(heartRate);
                    }
                });
            }
        };

        timer = new Timer();
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_goal_setting:
                openGoalSetting();
                break;
            case R.id.btn_training_start:
                onStartClick();
                break;
            case R.id.iv_location:
                onLocationClick();
                break;
            case R.id.iv_title_back:
                onBackClick();
                break;
            default:
                break;
        }
    }

    /**
     * The transparent status bar is requested before super.onCreate builds the binding. The result
     * launchers are registered here because registration must happen before the activity is
     * started.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT, 0);

        setTitle();
        binding.btnGoalSetting.setOnClickListener(this);
        binding.btnTrainingStart.setOnClickListener(this);
        binding.ivTitleBack.setOnClickListener(this);
        binding.ivLocation.setOnClickListener(this);
        binding.slideView.setOnButtonClickListener(new SlideView.SlideListener() {
            @Override
            public void onEndClicked(View v) {
                onStopClicked();
            }

            @Override
            public void onSlideCompleted() {
                pauseWorkout();
            }

            @Override
            public void onContinueClicked(View v) {
                resumeWorkout();
            }
        });

        initWakeLockAndReceivers(this);
        registerGpsReceiver(this);

        goalSettingLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onGoalResult(result));

        countDownLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    onCountDownResult(result);
                });

        // Seeds the state before the first LiveData value, and the connection line with it. 2 is
        // connected and 0 disconnected, the codes saveRecord and showHeartRate test.
        connectState = BleConnectionManager.getInstance().isDeviceConnected() ? 2 : 0;
        if (connectState == 2) showConnected(); else showDisconnected();
        // Keeps connectState current and records the disconnect time that saveRecord stamps on the
        // record; states other than 0 and 2 change only connectState.
        RingApplication.eventViewModel.connectStateEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer state) {
                connectState = state;
                switch (state) {
                    case 0:
                        saveDate = new Date();
                        showDisconnected();
                        break;
                    case 2:
                        saveDate = null;
                        showConnected();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Releases what onCreate and screen-off set up: timer, both receivers, alarm, wake lock and
     * the two forever observers. Band training is not ended here.
     */
    @Override
    protected void onDestroy() {
        stopTimer();
        unregisterReceivers(this);
        unregisterGpsReceiver(this);
        alarmManager.cancel(alarmIntent);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        if (stepsObserver != null) {
            RingApplication.eventViewModel.activityEntityEvent.removeObserver(stepsObserver);
        }
        if (heartRateObserver != null) {
            RingApplication.eventViewModel.heartRateLiveData.removeObserver(heartRateObserver);
        }

        super.onDestroy();
    }

    /**
     * Once the setup panel is hidden, the back key is swallowed, so only the slide controls can
     * pause or end a workout.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (binding.llTrainingSetting.getVisibility() != View.VISIBLE) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TimeCalculator.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        TimeCalculator.register(this);
    }

    /**
     * 获取当前训练类型
     *
     * @return BaseMapWorkoutActivity类型值
     */
    public abstract int getWorkOutType();

    /**
     * 返回按钮逻辑
     */
    public void onBackClick() {
        // The title bar holding this button is hidden once training starts, so it only leaves the
        // setup screen.
        finish();
    }

    /**
     * 停止计时器
     */
    public void stopTimer() {
        // Nulls the field after cancelling, so a repeated call is harmless.
        if (timer != null) {
            Logger.debug("PopularWorkoutActivity stopTimer trainingTimeSeconds: " + trainingSeconds);
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 结束运动状态
     */
    public void endTraining() {
        // State 0 is set first, so a tick already posted to the Handler does nothing; the band
        // then receives END and the timer stops.
        trainingState = 0;
        BandDataManager.getInstance().requestTrainingState(CRPTrainingState.END, buildGoalsInfo());
        MeasureState.setTraining(false);
        stopTimer();
    }

    /**
     * 打开目标设置页面
     */
    public void openGoalSetting() {
        // The chosen goal comes back through goalSettingLauncher to onGoalResult, which starts the
        // workout.
        Intent intent = GpsTrainingGoalActivity.createIntent(this, getTrainingType(), 1);
        goalSettingLauncher.launch(intent);
    }

    /**
     * 停止定位位置追踪
     */
    public abstract void stopLocationTracking();

    /**
     * 取消GPS广播监听
     *
     * @param context 上下文
     */
    public void unregisterGpsReceiver(Context context) {
        context.unregisterReceiver(gpsStateReceiver);
    }

    /**
     * 移动到最新位置点
     */
    public void onLocationClick() {
        moveToLastLocation();
    }

    /**
     * 取消广播监听
     *
     * @param context 上下文
     */
    public void unregisterReceivers(Context context) {
        unregisterAlarmReceiver(context);
    }

    /**
     * 开始运动
     */
    public void onStartClick() {
        // GPS must be on and location mode enabled. The goal text and detail views are bound
        // before the countdown launches, so the first timer tick has views to write.
        boolean gpsEnable = LocationUtils.isGpsEnabled(this);
        if (!gpsEnable) {
            showEnableGpsDialog();
            return;
        }

        boolean hasBackground = hasBackgroundLocation(this);
        if (!hasBackground) {
            showLocationOffDialog();
            return;
        }

        binding.rlTitleBar.setVisibility(View.GONE);
        binding.llTrainingSetting.setVisibility(View.GONE);
        binding.llTrainingDetail.setVisibility(View.VISIBLE);
        binding.slideView.setVisibility(View.VISIBLE);

        showGoalValue(this, goalType, goalValue);
        bindDetailViews();

        Intent intent = new Intent(this, WorkOutCountDownActivity.class);
        countDownLauncher.launch(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * 设置暂停状态
     */
    public void pauseState() {
        // The state is set before saving, so the record shows paused and the timer stops counting;
        // the band then receives PAUSE.
        trainingState = 2;
        saveRecord();
        BandDataManager.getInstance().requestTrainingState(CRPTrainingState.PAUSE, buildGoalsInfo());
    }

    /**
     * 注册GPS广播监听
     *
     * @param context 上下文
     */
    public void registerGpsReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        context.registerReceiver(gpsStateReceiver, filter);
    }

    /**
     * 初始化唤醒锁、闹钟及广播接收器
     *
     * @param context 上下文
     */
    public void initWakeLockAndReceivers(Context context) {
        // Must run before any screen-action event reaches onScreenAction, which uses the wake
        // lock, alarm manager and PendingIntent set up here.
        PowerManager powerManager = (PowerManager) context.getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, GpsBaseMapWorkoutActivity.class.getName());
        wakeLock.setReferenceCounted(false);
        registerAlarmReceiver(context);
        initAlarm(context);
        RingApplication.eventViewModel.screenActionLiveData.observe(this, screenAction -> onScreenAction(screenAction));
    }

    /**
     * 绘制定位线段
     *
     * @param startLat  起点纬度
     * @param startLon  起点经度
     * @param endLat    终点纬度
     * @param endLon    终点经度
     */
    public abstract void drawSegment(double startLat, double startLon, double endLat, double endLon);

    /**
     * 恢复定位位置追踪
     */
    public abstract void resumeLocationTracking();

    /**
     * 根据经纬度绘制定位标注
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public abstract void drawTrack(double latitude, double longitude);
}
