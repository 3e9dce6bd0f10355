/*
 * Reads recovery rows through a DAO taken from the session current at construction. queryAll and
 * getAll return the same list, sorted by date ascending; findByDate limits its query to one
 * calendar day.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.gen.RecoveryEntityDao;

import app.db.DaoSessionHolder;
import app.util2.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * The recovery scores, one row a day.
 */
public class RecoveryDao {
    private final RecoveryEntityDao dao;

    public RecoveryDao() {
        dao = DaoSessionHolder.getInstance().getSession().getRecoveryEntityDao();
    }

    /** All days, oldest first. */
    public List<RecoveryEntity> queryAll() {
        return dao.queryBuilder().orderAsc(RecoveryEntityDao.Properties.Date).list();
    }

    public List<RecoveryEntity> getAll() {
        return queryAll();
    }

    /** The score of the day holding date, or null. */
    public RecoveryEntity findByDate(Date date) {
        // Both bounds are inclusive, from getDayStart to getDayEnd of date. There is no order
        // clause, so if a day holds several rows, the database decides which one comes first.
        List<RecoveryEntity> list = dao.queryBuilder()
                .where(RecoveryEntityDao.Properties.Date.ge(DateUtils.getDayStart(date)),
                        RecoveryEntityDao.Properties.Date.le(DateUtils.getDayEnd(date)))
                .list();
        return list.isEmpty() ? null : list.get(0);
    }
}
