package app.mapper;

import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

import java.util.Date;

import app.repository.WorkOutRecordsRepository;
import app.track.util.JsonUtils;
import logger.Logger;

/**
 * Stores a workout record read from the ring, keyed by its start time. A new record is a finished
 * workout the ring detected (training state 0): it waits for the user (save type 0) on the Today
 * screen. A record already stored (for example a workout started in the app) only takes the ring's
 * figures.
 */
public class TrainingDataHandler {

    /** The ring samples the heart rate of a workout every 10 seconds. */
    private static final int HEART_RATE_INTERVAL_SECONDS = 10;

    public static void saveTrainingInfo(CRPTrainingInfo info) {
        if (info == null || info.getStartTime() <= 0) {
            return;
        }
        WorkOutRecordsRepository repository = new WorkOutRecordsRepository();
        WorkOutRecordsEntity stored = repository.findFirstByStartTime(info.getStartTime());
        WorkOutRecordsEntity entity = stored != null ? stored : new WorkOutRecordsEntity();
        entity.setTimeStamp(info.getStartTime());
        entity.setStartDate(new Date(info.getStartTime()));
        entity.setEndDate(new Date(info.getEndTime()));
        entity.setTrainingType(info.getType());
        entity.setTrainingSeconds(info.getValidTime());
        entity.setStep(info.getSteps());
        entity.setDistance(info.getDistance());
        entity.setCalories((float) info.getCalories());
        if (info.getHrList() != null && !info.getHrList().isEmpty()) {
            int[] stats = ArrayUtils.getHeartRateStats(info.getHrList());
            entity.setMinHr(stats[0]);
            entity.setMaxHr(stats[1]);
            entity.setHeartRate(stats[2]);
            int[] zones = ArrayUtils.getZoneMinutes(info.getHrList(), HEART_RATE_INTERVAL_SECONDS);
            entity.setLightMinutes(zones[0]);
            entity.setWeightMinutes(zones[1]);
            entity.setAerobicMinutes(zones[2]);
            entity.setAnaerobicMinutes(zones[3]);
            entity.setMaxMinutes(zones[4]);
            entity.setHrList(JsonUtils.toJson(info.getHrList()));
        }
        if (stored == null) {
            entity.setIsDetected(true);
            entity.setTrainingState(0);
            entity.setSaveType(0);
            entity.setIsShow(false);
            repository.insert(entity);
        } else {
            repository.update(entity);
        }
        Logger.log("TrainingDataHandler saved " + info.getStartTime());
    }
}
