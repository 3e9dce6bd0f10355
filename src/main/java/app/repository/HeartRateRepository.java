/*
 * Persists heart rate readings and imports the ring's history into them. importHistory keeps each
 * positive reading, but skips it when a stored row with the same rate lies within five seconds. It
 * inserts the rest and finally posts the newest stored row through
 * RingApplication.eventViewModel.latestHeartRate. The read methods order by Date, newest first.
 */
package app.repository;

import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.gen.HeartRateEntityDao;

import app.db.DaoSessionHolder;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HeartRateRepository {
    private final HeartRateEntityDao dao;

    public HeartRateRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getHeartRateEntityDao();
    }

    /**
     * Fetches every row with the same rate and reports a duplicate when any of them is less than
     * 5000 ms from the record. A stored 72 at 08:00:00 matches an incoming 72 at 08:00:04.999, but
     * not one at 08:00:05.
     */
    private boolean isDuplicateInfo(CRPHistoryHeartRateInfo heartRateInfo) {
        List<HeartRateEntity> list = dao.queryBuilder()
                .where(HeartRateEntityDao.Properties.HeartRate.eq(heartRateInfo.getHr()))
                .orderDesc(HeartRateEntityDao.Properties.Date)
                .list();
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (HeartRateEntity existing : list) {
            if (Math.abs(existing.getDate().getTime() - heartRateInfo.getDate().getTime()) < TimeUnit.SECONDS.toMillis(5)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same same-rate, five-second test as isDuplicateInfo to an entity built
     * elsewhere.
     */
    public boolean isDuplicateEntity(HeartRateEntity heartRate) {
        List<HeartRateEntity> list = dao.queryBuilder()
                .where(HeartRateEntityDao.Properties.HeartRate.eq(heartRate.getHeartRate()))
                .orderDesc(HeartRateEntityDao.Properties.Date)
                .list();
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (HeartRateEntity existing : list) {
            if (Math.abs(existing.getDate().getTime() - heartRate.getDate().getTime()) < TimeUnit.SECONDS.toMillis(5)) {
                return true;
            }
        }
        return false;
    }

    public HeartRateEntity findById(long id) {
        List<HeartRateEntity> list = dao.queryBuilder()
                .where(HeartRateEntityDao.Properties.Id.eq(id))
                .build()
                .list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public List<HeartRateEntity> loadAll() {
        return dao.queryBuilder().orderDesc(HeartRateEntityDao.Properties.Date).build().list();
    }

    /**
     * Returns rows dated at or before time, newest first, with at most limit of them.
     */
    public List<HeartRateEntity> loadRecent(Date time, int limit) {
        return dao.queryBuilder()
                .where(HeartRateEntityDao.Properties.Date.le(time))
                .orderDesc(HeartRateEntityDao.Properties.Date)
                .limit(limit)
                .build()
                .list();
    }

    public List<HeartRateEntity> loadRecentAfter(Date time, int limit) {
        return dao.queryBuilder().where(HeartRateEntityDao.Properties.Date.le(time))
                .orderDesc(HeartRateEntityDao.Properties.Date)
                .limit(limit)
                .build().list();
    }

    /**
     * Returns the newest row up to now, or null for an empty table.
     */
    public HeartRateEntity getLatest() {
        List<HeartRateEntity> list = loadRecent(new Date(), 1);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public void save(HeartRateEntity heartRate) {
        // Uses plain insert rather than insertOrReplace.
        dao.insert(heartRate);
    }

    public void importHistory(List<CRPHistoryHeartRateInfo> list) {
        if (list != null && !list.isEmpty()) {
            for (CRPHistoryHeartRateInfo heartRateInfo : list) {
                // Readings of zero or below are dropped. Each kept reading is saved before the
                // next one is checked, so repeats within one batch are caught as well.
                if (heartRateInfo.getHr() > 0) {
                    if (isDuplicateInfo(heartRateInfo)) {
                        continue;
                    }
                    HeartRateEntity heartRate = new HeartRateEntity();
                    heartRate.setHeartRate(heartRateInfo.getHr());
                    heartRate.setDate(heartRateInfo.getDate());
                    save(heartRate);
                }
            }
        }
        // This runs even when the list is null or empty, so observers get the current latest
        // reading after every import.
        HeartRateEntity latest = new HeartRateRepository().getLatest();
        if (latest != null) {
            RingApplication.eventViewModel.latestHeartRate.postValue(latest);
        }
    }
}
