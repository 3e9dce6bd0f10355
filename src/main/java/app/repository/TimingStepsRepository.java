package app.repository;

import app.db.DaoSessionHolder;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.gen.TimingStepsEntityDao;
import util.DateUtils;

import java.util.Date;
import java.util.List;

public class TimingStepsRepository {
    private final TimingStepsEntityDao dao;

    public TimingStepsRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getTimingStepsEntityDao();
    }

    public TimingStepsEntity findByDate(Date date) {

        Date start = DateUtils.getDayStart(date);
        Date end = DateUtils.getDayEnd(date);
        List<TimingStepsEntity> list = dao.E()
                .where(TimingStepsEntityDao.Properties.Date.b(start),
                        TimingStepsEntityDao.Properties.Date.e(end))
                .k();
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    public void insert(TimingStepsEntity entity) {
        dao.v(entity);
    }

    public void update(TimingStepsEntity entity) {
        dao.I(entity);
    }
}
