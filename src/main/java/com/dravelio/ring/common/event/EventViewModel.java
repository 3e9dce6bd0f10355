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
 * Holds app-wide event channels as public fields. TodayProgressBarHelper reaches it through
 * RingApplication.eventViewModel, so senders and observers must use that same instance for a value
 * to arrive.
 */
public class EventViewModel extends ViewModel {

    /**
     * Fields are public and not final. Assigning a new EventLiveData to one would leave observers
     * registered on the old object with no further values. Each field is its own channel even
     * where payload types match.
     */
    public EventLiveData<ActivityEntity> activityEntityEvent = new EventLiveData<>();
    /**
     * Five channels carry a Date and are not interchangeable. A value posted to dateChangedEvent
     * never reaches observers of dateSelectedEvent, so pick the one the receiving screen observes.
     */
    public EventLiveData<Date> dateSelectedEvent = new EventLiveData<>();
    public EventLiveData<Date> dateChangedEvent = new EventLiveData<>();
    public EventLiveData<Date> dateRequestedEvent = new EventLiveData<>();
    public EventLiveData<Date> dateUpdatedEvent = new EventLiveData<>();
    public EventLiveData<Date> dateResetEvent = new EventLiveData<>();
    public EventLiveData<TimingStepsEntity> timingStepsEvent = new EventLiveData<>();
    public EventLiveData<RecoveryEntity> recoveryEvent = new EventLiveData<>();
    public EventLiveData<Boolean> recoveryReadyEvent = new EventLiveData<>();
    public EventLiveData<Integer> recoveryScoreEvent = new EventLiveData<>();
    public EventLiveData<Boolean> recoveryRefreshEvent = new EventLiveData<>();
    public EventLiveData<Integer> pageIndexEvent = new EventLiveData<>();
    public EventLiveData<Integer> tabIndexEvent = new EventLiveData<>();
    public EventLiveData<Integer> chartTypeEvent = new EventLiveData<>();
    public EventLiveData<Integer> dataTypeEvent = new EventLiveData<>();
    /**
     * A Bundle carries no fixed keys, so sender and observer must agree on key names and value
     * types themselves.
     */
    public EventLiveData<Bundle> bundleEvent = new EventLiveData<>();
    public EventLiveData<StressEntity> stressEvent = new EventLiveData<>();
    public EventLiveData<StressEntity> stressChangedEvent = new EventLiveData<>();
    public EventLiveData<Boolean> stressMeasuringEvent = new EventLiveData<>();
    public EventLiveData<Boolean> stressRefreshEvent = new EventLiveData<>();
    public EventLiveData<BloodOxygenEntity> bloodOxygenEvent = new EventLiveData<>();
    public EventLiveData<BloodOxygenEntity> bloodOxygenChangedEvent = new EventLiveData<>();
    public EventLiveData<TimingBloodOxygenEntity> timingBloodOxygenEvent = new EventLiveData<>();
    public EventLiveData<HrvEntity> hrvEvent = new EventLiveData<>();
    public EventLiveData<HrvEntity> hrvChangedEvent = new EventLiveData<>();
    public EventLiveData<TimingHrvEntity> timingHrvEvent = new EventLiveData<>();
    public EventLiveData<TimingHrvEntity> timingHrvChangedEvent = new EventLiveData<>();
    public EventLiveData<HeartRateEntity> heartRateEvent = new EventLiveData<>();
    public EventLiveData<HeartRateEntity> heartRateChangedEvent = new EventLiveData<>();
    public EventLiveData<HeartRateEntity> heartRateMeasuredEvent = new EventLiveData<>();
    public EventLiveData<TimingHeartRateEntity> timingHeartRateEvent = new EventLiveData<>();
    public EventLiveData<TimingHeartRateEntity> timingHeartRateChangedEvent = new EventLiveData<>();
    public EventLiveData<Boolean> heartRateRefreshEvent = new EventLiveData<>();
    public EventLiveData<List<SleepEntity>> sleepListEvent = new EventLiveData<>();
    public EventLiveData<ZenneVikEntity> zenneVikEvent = new EventLiveData<>();
    public EventLiveData<SleepChronotypeEntity> sleepChronotypeEvent = new EventLiveData<>();
    /**
     * timestampEvent and dateMillisEvent both carry a Long and are separate channels.
     */
    public EventLiveData<Long> timestampEvent = new EventLiveData<>();
    public EventLiveData<CRPTrainingState> trainingStateEvent = new EventLiveData<>();
    public EventLiveData<Boolean> trainingRefreshEvent = new EventLiveData<>();
    /**
     * This is the only channel built as UnPeekLiveData through its builder instead of
     * EventLiveData. Changing its type changes the calls both senders and observers make, so both
     * sides must change together.
     */
    public UnPeekLiveData<CRPFirmwareVersionInfo> firmwareVersionEvent = new UnPeekLiveData.a<CRPFirmwareVersionInfo>().b(true).a();
    public EventLiveData<Boolean> firmwareUpgradeEvent = new EventLiveData<>();
    public EventLiveData<HeartRateAlertEntity> heartRateAlertEvent = new EventLiveData<>();
    public EventLiveData<Boolean> heartRateAlertEnabledEvent = new EventLiveData<>();
    public EventLiveData<Boolean> connectStateEvent = new EventLiveData<>();
    public EventLiveData<Boolean> syncStateEvent = new EventLiveData<>();
    public EventLiveData<MeasureEvent> touchEvent = new EventLiveData<>();
    public EventLiveData<String> messageEvent = new EventLiveData<>();
    public EventLiveData<Boolean> messageShownEvent = new EventLiveData<>();
    public EventLiveData<WorkOutRecordsEntity> workOutRecordsEvent = new EventLiveData<>();
    public EventLiveData<Integer> workoutTypeEvent = new EventLiveData<>();
    public EventLiveData<Integer> workoutStateEvent = new EventLiveData<>();
    /**
     * Observers receive the same StringBuilder object that was posted, so a sender that keeps
     * appending to it changes what they read.
     */
    public EventLiveData<StringBuilder> stringBuilderEvent = new EventLiveData<>();
    public EventLiveData<String> titleEvent = new EventLiveData<>();
    public EventLiveData<String> contentEvent = new EventLiveData<>();
    public EventLiveData<Boolean> smartTouchEnabledEvent = new EventLiveData<>();
    public EventLiveData<SmartTouchModel> smartTouchEvent = new EventLiveData<>();
    public EventLiveData<Boolean> smartTouchRefreshEvent = new EventLiveData<>();
    public EventLiveData<Boolean> settingsChangedEvent = new EventLiveData<>();
    public EventLiveData<Boolean> profileChangedEvent = new EventLiveData<>();
    public EventLiveData<Integer> cycleIndexEvent = new EventLiveData<>();
    public EventLiveData<PhysiologicalToCalenderEvent> physiologicalCalendarEvent = new EventLiveData<>();
    public EventLiveData<PhysiologicalSettingFinishEvent> physiologicalSettingFinishEvent = new EventLiveData<>();
    public EventLiveData<Boolean> physiologicalRefreshEvent = new EventLiveData<>();
    public EventLiveData<Boolean> physiologicalEnabledEvent = new EventLiveData<>();
    public EventLiveData<Long> dateMillisEvent = new EventLiveData<>();
    public EventLiveData<Boolean> todayRefreshEvent = new EventLiveData<>();
    /**
     * TodayProgressBarHelper.updateProgress posts here with postValue on every call. That includes
     * repeat calls for a type already counted as answered.
     */
    public EventLiveData<TodayProgressBarHelper.InfoType> infoTypeEvent = new EventLiveData<>();
    public EventLiveData<Boolean> progressFinishedEvent = new EventLiveData<>();
    public EventLiveData<Integer> progressEvent = new EventLiveData<>();
    public EventLiveData<Boolean> homeRefreshEvent = new EventLiveData<>();
    public EventLiveData<Boolean> deviceBoundEvent = new EventLiveData<>();
    public EventLiveData<Boolean> deviceUnboundEvent = new EventLiveData<>();
    public EventLiveData<Boolean> bluetoothStateEvent = new EventLiveData<>();
    public EventLiveData<Boolean> networkStateEvent = new EventLiveData<>();
    public EventLiveData<Boolean> loginStateEvent = new EventLiveData<>();

}
