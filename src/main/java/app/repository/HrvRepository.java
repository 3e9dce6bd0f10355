/*
 * Persists HRV readings and imports the ring's history into them. Each value from 1 to 249 is
 * checked against stored rows of the same value within five seconds, and the new ones are saved.
 * The newest stored row is then posted through RingApplication.eventViewModel.latestHrv.
 */
package app.repository;

import com.crrepa.ble.conn.bean.CRPHistoryHrvInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.gen.HrvEntityDao;

import app.db.DaoSessionHolder;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HrvRepository {
    private final HrvEntityDao dao;

    public HrvRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getHrvEntityDao();
    }

    /**
     * A record is a duplicate when a stored row with an equal HRV lies less than 5000 ms away: 4 s
     * apart counts as a duplicate, exactly 5 s does not.
     */
    private boolean isDuplicateInfo(CRPHistoryHrvInfo hrvInfo) {
        List<HrvEntity> list = dao.queryBuilder()
                .where(HrvEntityDao.Properties.Hrv.eq(hrvInfo.getHrv()))
                .orderDesc(HrvEntityDao.Properties.Date)
                .list();
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (HrvEntity existing : list) {
            if (Math.abs(existing.getDate().getTime() - hrvInfo.getDate().getTime()) < TimeUnit.SECONDS.toMillis(5)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Applies the same test as isDuplicateInfo to an entity instead of to a history record.
     */
    public boolean isDuplicateEntity(HrvEntity hrv) {
        List<HrvEntity> list = dao.queryBuilder()
                .where(HrvEntityDao.Properties.Hrv.eq(hrv.getHrv()))
                .orderDesc(HrvEntityDao.Properties.Date)
                .list();
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (HrvEntity existing : list) {
            if (Math.abs(existing.getDate().getTime() - hrv.getDate().getTime()) < TimeUnit.SECONDS.toMillis(5)) {
                return true;
            }
        }
        return false;
    }

    public HrvEntity findById(long id) {
        List<HrvEntity> list = dao.queryBuilder()
                .where(HrvEntityDao.Properties.Id.eq(id))
                .build()
                .list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Returns every row dated at or before now, newest first, with no lower bound.
     */
    public List<HrvEntity> loadToday() {
        return dao.queryBuilder().where(HrvEntityDao.Properties.Date.le(new Date()))
                .orderDesc(HrvEntityDao.Properties.Date)
                .list();
    }

    public List<HrvEntity> loadRecent(Date time, int limit) {
        return dao.queryBuilder().where(HrvEntityDao.Properties.Date.le(time))
                .orderDesc(HrvEntityDao.Properties.Date)
                .limit(limit)
                .build().list();
    }

    public HrvEntity getLatest() {
        List<HrvEntity> list = loadRecent(new Date(), 1);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Returns the row key that insertOrReplace reports for the written row.
     */
    public long save(HrvEntity hrv) {
        return dao.insertOrReplace(hrv);
    }

    public void importHistory(List<CRPHistoryHrvInfo> list) {
        if (list != null && !list.isEmpty()) {
            for (CRPHistoryHrvInfo hrvInfo : list) {
                // Only values from 1 to 249 pass, so 0 and anything of 250 or above is dropped
                // before the duplicate check. Saving inside the loop lets later records in the
                // same batch see the earlier ones.
                if (hrvInfo.getHrv() > 0 && hrvInfo.getHrv() < 250) {
                    if (isDuplicateInfo(hrvInfo)) {
                        continue;
                    }
                    HrvEntity hrv = new HrvEntity();
                    hrv.setHrv(hrvInfo.getHrv());
                    hrv.setDate(hrvInfo.getDate());
                    save(hrv);
                }
            }
        }
        // This posts even after a null or empty list, so observers always receive the stored
        // latest reading.
        HrvEntity latest = new HrvRepository().getLatest();
        if (latest != null) {
            RingApplication.eventViewModel.latestHrv.postValue(latest);
        }
    }
}
