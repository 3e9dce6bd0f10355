package app.repository;

import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.gen.StressEntityDao;

import app.db.DaoSessionHolder;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stores stress readings and imports device history while skipping near-duplicate readings.
 */
public class StressRepository {
    private final StressEntityDao dao;

    public StressRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getStressEntityDao();
    }

    /**
     * A reading is a duplicate when a stored row has the same value and a timestamp less than 5 s
     * away in either direction.
     */
    private boolean isDuplicate(int stress, Date date) {
        List<StressEntity> list = dao.queryBuilder()
                .where(StressEntityDao.Properties.Stress.eq(stress))
                .orderDesc(StressEntityDao.Properties.Date)
                .list();
        for (StressEntity existing : list) {
            if (Math.abs(existing.getDate().getTime() - date.getTime()) < TimeUnit.SECONDS.toMillis(5)) {
                return true;
            }
        }
        return false;
    }

    public boolean isDuplicateEntity(StressEntity stress) {
        return isDuplicate(stress.getStress(), stress.getDate());
    }

    public void save(StressEntity stress) {
        dao.insertOrReplace(stress);
    }

    /** All readings, newest first. */
    public List<StressEntity> getAll() {
        return dao.queryBuilder().orderDesc(StressEntityDao.Properties.Date).list();
    }

    public StressEntity getById(int id) {
        return dao.load((long) id);
    }

    /** Up to limit readings taken at or before time, newest first. */
    public List<StressEntity> getRecentRecords(Date time, int limit) {
        return dao.queryBuilder()
                .where(StressEntityDao.Properties.Date.le(time))
                .orderDesc(StressEntityDao.Properties.Date)
                .limit(limit)
                .list();
    }

    public StressEntity getLatest() {
        List<StressEntity> list = getRecentRecords(new Date(), 1);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Stores the history values from 1 to 249, as StressListener does for live values, skipping
     * duplicates.
     */
    public void importHistory(List<CRPHistoryStressInfo> list) {
        if (list == null) {
            return;
        }
        for (CRPHistoryStressInfo info : list) {
            if (info.getStress() > 0 && info.getStress() < 250 && !isDuplicate(info.getStress(), info.getDate())) {
                StressEntity stress = new StressEntity();
                stress.setStress(info.getStress());
                stress.setDate(info.getDate());
                save(stress);
            }
        }
        // Observers (the Today stress card) receive the newest stored value, as for HRV.
        StressEntity latest = getLatest();
        if (latest != null) {
            RingApplication.eventViewModel.stressChangedEvent.postValue(latest);
        }
    }
}
