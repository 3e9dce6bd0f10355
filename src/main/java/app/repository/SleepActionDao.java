/*
 * Reads and writes nightly movement rows through a DAO fixed at construction. findByDate queries
 * one calendar day, inclusive at both ends and sorted by date, and returns the earliest row.
 * getSleepAction and querySleepAction only forward to it.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.SleepActionEntity;
import com.dravelio.ring.common.db.gen.SleepActionEntityDao;

import app.db.DaoSessionHolder;
import app.util2.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * The movement values of each night, one row a day.
 */
public class SleepActionDao {
    private final SleepActionEntityDao dao;

    public SleepActionDao() {
        dao = DaoSessionHolder.getInstance().getSession().getSleepActionEntityDao();
    }

    /** The row of the day holding date, or null. */
    public SleepActionEntity findByDate(Date date) {
        List<SleepActionEntity> list = dao.queryBuilder()
                .where(SleepActionEntityDao.Properties.Date.ge(DateUtils.getDayStart(date)),
                        SleepActionEntityDao.Properties.Date.le(DateUtils.getDayEnd(date)))
                .orderAsc(SleepActionEntityDao.Properties.Date)
                .list();
        // Returns null for a day with no row, so a missing day never reaches list.get(0).
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public SleepActionEntity getSleepAction(Date date) {
        return findByDate(date);
    }

    public SleepActionEntity querySleepAction(Date date) {
        return findByDate(date);
    }

    public void insert(SleepActionEntity entity) {
        dao.insert(entity);
    }

    public void update(SleepActionEntity entity) {
        // update writes to the row the entity's key already identifies, so the entity must come
        // from a query or an earlier insert.
        dao.update(entity);
    }
}
