/*
 * Routes notifications from a Bluetooth GATT wearable to the application's registered callbacks
 * and listeners. handleCharacteristic matches the characteristic UUID by substring: steps,
 * standard heart-rate and battery-level characteristics are decoded at once. Every other value is
 * fed to appendPacketChunk, which joins chunks into one framed packet. When a packet is complete,
 * processPacket reads a type byte and a command byte and sends the payload to a handler, which
 * usually checks its listener field, parses the bytes and calls the listener. The reassembly
 * fields are shared across calls, and handleCharacteristic is synchronized, so one chunk is
 * appended and dispatched at a time.
 */
package app.ble.packet;

import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.command.TimeCommands;

import app.ble.battery.BatteryListenerHub;

import app.ble.parser.ActionDetailsParser;
import app.ble.parser.ActivityReminderParser;
import app.ble.parser.AlarmParser;
import app.ble.parser.BloodOxygenParser;
import app.ble.parser.GoalsParser;
import app.ble.parser.HeartRateParser;
import app.ble.parser.HrvParser;
import app.ble.parser.SettingParser;
import app.ble.parser.SleepParser;
import app.ble.parser.StepsParser;
import app.ble.parser.StressParser;
import app.ble.parser.TempParser;
import app.ble.parser.TestManager;
import app.ble.parser.ThresholdParser;
import app.ble.parser.TrainingParser;
import app.ble.parser.VoltageParser;

import app.util2.ByteUtils;

import ota.PackageLengthReporter;
import ota.PackageOffset;
import ota.OtaUpdater;

import ota2.OtaManager;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;
import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.crrepa.ble.conn.bean.CRPAlarmInfo;
import com.crrepa.ble.conn.bean.CRPDailyTrainingInfo;
import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHrvInfo;
import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;
import com.crrepa.ble.conn.bean.CRPHistoryTempInfo;
import com.crrepa.ble.conn.bean.CRPSettingInfo;
import com.crrepa.ble.conn.bean.CRPStepsDetailsInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.bean.CRPSupportTestInfo;
import com.crrepa.ble.conn.bean.CRPTestResultInfo;
import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.bean.CRPVoltageInfo;
import com.crrepa.ble.conn.callback.CRPActivationStateCallback;
import com.crrepa.ble.conn.callback.CRPAlarmCallback;
import com.crrepa.ble.conn.callback.CRPCalibrationCallback;
import com.crrepa.ble.conn.callback.CRPCalibrationStateCallback;
import com.crrepa.ble.conn.callback.CRPDeviceInfoCallback;
import com.crrepa.ble.conn.callback.CRPFirmwareHashCallback;
import com.crrepa.ble.conn.callback.CRPFirmwareVersionCallback;
import com.crrepa.ble.conn.callback.CRPHardwareCheckCallback;
import com.crrepa.ble.conn.callback.CRPHeartRateAlertCallback;
import com.crrepa.ble.conn.callback.CRPMeasureStateCallback;
import com.crrepa.ble.conn.callback.CRPMessageCallback;
import com.crrepa.ble.conn.callback.CRPRFPowerCallback;
import com.crrepa.ble.conn.callback.CRPReadBookModeCallback;
import com.crrepa.ble.conn.callback.CRPSettingCallback;
import com.crrepa.ble.conn.callback.CRPSleepStateCallback;
import com.crrepa.ble.conn.callback.CRPSosStateCallback;
import com.crrepa.ble.conn.callback.CRPVibrationLevelCallback;
import com.crrepa.ble.conn.listener.CRPActionDetailsListener;
import com.crrepa.ble.conn.listener.CRPActivityReminderListener;
import com.crrepa.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.crrepa.ble.conn.listener.CRPBloodPressureChangeListener;
import com.crrepa.ble.conn.listener.CRPDeviceVoltageListener;
import com.crrepa.ble.conn.listener.CRPDisplayListener;
import com.crrepa.ble.conn.listener.CRPGoalsListener;
import com.crrepa.ble.conn.listener.CRPGomoreListener;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.listener.CRPHrvChangeListener;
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
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.crrepa.ble.conn.type.CRPRFPower;
import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.crrepa.ble.conn.type.CRPVibrationLevel;
import com.crrepa.ble.util.BleLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one optional reference per event kind. A null field makes the matching handler drop its
 * event, though some handlers parse the payload before they test the field. OTA, boot-loader and
 * calibration-value events go to singletons instead of these fields.
 */
public class PacketDispatcher {
    private CRPHeartRateAlertCallback heartRateAlertCallback;
    private CRPFirmwareVersionCallback firmwareVersionCallback;
    private CRPFirmwareHashCallback firmwareHashCallback;
    private CRPMeasureStateCallback measureStateCallback;
    private CRPSettingCallback settingCallback;
    private CRPSosStateCallback sosStateCallback;
    private CRPMessageCallback messageCallback;
    private CRPReadBookModeCallback readBookModeCallback;
    private CRPGomoreListener gomoreListener;
    private CRPDeviceVoltageListener deviceVoltageListener;
    private CRPDeviceInfoCallback deviceInfoCallback;
    private CRPCalibrationCallback calibrationCallback;
    private CRPCalibrationStateCallback calibrationStateCallback;
    private CRPRFPowerCallback rfPowerCallback;
    private CRPHardwareCheckCallback hardwareCheckCallback;
    private CRPSleepStateCallback sleepStateCallback;
    private CRPVibrationLevelCallback vibrationLevelCallback;
    private CRPAlarmCallback alarmCallback;

    private CRPActivationStateCallback activationStateCallback;
    private CRPStepsChangeListener stepsChangeListener;
    private CRPSleepChangeListener sleepChangeListener;
    private CRPHeartRateChangeListener heartRateChangeListener;
    private CRPBloodOxygenChangeListener bloodOxygenChangeListener;
    private CRPHrvChangeListener hrvChangeListener;
    private CRPTrainingChangeListener trainingChangeListener;
    private CRPActionDetailsListener actionDetailsListener;
    private CRPGoalsListener goalsListener;
    private CRPWearStateChangeListener wearStateChangeListener;
    private CRPActivityReminderListener activityReminderListener;
    private CRPTempChangeListener tempChangeListener;
    private CRPStressChangeListener stressChangeListener;
    private CRPThresholdChangeListener thresholdChangeListener;
    private CRPRemoteControlDetailsListener remoteControlDetailsListener;
    private CRPShutterListener shutterListener;
    private CRPBloodPressureChangeListener bloodPressureChangeListener;
    private CRPDisplayListener displayListener;
    private CRPTestListener testListener;

    /**
     * Reassembly state for framed packets. packetFinished true means no packet is in progress, so
     * the next chunk must carry the 0xFD 0xDA start bytes. expectedLength and receivedLength count
     * bytes of the whole packet, header included. packetBuffer is a fresh array for each packet,
     * so a listener that keeps a reference never sees it overwritten.
     */
    private boolean packetFinished = true;
    private int expectedLength = 0;
    private int receivedLength = 0;
    private byte[] packetBuffer = null;

    /**
     * Instance parsers, used through instance methods. The BloodOxygenParser instance serves only
     * timed readings, while its interval, live and history parsing go through static calls.
     */
    private final HeartRateParser heartRateParser = new HeartRateParser();
    private final HrvParser hrvParser = new HrvParser();
    private final BloodOxygenParser bloodOxygenParser = new BloodOxygenParser();
    private final ActionDetailsParser actionDetailsParser = new ActionDetailsParser();
    private final TempParser tempParser = new TempParser();

    /**
     * No emptiness check here; the raw payload goes to HrvParser, and the interval it returns is
     * forwarded unchanged.
     */
    private void handleHrvInterval(byte[] data) {
        if (hrvChangeListener != null) {
            int interval = hrvParser.parseHrvInterval(data);
            hrvChangeListener.onTimingInterval(interval);
        }
    }

    /**
     * The level comes from the second payload byte; the first byte is not read by this handler.
     */
    private void handleVibrationLevel(byte[] data) {
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (vibrationLevelCallback != null) {
            // CRPVibrationLevel.getInstance maps the raw byte, so a value outside its known set
            // depends on that method.
            CRPVibrationLevel vibrationLevel = CRPVibrationLevel.getInstance(data[1]);
            vibrationLevelCallback.onVibrationLevel(vibrationLevel);
        }
    }

    /**
     * The parsed goals are passed on without a null check, unlike the training handlers, which
     * test the parser result.
     */
    private void handleTrainingDayGoals(byte[] data) {
        if (goalsListener != null) {
            goalsListener.onTrainingDayGoals(GoalsParser.parseTrainingDayGoals(data));
        }
    }

    /**
     * Carries no payload; the command code alone is the event.
     */
    private void handleShutter() {
        if (shutterListener != null) {
            shutterListener.onShutter();
        }
    }

    /**
     * Returns true only on the call that completes a packet. A start chunk needs packetFinished,
     * at least 4 bytes and 0xFD 0xDA. Any other chunk arriving while no packet is open is dropped
     * with false. While a packet is open, every chunk is treated as a continuation, even one that
     * begins with 0xFD 0xDA. Example: expectedLength 30, chunks of 20 and 20 bytes; the first
     * copies 20 and returns false, the second copies min(20, 10) = 10, reaches 30 and returns
     * true, and its last 10 bytes are discarded.
     */
    private boolean appendPacketChunk(byte[] value) {
        if (packetFinished && value.length >= 4 && (value[0] == (byte) 0xFD && value[1] == (byte) 0xDA)) {
            // The length bytes are part of the first chunk and are copied into packetBuffer with
            // it, so the length covers the entire packet from the 0xFD byte on.
            expectedLength = toLength(value[2], value[3]);
            packetBuffer = new byte[expectedLength];
            packetFinished = false;
            receivedLength = 0;
        } else if (packetFinished) {
            return false;
        }

        // If the header gives a length of 0, nothing is copied, the next test marks the packet
        // finished at once, and processPacket then rejects the empty buffer.
        if (receivedLength < expectedLength) {
            int copyLength = Math.min(value.length, expectedLength - receivedLength);
            System.arraycopy(value, 0, packetBuffer, receivedLength, copyLength);
            receivedLength += copyLength;
        }

        // Uses <= instead of == so that completion is also detected when the header length is
        // smaller than the start chunk.
        if (expectedLength <= receivedLength) {
            packetFinished = true;
        }

        BleLog.i("packetEnded: " + packetFinished);

        return packetFinished;
    }

    /**
     * Any positive signed byte means open. Values 0x80 to 0xFF are negative as Java bytes, so they
     * read as closed; for example 0x80 is -128.
     */
    private void handleShutterState(byte[] data) {
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (shutterListener != null) {
            boolean openShutter = data[0] > 0;
            shutterListener.onShutterState(openShutter);
        }
    }

    /**
     * The raw signed byte is passed through, so brightness values above 0x7F arrive negative.
     */
    private void handleBrightness(byte[] data) {
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (displayListener != null) {
            displayListener.onBrightness(data[0]);
        }
    }

    private void handleDailyGoals(byte[] data) {
        if (goalsListener != null) {
            goalsListener.onDailyGoals(GoalsParser.parseDailyGoals(data));
        }
    }

    /**
     * Parses before checking the listener, so parsing runs even with no listener; a null parse
     * result is never delivered.
     */
    private void handleDailyTraining(byte[] data) {
        CRPDailyTrainingInfo dailyTraining = TrainingParser.parseDailyTraining(data);

        if (trainingChangeListener != null && dailyTraining != null) {
            trainingChangeListener.onDailyTrainingChange(dailyTraining);
        }
    }

    /**
     * Delivers true for a positive first byte. handleDeviceInfoState uses the same callback method
     * but reports true for a zero byte.
     */
    private void handleDeviceInfoChange(byte[] data) {
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (deviceInfoCallback != null) {
            boolean inSync = data[0] > 0;
            deviceInfoCallback.onDeviceInfoChange(inSync);
        }
    }

    /**
     * Needs at least 2 bytes. Only a first byte of 0 lets the state byte through to OtaManager;
     * any other first byte drops the packet.
     */
    private void handleDeviceStatus(byte[] data) {
        if (ByteUtils.isEmptyBytes(data) || data.length < 2) {
            return;
        }

        if (data[0] != 0x0) {
            return;
        }

        byte state = data[1];
        OtaManager.getInstance().notifyBootLoaderState(state);
    }

    /**
     * Needs 3 bytes: an unsigned id in byte 0 and a value built from bytes 2 and 1, passed to
     * ByteUtils.bytesToShort in that order. The result goes to BatteryListenerHub, not to a field
     * listener.
     */
    private void handleSensorCalibration(byte[] data) {
        if (ByteUtils.isEmptyBytes(data) || data.length < 3) {
            return;
        }

        int id = ByteUtils.toUnsigned(data[0]);
        int value = ByteUtils.bytesToShort(data[2], data[1]);
        BatteryListenerHub.getInstance().notifyBatteryValue(id, value);
    }

    /**
     * Shared by commands 0x1a and 0x28 of type 0x02. Command 0x1a yields type 0 and 0x28 yields
     * type 1. isClick is true only for a first byte of exactly 1, so 2 counts as not a click.
     */
    private void handleRemoteControl(byte command, byte[] data) {
        if (remoteControlDetailsListener == null || ByteUtils.isEmptyBytes(data) || 2 > data.length) {
            return;
        }

        boolean isClick = data[0] == 1;
        CRPRemoteControlType remoteControlType = CRPRemoteControlType.getInstance(data[1]);

        int type = 1;
        if (command == 0x1a) {
            type = 0;
        }

        remoteControlDetailsListener.onRemoteControlDetails(type, isClick, remoteControlType);
    }

    /**
     * Positive first byte means worn. Bytes from 0x80 upward are negative and count as not worn.
     */
    private void handleWearState(byte[] data) {
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (wearStateChangeListener != null) {
            boolean isWearing = data[0] > 0;
            wearStateChangeListener.onWearStateChange(isWearing);
        }
    }

    private void handleRealtimeHeartRate(int heartRate) {
        if (heartRateChangeListener != null) {
            heartRateChangeListener.onRealtimeHeartRate(heartRate);
        }
    }

    /**
     * The list is parsed only when a callback is set, and it is delivered without a null check.
     */
    private void handleAlarmList(byte[] data) {
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (alarmCallback != null) {
            List<CRPAlarmInfo> alarmList = AlarmParser.parseAlarmList(data);
            alarmCallback.onAlarmList(alarmList);
        }
    }

    /**
     * Despite its generic name, this reports through the temperature listener; it is reached from
     * type 0x02, command 0x15.
     */
    private void handleTimingState(byte[] data) {
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (tempChangeListener != null) {
            boolean open = data[0] > 0;
            tempChangeListener.onTimingState(open);
        }
    }

    /**
     * Masks the first length byte to bit 0, so for example 0x81 and 0x01 both become 0x01 and 0xFE
     * becomes 0x00. The masked byte and the second byte then go to ByteUtils.bytesToShort in that
     * order.
     */
    private int toLength(byte byte1, byte byte2) {
        // 只有高位字节的最低位属于长度
        byte highByte = (byte) (byte1 & 0x01);
        return ByteUtils.bytesToShort(highByte, byte2);
    }

    /**
     * Sends the raw type byte and a mapped state from the second byte. This is the two-argument
     * onTrainingState, distinct from the parser-based one used by handleTrainingState.
     */
    private void handleTrainingStateValue(byte[] data) {
        if (ByteUtils.isEmptyBytes(data) || data.length < 2) {
            return;
        }

        if (trainingChangeListener != null) {
            byte type = data[0];
            CRPTrainingState trainingState = CRPTrainingState.getInstance(data[1]);

            trainingChangeListener.onTrainingState(type, trainingState);
        }
    }

    /**
     * Reports true when the first byte is 0 and false for any other value, the reverse of the test
     * in handleDeviceInfoChange.
     */
    private void handleDeviceInfoState(byte[] data) {
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (deviceInfoCallback != null) {
            boolean connectionState = data[0] == 0;
            deviceInfoCallback.onDeviceInfoChange(connectionState);
        }
    }

    /**
     * Uses the static interval parser, with no emptiness check before parsing.
     */
    private void handleBloodOxygenInterval(byte[] data) {
        if (bloodOxygenChangeListener != null) {
            int interval = BloodOxygenParser.parseBloodOxygenInterval(data);
            bloodOxygenChangeListener.onTimingInterval(interval);
        }
    }

    /**
     * Checks the callback before parsing, so no parsing happens without a listener; a null
     * SettingInfo is dropped.
     */
    private void handleSetting(byte[] data) {
        if (settingCallback == null) {
            return;
        }

        CRPSettingInfo settingInfo = SettingParser.parseSetting(data);
        if (settingInfo != null) {
            settingCallback.onSetting(settingInfo);
        }
    }

    /**
     * Runs only after appendPacketChunk reports a finished packet. Bytes 0–1 hold the start marker
     * and 2–3 the length, while 4 and 5 select the handler. Unknown type or command values fall
     * through every switch and are ignored.
     */
    private void processPacket() {
        // 包头6个字节，第4字节为类型，第5字节为功能
        if (packetBuffer == null || packetBuffer.length < 6) {
            return;
        }

        // The payload is a new array holding everything after the 6 header bytes. A 10-byte packet
        // gives a 4-byte payload, and a packet of exactly 6 bytes gives an empty payload that is
        // still dispatched.
        byte[] sharedBuffer = new byte[packetBuffer.length - 6];
        System.arraycopy(packetBuffer, 6, sharedBuffer, 0, sharedBuffer.length);

        byte dataType = packetBuffer[4];
        byte sharedCmd = packetBuffer[5];
        BleLog.i("type: " + dataType + ", feature: " + sharedCmd);

        // Case labels are int literals compared with signed bytes. All of them are at most 0x2c,
        // so each matches the byte of the same value.
        switch (dataType) {
            // Type 0x01 carries live measurements, each a single reading forwarded as it arrives.
            case 0x01:
                switch (sharedCmd) {
                    case 0x09:
                        // 心率测量
                        handleHeartRate(sharedBuffer);
                        break;

                    case 0x0A:
                        // HRV测量
                        handleHrv(sharedBuffer);
                        break;

                    case 0x0B:
                        // 血氧测量
                        handleBloodOxygen(sharedBuffer);
                        break;

                    case 0x0C:
                        // 运动状态
                        handleTrainingState(sharedBuffer);
                        break;

                    case 0x0E:
                        // 压力测量
                        handleStressChange(sharedBuffer);
                        break;

                    case 0x19:
                        // 血压测量
                        handleBloodPressureChange(sharedBuffer);
                        break;
                }
                break;

            // Type 0x02 carries goals, intervals, history, timed readings and device state. Most
            // commands map one-to-one to a handler, except 0x1a and 0x28, which share the
            // remote-control handler.
            case 0x02:
                switch (sharedCmd) {
                    case 0x02:
                        // 每天目标
                        handleDailyGoals(sharedBuffer);
                        break;

                    case 0x03:
                        // 训练日目标
                        handleTrainingDayGoals(sharedBuffer);
                        break;

                    case 0x04:
                        // 久坐提醒
                        handleActivityReminderDetails(sharedBuffer);
                        break;

                    case 0x05:
                        //心率报警
                        handleHeartRateAlert(sharedBuffer);
                        break;

                    case 0x06:
                        // 心率间隔
                        handleTimingInterval(sharedBuffer);
                        break;

                    case 0x07:
                        // hrv间隔
                        handleHrvInterval(sharedBuffer);
                        break;

                    case 0x08:
                        // 血氧间隔
                        handleBloodOxygenInterval(sharedBuffer);
                        break;

                    case 0x09:
                        // 历史心率数据
                        handleHistoryHeartRate(sharedBuffer);
                        break;

                    case 0x0a:
                        // 历史HRV数据
                        handleHistoryHrv(sharedBuffer);
                        break;


                    case 0x0b:
                        // 历史血氧数据
                        handleHistoryBloodOxygen(sharedBuffer);
                        break;

                    case 0x0c:
                        // 查询支持的运动列表
                        handleSupportTrainingList(sharedBuffer);
                        break;

                    case 0x0d:
                        // 历史步数数据
                        handleHistorySteps(sharedBuffer);
                        break;

                    case 0x0e:
                        // 历史睡眠数据
                        handleHistorySleep(sharedBuffer);
                        break;

                    case 0x0f:
                        // 定时心率测量
                        handleTimingHeartRate(sharedBuffer);
                        break;

                    case 0x10:
                        // 定时HRV测量
                        handleTimingHrv(sharedBuffer);
                        break;

                    case 0x11:
                        // 定时血氧测量
                        handleTimingBloodOxygen(sharedBuffer);
                        break;

                    case 0x12:
                        // 历史步数详细数据
                        handleHistoryStepsDetails(sharedBuffer);
                        break;

                    case 0x13:
                        // 动作详情
                        handleActionDetails(sharedBuffer);
                        break;

                    case 0x14:
                        // 运动数据
                        handleTraining(sharedBuffer);
                        break;

                    case 0x15:
                        // 定时体温测量状态
                        handleTimingState(sharedBuffer);
                        break;

                    case 0x16:
                        // 历史体温数据
                        handleHistoryTemp(sharedBuffer);
                        break;

                    case 0x17:
                        // 运动状态
                        handleTrainingStateValue(sharedBuffer);
                        break;

                    case 0x18:
                        // 测量状态
                        handleMeasuring(sharedBuffer);
                        break;

                    case 0x19:
                        // 历史压力数据
                        handleHistoryStress(sharedBuffer);
                        break;
                    // Both commands fall into one handler, which receives the command byte to tell
                    // them apart.
                    case 0x1a:
                    case 0x28:
                        // 遥控
                        handleRemoteControl(sharedCmd, sharedBuffer);
                        break;

                    case 0x1b:
                        // 历史电压
                        handleHistoryVoltage(sharedBuffer);
                        break;

                    case 0x1d:
                        // 查询支持的信息推送
                        handleSupportMessages(sharedBuffer);
                        break;

                    case 0x20:
                        // sos状态
                        handleSosState(sharedBuffer);
                        break;

                    case 0x22:
                        // 阅读模式
                        handleReadBookMode(sharedBuffer);
                        break;

                    case 0x25:
                        // 查询是否支持睡眠血氧
                        handleSleepBloodOxygenSupport(sharedBuffer);
                        break;

                    case 0x26:
                        // 快门状态
                        handleShutterState(sharedBuffer);
                        break;

                    case 0x27:
                        // 射频功率
                        handlePowerState(sharedBuffer);
                        break;

                    case 0x29:
                        // 自动锁屏
                        handleAutoLock(sharedBuffer);
                        break;

                    case 0x2a:
                        // 屏幕亮度
                        handleBrightness(sharedBuffer);
                        break;

                    case 0x2b:
                        // 查询支持的屏显功能列表
                        handleSupportDisplayFeatures(sharedBuffer);
                        break;

                    case 0x2c:
                        // 屏显功能列表
                        handleDisplayFeatures(sharedBuffer);
                        break;

                }
                break;

            // Type 0x03 carries device reports and notices. Command 0x06 goes to
            // BatteryListenerHub rather than to a field listener.
            case 0x03:
                switch (sharedCmd) {
                    case 0x03:
                        handleFirmwareVersion(sharedBuffer);
                        break;
                    case 0x04:
                        handleFirmwareHash(sharedBuffer);
                        break;
                    case 0x06:
                        handleSensorCalibration(sharedBuffer);
                        break;
                    case 0x07:
                        handleWearState(sharedBuffer);
                        break;
                    case 0x09:
                        handleGoalsAchieved(sharedBuffer);
                        break;
                    case 0x0a:
                        handleActivityReminder();
                        break;
                    case 0x0c:
                        handleGoalsReached(sharedBuffer);
                        break;
                    case 0x17:
                        handleShutter();
                        break;
                }
                break;
            // Type 0x04 feeds the OTA singletons directly; none of these handlers read a listener
            // field, so they run even when no callback is registered.
            case 0x04:
                switch (sharedCmd) {
                    case 0x00:
                        handleStatusPair(sharedBuffer);
                        break;
                    case 0x01:
                        handleDataBlock(sharedBuffer);
                        break;
                    case 0x03:
                        handleSyncStatus(sharedBuffer);
                        break;
                    case 0x04:
                        handleDeviceStatus(sharedBuffer);
                        break;
                    case 0x05:
                        handleDeviceInfoChange(sharedBuffer);
                        break;
                }
                break;

            // An explicit default keeps unknown setting-related commands silent, the same outcome
            // as the other switches without one.
            case 0x05:
                switch (sharedCmd) {
                    case 0x00:
                        // 设置
                        handleSetting(sharedBuffer);
                        break;

                    case 0x03:
                        // 设备信息状态
                        handleDeviceInfoState(sharedBuffer);
                        break;

                    case 0x07:
                        // 激活状态
                        handleActivationState(sharedBuffer);
                        break;

                    default:
                        break;
                }
                break;

            // Alarm list is command 0x01 and vibration level is 0x00. The order of the cases does
            // not affect matching.
            case 0x09:
                switch (sharedCmd) {
                    case 0x01:
                        // 闹钟列表
                        handleAlarmList(sharedBuffer);
                        break;
                    case 0x00:
                        // 震动强度
                        handleVibrationLevel(sharedBuffer);
                        break;
                }
                break;

            // Type 0x06 carries thresholds, hardware checks, test data and calibration results.
            case 0x06:
                switch (sharedCmd) {
                    case 0x02:
                        handleThresholdChange(sharedBuffer);
                        break;
                    case 0x05:
                        // 硬件检测
                        handleSupportHardwareCheck(sharedBuffer);
                        break;
                    case 0x06:
                        // 硬件检测
                        handleHardwareCheckResult(sharedBuffer);
                        break;
                    case 0x08:
                        handleNotWearData(sharedBuffer);
                        break;
                    case 0x0b:
                        // The first payload byte picks the test reply: 1 is a support list, and 2,
                        // 3 or 4 is a test result. Any other mode, an empty payload or a missing
                        // listener drops the packet. Both TestManager calls get the payload and
                        // the full packet with its header.
                        if (!ByteUtils.isEmptyBytes(sharedBuffer) && testListener != null) {
                            byte testMode = sharedBuffer[0];
                            if (testMode == 1) {
                                CRPSupportTestInfo supportTestInfo = TestManager.parseSupportTestList(sharedBuffer, packetBuffer);
                                testListener.onSupportTestList(supportTestInfo);
                            } else if (testMode == 2 || testMode == 3 || testMode == 4) {
                                CRPTestResultInfo testResultInfo = TestManager.parseTestResult(sharedBuffer, packetBuffer);
                                if (testResultInfo != null) {
                                    testListener.onTestResult(testResultInfo);
                                }
                            }
                        }
                        break;
                    case 0x0c:
                        handleLightCalibrationResult(sharedBuffer);
                        break;
                    case 0x0d:
                        handleSarCalibrationState(sharedBuffer);
                        break;
                    case 0x0e:
                        // 漏光校准
                        handleLightLeakageCalibration(sharedBuffer);
                        break;
                }
                break;

            // For type 0x07, testListener receives the whole packet before the command switch, so
            // it sees every command of this type, including ones no case handles.
            case 0x07:
                if (testListener != null) {
                    testListener.onSleepData(packetBuffer);
                }
                switch (sharedCmd) {
                    case 0x00:
                        // 查询是否支持gomore
                        handleGomore(sharedBuffer);
                        break;

                    case 0x01:
                        // 查询是否有保存key
                        handleGomoreSavedKey(sharedBuffer);
                        break;

                    case 0x02:
                        // 查询gomore euid
                        handleGomoreEUID(sharedBuffer);
                        break;

                    case 0x03:
                        // 返回写入key操作是否成功
                        handleWriteKey(sharedBuffer);
                        break;

                    case 0x04:
                        // 历史睡眠列表数据
                        handleHistorySleepList(sharedBuffer);
                        break;

                    case 0x05:
                        // 睡眠详细数据
                        handleSleepDetails(sharedBuffer);
                        break;

                    case 0x06:
                        // 睡眠数据
                        handleSleepInfo(sharedBuffer);
                        break;

                    case 0x07:
                        // 睡眠类型
                        handleSleepChronotype(sharedBuffer);
                        break;

                    case 0x08:
                        // 历史每日运动
                        handleHistoryDailyTraining(sharedBuffer);
                        break;

                    case 0x09:
                        // 每日运动
                        handleDailyTraining(sharedBuffer);
                        break;

                    case 0x0a:
                        // 睡眠状态
                        handleSleepState(sharedBuffer);
                        break;

                    case 0x0b:
                        // 睡眠结束
                        handleSleepEnd(sharedBuffer);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Entry point for each characteristic notification. A null value is ignored. Because the
     * method is synchronized, chunks from separate calls cannot interleave in the reassembly
     * fields.
     */
    public synchronized void handleCharacteristic(BluetoothGattCharacteristic mCharacteristic) {
        byte[] value = mCharacteristic.getValue();
        if (null == value) {
            return;
        }

        String uuid = mCharacteristic.getUuid().toString().toLowerCase();
        // Matching is by substring on the lowercased full UUID string and in this order, so a UUID
        // containing more than one of these fragments is handled by the first branch that matches.
        // Only values that match none of the three reach packet reassembly.
        if (uuid.contains("fdd1")) {
            //  当前步数 (FDD1)
            handleCurrentSteps(value);
        } else if (uuid.contains("2a37")) {
            //  心率的实时测量 2A37
            handleHeartRateMeasure(value);
        } else if (uuid.contains("2a19")) {
            //  电量 2A19
            int voltage = ByteUtils.toUnsigned(value[0]);
            // Only the first byte is read, as unsigned, so 0x64 arrives as 100 and 0xFF as 255.
            BatteryListenerHub.getInstance().notifyBatteryLevel(voltage);
        } else if (appendPacketChunk(value)) {
            // Dispatch happens once per completed packet, on the call that supplied its final
            // chunk.
            processPacket();
        }
    }

    /**
     * 当前步数
     */
    private void handleCurrentSteps(byte[] data) {
        // The parsed steps are forwarded without a null check and without a length check here.
        if (stepsChangeListener != null) {
            CRPStepsInfo crpStepsInfo = StepsParser.parseCurrentSteps(data);
            stepsChangeListener.onCurrentSteps(crpStepsInfo);
        }
    }

    /**
     * 心率的实时测量
     */
    private void handleHeartRateMeasure(byte[] data) {
        if (ByteUtils.isEmptyBytes(data) || data.length < 2) {
            return;
        }

        // The reading is byte 1, taken as unsigned, so 0xB4 becomes 180. Byte 0 is not read.
        int heartRateMeasure = ByteUtils.toUnsigned(data[1]);
        // Values shorter than 4 bytes default to 0x400, so they always pass the following test.
        // Longer values pass only when bytes 3 and 2, given to bytesToShort in that order, give
        // 0x400.
        int flagLen = data.length >= 4 ? ByteUtils.bytesToShort(data[3], data[2]) : 0x400;

        if (0x400 == flagLen) {
            handleRealtimeHeartRate(heartRateMeasure);
        }
    }

    /**
     * The raw state byte is forwarded without mapping.
     */
    private void handleAutoLock(byte[] data) {
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        // 自动锁屏
        if (displayListener != null) {
            byte state = data[0];
            displayListener.onAutoLock(state);
        }
    }

    /**
     * A null voltage parse result is dropped rather than passed on.
     */
    private void handleHistoryVoltage(byte[] data) {
        // 历史电压值
        if (!ByteUtils.isEmptyBytes(data)) {
            if (deviceVoltageListener != null) {
                CRPVoltageInfo calibrationVoltage = VoltageParser.parseVoltage(data);
                if (calibrationVoltage != null) {
                    deviceVoltageListener.onHistoryVoltage(calibrationVoltage);
                }
            }
        }
    }

    /**
     * The first byte is forwarded as a raw signed byte; any further bytes are ignored.
     */
    private void handleMeasuring(byte[] data) {
        // 查询是否正在测量
        if (!ByteUtils.isEmptyBytes(data)) {
            if (measureStateCallback != null) {
                byte measureState = data[0];
                measureStateCallback.onMeasuring(measureState);
            }
        }
    }

    /**
     * Needs 5 bytes: a state in byte 0 and a 4-byte little-endian unsigned count of seconds in
     * bytes 1–4; later bytes are ignored.
     */
    private void handleActivationState(byte[] data) {
        // 激活状态
        if (ByteUtils.isEmptyBytes(data) || data.length < 5) {
            return;
        }

        if (activationStateCallback != null) {
            CRPActivationState activationState = CRPActivationState.getInstance(data[0]);

            byte[] activationTimestampBytes = new byte[4];
            System.arraycopy(data, 1, activationTimestampBytes, 0, activationTimestampBytes.length);
            // Multiplying by the long literal 1000L makes the product long, so a count of
            // 2,000,000,000 seconds becomes 2,000,000,000,000 ms instead of overflowing int.
            long timestampLong = ByteUtils.unsignedBytesToIntLE(activationTimestampBytes) * 1000L;
            // The milliseconds pass through TimeCommands.convertTimestamp before becoming a Date,
            // so the delivered date is that method's output, not the raw device time.
            long activationTimestampTimeZone = TimeCommands.convertTimestamp(timestampLong);
            Date activationTimestamp = new Date(activationTimestampTimeZone);

            activationStateCallback.onActivationState(activationState, activationTimestamp);
        }
    }

    /**
     * CRPRFPower.getInstance maps the first byte; later bytes are ignored.
     */
    private void handlePowerState(byte[] data) {
        // 射频功率
        if (!ByteUtils.isEmptyBytes(data)) {
            if (rfPowerCallback != null) {
                CRPRFPower rfPower = CRPRFPower.getInstance(data[0]);
                rfPowerCallback.onPower(rfPower);
            }
        }
    }

    /**
     * A positive first byte means asleep. Bytes 0x80 and above are negative, so they report false.
     */
    private void handleSleepState(byte[] data) {
        // 睡眠状态
        if (!ByteUtils.isEmptyBytes(data)) {
            if (sleepStateCallback != null) {
                sleepStateCallback.onSleepState(data[0] > 0);
            }
        }
    }

    /**
     * Passes true as the second getInstance argument, while handleGoalsAchieved passes false. The
     * same byte can therefore map differently for the two notices, and they go to different
     * listeners.
     */
    private void handleGoalsReached(byte[] data) {
        // 运动目标达成
        if (!ByteUtils.isEmptyBytes(data)) {
            if (trainingChangeListener != null) {
                CRPGoalsType type = CRPGoalsType.getInstance(data[0], true);
                trainingChangeListener.onGoalsReached(type);
            }
        }
    }

    /**
     * Only a first byte of exactly 1 reports true; 2 or 0xFF report false.
     */
    private void handleSosState(byte[] data) {
        // sos状态
        if (!ByteUtils.isEmptyBytes(data)) {
            if (sosStateCallback != null) {
                sosStateCallback.onSosState(data[0] == 1);
            }
        }
    }

    /**
     * Parses before checking the listener; a null result is dropped.
     */
    private void handleActivityReminderDetails(byte[] data) {
        // 久坐提醒
        CRPActivityReminderInfo activityReminderInfo = ActivityReminderParser.parseActivityReminder(data);
        if (activityReminderListener != null && activityReminderInfo != null) {
            activityReminderListener.onActivityReminderDetails(activityReminderInfo);
        }
    }

    /**
     * No emptiness or null check: whatever SleepParser returns is forwarded as is.
     */
    private void handleSleepDetails(byte[] data) {
        // 睡眠详细数据
        if (sleepChangeListener != null) {
            sleepChangeListener.onSleepDetails(SleepParser.parseSleepDetails(data));
        }
    }

    private void handleSleepInfo(byte[] data) {
        // 睡眠数据
        if (sleepChangeListener != null) {
            sleepChangeListener.onSleepInfo(SleepParser.parseSleepInfo(data));
        }
    }

    private void handleSleepChronotype(byte[] data) {
        // 睡眠类型
        if (sleepChangeListener != null) {
            sleepChangeListener.onSleepChronotype(SleepParser.parseSleepChronotype(data));
        }
    }

    /**
     * CRPReadBookMode.getInstance maps the first byte; later bytes are ignored.
     */
    private void handleReadBookMode(byte[] data) {
        // 阅读模式
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (readBookModeCallback != null) {
            CRPReadBookMode readBookMode = CRPReadBookMode.getInstance(data[0]);
            readBookModeCallback.onReadBookMode(readBookMode);
        }
    }

    /**
     * The listener receives the payload array built in processPacket itself, whole, with no copy
     * made here.
     */
    private void handleSupportMessages(byte[] data) {
        // 查询支持的信息推送
        if (!ByteUtils.isEmptyBytes(data)) {
            if (messageCallback != null) {
                messageCallback.onSupportMessageList(data);
            }
        }
    }

    /**
     * Positive first byte means supported; bytes 0x80 and above read as unsupported.
     */
    private void handleSleepBloodOxygenSupport(byte[] data) {
        // 查询是否支持睡眠血氧
        if (!ByteUtils.isEmptyBytes(data)) {
            if (bloodOxygenChangeListener != null) {
                bloodOxygenChangeListener.onSupportSleepBloodOxygen(data[0] > 0);
            }
        }
    }

    /**
     * Uses the instance TempParser and drops a null result.
     */
    private void handleHistoryTemp(byte[] data) {
        // 历史体温数据
        if (!ByteUtils.isEmptyBytes(data) && tempChangeListener != null) {
            CRPHistoryTempInfo historyTemp = tempParser.parseHistoryTemp(data);
            if (historyTemp != null) {
                tempChangeListener.onHistoryTempChange(historyTemp);
            }
        }
    }

    /**
     * Parses before the listener check; a null list is not delivered.
     */
    private void handleHistoryStress(byte[] data) {
        // 历史压力数据
        List<CRPHistoryStressInfo> historyStress = StressParser.parseHistoryStress(data);
        if (historyStress != null) {
            if (stressChangeListener != null) {
                stressChangeListener.onHistoryStressChange(historyStress);
            }
        }
    }

    /**
     * The first byte is read as unsigned, so 0xC8 reports a stress of 200.
     */
    private void handleStressChange(byte[] data) {
        // 压力测量
        if (stressChangeListener != null) {
            byte stress = data[0];
            stressChangeListener.onStressChange(ByteUtils.toUnsigned(stress));
        }
    }

    /**
     * The payload is only tested for emptiness. The listener receives packetBuffer, the whole
     * packet including its 6 header bytes.
     */
    private void handleNotWearData(byte[] rawData) {
        if (!ByteUtils.isEmptyBytes(rawData)) {
            if (testListener != null) {
                testListener.onNotWearData(packetBuffer);
            }
        }
    }

    /**
     * The first payload byte selects the event: 0x05 means the air test finished, 0x06 the wear
     * test, and 0x07 or 0x08 a threshold reading. Other values are ignored.
     */
    private void handleThresholdChange(byte[] data) {
        if (thresholdChangeListener == null) {
            return;
        }

        switch (data[0]) {
            case 0x05:
                handleAirTestComplete();
                break;
            case 0x06:
                handleWearTestComplete();
                break;
            case 0x07:
            case 0x08:
                handleThreshold(data);
                break;
        }
    }

    /**
     * Re-checks the listener, which handleThresholdChange has already tested, so it is also safe
     * to call on its own.
     */
    private void handleWearTestComplete() {
        if (thresholdChangeListener != null) {
            thresholdChangeListener.onWearTestComplete();
        }
    }

    private void handleAirTestComplete() {
        if (thresholdChangeListener != null) {
            thresholdChangeListener.onAirTestComplete();
        }
    }

    /**
     * ThresholdParser receives the payload with its selector byte. Only the first two elements of
     * the returned array are forwarded; a null result is dropped.
     */
    private void handleThreshold(byte[] data) {
        if (thresholdChangeListener == null) {
            return;
        }

        int[] threshold = ThresholdParser.parseThreshold(data);
        if (threshold != null) {
            thresholdChangeListener.onThreshold(threshold[0], threshold[1]);
        }
    }

    /**
     * Maps each byte position to whether that byte is positive; {1, 0, 2} gives {0=true, 1=false,
     * 2=true}. The map has one entry per payload byte.
     */
    private void handleSupportHardwareCheck(byte[] data) {
        if (hardwareCheckCallback != null && !ByteUtils.isEmptyBytes(data)) {
            Map<Integer, Boolean> checkresults = new HashMap<>();
            for (int i = 0; i < data.length; i++) {
                checkresults.put(i, data[i] > 0);
            }
            hardwareCheckCallback.onSupportHardwareCheck(checkresults);
        }
    }

    /**
     * Same position-to-flag mapping as handleSupportHardwareCheck, delivered through
     * onHardwareCheckResult instead.
     */
    private void handleHardwareCheckResult(byte[] data) {
        if (hardwareCheckCallback != null && !ByteUtils.isEmptyBytes(data)) {
            Map<Integer, Boolean> checkresults = new HashMap<>();
            for (int i = 0; i < data.length; i++) {
                checkresults.put(i, data[i] > 0);
            }
            hardwareCheckCallback.onHardwareCheckResult(checkresults);
        }
    }

    /**
     * Success means at least one byte differs from 0xFF (-1 as a signed byte). {0xFF, 0xFF, 0x10}
     * gives true, and a payload of only 0xFF bytes gives false. The result is reported through
     * onSARCalibrationSuccess.
     */
    private void handleLightCalibrationResult(byte[] data) {
        if (calibrationCallback == null || ByteUtils.isEmptyBytes(data)) {
            return;
        }

        boolean success = false;
        for (byte datum : data) {
            if (datum != -1) {
                success = true;
                break;
            }
        }
        calibrationCallback.onSARCalibrationSuccess(success);
    }

    /**
     * Acts only on a payload of exactly 8 bytes; other lengths are silently dropped. Comparing the
     * unsigned value with 0xFF has the same effect as comparing the signed byte with -1.
     */
    private void handleSarCalibrationState(byte[] data) {
        if (calibrationStateCallback == null || data.length != 8) {
            return;
        }

        boolean calibrate = false;
        for (byte datum : data) {
            if (ByteUtils.toUnsigned(datum) != 0xFF) {
                calibrate = true;
                break;
            }
        }
        calibrationStateCallback.onSARCalibrationState(calibrate);
    }

    /**
     * Byte 0 chooses the receiver: 0 sends a calibration result and 1 sends a calibration state.
     * Any other value computes the flag and delivers nothing. For {1, 0xFF, 0x20} the scan finds
     * 0x20 and reports state true. A one-byte payload skips the loop and reports false.
     */
    private void handleLightLeakageCalibration(byte[] data) {
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        // 除第一个字节外，任一字节不为0xFF即已校准
        boolean calibrated = false;
        for (int i = 1; i < data.length; i++) {
            if (data[i] != -1) {
                calibrated = true;
                break;
            }
        }

        if (data[0] == 0) {
            if (calibrationCallback != null) {
                calibrationCallback.onLightLeakageCalibrationSuccess(calibrated);
            }
        } else if (data[0] == 1) {
            if (calibrationStateCallback != null) {
                calibrationStateCallback.onLightLeakageCalibrationState(calibrated);
            }
        }
    }

    /**
     * Needs 2 bytes. A positive first byte turns the alert on, and the second byte, read as
     * unsigned, is the threshold, so 0x96 gives 150.
     */
    private void handleHeartRateAlert(byte[] data) {
        if (heartRateAlertCallback == null || data == null || data.length < 2) {
            return;
        }

        boolean heartRateAlertState = data[0] > 0;
        int heartRateAlertThreshold = ByteUtils.toUnsigned(data[1]);
        heartRateAlertCallback.onHeartRateAlert(heartRateAlertState, heartRateAlertThreshold);
    }

    /**
     * A positive first byte means a key is stored; no emptiness check precedes the read.
     */
    private void handleGomoreSavedKey(byte[] data) {
        if (gomoreListener != null) {
            boolean isContainKey = data[0] > 0;
            gomoreListener.onSavedKey(isContainKey);
        }
    }

    /**
     * The entire payload is rendered with ByteUtils.bytesToHex, one string for all its bytes.
     */
    private void handleGomoreEUID(byte[] data) {
        if (gomoreListener != null) {
            String euid = ByteUtils.bytesToHex(data);
            gomoreListener.onEUID(euid);
        }
    }

    /**
     * A positive first byte reports a successful write.
     */
    private void handleWriteKey(byte[] data) {
        if (gomoreListener != null) {
            boolean result = data[0] > 0;
            gomoreListener.onWriteKeyResult(result);
        }
    }

    /**
     * Support needs a non-zero first byte, so an empty payload reports unsupported with day 0. The
     * day is the second byte as a signed value, not converted to unsigned.
     */
    private void handleGomore(byte[] data) {
        if (gomoreListener != null) {
            boolean support = !ByteUtils.isEmptyBytes(data) && data[0] != 0;
            int gomoreDay = data.length > 1 ? data[1] : 0;
            gomoreListener.onSupportGomore(support, gomoreDay);
        }
    }

    /**
     * Byte 0 is skipped and each later byte is mapped to one feature, in order. A one-byte payload
     * delivers an empty list.
     */
    private void handleDisplayFeatures(byte[] data) {
        // 屏显功能列表
        if (ByteUtils.isEmptyBytes(data) || displayListener == null) {
            return;
        }

        List<CRPDisplayFeature> displayFeatureList = new ArrayList<>();
        for (int i = 1; i < data.length; i++) {
            CRPDisplayFeature displayFeature = CRPDisplayFeature.getInstance(data[i]);
            displayFeatureList.add(displayFeature);
        }
        displayListener.onDisplayFeature(displayFeatureList);
    }

    /**
     * Same decoding as handleDisplayFeatures, from byte 1 onward, but reported as the supported
     * set.
     */
    private void handleSupportDisplayFeatures(byte[] data) {
        // 查询支持的屏显功能列表
        if (ByteUtils.isEmptyBytes(data) || displayListener == null) {
            return;
        }

        List<CRPDisplayFeature> displayFeatureList = new ArrayList<>();
        for (int i = 1; i < data.length; i++) {
            CRPDisplayFeature displayFeature = CRPDisplayFeature.getInstance(data[i]);
            displayFeatureList.add(displayFeature);
        }
        displayListener.onSupportDisplayFeature(displayFeatureList);
    }

    /**
     * The whole payload is decoded as UTF-8 text; no terminator or length field is interpreted.
     */
    private void handleFirmwareHash(byte[] data) {
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (firmwareHashCallback != null) {
            String hash = new String(data, StandardCharsets.UTF_8);
            firmwareHashCallback.onHash(hash);
        }
    }

    private void handleActivityReminder() {
        if (activityReminderListener != null) {
            activityReminderListener.onActivityReminder();
        }
    }

    /**
     * The version string is the whole payload decoded as UTF-8.
     */
    private void handleFirmwareVersion(byte[] data) {
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (firmwareVersionCallback != null) {
            String version = new String(data, StandardCharsets.UTF_8);
            firmwareVersionCallback.onVersion(version);
        }
    }

    /**
     * Uses false as the getInstance flag, unlike handleGoalsReached, and reports to the goals
     * listener.
     */
    private void handleGoalsAchieved(byte[] data) {
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (goalsListener != null) {
            CRPGoalsType type = CRPGoalsType.getInstance(data[0], false);
            goalsListener.onGoalsAchieved(type);
        }
    }

    /**
     * Runs with no check of its own: the payload goes straight into PackageOffset, which is handed
     * to the OtaUpdater singleton.
     */
    private void handleDataBlock(byte[] data) {
        PackageOffset packageOffset = new PackageOffset(data);
        OtaUpdater.getInstance().onPackageOffset(packageOffset);
    }

    /**
     * Uses the instance HeartRateParser and forwards its result unchanged.
     */
    private void handleTimingInterval(byte[] data) {
        if (heartRateChangeListener != null) {
            int interval = heartRateParser.parseHeartRateInterval(data);
            heartRateChangeListener.onTimingInterval(interval);
        }
    }

    /**
     * Needs 2 bytes. Bytes 1 and 0 go to bytesToShort in that order, bytes after index 1 are
     * ignored, and the result goes to PackageLengthReporter.
     */
    private void handleSyncStatus(byte[] data) {
        if (2 <= data.length) {
            int syncPkgLen = ByteUtils.bytesToShort(data[1], data[0]);
            PackageLengthReporter.getInstance().reportPackageLength(syncPkgLen);
        }
    }

    /**
     * Needs 2 bytes: a state and an error code, forwarded as raw signed bytes to OtaManager.
     */
    private void handleStatusPair(byte[] data) {
        if (ByteUtils.isEmptyBytes(data) || data.length < 2) {
            return;
        }

        byte state = data[0];
        byte errorCode = data[1];
        OtaManager.getInstance().notifyOtaState(state, errorCode);
    }

    /**
     * Parser-based, single-argument onTrainingState for type 0x01; the parse runs before the
     * listener check.
     */
    private void handleTrainingState(byte[] data) {
        CRPTrainingState trainingState = TrainingParser.parseTrainingState(data);

        if (trainingChangeListener != null && trainingState != null) {
            trainingChangeListener.onTrainingState(trainingState);
        }
    }

    /**
     * The first payload byte selects the kind of training record. Values other than 0x01, 0x03 and
     * 0x05 are ignored.
     */
    private void handleTraining(byte[] data) {
        if (ByteUtils.isEmptyBytes(data) || trainingChangeListener == null) {
            return;
        }

        switch (data[0]) {
            case 0x01:
                // 历史运动信息
                trainingChangeListener.onHistoryTrainingChange(TrainingParser.parseHistoryTraining(data));
                break;

            case 0x03:
                // 当前运动信息
                TrainingParser.parseCurrentTraining(data);
                break;

            case 0x05:
                // 运动信息
                CRPTrainingInfo trainingInfo = TrainingParser.parseTraining(data);
                if (trainingInfo != null) {
                    trainingChangeListener.onTrainingChange(trainingInfo);
                }
                break;
        }
    }

    /**
     * Parses first; the list is delivered only when the listener is set and the list is not null.
     */
    private void handleSupportTrainingList(byte[] data) {
        List<Integer> supportTrainingList = TrainingParser.parseSupportTrainingList(data);
        if (trainingChangeListener != null && supportTrainingList != null) {
            trainingChangeListener.onSupportTrainingList(supportTrainingList);
        }
    }

    /**
     * Needs 2 bytes, both read as unsigned: 0x78 and 0x50 give 120 over 80.
     */
    private void handleBloodPressureChange(byte[] data) {
        // 血压测量
        if (bloodPressureChangeListener != null && 2 <= data.length) {
            int systolic = ByteUtils.toUnsigned(data[0]);
            int diastolic = ByteUtils.toUnsigned(data[1]);
            bloodPressureChangeListener.onBloodPressureChange(systolic, diastolic);
        }
    }

    /**
     * HeartRateParser decides how the payload maps to one heart rate; its result is forwarded
     * unchanged.
     */
    private void handleHeartRate(byte[] data) {
        // 心率测量
        if (heartRateChangeListener != null) {
            int heartRate = heartRateParser.parseHeartRate(data);
            heartRateChangeListener.onHeartRate(heartRate);
        }
    }

    /**
     * The first byte is read as unsigned, so 0x90 gives 144.
     */
    private void handleHrv(byte[] data) {
        // HRV测量
        if (hrvChangeListener != null) {
            int hrv = ByteUtils.toUnsigned(data[0]);
            hrvChangeListener.onHrv(hrv);
        }
    }

    /**
     * Uses the static blood-oxygen parser, not the instance field.
     */
    private void handleBloodOxygen(byte[] data) {
        // 血氧测量
        if (bloodOxygenChangeListener != null) {
            int bloodOxygen = BloodOxygenParser.parseBloodOxygen(data);
            bloodOxygenChangeListener.onBloodOxygen(bloodOxygen);
        }
    }

    /**
     * Any non-zero first byte means ended, so 0x80 counts as true here, unlike the > 0 tests
     * elsewhere.
     */
    private void handleSleepEnd(byte[] data) {
        // 睡眠结束
        if (sleepChangeListener != null) {
            boolean sleepEnd = data[0] != 0;
            sleepChangeListener.onSleepEnd(sleepEnd);
        }
    }

    /**
     * Uses the instance parser and drops a null result.
     */
    private void handleTimingBloodOxygen(byte[] data) {
        // 定时血氧测量
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (bloodOxygenChangeListener != null) {
            CRPTimingBloodOxygenInfo timingBloodOxygenInfo = bloodOxygenParser.parseTimingBloodOxygen(data);
            if (timingBloodOxygenInfo != null) {
                bloodOxygenChangeListener.onTimingBloodOxygen(timingBloodOxygenInfo);
            }
        }
    }

    /**
     * Rejects an empty payload, parses with the instance parser and drops a null result.
     */
    private void handleTimingHeartRate(byte[] data) {
        // 定时心率测量
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (heartRateChangeListener != null) {
            CRPHeartRateInfo timingHeartRate = heartRateParser.parseTimingHeartRate(data);
            if (timingHeartRate != null) {
                heartRateChangeListener.onTimingHeartRate(timingHeartRate);
            }
        }
    }

    /**
     * Rejects an empty payload, parses with the instance HrvParser and drops a null result.
     */
    private void handleTimingHrv(byte[] data) {
        // 定时HRV测量
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (hrvChangeListener != null) {
            CRPTimingHrvInfo timingHrv = hrvParser.parseTimingHrv(data);
            if (timingHrv != null) {
                hrvChangeListener.onTimingHrv(timingHrv);
            }
        }
    }

    /**
     * Rejects an empty payload and drops a null parse result.
     */
    private void handleHistoryStepsDetails(byte[] data) {
        // 历史步数详细数据
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (stepsChangeListener != null) {
            CRPStepsDetailsInfo stepsDetails = StepsParser.parseStepsDetails(data);
            if (stepsDetails != null) {
                stepsChangeListener.onHistoryStepsDetails(stepsDetails);
            }
        }
    }

    /**
     * Uses the instance ActionDetailsParser and drops a null result.
     */
    private void handleActionDetails(byte[] data) {
        // 动作详情
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (actionDetailsListener != null) {
            CRPActionDetailsInfo actionDetails = actionDetailsParser.parseActionDetails(data);
            if (actionDetails != null) {
                actionDetailsListener.onActionDetails(actionDetails);
            }
        }
    }

    /**
     * Parses before the listener check and delivers only a non-null list.
     */
    private void handleHistoryBloodOxygen(byte[] data) {
        // 历史血氧数据
        List<CRPHistoryBloodOxygenInfo> historyBloodOxygen = BloodOxygenParser.parseHistoryBloodOxygen(data);
        if (historyBloodOxygen != null) {
            if (bloodOxygenChangeListener != null) {
                bloodOxygenChangeListener.onHistoryBloodOxygen(historyBloodOxygen);
            }
        }
    }

    /**
     * Parses with the instance HrvParser before the listener check; a null list is dropped.
     */
    private void handleHistoryHrv(byte[] data) {
        // 历史HRV数据
        List<CRPHistoryHrvInfo> historyHrv = hrvParser.parseHistoryHrv(data);
        if (historyHrv != null) {
            if (hrvChangeListener != null) {
                hrvChangeListener.onHistoryHrv(historyHrv);
            }
        }
    }

    /**
     * Parses with the instance HeartRateParser before the listener check; a null list is dropped.
     */
    private void handleHistoryHeartRate(byte[] data) {
        // 历史心率数据
        List<CRPHistoryHeartRateInfo> historyHeartRate = heartRateParser.parseHistoryHeartRate(data);
        if (historyHeartRate != null) {
            if (heartRateChangeListener != null) {
                heartRateChangeListener.onHistoryHeartRate(historyHeartRate);
            }
        }
    }

    /**
     * Delivers a list of Long values from the parser; a null list is dropped.
     */
    private void handleHistoryDailyTraining(byte[] data) {
        // 历史每日运动
        List<Long> dailyTrainingTimestamps = TrainingParser.parseHistoryDailyTraining(data);
        if (trainingChangeListener != null && dailyTrainingTimestamps != null) {
            trainingChangeListener.onHistoryDailyTrainingChange(dailyTrainingTimestamps);
        }
    }

    /**
     * The parsed list is forwarded without a null check.
     */
    private void handleHistorySleepList(byte[] data) {
        // 历史睡眠列表数据
        if (sleepChangeListener != null) {
            sleepChangeListener.onHistorySleepListChange(SleepParser.parseHistorySleepList(data));
        }
    }

    /**
     * Byte 0 selects the day, and the parser still receives the whole payload including that byte.
     */
    private void handleHistorySteps(byte[] data) {
        // 历史步数
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        CRPHistoryDay historyDay = CRPHistoryDay.getInstance(data[0]);
        if (stepsChangeListener != null) {
            stepsChangeListener.onHistorySteps(historyDay, StepsParser.parseHistorySteps(data));
        }
    }

    /**
     * Byte 0 selects the day. The payload, day byte included, is parsed with parseSleepInfo, the
     * same parser used by command 0x06 of type 0x07.
     */
    private void handleHistorySleep(byte[] data) {
        // 历史睡眠
        if (ByteUtils.isEmptyBytes(data)) {
            return;
        }

        if (sleepChangeListener != null) {
            CRPHistoryDay historyDay = CRPHistoryDay.getInstance(data[0]);
            sleepChangeListener.onHistorySleepChange(historyDay, SleepParser.parseSleepInfo(data));
        }
    }

    /**
     * Each setter only stores the reference. Passing null stops events of that kind, because each
     * handler that uses a field tests it before calling it. A replacement takes effect from the
     * next notification that reaches the handler.
     */
    public void setActivationStateCallback(CRPActivationStateCallback callback) {
        activationStateCallback = callback;
    }

    public void setAlarmCallback(CRPAlarmCallback callback) {
        alarmCallback = callback;
    }

    public void setCalibrationCallback(CRPCalibrationCallback callback) {
        calibrationCallback = callback;
    }

    public void setCalibrationStateCallback(CRPCalibrationStateCallback callback) {
        calibrationStateCallback = callback;
    }

    public void setDeviceInfoCallback(CRPDeviceInfoCallback callback) {
        deviceInfoCallback = callback;
    }

    public void setFirmwareHashCallback(CRPFirmwareHashCallback callback) {
        firmwareHashCallback = callback;
    }

    public void setFirmwareVersionCallback(CRPFirmwareVersionCallback callback) {
        firmwareVersionCallback = callback;
    }

    public void setHardwareCheckCallback(CRPHardwareCheckCallback callback) {
        hardwareCheckCallback = callback;
    }

    public void setHeartRateAlertCallback(CRPHeartRateAlertCallback callback) {
        heartRateAlertCallback = callback;
    }

    public void setMeasureStateCallback(CRPMeasureStateCallback callback) {
        measureStateCallback = callback;
    }

    public void setMessageCallback(CRPMessageCallback callback) {
        messageCallback = callback;
    }

    public void setRFPowerCallback(CRPRFPowerCallback callback) {
        rfPowerCallback = callback;
    }

    public void setReadBookModeCallback(CRPReadBookModeCallback callback) {
        readBookModeCallback = callback;
    }

    public void setSettingCallback(CRPSettingCallback callback) {
        settingCallback = callback;
    }

    public void setSleepStateCallback(CRPSleepStateCallback callback) {
        sleepStateCallback = callback;
    }

    public void setSosStateCallback(CRPSosStateCallback callback) {
        sosStateCallback = callback;
    }

    public void setVibrationLevelCallback(CRPVibrationLevelCallback callback) {
        vibrationLevelCallback = callback;
    }

    public void setActionDetailsListener(CRPActionDetailsListener listener) {
        actionDetailsListener = listener;
    }

    public void setActivityReminderListener(CRPActivityReminderListener listener) {
        activityReminderListener = listener;
    }

    public void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener listener) {
        bloodOxygenChangeListener = listener;
    }

    public void setBloodPressureChangeListener(CRPBloodPressureChangeListener listener) {
        bloodPressureChangeListener = listener;
    }

    public void setDeviceVoltageListener(CRPDeviceVoltageListener listener) {
        deviceVoltageListener = listener;
    }

    public void setDisplayListener(CRPDisplayListener listener) {
        displayListener = listener;
    }

    public void setGoalsListener(CRPGoalsListener listener) {
        goalsListener = listener;
    }

    public void setGomoreListener(CRPGomoreListener listener) {
        gomoreListener = listener;
    }

    public void setHeartRateChangeListener(CRPHeartRateChangeListener listener) {
        heartRateChangeListener = listener;
    }

    public void setHrvChangeListener(CRPHrvChangeListener listener) {
        hrvChangeListener = listener;
    }

    public void setRemoteControlDetailsListener(CRPRemoteControlDetailsListener listener) {
        remoteControlDetailsListener = listener;
    }

    public void setShutterListener(CRPShutterListener listener) {
        shutterListener = listener;
    }

    public void setSleepChangeListener(CRPSleepChangeListener listener) {
        sleepChangeListener = listener;
    }

    public void setStepsChangeListener(CRPStepsChangeListener listener) {
        stepsChangeListener = listener;
    }

    public void setStressChangeListener(CRPStressChangeListener listener) {
        stressChangeListener = listener;
    }

    public void setTempChangeListener(CRPTempChangeListener listener) {
        tempChangeListener = listener;
    }

    public void setTestListener(CRPTestListener listener) {
        testListener = listener;
    }

    public void setThresholdChangeListener(CRPThresholdChangeListener listener) {
        thresholdChangeListener = listener;
    }

    public void setTrainingChangeListener(CRPTrainingChangeListener listener) {
        trainingChangeListener = listener;
    }

    public void setWearStateChangeListener(CRPWearStateChangeListener listener) {
        wearStateChangeListener = listener;
    }
}
