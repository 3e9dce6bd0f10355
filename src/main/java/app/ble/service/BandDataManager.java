/*
 * Turns app requests for one smart band into calls on a bound CRPBleConnection. The calls cover
 * measurements, timed sampling, history and training queries, and GoMore key exchange. Each
 * request hands a private helper to RunIfConnected.runIfConnected, and the helper makes exactly
 * one connection call. bindConnection must come first, because syncAllData and refreshBandData
 * return early while the connection is null. Both batch methods queue requests in a fixed order,
 * and some requests first register an info type with TodayProgressBarHelper. The inputs they share
 * are the connection field and flags read from GoMoreSettings, MeasureState,
 * HeartRateIntervalSettings and BloodOxygenSettings.
 */
package app.ble.service;

import app.device.events.ActionDetailsListener;
import app.device.events.BloodOxygenListener;
import app.device.events.BloodPressureListener;
import app.device.events.HeartRateListener;
import app.device.events.HrvListener;
import app.device.events.SleepListener;
import app.device.events.StepsListener;
import app.device.events.StressListener;
import app.device.events.TemperatureChangeListener;
import app.device.events.TrainingChangeListener;
import app.device.events.WearStateListener;

import app.data.store.PrefsHelper;
import app.device.settings.BloodOxygenSettings;
import app.device.settings.GoMoreSettings;
import app.device.settings.HeartRateIntervalSettings;
import app.device.settings.MeasureState;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.callback.CRPMeasureStateCallback;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

import logger.Logger;

import app.ble.callback.MeasureStateCallbackImpl;

/**
 * Singleton front for one CRPBleConnection. Public request methods hand the device call to
 * RunIfConnected. The private helpers read the connection field when the task runs, so they use
 * whichever connection is bound at that moment.
 */
public class BandDataManager {

    /**
     * Null until bindConnection stores a non-null value. The private helpers dereference it inside
     * the queued task, not when the request is made.
     */
    private CRPBleConnection connection;
    /**
     * Package-private and not final. This single instance is created with the manager and reused
     * by every queryMeasureState call.
     */
    CRPMeasureStateCallback measureStateCallback = new MeasureStateCallbackImpl();


    /**
     * Returns the one shared manager held by SingletonHolder.
     */
    public static BandDataManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Uses the stored sample count as the minute interval for both timed heart rate and timed HRV,
     * so a count of 5 enables both every 5 minutes. A count of 0 or less queues nothing, so this
     * method never disables either of them.
     */
    public void applyTimingIntervals() {
        int timingIntervalFromMinute = HeartRateIntervalSettings.getSampleCount();
        Logger.log("获取当前设置心率间隔: " + timingIntervalFromMinute);
        if (timingIntervalFromMinute > 0) {
            requestTimingHeartRateInterval(timingIntervalFromMinute);
            requestTimingHrvInterval(timingIntervalFromMinute);
        }
    }

    public void requestSleepEnd() {
        Logger.log("sendSleepEnd");
        RunIfConnected.runIfConnected(this::sendSleepEnd);
    }

    /**
     * A minute value of 0 or less disables timed blood oxygen instead of enabling it; see
     * setTimingBloodOxygen.
     */
    public void requestTimingBloodOxygenInterval(int minute) {
        Logger.log("sendTimingBloodOxygenInterval: " + minute);
        RunIfConnected.runIfConnected(() -> setTimingBloodOxygen(minute));
    }

    public void requestTimingHrvInterval(int minute) {
        Logger.log("sendTimingHRVInterval: " + minute);
        RunIfConnected.runIfConnected(() -> setTimingHrv(minute));
    }

    public void requestTimingHeartRateInterval(int minute) {
        Logger.log("sendTimingHeartRateInterval: " + minute);
        RunIfConnected.runIfConnected(() -> setTimingHeartRate(minute));
    }

    /**
     * true queues the enable call and false queues the disable call, with no interval.
     */
    public void requestTimingTemp(boolean isOpenTemp) {
        RunIfConnected.runIfConnected(() -> setTimingTemp(isOpenTemp));
    }

    /**
     * Replaces the stored connection. For a non-null connection it attaches a new instance of each
     * of the eleven listeners, and binding the same connection again installs fresh listener
     * objects. Passing null clears the field and leaves any earlier connection's listeners in
     * place.
     */
    public void bindConnection(CRPBleConnection connection) {
        this.connection = connection;
        if (this.connection != null) {
            this.connection.setActionDetailsListener(new ActionDetailsListener());
            this.connection.setStepsChangeListener(new StepsListener());
            this.connection.setSleepChangeListener(new SleepListener());
            this.connection.setHeartRateChangeListener(new HeartRateListener());
            this.connection.setBloodOxygenChangeListener(new BloodOxygenListener());
            this.connection.setTrainingListener(new TrainingChangeListener());
            this.connection.setHrvChangeListener(new HrvListener());
            this.connection.setTempChangeListener(new TemperatureChangeListener());
            this.connection.setStressChangeListener(new StressListener());
            this.connection.setWearStateChangeListener(new WearStateListener());
            this.connection.setBloodPressureListener(new BloodPressureListener());
        }
    }

    /**
     * Passes the state and goals to the device unchanged.
     */
    public void requestTrainingState(CRPTrainingState state, CRPTrainingGoalsInfo goalsInfo) {
        RunIfConnected.runIfConnected(() -> pushTrainingState(state, goalsInfo));
    }

    public void requestStartMeasureBloodOxygen() {
        Logger.log("startMeasureBloodOxygen");
        RunIfConnected.runIfConnected(this::beginMeasureBloodOxygen);
    }

    public void requestStartMeasureHrv() {
        Logger.log("startMeasureHrv");
        RunIfConnected.runIfConnected(this::beginMeasureHrv);
    }

    public void requestStartMeasureHeartRate() {
        Logger.log("startMeasureOnceHeartRate");
        RunIfConnected.runIfConnected(this::beginMeasureHeartRate);
    }

    public void requestStartMeasureStress() {
        Logger.log("startMeasureStress");
        RunIfConnected.runIfConnected(this::beginMeasureStress);
    }

    /**
     * The training id is a byte here, while requestTraining and requestDailyTraining take an int.
     */
    public void requestStartTraining(byte trainingId, CRPTrainingGoalsInfo goalsInfo) {
        RunIfConnected.runIfConnected(() -> startTraining(trainingId, goalsInfo));
    }

    public void requestStopMeasureBloodOxygen() {
        RunIfConnected.runIfConnected(this::endMeasureBloodOxygen);
    }

    public void requestStopMeasureHrv() {
        RunIfConnected.runIfConnected(this::endMeasureHrv);
    }

    public void requestStopMeasureHeartRate() {
        RunIfConnected.runIfConnected(this::endMeasureHeartRate);
    }

    public void requestStopMeasureStress() {
        RunIfConnected.runIfConnected(this::endMeasureStress);
    }

    /**
     * Logs the boolean returned by RunIfConnected.runIfConnected for the queued heart-rate query of today,
     * not any heart-rate data.
     */
    public void logTodayHeartRate() {
        // Calling this also registers HEART_RATE with the progress bar helper, because the log
        // message calls requestTodayHeartRate.
        Logger.log("syncTodayHeartRate: " + requestTodayHeartRate());
    }

    public void requestActionDetails(CRPHistoryDay day) {
        RunIfConnected.runIfConnected(() -> queryActionDetails(day));
    }

    /**
     * Registers SLEEP before queueing, so the progress entry exists before the query is handed
     * off. syncAllData and refreshBandData call this only when GoMore support is not recorded.
     */
    public void syncTodaySleep() {
        Logger.log("syncTodaySleep");
        TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.SLEEP);
        RunIfConnected.runIfConnected(this::queryHistorySleepToday);
    }

    /**
     * Hard-wired to today, whereas queryHistorySleep takes any day.
     */
    private void queryHistorySleepToday() {
        connection.queryHistorySleep(CRPHistoryDay.TODAY);
    }

    public void requestDailyTraining(int id) {
        Logger.log("queryDailyTraining id：" + id);
        RunIfConnected.runIfConnected(() -> queryDailyTraining(id));
    }

    public void requestGomoreEuid() {
        RunIfConnected.runIfConnected(this::queryGomoreEuid);
    }

    public void requestBindingReminder() {
        Logger.log("sendBindingReminder");
        RunIfConnected.runIfConnected(this::sendBindingReminder);
    }

    /**
     * The key is sent as given and is not stored here.
     */
    public void requestGomoreKey(String key) {
        RunIfConnected.runIfConnected(() -> sendGomoreKey(key));
    }

    /**
     * Queues the full sync in a fixed order: the one-time reminder, GoMore probes, steps and
     * measurement state, training, sleep, activity, interval settings, then today's and historical
     * vital-sign data.
     */
    public void syncAllData() {
        if (connection == null) {
            return;
        }

        // The flag is cleared right after the reminder is handed off, so only the first sync after
        // the flag is set sends it.
        if (MeasureState.isFirstConnect()) {
            requestBindingReminder();
            MeasureState.setFirstConnect(false);
        }

        // The support probe and the saved-key query are queued only while settings do not yet
        // record support or a key.
        if (!GoMoreSettings.isGoMoreSupported()) {
            requestSupportGomore();
        }
        if (!GoMoreSettings.hasGoMoreKey()) {
            requestSavedGomoreKey();
        }
        requestTodaySteps();
        requestMeasureState();
        requestTrainingStatus();
        requestHistoryTraining();
        // TODAY is used for steps, step details, action details, timed HRV and temperature below.
        CRPHistoryDay today = CRPHistoryDay.TODAY;
        requestHistorySteps(today);
        requestHistoryStepsDetails(today);
        // This reads the same setting as the check at 193, at the moment this line runs. When
        // support is recorded the whole sleep list is requested; otherwise only today's sleep is
        // requested. Both paths register SLEEP.
        if (GoMoreSettings.isGoMoreSupported()) {
            requestHistorySleepList();
        } else {
            syncTodaySleep();
        }

        requestHistoryDailyTraining();
        requestActionDetails(today);
        // Resends the stored heart-rate and HRV intervals on every full sync.
        applyTimingIntervals();
        logTodayHeartRate();
        requestHistoryTimingHrv(today);
        requestHistoryTemp(today);
        requestTimingTempState();
        requestHistoryStress();
        syncHistoryHeartRate();
        requestHistoryHrv();
        syncHistoryBloodOxygen();
        requestBloodOxygenTimingState();
    }

    public void requestSavedGomoreKey() {
        RunIfConnected.runIfConnected(this::querySavedGomoreKey);
    }

    public void requestHistoryDailyTraining() {
        Logger.log("queryHistoryDailyTraining");
        RunIfConnected.runIfConnected(this::queryHistoryDailyTraining);
    }

    public void requestHistoryHrv() {
        RunIfConnected.runIfConnected(this::queryHistoryHrv);
    }

    /**
     * A non-null day queues one sleep query for that day. A null day is the signal that the
     * day-by-day sleep fetch is complete.
     */
    public void requestHistorySleep(CRPHistoryDay day) {
        Logger.log("queryHistorySleep ");
        if (day != null) {
            Logger.log("queryHistorySleep historyDay: " + day);
            RunIfConnected.runIfConnected(() -> queryHistorySleep(day));
        } else {
            // No more days to fetch: record the sync time and mark sleep sync as done
            PrefsHelper.getInstance().putLong("sleep_last_sync_time", System.currentTimeMillis());
            // postValue delivers the value on the main thread, so this branch can run from a
            // background thread.
            RingApplication.eventViewModel.sleepSyncFinished.postValue(true);
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.SLEEP);
        }
    }

    public void requestHistorySleepList() {
        Logger.log("queryHistorySleepList");
        TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.SLEEP);
        RunIfConnected.runIfConnected(this::queryHistorySleepList);
    }

    /**
     * A null day is ignored. Only TODAY registers ACTIVITY progress; other days are queued without
     * progress tracking.
     */
    public void requestHistorySteps(CRPHistoryDay day) {
        Logger.log("queryHistorySteps");
        if (day != null) {
            if (day == CRPHistoryDay.TODAY) {
                TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.ACTIVITY);
            }
            RunIfConnected.runIfConnected(() -> queryHistorySteps(day));
        }
    }

    /**
     * Only TODAY registers STEP progress. requestTodaySteps also registers STEP, so a full sync
     * registers it twice.
     */
    public void requestHistoryStepsDetails(CRPHistoryDay day) {
        Logger.log("queryHistoryStepsDetails CRPHistoryDay: " + day);
        if (day != null) {
            if (day == CRPHistoryDay.TODAY) {
                TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.STEP);
            }
            RunIfConnected.runIfConnected(() -> queryHistoryStepsDetails(day));
        }
    }

    public void requestHistoryStress() {
        Logger.log("queryHistoryStress");
        RunIfConnected.runIfConnected(this::queryHistoryStress);
    }

    /**
     * Adds no progress registration, unlike the other day-based history requests.
     */
    public void requestHistoryTemp(CRPHistoryDay day) {
        RunIfConnected.runIfConnected(() -> queryHistoryTemp(day));
    }

    /**
     * A null day returns before anything is logged or queued.
     */
    public void requestHistoryTimingHeartRate(CRPHistoryDay day) {
        if (day == null) {
            return;
        }
        Logger.log("queryHistoryTimingHeartRate: " + day);
        RunIfConnected.runIfConnected(() -> queryHistoryTimingHeartRate(day));
    }

    /**
     * Only TODAY registers HRV progress. Any other value, including null, is queued as is.
     */
    public void requestHistoryTimingHrv(CRPHistoryDay day) {
        Logger.log("queryHistoryTimingHrv");
        if (day == CRPHistoryDay.TODAY) {
            TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.HRV);
        }

        RunIfConnected.runIfConnected(() -> queryHistoryTimingHrv(day));
    }

    public void requestHistoryTraining() {
        Logger.log("queryHistoryTraining");
        RunIfConnected.runIfConnected(this::queryHistoryTraining);
    }

    public void requestMeasureState() {
        RunIfConnected.runIfConnected(this::queryMeasureState);
    }

    public void requestSleepChronotype() {
        RunIfConnected.runIfConnected(this::querySleepChronotype);
    }

    /**
     * The timestamp is passed to the device unchanged; its unit is not set here.
     */
    public void requestSleepDetails(int timestamp) {
        RunIfConnected.runIfConnected(() -> querySleepDetails(timestamp));
    }

    public void requestSleepInfo(int timestamp) {
        RunIfConnected.runIfConnected(() -> querySleepInfo(timestamp));
    }

    public void requestSupportGomore() {
        RunIfConnected.runIfConnected(this::querySupportGomore);
    }

    public void requestSupportTraining() {
        RunIfConnected.runIfConnected(this::querySupportTraining);
    }

    public void requestHistoryTimingBloodOxygen(CRPHistoryDay day) {
        RunIfConnected.runIfConnected(() -> queryHistoryTimingBloodOxygen(day));
    }

    public void requestBloodOxygenTimingState() {
        RunIfConnected.runIfConnected(this::queryBloodOxygenTimingState);
    }

    public void requestTimingTempState() {
        RunIfConnected.runIfConnected(this::queryTimingTempState);
    }

    /**
     * When timed blood oxygen is off, nothing is queued and BLOOD_OXYGEN is not registered, so
     * refreshBandData skips it.
     */
    public void requestTodayBloodOxygen() {
        Logger.log("queryTodayBloodOxygen");
        if (BloodOxygenSettings.isTimingBloodOxygenEnabled()) {
            TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.BLOOD_OXYGEN);
            requestHistoryTimingBloodOxygen(CRPHistoryDay.TODAY);
        }
    }

    /**
     * Starts the HEART_RATE progress bar, then returns the result of RunIfConnected.runIfConnected for the
     * timed heart-rate query of today.
     */
    public boolean requestTodayHeartRate() {
        Logger.log("queryTodayHeartRate");
        // Registration happens whether or not the query is later run.
        TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.HEART_RATE);
        return RunIfConnected.runIfConnected(this::queryTodayTimingHeartRate);
    }

    public void requestTodaySteps() {
        Logger.log("queryTodaySteps");
        TodayProgressBarHelper.getInstance().addRequestInfoType(TodayProgressBarHelper.InfoType.STEP);
        RunIfConnected.runIfConnected(this::queryCurrentSteps);
    }

    public void requestTraining(int trainingId) {
        Logger.log("queryTraining  id： " + trainingId);
        RunIfConnected.runIfConnected(() -> queryTrainingById(trainingId));
    }

    public void requestTrainingStatus() {
        Logger.log("queryTrainingState: ");
        RunIfConnected.runIfConnected(this::queryDeviceTrainingState);
    }

    /**
     * A lighter subset of syncAllData that covers today's steps, sleep, heart rate and HRV, plus
     * training history and optional blood oxygen. It does no support probes, interval pushes or
     * reminder.
     */
    public void refreshBandData() {
        if (connection == null) {
            return;
        }
        Logger.log("refreshBandData");
        requestTodaySteps();
        if (GoMoreSettings.isGoMoreSupported()) {
            requestHistorySleepList();
        } else {
            syncTodaySleep();
        }
        logTodayHeartRate();
        requestHistoryTimingHrv(CRPHistoryDay.TODAY);
        requestHistoryTraining();
        requestTodayBloodOxygen();
    }

    /**
     * Each helper from here down is one connection call.
     */
    private void beginMeasureBloodOxygen() {
        connection.startMeasureBloodOxygen();
    }

    private void beginMeasureHeartRate() {
        connection.startMeasureHeartRate();
    }

    private void beginMeasureHrv() {
        connection.startMeasureHrv();
    }

    private void beginMeasureStress() {
        connection.startMeasureStress();
    }

    private void endMeasureBloodOxygen() {
        connection.stopMeasureBloodOxygen();
    }

    private void endMeasureHeartRate() {
        connection.stopMeasureHeartRate();
    }

    private void endMeasureHrv() {
        connection.stopMeasureHrv();
    }

    private void endMeasureStress() {
        connection.stopMeasureStress();
    }

    private void pushTrainingState(CRPTrainingState state, CRPTrainingGoalsInfo goalsInfo) {
        connection.sendTrainingState(state, goalsInfo);
    }

    private void queryActionDetails(CRPHistoryDay day) {
        connection.queryActionDetails(day);
    }

    private void queryCurrentSteps() {
        connection.queryCurrentSteps();
    }

    private void queryDailyTraining(int id) {
        connection.queryDailyTraining(id);
    }

    private void queryDeviceTrainingState() {
        connection.queryTrainingState();
    }

    private void queryGomoreEuid() {
        connection.queryGomoreEUID();
    }

    private void queryHistoryDailyTraining() {
        connection.queryHistoryDailyTraining();
    }

    private void queryHistoryHrv() {
        connection.queryHistoryHrv();
    }

    private void queryHistorySleep(CRPHistoryDay day) {
        connection.queryHistorySleep(day);
    }

    private void queryHistorySleepList() {
        connection.queryHistorySleepList();
    }

    private void queryHistorySteps(CRPHistoryDay day) {
        connection.queryHistorySteps(day);
    }

    private void queryHistoryStepsDetails(CRPHistoryDay day) {
        connection.queryHistoryStepsDetails(day);
    }

    private void queryHistoryStress() {
        connection.queryHistoryStress();
    }

    private void queryHistoryTemp(CRPHistoryDay day) {
        connection.queryHistoryTemp(day);
    }

    private void queryHistoryTimingHrv(CRPHistoryDay day) {
        connection.queryHistoryTimingHrv(day);
    }

    private void queryHistoryTraining() {
        connection.queryHistoryTraining();
    }

    private void queryHistoryTimingHeartRate(CRPHistoryDay day) {
        connection.queryHistoryTimingHeartRate(day);
    }

    private void queryMeasureState() {
        // Passes the shared measureStateCallback for this query.
        connection.queryMeasureState(measureStateCallback);
    }

    private void querySleepChronotype() {
        connection.querySleepChronotype();
    }

    private void querySleepDetails(int timestamp) {
        connection.querySleepDetails(timestamp);
    }

    private void querySleepInfo(int timestamp) {
        connection.querySleepInfo(timestamp);
    }

    private void querySupportGomore() {
        connection.querySupportGomore();
    }

    private void querySupportTraining() {
        connection.querySupportTraining();
    }

    private void queryHistoryTimingBloodOxygen(CRPHistoryDay day) {
        connection.queryHistoryTimingBloodOxygen(day);
    }

    /**
     * Whether sleep blood-oxygen support is recorded decides which query is sent. If it is
     * recorded, the timed blood-oxygen state is requested; otherwise the device is asked whether
     * it supports sleep oxygen.
     */
    private void queryBloodOxygenTimingState() {
        if (BloodOxygenSettings.isSleepBloodOxygenSupported()) {
            connection.queryTimingBloodOxygenState();
        } else {
            connection.querySupportSleepOxygen();
        }
    }

    private void queryTimingTempState() {
        connection.queryTimingTempState();
    }

    /**
     * Same device call as queryHistoryTimingHeartRate(TODAY) but with no day argument, so
     * requestTodayHeartRate can pass it as a method reference.
     */
    private void queryTodayTimingHeartRate() {
        connection.queryHistoryTimingHeartRate(CRPHistoryDay.TODAY);
    }

    /**
     * Private request wrappers used only by syncAllData.
     */
    private void syncHistoryBloodOxygen() {
        Logger.log("queryHistoryBloodOxygen");
        RunIfConnected.runIfConnected(this::queryHistoryBloodOxygen);
    }

    private void syncHistoryHeartRate() {
        RunIfConnected.runIfConnected(this::queryHistoryHeartRate);
    }

    private void queryHistoryHeartRate() {
        connection.queryHistoryHeartRate();
    }

    private void queryHistoryBloodOxygen() {
        connection.queryHistoryBloodOxygen();
    }

    private void sendBindingReminder() {
        connection.sendBindingReminder();
    }

    private void sendGomoreKey(String key) {
        connection.sendGomoreKey(key);
    }

    private void sendSleepEnd() {
        connection.sendSleepEnd();
    }

    /**
     * A positive minute value enables timed sampling at that interval, so 30 gives
     * enableTimingBloodOxygen(30). Zero or a negative value disables it.
     */
    private void setTimingBloodOxygen(int minute) {
        if (minute > 0) {
            connection.enableTimingBloodOxygen(minute);
        } else {
            connection.disableTimingBloodOxygen();
        }
    }

    /**
     * Same rule as setTimingBloodOxygen: a positive value enables at that interval, and zero or
     * less disables.
     */
    private void setTimingHrv(int minute) {
        if (minute > 0) {
            connection.enableTimingHrv(minute);
        } else {
            connection.disableTimingHrv();
        }
    }

    /**
     * Same rule. applyTimingIntervals never passes zero or less, but
     * requestTimingHeartRateInterval accepts any int.
     */
    private void setTimingHeartRate(int minute) {
        if (minute > 0) {
            connection.enableTimingHeartRate(minute);
        } else {
            connection.disableTimingHeartRate();
        }
    }

    private void setTimingTemp(boolean enabled) {
        if (enabled) {
            connection.enableTimingTemp();
        } else {
            connection.disableTimingTemp();
        }
    }

    private void startTraining(byte trainingId, CRPTrainingGoalsInfo goalsInfo) {
        connection.startTraining(trainingId, goalsInfo);
    }

    private void querySavedGomoreKey() {
        connection.querySavedGomoreKey();
    }

    private void queryTrainingById(int id) {
        connection.queryTraining(id);
    }

    /**
     * Private, so the holder below is the only place an instance is created.
     */
    private BandDataManager() {}

    // Lazily initialised singleton holder
    private static class SingletonHolder {
        /**
         * The holder class is initialised once, on the first getInstance call. The JVM serialises
         * class initialisation, so every caller gets this same instance.
         */
        private static final BandDataManager instance = new BandDataManager();
    }
}
