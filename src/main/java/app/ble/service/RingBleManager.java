/*
 * A process-wide singleton that holds the current CRPBleConnection and turns app requests into
 * calls on it. Most public methods pass a private helper to RunIfConnected. RunIfConnected runs
 * the helper only while BleConnectionManager reports a device connected, and returns that flag.
 * The helpers then call the connection field directly, so setConnection must have stored a
 * connection first. syncAll chains these calls to push goals and user data from the settings
 * classes and to ask the ring for its current state.
 */
package app.ble.service;

import app.device.events.ActivityReminderListener;
import app.device.events.BatteryListener;
import app.device.events.DisplaySettingListener;
import app.device.events.GoalsListener;
import app.device.events.GomoreListener;
import app.device.events.RemoteControlListener;
import app.device.events.ShutterListener;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.crrepa.ble.conn.bean.CRPUserInfo;
import com.crrepa.ble.conn.callback.CRPBootLoaderCallback;
import com.crrepa.ble.conn.callback.CRPFirmwareHashCallback;
import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.ble.conn.type.CRPDisplayFeature;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPOtaMcu;
import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.crrepa.ble.conn.type.CRPRemoteControlType;

import java.util.List;

import app.device.settings.BirthdaySettings;
import app.device.settings.GenderSettings;
import app.device.settings.GoalSettings;
import app.device.settings.HeightSettings;
import app.device.settings.StepLengthSettings;
import app.device.settings.WeightSettings;

import app.device.callback.DataListener;
import app.device.callback.FirmwareCheckListener;
import app.device.callback.FirmwareVersionListener;
import app.device.callback.HeartRateAlertListener;
import app.device.callback.MessageListener;
import app.device.callback.ReadBookListener;
import app.device.callback.RemoteControlStateListener;
import app.device.callback.SosListener;

import logger.Logger;

public class RingBleManager {
    /**
     * Null until setConnection supplies one. Only checkFirmwareVersion, queryBattery,
     * queryFirmwareVersion and syncAll test it for null before use.
     */
    private CRPBleConnection connection;
    /**
     * These listener fields are created once with the singleton and reused by every call that
     * takes them, across connections. Other listeners are created fresh for each query or each
     * setConnection call.
     */
    private final FirmwareVersionListener firmwareVersionListener = new FirmwareVersionListener();
    private final SosListener sosListener = new SosListener();
    private final MessageListener messageListener = new MessageListener();
    private final ReadBookListener readBookListener = new ReadBookListener();
    private final RemoteControlStateListener remoteControlListener = new RemoteControlStateListener();
    private final DataListener dataListener = new DataListener();
    private final BatteryListener batteryListener = new BatteryListener();


    /**
     * The JVM initialises this holder class on the first getInstance call, which creates the
     * single instance lazily and thread-safely without explicit locking.
     */
    private static class InstanceHolder {
        private static final RingBleManager instance = new RingBleManager();
    }

    public static RingBleManager getInstance() {
        return RingBleManager.InstanceHolder.instance;
    }

    private RingBleManager() {}

    /**
     * The void request methods drop the boolean from RunIfConnected, so their callers cannot tell
     * whether the query was sent.
     */
    public void requestBrightness() {
        RunIfConnected.runIfConnected(this::queryBrightness);
    }

    public void requestDisplayFeature() {
        RunIfConnected.runIfConnected(this::queryDisplayFeature);
    }

    public void requestFirmwareHash(CRPFirmwareHashCallback crpFirmwareHashCallback) {
        RunIfConnected.runIfConnected(() -> queryFirmwareHash(crpFirmwareHashCallback));
    }

    /**
     * Returns true when a device was connected and the query was issued. It says nothing about the
     * ring's reply, which goes to a new HeartRateAlertListener.
     */
    public boolean requestHeartRateAlert() {
        return RunIfConnected.runIfConnected(this::queryHeartRateAlert);
    }

    public void requestReadBookMode() {
        RunIfConnected.runIfConnected(this::queryReadBookMode);
    }

    public void requestRemoteControlDetails() {
        RunIfConnected.runIfConnected(this::queryRemoteControlDetails);
    }

    public void requestShutterState() {
        RunIfConnected.runIfConnected(this::queryShutterState);
    }

    public void requestSosState() {
        RunIfConnected.runIfConnected(this::querySosState);
    }

    /**
     * Bypasses RunIfConnected and checks only that a connection object exists. The result goes to
     * a new FirmwareCheckListener on each call.
     */
    public void checkFirmwareVersion(String currentVersion, CRPFirmwareCheckType crpFirmwareCheckType) {
        CRPBleConnection crpBleConnection = this.connection;
        if (crpBleConnection != null) {
            crpBleConnection.checkFirmwareVersion(new FirmwareCheckListener(), currentVersion, crpFirmwareCheckType);
        }
    }

    public void requestSupportDisplayFeature() {
        RunIfConnected.runIfConnected(this::querySupportDisplayFeature);
    }

    /**
     * The log line is written even when no device is connected and nothing is sent.
     */
    public void setShutterEnabled(final boolean enabled) {
        Logger.info("enableShutter：" + enabled);
        RunIfConnected.runIfConnected(() -> setShutter(enabled));
    }

    public void requestSupportMessageList() {
        RunIfConnected.runIfConnected(this::querySupportMessageList);
    }

    public void setSosEnabled(boolean enabled) {
        RunIfConnected.runIfConnected(() -> setSos(enabled));
    }

    /**
     * Asks the SDK connection to remove the bond. This path is separate from BondManager, which
     * works on a BluetoothDevice.
     */
    public void requestRemoveBond() {
        RunIfConnected.runIfConnected(this::removeBond);
    }

    public CRPBleConnection getConnection() {
        return this.connection;
    }

    public boolean requestReset() {
        return RunIfConnected.runIfConnected(this::reset);
    }

    /**
     * Returns whether a device was connected, which is also whether the reminder info was handed
     * to the connection.
     */
    public boolean sendActivityReminderInfo(final CRPActivityReminderInfo crpActivityReminderInfo) {
        return RunIfConnected.runIfConnected(() -> sendActivityReminder(crpActivityReminderInfo));
    }

    // Pushes the locally stored settings to the ring and refreshes its state.
    public void syncAll() {
        // A null connection stops the whole sequence. With a non-null connection, each step below
        // still checks the device link on its own, so if the link drops partway the remaining
        // steps are skipped one by one.
        if (connection == null) {
            return;
        }
        // The heart-rate alert query runs first and its returned flag is ignored. User info and
        // both goal sets are sent next, and the remaining calls query the ring's current state.
        requestHeartRateAlert();
        setUserInfo();
        sendTrainingDayGoalsFromSettings();
        sendDailyGoalsFromSettings();
        requestRemoteControlDetails();
        requestSupportMessageList();
        requestSosState();
        requestShutterState();
        requestAutoLock();
        requestBrightness();
        requestSupportDisplayFeature();
        requestDisplayFeature();
    }

    public void requestSyncTime() {
        RunIfConnected.runIfConnected(this::syncTime);
    }

    public void setDailyGoals(CRPDailyGoalsInfo crpDailyGoalsInfo) {
        RunIfConnected.runIfConnected(() -> sendDailyGoals(crpDailyGoalsInfo));
    }

    public void setAutoLock(final byte autoLock) {
        Logger.info("sendDisplayAutoLock：" + autoLock);
        RunIfConnected.runIfConnected(() -> sendAutoLock(autoLock));
    }

    public void setBrightness(final byte brightness) {
        Logger.info("sendDisplayBrightness brightness: " + brightness);
        RunIfConnected.runIfConnected(() -> sendBrightness(brightness));
    }

    public void setDisplayFeature(final List<CRPDisplayFeature> list) {
        Logger.info("sendDisplayFeature displayList: " + list);
        RunIfConnected.runIfConnected(() -> sendDisplayFeature(list));
    }

    /**
     * Maps STEPS to 0, CALORIES to 1, TIME to 2 and DISTANCE to 3. Any other constant, such as
     * PACE, leaves -1, and that -1 is still sent. A null type throws NullPointerException at the
     * switch, after the connected check has already passed.
     */
    public void sendGoalsComplete(final CRPGoalsType crpGoalsType) {
        RunIfConnected.runIfConnected(new RingTask() {
            @Override
            public void call() {
                byte goalType = -1;
                switch (crpGoalsType) {
                    case STEPS:
                        goalType = 0;
                        break;
                    case CALORIES:
                        goalType = 1;
                        break;
                    case TIME:
                        goalType = 2;
                        break;
                    case DISTANCE:
                        goalType = 3;
                        break;
                }
                connection.sendGoalsComplete(goalType);
            }
        });
    }

    /**
     * The argument order flips here: the public method takes the rate first, while
     * sendHeartRateAlert and the SDK call take the enabled flag first. Returns whether a device
     * was connected.
     */
    public boolean setHeartRateAlert(byte highHeartRate, boolean enabled) {
        return RunIfConnected.runIfConnected(() -> sendHeartRateAlert(enabled, highHeartRate));
    }

    public void setMessage(final byte type) {
        RunIfConnected.runIfConnected(() -> sendMessage(type));
    }

    public void setReadBookMode(CRPReadBookMode crpReadBookMode) {
        RunIfConnected.runIfConnected(() -> sendReadBookMode(crpReadBookMode));
    }

    public void setRemoteControlState(boolean enabled) {
        RunIfConnected.runIfConnected(() -> sendRemoteControlState(enabled));
    }

    public void setRemoteControlType(CRPRemoteControlType crpRemoteControlType) {
        RunIfConnected.runIfConnected(() -> sendRemoteControlType(crpRemoteControlType));
    }

    public void setScreenResolution(int width, int height) {
        RunIfConnected.runIfConnected(() -> sendScreenResolution(width, height));
    }

    public void setTrainingDayGoals(final CRPTrainingDayGoalsInfo crpTrainingDayGoalsInfo) {
        RunIfConnected.runIfConnected(() -> sendTrainingDayGoals(crpTrainingDayGoalsInfo));
    }

    /**
     * Uses the same mapping as sendGoalsComplete plus one extra case: PACE becomes -2. Constants
     * outside the five listed still send -1. For example, CALORIES sends 1 and PACE sends -2.
     */
    public void sendTrainingGoalsComplete(final CRPGoalsType crpGoalsType) {
        RunIfConnected.runIfConnected(new RingTask() {
            @Override
            public void call() {
                byte btn2 = (byte) -1;
                switch (crpGoalsType) {
                    case STEPS:
                        btn2 = (byte) 0;
                        break;
                    case CALORIES:
                        btn2 = (byte) 1;
                        break;
                    case TIME:
                        btn2 = (byte) 2;
                        break;
                    case DISTANCE:
                        btn2 = (byte) 3;
                        break;
                    case PACE:
                        btn2 = (byte) -2;
                        break;
                }
            connection.sendTrainingGoalsComplete(btn2);
            }
        });
    }


    public void setUserInfo() {
        RunIfConnected.runIfConnected(this::sendUserInfo);
    }

    /**
     * Stores the connection before registering listeners, so the later lines that read the field
     * see the new object. Passing null clears the field and registers nothing, and listeners on
     * the previous connection are left in place. The battery listener is the shared field
     * instance; the other six are new objects on each call.
     */
    public void setConnection(CRPBleConnection crpBleConnection) {
        this.connection = crpBleConnection;
        if (crpBleConnection != null) {
            crpBleConnection.setGoalsListener(new GoalsListener());
            connection.setGomoreListener(new GomoreListener());
            connection.setBatteryListener(batteryListener);
            connection.setActivityReminderListener(new ActivityReminderListener());
            connection.setRemoteControlDetailsListener(new RemoteControlListener());
            connection.setShutterListener(new ShutterListener());
            connection.setDisplayListener(new DisplaySettingListener());
        }
    }

    public void startFirmwareOta(final CRPOtaMcu cROtaMCU, final CRPOtaListener cROtaListener) {
        RunIfConnected.runIfConnected(() -> startOta(cROtaMCU, cROtaListener));
    }

    public boolean requestActivityReminder() {
        return RunIfConnected.runIfConnected(this::queryActivityReminder);
    }

    public void requestBattery() {
        RunIfConnected.runIfConnected(this::queryBattery);
    }

    public void requestFirmwareVersion() {
        RunIfConnected.runIfConnected(this::queryFirmwareVersion);
    }

    /**
     * Unlike the other requests it has neither a connected check nor a null check. It therefore
     * requires setConnection to have stored a non-null connection first. The result reaches the
     * given callback.
     */
    public void requestBootLoaderState(CRPBootLoaderCallback crpBootLoaderCallback) {
        connection.queryBootLoaderState(crpBootLoaderCallback);
    }

    public void requestAutoLock() {
        RunIfConnected.runIfConnected(this::queryAutoLock);
    }

    private void setShutter(boolean enabled) {
        connection.enabelShutter(enabled);
    }

    /**
     * Builds the daily goals from GoalSettings at call time and sends them through setDailyGoals.
     * Because setDailyGoals repeats the connected check, this helper does nothing when no device
     * is connected.
     */
    private void sendDailyGoalsFromSettings() {
        CRPDailyGoalsInfo crpDailyGoalsInfo = new CRPDailyGoalsInfo();
        crpDailyGoalsInfo.setSteps(GoalSettings.getUserGoalSteps());
        crpDailyGoalsInfo.setCalories(GoalSettings.getUserGoalCalories());
        crpDailyGoalsInfo.setTrainingTime(GoalSettings.getUserGoalDuration());
        setDailyGoals(crpDailyGoalsInfo);
    }

    private void setSos(boolean enabled) {
        this.connection.enableSos(enabled);
    }

    private void queryActivityReminder() {
        connection.queryActivityReminder();
    }

    /**
     * Unlike most helpers it also tests the field for null, so a connected device with no stored
     * connection makes it do nothing.
     */
    private void queryBattery() {
        CRPBleConnection crpBleConnection = this.connection;
        if (crpBleConnection != null) {
            crpBleConnection.queryBattery();
        }
    }

    /**
     * Replies go to the shared firmwareVersionListener.
     */
    private void queryFirmwareVersion() {
        CRPBleConnection crpBleConnection = this.connection;
        if (crpBleConnection != null) {
            crpBleConnection.queryFirmwareVersion(this.firmwareVersionListener);
        }
    }

    private void queryAutoLock() {
        connection.queryAutoLock();
    }

    private void queryBrightness() {
        connection.queryBrightness();
    }

    private void queryDisplayFeature() {
        connection.queryDisplayFeature();
    }

    private void queryFirmwareHash(CRPFirmwareHashCallback crpFirmwareHashCallback) {
        connection.queryFirmwareHash(crpFirmwareHashCallback);
    }

    /**
     * Creates a new HeartRateAlertListener for each query, so no listener object is shared between
     * queries.
     */
    private void queryHeartRateAlert() {
        connection.queryHeartRateAlert(new HeartRateAlertListener());
    }

    private void queryReadBookMode() {
        connection.queryReadBookMode(this.readBookListener);
    }

    private void queryRemoteControlDetails() {
        connection.queryRemoteControlDetails();
    }

    private void queryShutterState() {
        connection.queryShutterState();
    }

    /**
     * The training-day value is narrowed to a byte, so only its low 8 bits are sent: 5 stays 5 and
     * 200 becomes -56. As with the daily goals, the info is sent through a public setter that
     * repeats the connected check.
     */
    private void sendTrainingDayGoalsFromSettings() {
        CRPTrainingDayGoalsInfo crpTrainingDayGoalsInfo = new CRPTrainingDayGoalsInfo();
        crpTrainingDayGoalsInfo.setEnable(GoalSettings.isTrainingDayEnabled());
        crpTrainingDayGoalsInfo.setTrainingDays((byte) GoalSettings.getTrainingDay());
        crpTrainingDayGoalsInfo.setSteps(GoalSettings.getTrainingDayGoalSteps());
        crpTrainingDayGoalsInfo.setCalories(GoalSettings.getTrainingDayGoalCalories());
        crpTrainingDayGoalsInfo.setTrainingTime(GoalSettings.getTrainingDayGoalDuration());
        setTrainingDayGoals(crpTrainingDayGoalsInfo);
    }

    private void querySosState() {
        // Uses the shared sosListener, so every SOS state query reports to the same object.
        connection.querySosState(sosListener);
    }

    private void querySupportDisplayFeature() {
        connection.querySupportDisplayFeature();
    }

    private void querySupportMessageList() {
        // Passes the shared messageListener for the supported-message list.
        connection.querySupportMessageList(messageListener);
    }

    private void removeBond() {
        connection.removeBond();
    }

    private void reset() {
        connection.reset();
    }

    private void sendActivityReminder(CRPActivityReminderInfo crpActivityReminderInfo) {
        connection.sendActivityReminder(crpActivityReminderInfo);
    }

    private void syncTime() {
        connection.syncTime();
    }

    private void sendDailyGoals(CRPDailyGoalsInfo crpDailyGoalsInfo) {
        connection.sendDailyGoals(crpDailyGoalsInfo);
    }

    private void sendAutoLock(byte autoLock) {
        connection.sendAutoLock(autoLock);
    }

    private void sendBrightness(byte brightness) {
        connection.sendBrightness(brightness);
    }

    /**
     * Takes a raw List and passes it on unchanged. The element type is checked only by the public
     * setDisplayFeature signature.
     */
    private void sendDisplayFeature(List list) {
        connection.sendDisplayFeature(list);
    }

    private void sendHeartRateAlert(boolean enabled, byte highHeartRate) {
        connection.sendHeartRateAlert(enabled, highHeartRate);
    }

    private void sendMessage(byte type) {
        connection.sendMessage(type);
    }

    private void sendReadBookMode(CRPReadBookMode crpReadBookMode) {
        connection.sendReadBookMode(crpReadBookMode);
    }

    /**
     * Passes the shared RemoteControlStateListener, which is a different object and type from the
     * RemoteControlListener registered in setConnection.
     */
    private void sendRemoteControlState(boolean enabled) {
        connection.sendRemoteControlState(enabled, this.remoteControlListener);
    }

    private void sendRemoteControlType(CRPRemoteControlType crpRemoteControlType) {
        connection.sendRemoteControlType(crpRemoteControlType);
    }

    private void sendScreenResolution(int width, int height) {
        connection.sendScreenResolution(width, height);
    }

    private void sendTrainingDayGoals(CRPTrainingDayGoalsInfo crpTrainingDayGoalsInfo) {
        connection.sendTrainingDayGoals(crpTrainingDayGoalsInfo);
    }

    /**
     * Reads age, weight in kg, height in cm and step length in cm from the settings classes on
     * each call. The gender argument is 1 when decodeGender returns 0 and 0 for any other value;
     * for example, a return of 1 sends 0. CRPUserInfo receives weight, height, gender, age and
     * stride in that order.
     */
    private void sendUserInfo() {
        int age = BirthdaySettings.getAge();
        int weightForSystemInteger = WeightSettings.getWeightKg();
        int heightIndexIncludingInch = HeightSettings.getHeightCm();
        int stride = StepLengthSettings.getStepLengthCm();
        CRPUserInfo info = new CRPUserInfo(weightForSystemInteger, heightIndexIncludingInch, GenderSettings.decodeGender() == 0 ? 1 : 0, age, stride);
        this.connection.sendUserInfo(info);
    }

    /**
     * Hands the chosen MCU and the caller's listener straight to the SDK's startOta.
     */
    private void startOta(CRPOtaMcu crpOtaMcu, CRPOtaListener crpOtaListener) {
        this.connection.startOta(crpOtaMcu, crpOtaListener);
    }
}
