package app.repository;

import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.gen.TimingBloodOxygenEntityDao;

import app.db.DaoSessionHolder;
import app.util2.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * The timed blood oxygen values, one row a day.
 */
public class TimingBloodOxygenRepository {
    private final TimingBloodOxygenEntityDao dao;

    public TimingBloodOxygenRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getTimingBloodOxygenEntityDao();
    }

    /** The row of the day holding date, or null. */
    public TimingBloodOxygenEntity queryTimingBloodOxygen(Date date) {
        List<TimingBloodOxygenEntity> list = dao.queryBuilder()
                .where(TimingBloodOxygenEntityDao.Properties.Date.ge(DateUtils.getDayStart(date)),
                        TimingBloodOxygenEntityDao.Properties.Date.le(DateUtils.getDayEnd(date)))
                .orderAsc(TimingBloodOxygenEntityDao.Properties.Date)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Stores the day's values, replacing the row already stored for that day. */
    public void saveTimingBloodOxygen(TimingBloodOxygenEntity entity) {
        TimingBloodOxygenEntity stored = queryTimingBloodOxygen(entity.getDate());
        if (stored != null) {
            entity.setId(stored.getId());
        }
        dao.insertOrReplace(entity);
    }
}
