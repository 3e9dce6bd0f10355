/*
 * Finds and stores the steps row for a given day through the greenDAO DAO.
 */
package app.repository;

import app.db.DaoSessionHolder;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.gen.TimingStepsEntityDao;
import app.util2.DateUtils;

import java.util.Date;
import java.util.List;

public class TimingStepsRepository {
    private final TimingStepsEntityDao dao;

    public TimingStepsRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getTimingStepsEntityDao();
    }

    /**
     * The day range is inclusive at both ends. The query sets no ordering, so the first row the
     * database returns is used; null means there is no row for that day.
     */
    public TimingStepsEntity findByDate(Date date) {

        Date start = DateUtils.getDayStart(date);
        Date end = DateUtils.getDayEnd(date);
        List<TimingStepsEntity> list = dao.queryBuilder()
                .where(TimingStepsEntityDao.Properties.Date.ge(start),
                        TimingStepsEntityDao.Properties.Date.le(end))
                .list();
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    /**
     * insertOrReplace overwrites any row with the same key.
     */
    public void insert(TimingStepsEntity entity) {
        dao.insertOrReplace(entity);
    }

    public void update(TimingStepsEntity entity) {
        dao.update(entity);
    }
}
