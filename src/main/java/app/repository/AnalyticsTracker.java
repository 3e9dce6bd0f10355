package app.repository;

import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;
import com.dravelio.ring.common.db.gen.PhysiologicalPeriodEntityDao;

import app.db.DaoSessionHolder;
import logger.Logger;

import java.util.List;

/**
 * The recorded menstrual cycles (cycle length, period length, start date).
 */
public class AnalyticsTracker {
    private final PhysiologicalPeriodEntityDao dao;

    public AnalyticsTracker() {
        dao = DaoSessionHolder.getInstance().getSession().getPhysiologicalPeriodEntityDao();
    }

    /** Every recorded cycle, the earliest start first. */
    public List<PhysiologicalPeriodEntity> getPeriodEntities() {
        return dao.queryBuilder()
                .orderAsc(PhysiologicalPeriodEntityDao.Properties.LastMenstrualDate)
                .list();
    }

    /** The cycle with the latest start, or null when none is recorded. */
    public PhysiologicalPeriodEntity loadPeriodEntity() {
        List<PhysiologicalPeriodEntity> list = dao.queryBuilder()
                .orderDesc(PhysiologicalPeriodEntityDao.Properties.LastMenstrualDate)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Logs the current cycle settings. */
    public void report() {
        PhysiologicalPeriodEntity entity = loadPeriodEntity();
        if (entity == null) {
            Logger.debug("cycle: none recorded");
        } else {
            Logger.debug("cycle: " + entity.getPhysiologicalPeriod() + " days, period "
                    + entity.getMenstrualPeriod() + " days, from " + entity.getLastMenstrualDate());
        }
    }
}
