/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served): the connection interface,
 * generated from the @Override methods of the project's app.ble.connection.CrpBleConnectionImpl.
 */
package com.crrepa.ble.conn;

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

public interface CRPBleConnection {
    void abortOta();

    void calculateThreshold();

    void checkFirmwareVersion(CRPNewFirmwareVersionCallback callback, String currenetVersion, CRPFirmwareCheckType type);

    void clearDeviceInfo(CRPDeviceInfoCallback callback);

    void close();

    boolean connect();

    void deleteAlarm(byte alarmId);

    void deleteAllAlarm();

    void disableTimingBloodOxygen();

    void disableTimingHeartRate();

    void disableTimingHrv();

    void disableTimingTemp();

    void enabelShutter(boolean enable);

    void enableSos(boolean enable);

    void enableTimingBloodOxygen(int interval);

    void enableTimingHeartRate(int interval);

    void enableTimingHrv(int interval);

    void enableTimingTemp();

    void queryActionDetails(CRPHistoryDay day);

    void queryActivationState(CRPActivationStateCallback callback);

    void queryActivityReminder();

    void queryAllAlarm(CRPAlarmCallback callback);

    void queryAutoLock();

    void queryBattery();

    void queryBootLoaderState(CRPBootLoaderCallback callback);

    void queryBrightness();

    void queryCurrentSteps();

    void queryDailyGoals();

    void queryDailyTraining(int currentTimestamp);

    void queryDisplayFeature();

    void queryFirmwareHash(CRPFirmwareHashCallback callback);

    void queryFirmwareVersion(CRPFirmwareVersionCallback callback);

    void queryGomoreEUID();

    void queryHardwareCheckResult();

    void queryHeartRateAlert(CRPHeartRateAlertCallback callback);

    void queryHistoryBloodOxygen();

    void queryHistoryDailyTraining();

    void queryHistoryHeartRate();

    void queryHistoryHrv();

    void queryHistorySleep(CRPHistoryDay day);

    void queryHistorySleepList();

    void queryHistorySteps(CRPHistoryDay day);

    void queryHistoryStepsDetails(CRPHistoryDay day);

    void queryHistoryStress();

    void queryHistoryTemp(CRPHistoryDay day);

    void queryHistoryTimingBloodOxygen(CRPHistoryDay day);

    void queryHistoryTimingHeartRate(CRPHistoryDay day);

    void queryHistoryTimingHrv(CRPHistoryDay day);

    void queryHistoryTraining();

    void queryHistoryVoltage(CRPHistoryDay day);

    void queryMeasureState(CRPMeasureStateCallback callback);

    void queryOtaState(CRPOtaStateCallback callback);

    void queryRFPower(CRPRFPowerCallback callback);

    void queryReadBookMode(CRPReadBookModeCallback callback);

    void queryRealTimeBattery();

    void queryRemoteControlDetails();

    void querySARCalibrationState(CRPCalibrationStateCallback callback);

    void querySavedGomoreKey();

    void querySettingInfo(CRPSettingCallback settingCallback);

    void queryShutterState();

    void querySleepChronotype();

    void querySleepDetails(int currentTimestamp);

    void querySleepInfo(int offset);

    void querySleepState(CRPSleepStateCallback callback);

    void querySosState(CRPSosStateCallback callback);

    void querySupportDisplayFeature();

    void querySupportGomore();

    void querySupportHardwareCheck(CRPHardwareCheckCallback callback);

    void querySupportMessageList(CRPMessageCallback callback);

    void querySupportSleepOxygen();

    void querySupportTestList();

    void querySupportTraining();

    void queryTestNotWornData();

    void queryTestSleepData();

    void queryTestWearState();

    void queryThreshold();

    void queryTimingBloodOxygenState();

    void queryTimingHeartRateState();

    void queryTimingHrvState();

    void queryTimingTempState();

    void queryTraining(int currentTimestamp);

    void queryTrainingDayGoals();

    void queryTrainingState();

    void queryVibrationLevel(CRPVibrationLevelCallback callback);

    void readDeviceRssi();

    void removeBond();

    void reset();

    void resetActivation();

    void restart();

    void sendActivityReminder(CRPActivityReminderInfo activity);

    void sendAlarm(CRPAlarmInfo alarm);

    void sendAutoLock(byte autoLocak);

    void sendBindingReminder();

    void sendBrightness(byte brightness);

    void sendDailyGoals(CRPDailyGoalsInfo dailyGoals);

    void sendDeviceInfo(String oppoManufacturer, String oppoDevice, CRPDeviceInfoCallback deviceInfoCallback);

    void sendDisplayFeature(List<CRPDisplayFeature> displayFeatures);

    void sendGoalsComplete(byte goalsComplete);

    void sendGomoreKey(String key);

    void sendHeartRateAlert(boolean heartRateAlertEnable, byte highHeartRateValue);

    void sendMessage(byte type);

    void sendRFPower(CRPRFPower powerType);

    void sendReadBookMode(CRPReadBookMode mode);

    void sendRemoteControlState(boolean remoteControlEnable, CRPRemoteControlStateCallback callback);

    void sendRemoteControlType(CRPRemoteControlType remoteControlType);

    void sendScreenResolution(int width, int height);

    void sendSettingInfo(CRPSettingInfo settingInfo);

    void sendSleepEnd();

    void sendTrainingDayGoals(CRPTrainingDayGoalsInfo trainingDayGoals);

    void sendTrainingGoalsComplete(byte goalsComplete);

    void sendTrainingState(CRPTrainingState trainingState, CRPTrainingGoalsInfo trainingGoals);

    void sendUserInfo(CRPUserInfo userInfo);

    void sendVibrationLevel(CRPVibrationLevel level);

    void setActionDetailsListener(CRPActionDetailsListener listener);

    void setActivityReminderListener(CRPActivityReminderListener listener);

    void setBatteryListener(CRPBatteryListener listener);

    void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener listener);

    void setBloodPressureListener(CRPBloodPressureChangeListener listener);

    void setConnectionStateListener(CRPBleConnectionStateListener listener);

    void setDeviceRssiListener(CRPDeviceRssiListener listener);

    void setDisplayListener(CRPDisplayListener listener);

    void setGoalsListener(CRPGoalsListener listener);

    void setGomoreListener(CRPGomoreListener listener);

    void setHeartRateChangeListener(CRPHeartRateChangeListener listener);

    void setHrvChangeListener(CRPHrvChangeListener listener);

    void setRemoteControlDetailsListener(CRPRemoteControlDetailsListener listener);

    void setShutterListener(CRPShutterListener listener);

    void setSleepChangeListener(CRPSleepChangeListener listener);

    void setStepsChangeListener(CRPStepsChangeListener listener);

    void setStressChangeListener(CRPStressChangeListener listener);

    void setTempChangeListener(CRPTempChangeListener listener);

    void setTestListener(CRPTestListener listener);

    void setThresholdChangeListener(CRPThresholdChangeListener listener);

    void setTrainingListener(CRPTrainingChangeListener listener);

    void setVoltageListener(CRPDeviceVoltageListener listener);

    void setWearStateChangeListener(CRPWearStateChangeListener listener);

    void shutDown(CRPShutDownCallback callback);

    void startActivation(CRPActivationState activationState, long activationTime);

    void startAirThreshold();

    void startFindDevice();

    void startLightLeakageCalibration(CRPCalibrationCallback callback);

    void startMeasureBloodOxygen();

    void startMeasureBloodPressure();

    void startMeasureHeartRate();

    void startMeasureHrv();

    void startMeasureStress();

    void startOta(CRPOtaMcu mcu, CRPOtaListener otaListener);

    void startOta(CRPOtaMcu mcu, File file, CRPOtaListener otaListener);

    void startSARCalibration(CRPCalibrationCallback callback);

    void startTest();

    void startTraining(byte trainingType, CRPTrainingGoalsInfo goalsInfo);

    void startWearThreshold();

    void stopFindDevice();

    void stopMeasureBloodOxygen();

    void stopMeasureBloodPressure();

    void stopMeasureHeartRate();

    void stopMeasureHrv();

    void stopMeasureStress();

    void syncTime();
}
