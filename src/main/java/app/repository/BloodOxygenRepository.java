/*
 * Persists blood oxygen readings and imports the ring's history records into them. importHistory
 * turns each positive reading into a BloodOxygenEntity and drops any that queryByValue plus a
 * five-second time check finds already stored. It saves the rest, then posts the newest stored row
 * through RingApplication.eventViewModel.latestBloodOxygen.
 */
package app.repository;

import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;

import app.db.DaoSessionHolder;
import logger.Logger;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BloodOxygenRepository {
    private final BloodOxygenEntityDao dao;

    public BloodOxygenRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getBloodOxygenEntityDao();
    }

    /**
     * Loads every row holding exactly this value, newest first; both duplicate checks then scan
     * the whole list, so the ordering does not shorten the search.
     */
    private List<BloodOxygenEntity> queryByValue(int bloodOxygen) {
        return dao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.BloodOxygen.eq(bloodOxygen))
                .orderDesc(BloodOxygenEntityDao.Properties.Date)
                .list();
    }

    /**
     * A record counts as already stored when a row with the same value lies less than 5000 ms
     * away. A stored 98 at 10:00:00 makes an incoming 98 at 10:00:04 a duplicate, but not one at
     * 10:00:05, because the test is strict.
     */
    private boolean isDuplicateInfo(CRPHistoryBloodOxygenInfo bloodOxygenInfo) {
        List<BloodOxygenEntity> list = queryByValue(bloodOxygenInfo.getBo());
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (BloodOxygenEntity existing : list) {
            if (Math.abs(existing.getDate().getTime() - bloodOxygenInfo.getDate().getTime()) < TimeUnit.SECONDS.toMillis(5)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same same-value, five-second test as isDuplicateInfo to an entity instead of to
     * a history record.
     */
    public boolean isDuplicateEntity(BloodOxygenEntity bloodOxygen) {
        List<BloodOxygenEntity> list = queryByValue(bloodOxygen.getBloodOxygen());
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (BloodOxygenEntity existing : list) {
            if (Math.abs(existing.getDate().getTime() - bloodOxygen.getDate().getTime()) < TimeUnit.SECONDS.toMillis(5)) {
                return true;
            }
        }
        return false;
    }

    public BloodOxygenEntity findById(long id) {
        List<BloodOxygenEntity> list = dao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.Id.eq(id))
                .build()
                .list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public List<BloodOxygenEntity> loadToday() {
        return dao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.Date.le(new Date()))
                .orderDesc(BloodOxygenEntityDao.Properties.Date)
                .build()
                .list();
    }

    public List<BloodOxygenEntity> loadRecent(Date time, int limit) {
        return dao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.Date.le(time))
                .orderDesc(BloodOxygenEntityDao.Properties.Date)
                .limit(limit)
                .build()
                .list();
    }

    /**
     * Takes the single newest row dated at or before now, or null when none exists.
     */
    public BloodOxygenEntity getLatest() {
        List<BloodOxygenEntity> list = loadRecent(new Date(), 1);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public void save(BloodOxygenEntity bloodOxygen) {
        dao.insertOrReplace(bloodOxygen);
    }

    public void importHistory(List<CRPHistoryBloodOxygenInfo> list) {
        if (list != null && !list.isEmpty()) {
            for (CRPHistoryBloodOxygenInfo bloodOxygenInfo : list) {
                // Zero or negative readings are skipped. Each save happens inside the loop, so the
                // duplicate check also catches a repeat of an earlier record in the same batch.
                if (bloodOxygenInfo.getBo() > 0) {
                    if (isDuplicateInfo(bloodOxygenInfo)) {
                        continue;
                    }

                    BloodOxygenEntity bloodOxygen = new BloodOxygenEntity();
                    bloodOxygen.setBloodOxygen(bloodOxygenInfo.getBo());
                    bloodOxygen.setDate(bloodOxygenInfo.getDate());
                    Logger.log("onHistoryBloodOxygen:" + bloodOxygenInfo.getDate());
                    save(bloodOxygen);
                }
            }
        }
        // This runs even for a null or empty list, so observers receive the stored latest reading
        // after every import call.
        BloodOxygenEntity latest = new BloodOxygenRepository().getLatest();
        if (latest != null) {
            RingApplication.eventViewModel.latestBloodOxygen.postValue(latest);
        }
    }
}
