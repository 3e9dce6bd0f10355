/*
 * Holds one shared set of event channels that let parts of the app pass values to each other
 * without direct references: a producer posts a value into a public field, and code observing that
 * same field receives it. The fields are grouped loosely by subject: dates, health readings for
 * steps, recovery, stress, blood oxygen, HRV, heart rate and sleep, then workouts, device
 * connection and sync, settings and UI refresh signals. Each field is its own channel, so a value
 * reaches only observers of that exact field. The instance is reached through
 * RingApplication.eventViewModel; TodayProgressBarHelper.updateProgress, for example, posts into
 * infoTypeEvent. No method coordinates the fields, so producers and observers must agree on which
 * field and which payload mean what.
 */
package com.dravelio.ring.common.event;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.health.MeasureEvent;
import com.dravelio.ring.health.dorlalor.event.PhysiologicalSettingFinishEvent;
import com.dravelio.ring.health.dorlalor.event.PhysiologicalToCalenderEvent;
import com.dravelio.ring.user.touch.SmartTouchModel;

import java.util.Date;
import java.util.List;

/**
 * Extends ViewModel but defines no methods or logic of its own; all behaviour comes from the
 * channel objects in its public fields, which are not final and can be replaced by any code
 * holding the instance.
 */
public class EventViewModel extends ViewModel {

    /**
     * Every channel except firmwareVersionEvent is an EventLiveData built with the no-argument
     * constructor, so no initial value is passed in.
     */
    public EventLiveData<ActivityEntity> activityEntityEvent = new EventLiveData<>();
    /**
     * Five channels carry a Date and are not interchangeable. A value posted to monthChanged
     * never reaches observers of selectedDate, so pick the one the receiving screen observes.
     */
    public EventLiveData<Date> selectedDate = new EventLiveData<>();
    public EventLiveData<Date> monthChanged = new EventLiveData<>();
    public EventLiveData<Date> startDate = new EventLiveData<>();
    public EventLiveData<Date> endDate = new EventLiveData<>();
    public EventLiveData<Date> dateResetEvent = new EventLiveData<>();
    public EventLiveData<TimingStepsEntity> timingStepsEvent = new EventLiveData<>();
    /**
     * Recovery is split over four channels with different payloads: the full RecoveryEntity here,
     * a Boolean readiness flag, an Integer score and a Boolean request flag. A screen that needs
     * both the score and the entity must observe two fields.
     */
    public EventLiveData<RecoveryEntity> recoveryEvent = new EventLiveData<>();
    public EventLiveData<Boolean> recoveryReadyEvent = new EventLiveData<>();
    public EventLiveData<Integer> recoveryScoreEvent = new EventLiveData<>();
    public EventLiveData<Boolean> recoveryRequested = new EventLiveData<>();
    /**
     * These four Integer channels share a payload type, so posting a page index into tabIndexEvent
     * compiles and reaches the wrong observers; the meaning of each integer is settled only by the
     * code that posts and reads it.
     */
    public EventLiveData<Integer> pageIndexEvent = new EventLiveData<>();
    public EventLiveData<Integer> tabIndexEvent = new EventLiveData<>();
    public EventLiveData<Integer> chartTypeEvent = new EventLiveData<>();
    public EventLiveData<Integer> dataTypeEvent = new EventLiveData<>();
    /**
     * The field does not type-check what goes inside the Bundle, so sender and receiver must agree
     * on its keys and value types.
     */
    public EventLiveData<Bundle> bundleEvent = new EventLiveData<>();
    /**
     * stress and stressChangedEvent both carry StressEntity but are separate channels; the same
     * holds for the paired blood oxygen, HRV and heart rate fields below.
     */
    public EventLiveData<StressEntity> stress = new EventLiveData<>();
    public EventLiveData<StressEntity> stressChangedEvent = new EventLiveData<>();
    public EventLiveData<Boolean> stressMeasuringEvent = new EventLiveData<>();
    public EventLiveData<Boolean> stressRefreshEvent = new EventLiveData<>();
    public EventLiveData<BloodOxygenEntity> bloodOxygen = new EventLiveData<>();
    public EventLiveData<BloodOxygenEntity> latestBloodOxygen = new EventLiveData<>();
    public EventLiveData<TimingBloodOxygenEntity> timingBloodOxygen = new EventLiveData<>();
    public EventLiveData<HrvEntity> hrv = new EventLiveData<>();
    public EventLiveData<HrvEntity> latestHrv = new EventLiveData<>();
    public EventLiveData<TimingHrvEntity> timingHrvEvent = new EventLiveData<>();
    /**
     * yesterdayHrv uses the same TimingHrvEntity type as timingHrvEvent, so which day a posted
     * entity covers is not encoded in the type, only in the field it is posted to.
     */
    public EventLiveData<TimingHrvEntity> yesterdayHrv = new EventLiveData<>();
    /**
     * Three heart rate channels carry a single HeartRateEntity and two carry
     * TimingHeartRateEntity; observers choose between measured, latest and live readings by field
     * alone.
     */
    public EventLiveData<HeartRateEntity> measuredHeartRate = new EventLiveData<>();
    public EventLiveData<HeartRateEntity> latestHeartRate = new EventLiveData<>();
    public EventLiveData<HeartRateEntity> heartRateLiveData = new EventLiveData<>();
    public EventLiveData<TimingHeartRateEntity> timingHeartRateEvent = new EventLiveData<>();
    public EventLiveData<TimingHeartRateEntity> yesterdayHeartRate = new EventLiveData<>();
    public EventLiveData<Boolean> heartRateRefreshEvent = new EventLiveData<>();
    /**
     * Carries a whole List of SleepEntity in each post rather than one entity at a time.
     */
    public EventLiveData<List<SleepEntity>> sleepListEvent = new EventLiveData<>();
    public EventLiveData<ZenneVikEntity> zenneVik = new EventLiveData<>();
    public EventLiveData<SleepChronotypeEntity> sleepChronotype = new EventLiveData<>();
    /**
     * currentTime and detectedTime both carry a Long and are separate channels.
     */
    public EventLiveData<Long> currentTime = new EventLiveData<>();
    public EventLiveData<CRPTrainingState> trainingStateEvent = new EventLiveData<>();
    public EventLiveData<Boolean> supportTrainingListLoaded = new EventLiveData<>();
    /**
     * The only channel built as UnPeekLiveData, through its Builder, with setAllowNullValue(true)
     * so that a null CRPFirmwareVersionInfo can be posted; observers must handle null.
     */
    public UnPeekLiveData<CRPFirmwareVersionInfo> firmwareVersionEvent = new UnPeekLiveData.Builder<CRPFirmwareVersionInfo>().setAllowNullValue(true).create();
    public EventLiveData<Boolean> firmwareUpgraded = new EventLiveData<>();
    public EventLiveData<HeartRateAlertEntity> heartRateAlertEvent = new EventLiveData<>();
    public EventLiveData<Boolean> heartRateAlertEnabledEvent = new EventLiveData<>();
    public EventLiveData<Integer> connectStateEvent = new EventLiveData<>();
    public EventLiveData<Boolean> loadingStateEvent = new EventLiveData<>();
    public EventLiveData<MeasureEvent> measureEvent = new EventLiveData<>();
    public EventLiveData<String> messageEvent = new EventLiveData<>();
    public EventLiveData<Boolean> messageShownEvent = new EventLiveData<>();
    public EventLiveData<WorkOutRecordsEntity> workOutRecordLiveData = new EventLiveData<>();
    public EventLiveData<Integer> workoutTypeEvent = new EventLiveData<>();
    public EventLiveData<Integer> workoutStateEvent = new EventLiveData<>();
    /**
     * Carries a StringBuilder, a mutable type, rather than a String like titleEvent and
     * contentEvent.
     */
    public EventLiveData<StringBuilder> dateTitle = new EventLiveData<>();
    public EventLiveData<String> titleEvent = new EventLiveData<>();
    public EventLiveData<String> contentEvent = new EventLiveData<>();
    public EventLiveData<Boolean> smartTouchEnabledEvent = new EventLiveData<>();
    public EventLiveData<SmartTouchModel> smartTouchModel = new EventLiveData<>();
    public EventLiveData<Boolean> smartTouchRefreshEvent = new EventLiveData<>();
    public EventLiveData<Boolean> displaySettingsChanged = new EventLiveData<>();
    public EventLiveData<Boolean> goalsChanged = new EventLiveData<>();
    public EventLiveData<Integer> cycleIndexEvent = new EventLiveData<>();
    public EventLiveData<PhysiologicalToCalenderEvent> toCalendarEvent = new EventLiveData<>();
    public EventLiveData<PhysiologicalSettingFinishEvent> settingFinishEvent = new EventLiveData<>();
    public EventLiveData<Boolean> physiologicalRefreshEvent = new EventLiveData<>();
    public EventLiveData<Boolean> physiologicalEnabledEvent = new EventLiveData<>();
    public EventLiveData<Long> detectedTime = new EventLiveData<>();
    public EventLiveData<Boolean> todayRefreshEvent = new EventLiveData<>();
    /**
     * Receives each InfoType passed to TodayProgressBarHelper.updateProgress, which records it as
     * a response and then posts it. A repeated type is posted again even though the helper stores
     * it only once.
     */
    public EventLiveData<TodayProgressBarHelper.InfoType> infoTypeEvent = new EventLiveData<>();
    public EventLiveData<Boolean> progressFastFinishEvent = new EventLiveData<>();
    public EventLiveData<Integer> progressEvent = new EventLiveData<>();
    public EventLiveData<Boolean> homeRefreshEvent = new EventLiveData<>();
    public EventLiveData<Boolean> deviceBound = new EventLiveData<>();
    public EventLiveData<Boolean> deviceUnboundEvent = new EventLiveData<>();
    public EventLiveData<Boolean> bleEnabled = new EventLiveData<>();
    public EventLiveData<Boolean> networkState = new EventLiveData<>();
    public EventLiveData<Boolean> loginStateEvent = new EventLiveData<>();

    /**
     * The remaining fields mostly carry device, sync and setting state as Boolean flags or Integer
     * codes; the Integer ones, such as batteryLevel, cameraState, chargingChanged and the two
     * unit-system fields, have no range enforced here.
     */
    public EventLiveData<Boolean> timingBloodOxygenEnabled = new EventLiveData<>();
    public EventLiveData<Boolean> sleepSyncFinished = new EventLiveData<>();
    public EventLiveData<Boolean> syncFinished = new EventLiveData<>();
    public EventLiveData<Boolean> bondResult = new EventLiveData<>();
    public EventLiveData<Integer> batteryLevel = new EventLiveData<>();
    public EventLiveData<Boolean> bandChanged = new EventLiveData<>();
    public EventLiveData<Boolean> autoMeasure = new EventLiveData<>();
    public EventLiveData<Integer> cameraState = new EventLiveData<>();
    public EventLiveData<Boolean> takePhotoEvent = new EventLiveData<>();
    public EventLiveData<Boolean> shutterState = new EventLiveData<>();
    public EventLiveData<Integer> chargingChanged = new EventLiveData<>();
    public EventLiveData<Boolean> connectable = new EventLiveData<>();
    public EventLiveData<Boolean> connectionEvent = new EventLiveData<>();
    public EventLiveData<Boolean> workoutRemoved = new EventLiveData<>();
    public EventLiveData<Boolean> deviceReady = new EventLiveData<>();
    public EventLiveData<Boolean> measureAvailable = new EventLiveData<>();
    public EventLiveData<Integer> measureStatus = new EventLiveData<>();
    public EventLiveData<Boolean> settingsRefresh = new EventLiveData<>();
    public EventLiveData<Boolean> historyTempSynced = new EventLiveData<>();
    public EventLiveData<Integer> temperatureSystemEvent = new EventLiveData<>();
    public EventLiveData<Integer> measurementSystem = new EventLiveData<>();
    public EventLiveData<Boolean> insightReminderSet = new EventLiveData<>();
    public EventLiveData<Integer> insightUpdated = new EventLiveData<>();
    public EventLiveData<Boolean> notificationChanged = new EventLiveData<>();
    public EventLiveData<Boolean> recordingState = new EventLiveData<>();
    /**
     * screenActionLiveData, tabLayoutRefresh and todayProgressComplete carry String payloads, so
     * receivers must match the exact strings the senders use.
     */
    public EventLiveData<String> screenActionLiveData = new EventLiveData<>();
    public EventLiveData<Boolean> statisticsLiveData = new EventLiveData<>();
    public EventLiveData<Boolean> trainingFinishedLiveData = new EventLiveData<>();
    public EventLiveData<Boolean> workOutSynced = new EventLiveData<>();
    public EventLiveData<String> tabLayoutRefresh = new EventLiveData<>();
    public EventLiveData<Boolean> timeChanged = new EventLiveData<>();
    public EventLiveData<Boolean> timeSelected = new EventLiveData<>();
    public EventLiveData<String> todayProgressComplete = new EventLiveData<>();
    public EventLiveData<Integer> userAge = new EventLiveData<>();
    public EventLiveData<Boolean> wearState = new EventLiveData<>();
    public EventLiveData<Boolean> workoutRecommendEvent = new EventLiveData<>();
    public EventLiveData<Integer> modeEvent = new EventLiveData<>();
    public EventLiveData<Integer> cardData = new EventLiveData<>();
    public EventLiveData<Integer> recommendSleepTimeLiveData = new EventLiveData<>();
    public EventLiveData<Boolean> activityReminderEnabled = new EventLiveData<>();

}
