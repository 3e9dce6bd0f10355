/*
 * Stores a sleep-action record with one row per date. The date comes from the entity itself,
 * shifted by the offset in saveForOffset, and serves as the lookup key. A missing row is inserted,
 * and an existing one is overwritten only when forced, keeping its id and stored date.
 */
package app.data.store;

import com.dravelio.ring.common.db.entity.SleepActionEntity;

import java.util.Date;

import app.repository.SleepActionDao;
import app.device.settings.BandInfo;

import app.util2.DateUtils;

public class SleepActionSaver {
    private final SleepActionDao dao = new SleepActionDao();

    private void saveIfChanged(SleepActionEntity sleepActionEntity,
                               SleepActionEntity entityFromDb,
                               boolean isForce) {
        if (sleepActionEntity == null) {
            return;
        }

        String mac = BandInfo.getMacAddress();
        sleepActionEntity.setAddress(mac);

        if (entityFromDb == null) {
            dao.insert(sleepActionEntity);
            return;
        }

        if (isForce) {
            sleepActionEntity.setId(entityFromDb.getId());
            sleepActionEntity.setDate(entityFromDb.getDate());
            dao.update(sleepActionEntity);
        }
    }

    public void saveForOffset(int offsetDay, SleepActionEntity sleepActionEntity) {
        // The offset is applied to the entity's own date, not to the current time, and only offset
        // 0 forces an overwrite.
        Date date = DateUtils.addDays(sleepActionEntity.getDate(), offsetDay);
        sleepActionEntity.setDate(date);
        SleepActionEntity entityFromDb = dao.findByDate(date);
        boolean isForce = offsetDay == 0;
        saveIfChanged(sleepActionEntity, entityFromDb, isForce);
    }

    public void save(SleepActionEntity sleepActionEntity) {
        Date date = sleepActionEntity.getDate();
        SleepActionEntity entityFromDb = dao.findByDate(date);
        boolean isForce = true;
        saveIfChanged(sleepActionEntity, entityFromDb, isForce);
    }
}
