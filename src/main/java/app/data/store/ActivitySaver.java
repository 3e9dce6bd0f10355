/*
 * Stores an activity record with one row per date: a lookup by date decides between insert and
 * update, and an update keeps the stored id and date. For today an existing row is always
 * overwritten. For any other offset it is overwritten only when the new step count is higher.
 */
package app.data.store;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import java.util.Date;

import app.repository.ActivityRepository;
import app.device.settings.BandInfo;

import app.util2.DateUtils;

public class ActivitySaver {
    private final ActivityRepository dao = ActivityRepository.getInstance();

    private void saveIfMoreSteps(ActivityEntity activityEntity,
                                 ActivityEntity entityFromDb,
                                 boolean isForce) {
        if (activityEntity == null) {
            return;
        }

        activityEntity.setAddress(BandInfo.getMacAddress());

        if (entityFromDb == null) {
            dao.save(activityEntity);
            return;
        }

        // Example: stored 5000 steps and incoming 4200 for yesterday gives false, so nothing is
        // written; the same numbers for today set isForce and overwrite the row with 4200.
        boolean keepMaxSteps = isForce
                || entityFromDb.getSteps() < activityEntity.getSteps();

        if (keepMaxSteps) {
            activityEntity.setId(entityFromDb.getId());
            activityEntity.setDate(entityFromDb.getDate());
            dao.update(activityEntity);
        }
    }

    public void saveForOffset(int offsetDay, ActivityEntity activityEntity) {
        Date date = DateUtils.addDays(new Date(), offsetDay);
        activityEntity.setDate(date);
        ActivityEntity entityFromDb = dao.findByDate(date);
        boolean isForce = offsetDay == 0;

        saveIfMoreSteps(activityEntity, entityFromDb, isForce);
    }

    public void save(ActivityEntity activityEntity) {
        Date date = new Date();
        ActivityEntity entityFromDb = dao.findByDate(date);
        boolean isForce = true;
        saveIfMoreSteps(activityEntity, entityFromDb, isForce);
    }
}
