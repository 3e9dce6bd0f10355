/*
 * Reads and writes timed HRV rows through the greenDAO DAO. Its day, week and month lookups all
 * use one range query that is inclusive at both ends and sorted oldest first. A shared instance
 * comes from getInstance, although the public constructor also allows separate ones.
 */
package app.repository;

import app.db.DaoSessionHolder;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.gen.TimingHrvEntityDao;
import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimingHrvRepository {
    private final TimingHrvEntityDao dao;

    public TimingHrvRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getTimingHrvEntityDao();
    }

    /**
     * Holder idiom: the shared instance is built on the first getInstance call, and class
     * initialization makes that happen once.
     */
    private static class InstanceHolder {
        static final TimingHrvRepository instance = new TimingHrvRepository();
    }

    public static TimingHrvRepository getInstance() {
        return InstanceHolder.instance;
    }

    private List<TimingHrvEntity> queryBetween(Date start, Date end) {
        return dao.queryBuilder()
                .where(TimingHrvEntityDao.Properties.Date.le(end),
                        TimingHrvEntityDao.Properties.Date.ge(start))
                .orderAsc(TimingHrvEntityDao.Properties.Date)
                .list();
    }

    /**
     * Returns the day's earliest row, or null when the day has none.
     */
    public TimingHrvEntity findByDate(Date time) {
        Date start = DateUtils.getDayStart(time);
        Date end = DateUtils.getDayEnd(time);
        List<TimingHrvEntity> list = queryBetween(start, end);
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    /**
     * Returns every row dated at or before the current moment, oldest first; rows with later dates
     * are left out.
     */
    public List<TimingHrvEntity> listUpcoming() {
        Date current = new Date();
        return dao.queryBuilder()
                .where(TimingHrvEntityDao.Properties.Date.le(current))
                .orderAsc(TimingHrvEntityDao.Properties.Date)
                .list();
    }

    /**
     * The end is set one millisecond before the next month starts, so the inclusive range covers
     * the whole month and nothing of the next. For example, a 30-day month runs from midnight on
     * its first day to 23:59:59.999 on day 30.
     */
    public List<TimingHrvEntity> listByMonth(Date time) {
        Calendar calendar = DateUtils.getMonthStartCalendar(time);
        Date start = calendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        Date end = calendar.getTime();
        return queryBetween(start, end);
    }

    /**
     * Same pattern for a week: adding 1 to WEEK_OF_MONTH moves seven days, and subtracting one
     * millisecond gives the last instant of the week that getWeekStartCalendar began.
     */
    public List<TimingHrvEntity> listByWeek(Date time) {
        Calendar calendar = DateUtils.getWeekStartCalendar(time);
        Date start = calendar.getTime();
        calendar.add(Calendar.WEEK_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        Date end = calendar.getTime();
        return queryBetween(start, end);
    }

    /**
     * insertOrReplace overwrites a row with the same key instead of failing.
     */
    public void insert(TimingHrvEntity entity) {
        dao.insertOrReplace(entity);
    }

    public void update(TimingHrvEntity entity) {
        dao.update(entity);
    }
}
