/*
 * Handles training callbacks from the ring SDK and drives two request chains. Training state
 * changes update MeasureState and are posted to observers. An END state asks for the training
 * history; entries with a start time above 1000 are queued and requested one at a time, and each
 * onTrainingChange saves one record and requests the next. The daily-training history works the
 * same way through dailyTimeStamps: each onDailyTrainingChange inserts a workout record and pulls
 * the next queued day, and workOutSynced is posted when the queue runs dry after at least one
 * request.
 */
package app.device.events;

import app.ble.service.BandDataManager;
import app.ble.service.RingBleManager;
import app.device.settings.MeasureState;
import app.device.settings.TrainingTypeStore;
import app.mapper.TrainingDataHandler;
import app.repository.WorkOutRecordsRepository;

import com.crrepa.ble.conn.bean.CRPDailyTrainingInfo;
import com.crrepa.ble.conn.bean.CRPHistoryTrainingInfo;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.listener.CRPTrainingChangeListener;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logger.Logger;

public class TrainingChangeListener implements CRPTrainingChangeListener {
    /**
     * Daily-record entries still to fetch, consumed from the front by queryNextDailyTraining.
     */
    private final List<DailyTimeStamp> dailyTimeStamps = new ArrayList<>();
    /**
     * Indexes of training history entries still to request, consumed from the front by
     * queryNextTrainingRecord.
     */
    private final List<Integer> validHistoryIndexes = new ArrayList<>();
    private boolean hasWorkOutData = false;
    /**
     * Timestamp of the daily record currently requested, which onDailyTrainingChange stamps onto
     * the saved entity.
     */
    private Long currentTimeStamp;

    @Override
    public void onSupportTrainingList(List<Integer> trainingList) {
        Logger.log("onSupportTrainingList :" + trainingList.size());
        TrainingTypeStore.saveTrainingTypes(trainingList);

        RingApplication.eventViewModel.supportTrainingListLoaded.postValue(true);
    }

    @Override
    public void onTrainingState(CRPTrainingState crpTrainingState) {
        Logger.log(" onTrainingState one： " + crpTrainingState);
        // This callback always clears the training flag; only the two-argument variant sets it.
        MeasureState.setTraining(false);
        RingApplication.eventViewModel.trainingStateEvent.postValue(crpTrainingState);

        if (crpTrainingState == CRPTrainingState.END) {
            BandDataManager.getInstance().requestHistoryTraining();
        }
    }

    @Override
    public void onTrainingState(int type, CRPTrainingState crpTrainingState) {
        Logger.log("onTrainingState two trainingType: " + type + " state: " + crpTrainingState);
        MeasureState.setTraining(crpTrainingState == CRPTrainingState.TRAINING);
        RingApplication.eventViewModel.trainingStateEvent.postValue(crpTrainingState);
    }

    @Override
    public void onTrainingChange(CRPTrainingInfo trainingInfo) {
        Logger.log("CRPTrainingInfo: " + trainingInfo);
        TrainingDataHandler.saveTrainingInfo(trainingInfo);
        queryNextTrainingRecord();
    }

    @Override
    public void onHistoryDailyTrainingChange(List<Long> list) {
        Logger.log("onHistoryDailyTrainingChange :" + list);
        dailyTimeStamps.clear();

        WorkOutRecordsRepository workOutRecordsRepository = new WorkOutRecordsRepository();
        for (int i = 0; i < list.size(); i++) {
            Long aLong = list.get(i);
            // Already-stored timestamps become 0 so queryNextDailyTraining skips them. Inserting
            // at the front reverses the order, so [a, b, c] yields (2,c), (1,b), (0,a) and the
            // last record is fetched first.
            if (workOutRecordsRepository.exists(aLong)) {
                aLong = 0L;
            }
            dailyTimeStamps.add(0, new DailyTimeStamp(i, aLong));
        }

        queryNextDailyTraining();
    }

    @Override
    public void onDailyTrainingChange(CRPDailyTrainingInfo dailyTrainingInfo) {
        Logger.log("onDailyTrainingChange : "
                + dailyTrainingInfo + " getStartDate： " + dailyTrainingInfo.getStartDate());
        Logger.log("getStartDate： " + dailyTrainingInfo.getStartDate());

        WorkOutRecordsEntity workOutRecordsEntity = new WorkOutRecordsEntity();
        WorkOutRecordsRepository workOutRecordsRepository = new WorkOutRecordsRepository();

        // Start and end values go straight into Date(long), so they are used as epoch
        // milliseconds.
        workOutRecordsEntity.setStartDate(new Date(dailyTrainingInfo.getStartDate()));
        workOutRecordsEntity.setEndDate(new Date(dailyTrainingInfo.getEndDate()));

        Logger.log("onDailyTrainingChange getType: " + dailyTrainingInfo.getType());

        // Device types from 1 up are shifted down by one, so type 3 is stored as 2. Type 0 stays
        // 0, which means types 0 and 1 are both stored as 0.
        if (dailyTrainingInfo.getType() >= 1) {
            workOutRecordsEntity.setTrainingType((dailyTrainingInfo.getType() - 1));
        } else {
            workOutRecordsEntity.setTrainingType(dailyTrainingInfo.getType());
        }

        workOutRecordsEntity.setStep(dailyTrainingInfo.getSteps());

        workOutRecordsEntity.setCalories((float) dailyTrainingInfo.getCalories());
        workOutRecordsEntity.setIsDetected(true);
        workOutRecordsEntity.setTrainingState(0);
        workOutRecordsEntity.setSaveType(0);
        workOutRecordsEntity.setShow(false);

        workOutRecordsEntity.setTimeStamp(currentTimeStamp);

        // The insert must come before queryNextDailyTraining, because that call overwrites
        // currentTimeStamp for the next record.
        workOutRecordsRepository.insert(workOutRecordsEntity);
        queryNextDailyTraining();
        Logger.log("onDailyTrainingChange :" + workOutRecordsEntity);
    }

    @Override
    public void onGoalsReached(CRPGoalsType goalsType) {
        Logger.log("onGoalsReached :" + goalsType);
        RingBleManager.getInstance().sendTrainingGoalsComplete(goalsType);

    }

    @Override
    public void onHistoryTrainingChange(List<CRPHistoryTrainingInfo> list) {
        Logger.log("onHistoryTrainingChange :" + list);

        validHistoryIndexes.clear();
        for (int i = 0; i < list.size(); i++) {
            // Entries with a start time of 1000 or less are never requested. Inserting at index 0
            // reverses the order, so of valid indexes 0, 1 and 2, index 2 is requested first.
            if (1000 < list.get(i).getStartTime()) {
                validHistoryIndexes.add(0, i);
            }
        }

        queryNextTrainingRecord();
    }

    private void queryNextTrainingRecord() {
        // An empty queue simply ends the chain; no completion event is posted for training
        // history.
        if (validHistoryIndexes.isEmpty()) {
            return;
        }

        Integer index = validHistoryIndexes.remove(0);
        BandDataManager.getInstance().requestTraining(index);
    }

    private void queryNextDailyTraining() {
        if (!dailyTimeStamps.isEmpty()) {
            DailyTimeStamp dailyTimeStamp = dailyTimeStamps.remove(0);
            Logger.log("queryDailyTraining:" + dailyTimeStamp.getDailyId() + "---" + dailyTimeStamp.getTimeStamp());
            currentTimeStamp = dailyTimeStamp.getTimeStamp();
            // Zero timestamps are skipped by recursing at once, so a run of stored records passes
            // without any band request. Only a real request sets hasWorkOutData.
            if (dailyTimeStamp.getTimeStamp() != 0) {
                hasWorkOutData = true;
                BandDataManager.getInstance().requestDailyTraining(dailyTimeStamp.getDailyId());
            } else {
                queryNextDailyTraining();
            }
        } else {
            // workOutSynced is posted only once some daily record has been requested by this
            // listener.
            if (hasWorkOutData) {
                RingApplication.eventViewModel.workOutSynced.postValue(true);
                Logger.log("queryDailyTraining:hasWorkOutData == true");
            }
        }
    }

    /**
     * Pairs a device daily-record index with its timestamp, where 0 means the record is already
     * stored.
     */
    public class DailyTimeStamp {
        int dailyId;
        Long timeStamp;

        public DailyTimeStamp(int dailyId, Long timeStamp) {
            this.dailyId = dailyId;
            this.timeStamp = timeStamp;
        }

        public int getDailyId() {
            return dailyId;
        }

        public Long getTimeStamp() {
            return timeStamp;
        }

        @Override
        public String toString() {
            return "DailyTimeStamp{" +
                    "DailyId=" + dailyId +
                    ", timeStamp=" + timeStamp +
                    '}';
        }
    }
}
