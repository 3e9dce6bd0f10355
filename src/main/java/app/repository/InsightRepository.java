/*
 * Keeps insight rows keyed by SaveTime. save truncates SaveTime to the start of the day, so
 * findByDate, hasEntryForDate and the two update methods can match a day with a plain equality
 * test on the day's start.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.common.db.gen.InsightEntityDao;

import app.db.DaoSessionHolder;
import logger.Logger;
import app.util2.DateUtils;

import java.util.Date;
import java.util.List;

public class InsightRepository {
    private InsightEntityDao dao;

    public InsightRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getInsightEntityDao();
    }

    /**
     * A null entity is ignored. The caller's entity has its SaveTime rewritten in place to the
     * start of its day before the insert.
     */
    public void save(InsightEntity insight) {
        if (insight != null) {
            insight.setSaveTime(DateUtils.getStartOfDay(insight.getSaveTime()));
            dao.insert(insight);
        }
    }

    /**
     * Returns the first row stored for that day, or null.
     */
    public InsightEntity findByDate(Date date) {
        Date time = DateUtils.getStartOfDay(date);
        List<InsightEntity> list = dao.queryBuilder()
                .where(InsightEntityDao.Properties.SaveTime.eq(time))
                .build().list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public boolean hasEntryForDate(Date date) {
        Logger.log("isTimeExist:"+date);
        Date time = DateUtils.getStartOfDay(date);
        List<InsightEntity> list = dao.queryBuilder()
                .where(InsightEntityDao.Properties.SaveTime.eq(time)).build().list();
        return list.size() != 0;
    }

    /**
     * Sets SetTime on every row of that day and writes each one back; a day with no rows changes
     * nothing.
     */
    public void updateSetTime(Date date,Long setTime) {
        Date time = DateUtils.getStartOfDay(date);
        List<InsightEntity> list = dao.queryBuilder()
                .where(InsightEntityDao.Properties.SaveTime.eq(time)).list();
        if (list != null) {
            for (InsightEntity existing : list) {
                existing.setSetTime(setTime);
                dao.update(existing);
            }
        }
    }

    /**
     * Uses the same day match as updateSetTime and sets the state on each row it finds.
     */
    public void updateState(Date date,int state) {
        Date time = DateUtils.getStartOfDay(date);
        List<InsightEntity> list = dao.queryBuilder()
                .where(InsightEntityDao.Properties.SaveTime.eq(time)).list();
        if (list != null) {
            for (InsightEntity existing : list) {
                existing.setState(state);
                dao.update(existing);
            }
        }
    }
}
