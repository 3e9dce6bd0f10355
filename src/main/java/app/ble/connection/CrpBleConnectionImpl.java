/*
 * Adapts the CRPBleConnection interface onto this app's BLE layer. Most methods build a command
 * byte array with one of the command builder classes and pass it to the shared GattWriter, using
 * writeCommand, writer.writeImmediately or, in one case, writer.writeWithoutResponse. Methods that
 * expect a reply first register their callback, mostly on the session's PacketDispatcher, so the
 * decoded answer has a receiver; long-lived listeners are stored the same way and send nothing
 * themselves. The session, device data and dispatcher fields stay null until attach runs, so
 * attach must come before any method that uses them. Starting and cancelling OTA, firmware-version
 * checks, battery listeners and raw GATT work such as connect, close and RSSI reads go to their
 * own singletons instead of the dispatcher.
 */
package app.ble.connection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;

import app.ble.command.ActionDetailsCommands;
import app.ble.command.ActivationCommands;
import app.ble.command.ActivityReminderCommands;
import app.ble.command.AlarmCommands;
import app.ble.command.BloodOxygenCommands;
import app.ble.command.BloodPressureCommands;
import app.ble.command.DeviceCommands;
import app.ble.command.DisplayCommands;
import app.ble.command.GoalsCommands;
import app.ble.command.GomoreCommands;
import app.ble.command.HeartRateAlertCommands;
import app.ble.command.HeartRateCommands;
import app.ble.command.HistoryCommands;
import app.ble.command.MenuCommands;
import app.ble.command.MessageCommands;
import app.ble.command.PacketBase;
import app.ble.command.PhoneCommands;
import app.ble.command.ReadBookCommands;
import app.ble.command.RemoteControlCommands;
import app.ble.command.TestCommands;
import app.ble.command.ThresholdCommands;
import app.ble.command.TimeCommands;
import app.ble.command.TrainingCommands;
import app.ble.command.UserCommands;
import app.ble.command.UserInfoCommands;
import app.ble.command.VoltageCommands;
import app.ble.command.WristCommands;
import app.ble.command.StressCommands;
import app.ble.command.ToggleCommands;

import app.queue.ConnectionHelper;
import app.ble.battery.BatteryListenerHub;
import app.ble.gatt.BluetoothGattHolder;
import app.ble.packet.DeviceDataManager;
import app.ble.packet.GattCloser;
import app.ble.packet.GattWriter;
import app.ble.packet.PacketDispatcher;
import app.ble.parser.TestManager;
import app.firmware.FirmwareChecker;

import ota.OtaManager;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.crrepa.ble.conn.bean.CRPAlarmInfo;
import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPSettingInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.bean.CRPUserInfo;
import com.crrepa.ble.conn.callback.CRPActivationStateCallback;
import com.crrepa.ble.conn.callback.CRPAlarmCallback;
import com.crrepa.ble.conn.callback.CRPBootLoaderCallback;
import com.crrepa.ble.conn.callback.CRPCalibrationCallback;
import com.crrepa.ble.conn.callback.CRPCalibrationStateCallback;
import com.crrepa.ble.conn.callback.CRPDeviceInfoCallback;
import com.crrepa.ble.conn.callback.CRPFirmwareHashCallback;
import com.crrepa.ble.conn.callback.CRPFirmwareVersionCallback;
import com.crrepa.ble.conn.callback.CRPHardwareCheckCallback;
import com.crrepa.ble.conn.callback.CRPHeartRateAlertCallback;
import com.crrepa.ble.conn.callback.CRPMeasureStateCallback;
import com.crrepa.ble.conn.callback.CRPMessageCallback;
import com.crrepa.ble.conn.callback.CRPNewFirmwareVersionCallback;
import com.crrepa.ble.conn.callback.CRPOtaStateCallback;
import com.crrepa.ble.conn.callback.CRPRFPowerCallback;
import com.crrepa.ble.conn.callback.CRPReadBookModeCallback;
import com.crrepa.ble.conn.callback.CRPRemoteControlStateCallback;
import com.crrepa.ble.conn.callback.CRPSettingCallback;
import com.crrepa.ble.conn.callback.CRPShutDownCallback;
import com.crrepa.ble.conn.callback.CRPSleepStateCallback;
import com.crrepa.ble.conn.callback.CRPSosStateCallback;
import com.crrepa.ble.conn.callback.CRPVibrationLevelCallback;
import com.crrepa.ble.conn.listener.CRPActionDetailsListener;
import com.crrepa.ble.conn.listener.CRPActivityReminderListener;
import com.crrepa.ble.conn.listener.CRPBatteryListener;
import com.crrepa.ble.conn.listener.CRPBleConnectionStateListener;
import com.crrepa.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.crrepa.ble.conn.listener.CRPBloodPressureChangeListener;
import com.crrepa.ble.conn.listener.CRPDeviceRssiListener;
import com.crrepa.ble.conn.listener.CRPDeviceVoltageListener;
import com.crrepa.ble.conn.listener.CRPDisplayListener;
import com.crrepa.ble.conn.listener.CRPGoalsListener;
import com.crrepa.ble.conn.listener.CRPGomoreListener;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.listener.CRPHrvChangeListener;
import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.ble.conn.listener.CRPRemoteControlDetailsListener;
import com.crrepa.ble.conn.listener.CRPShutterListener;
import com.crrepa.ble.conn.listener.CRPSleepChangeListener;
import com.crrepa.ble.conn.listener.CRPStepsChangeListener;
import com.crrepa.ble.conn.listener.CRPStressChangeListener;
import com.crrepa.ble.conn.listener.CRPTempChangeListener;
import com.crrepa.ble.conn.listener.CRPTestListener;
import com.crrepa.ble.conn.listener.CRPThresholdChangeListener;
import com.crrepa.ble.conn.listener.CRPTrainingChangeListener;
import com.crrepa.ble.conn.listener.CRPWearStateChangeListener;
import com.crrepa.ble.conn.type.CRPActivationState;
import com.crrepa.ble.conn.type.CRPDisplayFeature;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.crrepa.ble.conn.type.CRPOtaMcu;
import com.crrepa.ble.conn.type.CRPRFPower;
import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.crrepa.ble.conn.type.CRPVibrationLevel;

import java.io.File;
import java.util.List;

/**
 * Keeps no per-call state beyond the three session-derived references and the writer. Methods
 * differ only in which builder they call, which write path they use and where, if anywhere, they
 * store a callback.
 */
public class CrpBleConnectionImpl implements CRPBleConnection {

    /**
     * Set only by attach. setConnectionStateListener and setDeviceRssiListener dereference it, so
     * they throw NullPointerException if called before attach.
     */
    private BleSession session;

    /**
     * Taken from the session in attach and also handed to ConnectionHelper. queryBattery,
     * queryCurrentSteps and setStepsChangeListener call through it, so they also need attach to
     * have run first.
     */
    private DeviceDataManager deviceData;

    /**
     * The session's PacketDispatcher. Every one-shot callback except the OTA, remote-control and
     * shutdown ones is stored here, along with most listeners. It is null until attach.
     */
    private PacketDispatcher callbacks;

    /**
     * A process-wide singleton fetched when the object is built. Methods that only touch the
     * writer, such as the measurement start and stop calls, work even before attach, unlike
     * methods that use the session fields.
     */
    private final GattWriter writer = GattWriter.getInstance();

    /**
     * Default write path for most commands. Each method below picks this, writer.writeImmediately
     * or writer.writeWithoutResponse, so moving a command to a different path changes how it is
     * handed to GattWriter.
     */
    private void writeCommand(byte[] data) {
        writer.write(data);
    }

    /**
     * Must run before any method that reads session, deviceData or callbacks. Calling it again
     * with another session repoints all three fields and the ConnectionHelper, while listeners
     * registered earlier stay with whatever dispatcher they were given to.
     */
    protected void attach(BleSession session) {
        this.session = session;
        deviceData = session.getDeviceDataManager();
        callbacks = this.session.getPacketDispatcher();
        // Gives ConnectionHelper the same DeviceDataManager reference this class uses, so both
        // singletons work on one device-data instance.
        ConnectionHelper.getInstance().setDeviceDataManager(deviceData);
    }

    @Override
    public void abortOta() {
        // Uses the ota package's OtaManager, the same singleton both startOta overloads use. The
        // boot-loader and OTA-state queries use a different class of the same simple name,
        // ota2.OtaManager, which is why those calls are written fully qualified.
        OtaManager.getInstance().cancel();
    }

    @Override
    public void calculateThreshold() {
        // Only sends the calculate command. queryThreshold and the air and wear start methods
        // build their packets from the same ThresholdCommands class.
        writeCommand(ThresholdCommands.buildCalculate());
    }

    @Override
    public void checkFirmwareVersion(CRPNewFirmwareVersionCallback callback, String currenetVersion, CRPFirmwareCheckType type) {
        // Arguments are reordered for FirmwareChecker as version, type, callback. The callback
        // goes straight to FirmwareChecker rather than the dispatcher, and nothing is written to
        // the device here.
        FirmwareChecker.getInstance().checkFirmwareVersion(currenetVersion, type, callback);
    }

    @Override
    public void clearDeviceInfo(CRPDeviceInfoCallback callback) {
        // Uses the same setDeviceInfoCallback as sendDeviceInfo. The callback is registered before
        // the write so it is already set when the reply is decoded.
        callbacks.setDeviceInfoCallback(callback);
        // Sent through writeImmediately instead of writeCommand, like removeBond, shutDown,
        // sendMessage and the measurement toggles.
        writer.writeImmediately(DeviceCommands.buildClearDeviceInfo());
    }

    @Override
    public void close() {
        // Closes whatever GATT the holder has at this moment. Unlike connect and readDeviceRssi,
        // this method does no null check of its own, so a missing GATT is left to GattCloser.
        GattCloser.close(BluetoothGattHolder.getInstance().getGatt());
    }

    /**
     * 对搜索到的设备进行连接
     */
    @Override
    @SuppressLint("MissingPermission")
    public boolean connect() {
        // Reuses the GATT kept by BluetoothGattHolder instead of opening a new one, so connect
        // only works after a GATT has been created. With none held, it returns false without
        // calling into Bluetooth.
        BluetoothGatt bleGatt = BluetoothGattHolder.getInstance().getGatt();
        if (bleGatt == null) {
            return false;
        }
        // BluetoothGatt.connect reconnects the existing GATT to its remote device. Its boolean
        // only reports whether the attempt was started; the actual link state arrives later
        // through the GATT callback.
        return bleGatt.connect();
    }

    @Override
    public void deleteAlarm(byte alarmId) {
        // alarmId is passed to the builder exactly as given, with no range or existence check in
        // this method.
        writeCommand(AlarmCommands.buildDelete(alarmId));
    }

    @Override
    public void deleteAllAlarm() {
        writeCommand(AlarmCommands.buildDeleteAll());
    }

    @Override
    public void disableTimingBloodOxygen() {
        // Disabling reuses the enable builder with an interval of 0. enableTimingBloodOxygen(0)
        // therefore builds the same packet as this method.
        writeCommand(BloodOxygenCommands.buildSetTiming(0));
    }

    @Override
    public void disableTimingHeartRate() {
        // Same pattern as blood oxygen: 0 is the off value, so enableTimingHeartRate(0) builds the
        // same packet.
        writeCommand(HeartRateCommands.buildSetTiming(0));
    }

    @Override
    public void disableTimingHrv() {
        // HRV timing is built by WristCommands, which also builds the HRV history, timing-state
        // and measurement packets below. An interval of 0 turns it off here too.
        writeCommand(WristCommands.buildSetTiming(0));
    }

    @Override
    public void disableTimingTemp() {
        // Temperature timing takes no interval: the builder takes a boolean, and enableTimingTemp
        // sends the same command with true.
        writeCommand(UserCommands.buildSetTimingEnabled(false));
    }

    @Override
    public void enabelShutter(boolean enable) {
        // The only method in this class that uses writer.writeWithoutResponse. queryShutterState
        // reads the state back with PhoneCommands.buildQuery through writeCommand.
        writer.writeWithoutResponse(PhoneCommands.buildSetEnabled(enable));
    }

    @Override
    public void enableSos(boolean enable) {
        // SOS is switched through ToggleCommands, the same class querySosState uses to build its
        // query.
        writeCommand(ToggleCommands.buildSetEnabled(enable));
    }

    @Override
    public void enableTimingBloodOxygen(int interval) {
        // interval is forwarded unchanged, with no range check here. Passing 0 builds the same
        // packet as disableTimingBloodOxygen.
        writeCommand(BloodOxygenCommands.buildSetTiming(interval));
    }

    @Override
    public void enableTimingHeartRate(int interval) {
        writeCommand(HeartRateCommands.buildSetTiming(interval));
    }

    @Override
    public void enableTimingHrv(int interval) {
        // As with blood oxygen and heart rate, the interval is not checked here, and 0 matches
        // disableTimingHrv.
        writeCommand(WristCommands.buildSetTiming(interval));
    }

    @Override
    public void enableTimingTemp() {
        writeCommand(UserCommands.buildSetTimingEnabled(true));
    }

    @Override
    public void queryActionDetails(CRPHistoryDay day) {
        if (day != null) {
            // A null day is silently ignored, so no command is written. Otherwise the day's value
            // is sent with a fixed second argument of 0, the same shape the temperature,
            // blood-oxygen, heart-rate and HRV timing-history queries use.
            writeCommand(ActionDetailsCommands.buildQuery(day.getValue(), (byte) 0));
        }
    }

    @Override
    public void queryActivationState(CRPActivationStateCallback callback) {
        // Registers the callback before writing the query, an order every callback-taking query in
        // this class follows so the receiver exists before any reply.
        callbacks.setActivationStateCallback(callback);
        writeCommand(ActivationCommands.buildQuery());
    }

    @Override
    public void queryActivityReminder() {
        writeCommand(ActivityReminderCommands.buildQuery());
    }

    @Override
    public void queryAllAlarm(CRPAlarmCallback callback) {
        callbacks.setAlarmCallback(callback);
        writeCommand(AlarmCommands.buildQueryAll());
    }

    @Override
    public void queryAutoLock() {
        writeCommand(DisplayCommands.buildQueryAutoLock());
    }

    @Override
    public void queryBattery() {
        // Delegates to DeviceDataManager instead of writing a packet here, so how the battery is
        // read depends on that class. queryRealTimeBattery, by contrast, writes a DeviceCommands
        // packet directly.
        deviceData.queryBattery();
    }

    @Override
    public void queryBootLoaderState(CRPBootLoaderCallback callback) {
        // The boot-loader callback goes to ota2.OtaManager, not the packet dispatcher, so clearing
        // dispatcher callbacks leaves it in place.
        ota2.OtaManager.getInstance().setBootLoaderCallback(callback);
        // Goes out through writeImmediately, whereas queryOtaState, the other query whose callback
        // is kept by ota2.OtaManager, uses writeCommand.
        writer.writeImmediately(DeviceCommands.buildQueryBootLoaderState());
    }

    @Override
    public void queryBrightness() {
        writeCommand(DisplayCommands.buildQueryBrightness());
    }

    @Override
    public void queryCurrentSteps() {
        // Handled by DeviceDataManager like queryBattery. That is why setStepsChangeListener
        // registers its listener there as well as on the dispatcher.
        deviceData.queryCurrentSteps();
    }

    @Override
    public void queryDailyGoals() {
        writeCommand(GoalsCommands.buildQueryDailyGoals());
    }

    @Override
    public void queryDailyTraining(int currentTimestamp) {
        // currentTimestamp is passed as an int without conversion. querySleepDetails and
        // queryTraining forward their timestamps the same way.
        writeCommand(TrainingCommands.buildQueryDaily(currentTimestamp));
    }

    @Override
    public void queryDisplayFeature() {
        writeCommand(DisplayCommands.buildQueryDisplayFeature());
    }

    @Override
    public void queryFirmwareHash(CRPFirmwareHashCallback callback) {
        callbacks.setFirmwareHashCallback(callback);
        writeCommand(DeviceCommands.buildQueryFirmwareHash());
    }

    @Override
    public void queryFirmwareVersion(CRPFirmwareVersionCallback callback) {
        callbacks.setFirmwareVersionCallback(callback);
        writeCommand(DeviceCommands.buildQueryFirmwareVersion());
    }

    @Override
    public void queryGomoreEUID() {
        writeCommand(GomoreCommands.buildQueryEuid());
    }

    @Override
    public void queryHardwareCheckResult() {
        writeCommand(DeviceCommands.buildQueryHardwareCheckResult());
    }

    @Override
    public void queryHeartRateAlert(CRPHeartRateAlertCallback callback) {
        callbacks.setHeartRateAlertCallback(callback);
        // Registers the alert callback, then sends the query. sendHeartRateAlert writes the
        // setting through the same HeartRateAlertCommands class but takes no callback.
        writeCommand(HeartRateAlertCommands.buildQuery());
    }

    @Override
    public void queryHistoryBloodOxygen() {
        writeCommand(BloodOxygenCommands.buildQueryHistory());
    }

    @Override
    public void queryHistoryDailyTraining() {
        writeCommand(TrainingCommands.buildQueryHistoryDaily());
    }

    @Override
    public void queryHistoryHeartRate() {
        writeCommand(HeartRateCommands.buildQueryHistory());
    }

    @Override
    public void queryHistoryHrv() {
        writeCommand(WristCommands.buildQueryHistory());
    }

    @Override
    public void queryHistorySleep(CRPHistoryDay day) {
        if (day != null) {
            // Unlike the other day-based history queries, this passes the CRPHistoryDay object
            // itself to the builder rather than day.getValue(). A null day is still dropped before
            // any write.
            writeCommand(HistoryCommands.buildRequestDay(day));
        }
    }

    @Override
    public void queryHistorySleepList() {
        writeCommand(HistoryCommands.buildQuery());
    }

    @Override
    public void queryHistorySteps(CRPHistoryDay day) {
        if (day != null) {
            // Step history and step details are both built by MessageCommands from the day's
            // value. A null day means nothing is sent.
            writeCommand(MessageCommands.buildQueryHistorySteps(day.getValue()));
        }
    }

    @Override
    public void queryHistoryStepsDetails(CRPHistoryDay day) {
        if (day != null) {
            writeCommand(MessageCommands.buildQueryHistoryStepsDetails(day.getValue()));
        }
    }

    @Override
    public void queryHistoryStress() {
        writeCommand(StressCommands.buildQuery());
    }

    @Override
    public void queryHistoryTemp(CRPHistoryDay day) {
        if (day != null) {
            // Temperature timing history is built by UserCommands, the same class behind the
            // temperature timing switch and state query, with the same fixed 0 second argument.
            writeCommand(UserCommands.buildQueryTimingHistory(day.getValue(), (byte) 0));
        }
    }

    @Override
    public void queryHistoryTimingBloodOxygen(CRPHistoryDay day) {
        if (day != null) {
            writeCommand(BloodOxygenCommands.buildQueryTimingHistory(day.getValue(), (byte) 0));
        }
    }

    @Override
    public void queryHistoryTimingHeartRate(CRPHistoryDay day) {
        if (day != null) {
            writeCommand(HeartRateCommands.buildQueryTimingHistory(day.getValue(), (byte) 0));
        }
    }

    @Override
    public void queryHistoryTimingHrv(CRPHistoryDay day) {
        if (day != null) {
            writeCommand(WristCommands.buildQueryTimingHistory(day.getValue(), (byte) 0));
        }
    }

    @Override
    public void queryHistoryTraining() {
        writeCommand(TrainingCommands.buildQueryHistory());
    }

    @Override
    public void queryHistoryVoltage(CRPHistoryDay day) {
        // The day is handed to the builder as the object itself, as in queryHistorySleep.
        writeCommand(VoltageCommands.buildQueryHistory(day));
    }

    @Override
    public void queryMeasureState(CRPMeasureStateCallback callback) {
        callbacks.setMeasureStateCallback(callback);
        writeCommand(DeviceCommands.buildQueryMeasureState());
    }

    @Override
    public void queryOtaState(CRPOtaStateCallback callback) {
        // Like the boot-loader callback, this is held by ota2.OtaManager rather than the
        // dispatcher.
        ota2.OtaManager.getInstance().setOtaStateCallback(callback);
        // Written with writeCommand, whereas queryBootLoaderState, which also stores its callback
        // on ota2.OtaManager, uses writeImmediately.
        writeCommand(DeviceCommands.buildQueryOtaState());
    }

    @Override
    public void queryRFPower(CRPRFPowerCallback callback) {
        callbacks.setRFPowerCallback(callback);
        writeCommand(DeviceCommands.buildQueryRfPower());
    }

    @Override
    public void queryReadBookMode(CRPReadBookModeCallback callback) {
        callbacks.setReadBookModeCallback(callback);
        writeCommand(ReadBookCommands.buildQuery());
    }

    @Override
    public void queryRealTimeBattery() {
        // Writes a device packet directly, unlike queryBattery, which goes through
        // DeviceDataManager.
        writeCommand(DeviceCommands.buildQueryRealTimeBattery());
    }

    @Override
    public void queryRemoteControlDetails() {
        // Two packets are written one after another through writeCommand: the remote-control query
        // first, then the details read.
        writeCommand(RemoteControlCommands.buildQuery());
        writeCommand(RemoteControlCommands.buildReadDetails());
    }

    @Override
    public void querySARCalibrationState(CRPCalibrationStateCallback callback) {
        // One callback covers two writes: the SAR calibration-state query, followed by the general
        // calibration-state query.
        callbacks.setCalibrationStateCallback(callback);
        writeCommand(DeviceCommands.buildQuerySarCalibrationState());
        writeCommand(DeviceCommands.buildQueryCalibrationState());
    }

    @Override
    public void querySavedGomoreKey() {
        writeCommand(GomoreCommands.buildQuerySavedKey());
    }

    @Override
    public void querySettingInfo(CRPSettingCallback settingCallback) {
        // Registers the setting callback first. sendSettingInfo writes a setting through the same
        // DeviceCommands class but registers nothing.
        callbacks.setSettingCallback(settingCallback);
        writeCommand(DeviceCommands.buildQuerySettingInfo());
    }

    @Override
    public void queryShutterState() {
        writeCommand(PhoneCommands.buildQuery());
    }

    @Override
    public void querySleepChronotype() {
        // Sends the HistoryCommands count query, and registers no callback.
        writeCommand(HistoryCommands.buildQueryCount());
    }

    @Override
    public void querySleepDetails(int currentTimestamp) {
        writeCommand(HistoryCommands.buildQuerySleepDetails(currentTimestamp));
    }

    @Override
    public void querySleepInfo(int offset) {
        // Sends the HistoryCommands set-limit packet built from offset through writeImmediately.
        // offset is forwarded unchanged, with no range check.
        writer.writeImmediately(HistoryCommands.buildSetLimit(offset));
    }

    @Override
    public void querySleepState(CRPSleepStateCallback callback) {
        callbacks.setSleepStateCallback(callback);
        // Registers the sleep-state callback, then writes the HistoryCommands detail query.
        writeCommand(HistoryCommands.buildQueryDetail());
    }

    @Override
    public void querySosState(CRPSosStateCallback callback) {
        callbacks.setSosStateCallback(callback);
        writeCommand(ToggleCommands.buildQuery());
    }

    @Override
    public void querySupportDisplayFeature() {
        writeCommand(DisplayCommands.buildQuerySupportDisplayFeature());
    }

    @Override
    public void querySupportGomore() {
        writeCommand(GomoreCommands.buildQuerySupport());
    }

    @Override
    public void querySupportHardwareCheck(CRPHardwareCheckCallback callback) {
        callbacks.setHardwareCheckCallback(callback);
        writeCommand(DeviceCommands.buildQuerySupportHardwareCheck());
    }

    @Override
    public void querySupportMessageList(CRPMessageCallback callback) {
        // Registers the message callback before the MenuCommands query. sendMessage later writes a
        // MenuCommands packet through writeImmediately.
        callbacks.setMessageCallback(callback);
        writeCommand(MenuCommands.buildQuery());
    }

    @Override
    public void querySupportSleepOxygen() {
        writeCommand(BloodOxygenCommands.buildQuerySupportSleepOxygen());
    }

    @Override
    public void querySupportTestList() {
        writeCommand(TestCommands.buildQuerySupportList());
    }

    @Override
    public void querySupportTraining() {
        writeCommand(TrainingCommands.buildQuerySupport());
    }

    @Override
    public void queryTestNotWornData() {
        writeCommand(TestCommands.buildQueryNotWornData());
    }

    @Override
    public void queryTestSleepData() {
        writeCommand(TestCommands.buildQuerySleepData());
    }

    @Override
    public void queryTestWearState() {
        writeCommand(TestCommands.buildQueryWearState());
    }

    @Override
    public void queryThreshold() {
        writeCommand(ThresholdCommands.buildQuery());
    }

    @Override
    public void queryTimingBloodOxygenState() {
        writeCommand(BloodOxygenCommands.buildQueryTimingState());
    }

    @Override
    public void queryTimingHeartRateState() {
        writeCommand(HeartRateCommands.buildQueryTimingState());
    }

    @Override
    public void queryTimingHrvState() {
        writeCommand(WristCommands.buildQueryTimingState());
    }

    @Override
    public void queryTimingTempState() {
        writeCommand(UserCommands.buildQueryTimingState());
    }

    @Override
    public void queryTraining(int currentTimestamp) {
        writeCommand(TrainingCommands.buildQuery(currentTimestamp));
    }

    @Override
    public void queryTrainingDayGoals() {
        writeCommand(GoalsCommands.buildQueryTrainingDayGoals());
    }

    @Override
    public void queryTrainingState() {
        writeCommand(TrainingCommands.buildQueryState());
    }

    @Override
    public void queryVibrationLevel(CRPVibrationLevelCallback callback) {
        callbacks.setVibrationLevelCallback(callback);
        // The vibration-level query and sendVibrationLevel both build their packets directly on
        // PacketBase rather than on a feature-specific commands class.
        writeCommand(PacketBase.buildQueryVibrationLevel());
    }

    /**
     * 读取设备信号值
     */
    @Override
    @SuppressLint("MissingPermission")
    public void readDeviceRssi() {
        // Uses the held GATT like connect. With none held, the read is skipped and nothing reports
        // it.
        BluetoothGatt bleGatt = BluetoothGattHolder.getInstance().getGatt();
        if (bleGatt != null) {
            // readRemoteRssi on Android only starts the read. The value comes back later through
            // BluetoothGattCallback.onReadRemoteRssi, not as a result of this method.
            bleGatt.readRemoteRssi();
        }
    }

    @Override
    public void removeBond() {
        // Sent through writeImmediately, the same path as shutDown.
        writer.writeImmediately(DeviceCommands.buildRemoveBond());
    }

    @Override
    public void reset() {
        writeCommand(DeviceCommands.buildReset());
    }

    @Override
    public void resetActivation() {
        // resetActivation sends the ActivationCommands read packet. startActivation writes the
        // activation state through the same class.
        writeCommand(ActivationCommands.buildRead());
    }

    @Override
    public void restart() {
        writeCommand(DeviceCommands.buildRestart());
    }

    @Override
    public void sendActivityReminder(final CRPActivityReminderInfo activity) {
        // activity is handed to the builder unchanged; this method does no null check on it.
        writeCommand(ActivityReminderCommands.buildSet(activity));
    }

    @Override
    public void sendAlarm(CRPAlarmInfo alarm) {
        writeCommand(AlarmCommands.buildSet(alarm));
    }

    @Override
    public void sendAutoLock(byte autoLocak) {
        writeCommand(DisplayCommands.buildSetAutoLock(autoLocak));
    }

    @Override
    public void sendBindingReminder() {
        writeCommand(DeviceCommands.buildBindingReminder());
    }

    @Override
    public void sendBrightness(final byte brightness) {
        writeCommand(DisplayCommands.buildSetBrightness(brightness));
    }

    @Override
    public void sendDailyGoals(final CRPDailyGoalsInfo dailyGoals) {
        writeCommand(GoalsCommands.buildSetDailyGoals(dailyGoals));
    }

    @Override
    public void sendDeviceInfo(final String oppoManufacturer, final String oppoDevice, final CRPDeviceInfoCallback deviceInfoCallback) {
        callbacks.setDeviceInfoCallback(deviceInfoCallback);
        // Shares setDeviceInfoCallback with clearDeviceInfo, but writes through writeCommand,
        // while clearDeviceInfo uses writeImmediately.
        writeCommand(DeviceCommands.buildSetDeviceInfo(oppoManufacturer, oppoDevice));
    }

    @Override
    public void sendDisplayFeature(final List<CRPDisplayFeature> displayFeatures) {
        // A null or empty list returns before any write, so this method never sends a
        // display-feature packet with zero entries.
        if (displayFeatures == null || displayFeatures.isEmpty()) {
            return;
        }

        writeCommand(DisplayCommands.buildSetDisplayFeature(displayFeatures));
    }

    @Override
    public void sendGoalsComplete(final byte goalsComplete) {
        writeCommand(GoalsCommands.buildGoalsComplete(goalsComplete));
    }

    @Override
    public void sendGomoreKey(String key) {
        writeCommand(GomoreCommands.buildSetKey(key));
    }

    @Override
    public void sendHeartRateAlert(final boolean heartRateAlertEnable, byte highHeartRateValue) {
        // highHeartRateValue is a signed Java byte. A threshold of 150 must be passed as (byte)
        // 150, which equals -106, and it reaches the builder as -106.
        writeCommand(HeartRateAlertCommands.buildSet(heartRateAlertEnable, highHeartRateValue));
    }

    @Override
    public void sendMessage(byte type) {
        // Sent through writeImmediately, while the matching querySupportMessageList uses
        // writeCommand.
        writer.writeImmediately(MenuCommands.buildSet(type));
    }

    @Override
    public void sendRFPower(CRPRFPower powerType) {
        writeCommand(DeviceCommands.buildSetRfPower(powerType));
    }

    @Override
    public void sendReadBookMode(CRPReadBookMode mode) {
        writeCommand(ReadBookCommands.buildSetMode(mode));
    }

    @Override
    public void sendRemoteControlState(final boolean remoteControlEnable, CRPRemoteControlStateCallback callback) {
        // The state callback is stored on the GattWriter, not the dispatcher, as shutDown does
        // with its callback.
        writer.setRemoteControlStateCallback(callback);
        // Two packets follow in order, the state first and then the shutter packet, both carrying
        // the same remoteControlEnable flag.
        writer.writeImmediately(RemoteControlCommands.buildSetState(remoteControlEnable));
        writer.writeImmediately(RemoteControlCommands.buildSetShutter(remoteControlEnable));
    }

    @Override
    public void sendRemoteControlType(final CRPRemoteControlType remoteControlType) {
        writeCommand(RemoteControlCommands.buildSetType(remoteControlType));
    }

    @Override
    public void sendScreenResolution(final int width, final int height) {
        // width and height are forwarded as ints with no check of their range here.
        writeCommand(RemoteControlCommands.buildSetScreenResolution(width, height));
    }

    @Override
    public void sendSettingInfo(CRPSettingInfo settingInfo) {
        writeCommand(DeviceCommands.buildSetSettingInfo(settingInfo));
    }

    @Override
    public void sendSleepEnd() {
        // Writes the HistoryCommands summary query.
        writeCommand(HistoryCommands.buildQuerySummary());
    }

    @Override
    public void sendTrainingDayGoals(final CRPTrainingDayGoalsInfo trainingDayGoals) {
        writeCommand(GoalsCommands.buildSetTrainingDayGoals(trainingDayGoals));
    }

    @Override
    public void sendTrainingGoalsComplete(byte goalsComplete) {
        writeCommand(TrainingCommands.buildGoalsComplete(goalsComplete));
    }

    @Override
    public void sendTrainingState(CRPTrainingState trainingState, CRPTrainingGoalsInfo trainingGoals) {
        // trainingState must not be null: getValue() is called on it here, so null throws
        // NullPointerException before anything is written. startTraining reaches the same builder
        // with a raw byte type.
        writeCommand(TrainingCommands.buildSetTraining(trainingState.getValue(), trainingGoals));
    }

    @Override
    public void sendUserInfo(CRPUserInfo userInfo) {
        writeCommand(UserInfoCommands.buildSet(userInfo));
    }

    @Override
    public void sendVibrationLevel(CRPVibrationLevel level) {
        writeCommand(PacketBase.buildSetVibrationLevel(level));
    }

    @Override
    public void setActionDetailsListener(CRPActionDetailsListener listener) {
        // Listener setters only store the listener and write nothing to the device. Data reaches a
        // listener only through whatever the dispatcher decodes.
        callbacks.setActionDetailsListener(listener);
    }

    @Override
    public void setActivityReminderListener(CRPActivityReminderListener listener) {
        callbacks.setActivityReminderListener(listener);
    }

    @Override
    public void setBatteryListener(CRPBatteryListener listener) {
        // The battery listener goes to the BatteryListenerHub singleton rather than the
        // dispatcher, so it can be set before attach, and attach does not touch it.
        BatteryListenerHub.getInstance().setBatteryListener(listener);
    }

    @Override
    public void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener listener) {
        callbacks.setBloodOxygenChangeListener(listener);
    }

    @Override
    public void setBloodPressureListener(CRPBloodPressureChangeListener listener) {
        callbacks.setBloodPressureChangeListener(listener);
    }

    @Override
    public void setConnectionStateListener(CRPBleConnectionStateListener listener) {
        // Stored on the session rather than the dispatcher, so calling this before attach throws
        // NullPointerException.
        session.setConnectionStateListener(listener);
    }

    @Override
    public void setDeviceRssiListener(CRPDeviceRssiListener listener) {
        // Also kept on the session. readDeviceRssi is what starts each RSSI read.
        session.setDeviceRssiListener(listener);
    }

    @Override
    public void setDisplayListener(CRPDisplayListener listener) {
        callbacks.setDisplayListener(listener);
    }

    @Override
    public void setGoalsListener(CRPGoalsListener listener) {
        callbacks.setGoalsListener(listener);
    }

    @Override
    public void setGomoreListener(CRPGomoreListener listener) {
        callbacks.setGomoreListener(listener);
    }

    @Override
    public void setHeartRateChangeListener(CRPHeartRateChangeListener listener) {
        callbacks.setHeartRateChangeListener(listener);
    }

    @Override
    public void setHrvChangeListener(CRPHrvChangeListener listener) {
        callbacks.setHrvChangeListener(listener);
    }

    @Override
    public void setRemoteControlDetailsListener(CRPRemoteControlDetailsListener listener) {
        callbacks.setRemoteControlDetailsListener(listener);
    }

    @Override
    public void setShutterListener(CRPShutterListener listener) {
        callbacks.setShutterListener(listener);
    }

    @Override
    public void setSleepChangeListener(CRPSleepChangeListener listener) {
        callbacks.setSleepChangeListener(listener);
    }

    @Override
    public void setStepsChangeListener(CRPStepsChangeListener listener) {
        // The same listener goes to both the dispatcher and DeviceDataManager, and
        // queryCurrentSteps is routed through DeviceDataManager. Dropping either call would leave
        // one of these holders without the listener.
        callbacks.setStepsChangeListener(listener);
        deviceData.setStepsChangeListener(listener);
    }

    @Override
    public void setStressChangeListener(CRPStressChangeListener listener) {
        callbacks.setStressChangeListener(listener);
    }

    @Override
    public void setTempChangeListener(CRPTempChangeListener listener) {
        callbacks.setTempChangeListener(listener);
    }

    @Override
    public void setTestListener(CRPTestListener listener) {
        callbacks.setTestListener(listener);
    }

    @Override
    public void setThresholdChangeListener(CRPThresholdChangeListener listener) {
        callbacks.setThresholdChangeListener(listener);
    }

    @Override
    public void setTrainingListener(CRPTrainingChangeListener listener) {
        callbacks.setTrainingChangeListener(listener);
    }

    @Override
    public void setVoltageListener(CRPDeviceVoltageListener listener) {
        // Registered as the device-voltage listener. queryHistoryVoltage writes the
        // VoltageCommands request.
        callbacks.setDeviceVoltageListener(listener);
    }

    @Override
    public void setWearStateChangeListener(CRPWearStateChangeListener listener) {
        callbacks.setWearStateChangeListener(listener);
    }

    @Override
    public void shutDown(CRPShutDownCallback callback) {
        // As in sendRemoteControlState, the callback is stored on the writer before the immediate
        // write, so it is in place before the device can answer.
        writer.setShutDownCallback(callback);
        writer.writeImmediately(DeviceCommands.buildShutDown());
    }

    @Override
    public void startActivation(CRPActivationState activationState, long activationTime) {
        // activationTime is forwarded as a long, unchanged, together with the state.
        writeCommand(ActivationCommands.buildSetActivation(activationState, activationTime));
    }

    @Override
    public void startAirThreshold() {
        writeCommand(ThresholdCommands.buildStartAir());
    }

    @Override
    public void startFindDevice() {
        // Find-device start and stop both use ActivationCommands.buildSetEnabled, with true and
        // false, sent through writeImmediately.
        writer.writeImmediately(ActivationCommands.buildSetEnabled(true));
    }

    @Override
    public void startLightLeakageCalibration(CRPCalibrationCallback callback) {
        // Shares setCalibrationCallback with startSARCalibration. Each start method registers its
        // own callback just before writing its command.
        callbacks.setCalibrationCallback(callback);
        writeCommand(DeviceCommands.buildStartLightLeakageCalibration());
    }

    @Override
    public void startMeasureBloodOxygen() {
        // Every measurement start and stop uses writeImmediately with a builder taking true or
        // false. Because they touch only the writer, they work before attach.
        writer.writeImmediately(BloodOxygenCommands.buildToggle(true));
    }

    @Override
    public void startMeasureBloodPressure() {
        writer.writeImmediately(BloodPressureCommands.buildToggle(true));
    }

    @Override
    public void startMeasureHeartRate() {
        writer.writeImmediately(HeartRateCommands.buildToggle(true));
    }

    @Override
    public void startMeasureHrv() {
        // HRV measurement is toggled through WristCommands, the same class as HRV timing and
        // history.
        writer.writeImmediately(WristCommands.buildToggle(true));
    }

    @Override
    public void startMeasureStress() {
        // Stress is switched with StressCommands.buildSetEnabled rather than a toggle builder.
        // queryHistoryStress uses StressCommands.buildQuery.
        writer.writeImmediately(StressCommands.buildSetEnabled(true));
    }

    @Override
    public void startOta(CRPOtaMcu mcu, CRPOtaListener otaListener) {
        // Without a file, OTA starts with OtaManager.startScan. The listener goes directly to
        // OtaManager, not the dispatcher.
        OtaManager.getInstance().startScan(mcu, otaListener);
    }

    @Override
    public void startOta(CRPOtaMcu mcu, File file, CRPOtaListener otaListener) {
        // With a file, OtaManager.startWithFile receives the file and listener unchanged; this
        // method writes no packet itself.
        OtaManager.getInstance().startWithFile(mcu, file, otaListener);
    }

    @Override
    public void startSARCalibration(CRPCalibrationCallback callback) {
        callbacks.setCalibrationCallback(callback);
        writeCommand(DeviceCommands.buildStartSarCalibration());
    }

    @Override
    public void startTest() {
        // TestManager is reset before the start command is written, so leftover state from an
        // earlier test is cleared before new test data can arrive. Writing first would let early
        // replies meet stale state.
        TestManager.reset();
        writeCommand(TestCommands.buildStart());
    }

    @Override
    public void startTraining(byte trainingType, CRPTrainingGoalsInfo goalsInfo) {
        // trainingType is a raw byte sent through the same builder sendTrainingState uses with
        // trainingState.getValue().
        writeCommand(TrainingCommands.buildSetTraining(trainingType, goalsInfo));
    }

    @Override
    public void startWearThreshold() {
        writeCommand(ThresholdCommands.buildStartWear());
    }

    @Override
    public void stopFindDevice() {
        writer.writeImmediately(ActivationCommands.buildSetEnabled(false));
    }

    @Override
    public void stopMeasureBloodOxygen() {
        writer.writeImmediately(BloodOxygenCommands.buildToggle(false));
    }

    @Override
    public void stopMeasureBloodPressure() {
        writer.writeImmediately(BloodPressureCommands.buildToggle(false));
    }

    @Override
    public void stopMeasureHeartRate() {
        writer.writeImmediately(HeartRateCommands.buildToggle(false));
    }

    @Override
    public void stopMeasureHrv() {
        writer.writeImmediately(WristCommands.buildToggle(false));
    }

    @Override
    public void stopMeasureStress() {
        writer.writeImmediately(StressCommands.buildSetEnabled(false));
    }

    @Override
    public void syncTime() {
        // Takes no arguments, so TimeCommands.buildSyncTime alone decides the time written to the
        // device.
        writeCommand(TimeCommands.buildSyncTime());
    }
}
