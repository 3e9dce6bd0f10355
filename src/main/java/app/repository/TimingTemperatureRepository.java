package app.repository;

import app.db.DaoSessionHolder;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.common.db.gen.TimingTemperatureEntityDao;
import util.DateUtils;

import java.util.Date;
import java.util.List;

public class TimingTemperatureRepository {
    private final TimingTemperatureEntityDao dao;

    public TimingTemperatureRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getTimingTemperatureEntityDao();
    }

    private List<TimingTemperatureEntity> queryBetween(Date start, Date end) {
        return dao.E().where(TimingTemperatureEntityDao.Properties.Date.e(end),
                        TimingTemperatureEntityDao.Properties.Date.b(start))
                .l(TimingTemperatureEntityDao.Properties.Date).k();
    }

    public TimingTemperatureEntity findByDate(Date time) {
        Date start = DateUtils.getDayStart(time);
        Date end = DateUtils.getDayEnd(time);
        List<TimingTemperatureEntity> list = queryBetween(start, end);
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    public long insert(TimingTemperatureEntity entity) {
        return dao.v(entity);
    }

    public void update(TimingTemperatureEntity entity) {
        dao.I(entity);
    }
}
