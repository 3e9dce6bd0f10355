/*
 * Persists sleep records from the band. saveIfChanged inserts when the date has no row; otherwise
 * save replaces the row unconditionally, while saveForOffset replaces it only when the new record
 * scores higher. saveGomoreSleep handles several rows per date: it deletes rows from other
 * devices, then either adds the record as a separate session or overwrites the stored row nearest
 * in time.
 */
package app.data.store;

import android.text.TextUtils;

import com.crrepa.ble.conn.bean.CRPSleepChronotypeInfo;
import com.dravelio.ring.common.db.entity.SleepEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.repository.SleepDao;
import app.device.settings.BandInfo;

import logger.Logger;

import app.util2.DateUtils;

public class SleepSaver {
    private final SleepDao dao = SleepDao.getInstance();

    private void saveIfChanged(SleepEntity sleepEntity,
                               SleepEntity entityFromDb,
                               boolean isForce) {
        if (sleepEntity == null) {
            return;
        }

        String mac = BandInfo.getMacAddress();
        sleepEntity.setAddress(mac);

        if (entityFromDb == null) {
            dao.insert(sleepEntity);
            return;
        }

        if (!isForce) {
            // Without force, a record with an equal or lower score than the stored one is
            // discarded; e.g. stored 80 and new 75 leaves the row as is.
            if (SleepDao.getScore(entityFromDb) >= SleepDao.getScore(sleepEntity)) {
                return;
            }
        }

        sleepEntity.setId(entityFromDb.getId());
        sleepEntity.setDate(entityFromDb.getDate());
        dao.update(sleepEntity);
    }

    public void saveForOffset(int offsetDay, SleepEntity sleepEntity) {
        Date date = DateUtils.addDays(sleepEntity.getDate(), offsetDay);
        sleepEntity.setDate(date);
        SleepEntity entityFromDb = dao.findByDate(date);
        boolean isForce = false;
        saveIfChanged(sleepEntity, entityFromDb, isForce);
    }

    public void save(SleepEntity sleepEntity) {
        Date date = sleepEntity.getDate();
        SleepEntity entityFromDb = dao.findByDate(date);
        boolean isForce = true;
        saveIfChanged(sleepEntity, entityFromDb, isForce);
    }

    public void saveGomoreSleep(SleepEntity sleepEntity, CRPSleepChronotypeInfo sleepChronotypeInfo) {
        String mac = BandInfo.getMacAddress();
        sleepEntity.setAddress(mac);

        if (sleepChronotypeInfo != null) {
            sleepEntity.setSleepChronotype(sleepChronotypeInfo.getSleepChronotype().getValue());
            sleepEntity.setBedtime(sleepChronotypeInfo.getBedtime());
        }

        Date date = sleepEntity.getDate();
        // The entity's date must be non-null; it is dereferenced here and is the reference for
        // both the lookup and the time distance.
        Logger.debug("saveGomoreSleep date: " + date.toString());
        List<SleepEntity> entityFromDbList = dao.findAllByDate(date);
        if (entityFromDbList == null || entityFromDbList.isEmpty()) {
            dao.insert(sleepEntity);
            return;
        }

        // 其他设备的记录删除，只保留当前设备的记录
        List<SleepEntity> entityFromDbListFilter = new ArrayList<>();
        for (SleepEntity entity : entityFromDbList) {
            if (TextUtils.equals(entity.getAddress(), mac)) {
                entityFromDbListFilter.add(entity);
            } else {
                dao.delete(entity);
            }
        }
        if (entityFromDbListFilter.isEmpty()) {
            dao.insert(sleepEntity);
            return;
        }

        long minOffsetTime = Long.MAX_VALUE;
        SleepEntity minOffsetEntity = null;
        for (SleepEntity entity : entityFromDbListFilter) {
            // Distance from the new record in whole minutes, positive when the stored row starts
            // later.
            long offsetTime = (entity.getDate().getTime() - date.getTime()) / 60000;
            if (Math.abs(offsetTime) < Math.abs(minOffsetTime)) {
                minOffsetTime = offsetTime;
                minOffsetEntity = entity;
            }
        }
        Logger.info("minOffsetTime = " + minOffsetTime);

        // Example: new at 06:00 and nearest stored at 02:00 gives -240; a new total time of 120 is
        // below 240, so a second row is inserted, while 300 overwrites the stored row. The first
        // branch applies the same test to the stored row's total time when that row starts later.
        if ( (0 < minOffsetTime) && (minOffsetEntity != null) &&
                (minOffsetEntity.getTotalTime() < minOffsetTime) ) {
            dao.insert(sleepEntity);
        } else if ( (minOffsetTime < 0) && (sleepEntity.getTotalTime() < -minOffsetTime) ) {
            dao.insert(sleepEntity);
        } else {
            // Overwriting reuses the nearest row's id, and its date is replaced by the new
            // record's date.
            sleepEntity.setId(minOffsetEntity.getId());

            dao.update(sleepEntity);
        }
    }
}
