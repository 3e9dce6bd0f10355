/*
 * Stores heart rate alert rows over the shared DAO session, with getLatest reading back the row
 * that has the highest Id.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.gen.HeartRateAlertEntityDao;

import app.db.DaoSessionHolder;

import java.util.List;

public class HeartRateAlertRepository {
    private final HeartRateAlertEntityDao dao;

    public HeartRateAlertRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getHeartRateAlertEntityDao();
    }

    /**
     * insertOrReplace writes a new row or overwrites the row with the same key, whereas update
     * only changes a row that is already stored.
     */
    public void save(HeartRateAlertEntity heartRateAlert) {
        dao.insertOrReplace(heartRateAlert);
    }

    public void update(HeartRateAlertEntity heartRateAlert) {
        dao.update(heartRateAlert);
    }

    /**
     * Returns the row saved last (highest Id), or null when the table is empty.
     */
    public HeartRateAlertEntity getLatest() {
        List<HeartRateAlertEntity> list = dao.queryBuilder()
                .orderDesc(HeartRateAlertEntityDao.Properties.Id)
                .limit(1)
                .list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
