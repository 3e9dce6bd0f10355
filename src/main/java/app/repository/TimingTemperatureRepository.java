/*
 * Stores timed temperature rows and finds a day's earliest one with a range query that is
 * inclusive at both ends and sorted oldest first.
 */
package app.repository;

import app.db.DaoSessionHolder;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.common.db.gen.TimingTemperatureEntityDao;
import app.util2.DateUtils;

import java.util.Date;
import java.util.List;

public class TimingTemperatureRepository {
    private final TimingTemperatureEntityDao dao;

    public TimingTemperatureRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getTimingTemperatureEntityDao();
    }

    private List<TimingTemperatureEntity> queryBetween(Date start, Date end) {
        return dao.queryBuilder().where(TimingTemperatureEntityDao.Properties.Date.le(end),
                        TimingTemperatureEntityDao.Properties.Date.ge(start))
                .orderAsc(TimingTemperatureEntityDao.Properties.Date).list();
    }

    public TimingTemperatureEntity findByDate(Date time) {
        Date start = DateUtils.getDayStart(time);
        Date end = DateUtils.getDayEnd(time);
        List<TimingTemperatureEntity> list = queryBetween(start, end);
        // null when the day has no rows; otherwise the earliest row.
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    /**
     * Returns the row key reported by insertOrReplace, which overwrites a row with the same key.
     */
    public long insert(TimingTemperatureEntity entity) {
        return dao.insertOrReplace(entity);
    }

    /**
     * update changes the existing row that matches the entity's key.
     */
    public void update(TimingTemperatureEntity entity) {
        dao.update(entity);
    }
}
