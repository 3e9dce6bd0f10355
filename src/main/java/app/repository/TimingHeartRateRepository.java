/*
 * Reads and writes per-day timed heart-rate rows through a DAO fixed at construction. getInstance
 * builds a new repository on each call rather than sharing one. Every range query goes through
 * queryBetween, which bounds Date inclusively at both ends and sorts ascending. findByDate covers
 * one calendar day; queryWeek and queryMonth derive the period's end from its start.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.gen.TimingHeartRateEntityDao;

import app.db.DaoSessionHolder;
import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The timed heart rates, one row a day.
 */
public class TimingHeartRateRepository {
    private final TimingHeartRateEntityDao dao;

    public TimingHeartRateRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getTimingHeartRateEntityDao();
    }

    public static TimingHeartRateRepository getInstance() {
        return new TimingHeartRateRepository();
    }

    private List<TimingHeartRateEntity> queryBetween(Date start, Date end) {
        return dao.queryBuilder()
                .where(TimingHeartRateEntityDao.Properties.Date.ge(start),
                        TimingHeartRateEntityDao.Properties.Date.le(end))
                .orderAsc(TimingHeartRateEntityDao.Properties.Date)
                .list();
    }

    public TimingHeartRateEntity findByDate(Date date) {
        List<TimingHeartRateEntity> list = queryBetween(DateUtils.getDayStart(date), DateUtils.getDayEnd(date));
        return list.isEmpty() ? null : list.get(0);
    }

    public TimingHeartRateEntity queryDay(Date date) {
        return findByDate(date);
    }

    /** The days of the week holding date, oldest first. */
    public List<TimingHeartRateEntity> queryWeek(Date date) {
        Calendar calendar = DateUtils.getWeekStartCalendar(date);
        Date start = calendar.getTime();
        // Adding one week and then removing one millisecond gives the last instant of the week.
        // Without this, the inclusive upper bound would also catch a row dated exactly at the next
        // week's start, e.g. a week from 00:00:00.000 ends six days later at 23:59:59.999.
        calendar.add(Calendar.WEEK_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return queryBetween(start, calendar.getTime());
    }

    /** The days of the month holding date, oldest first. */
    public List<TimingHeartRateEntity> queryMonth(Date date) {
        Calendar calendar = DateUtils.getMonthStartCalendar(date);
        Date start = calendar.getTime();
        // Same end rule for the month: Calendar applies the real month length, so a start of 1
        // March 00:00 ends at 31 March 23:59:59.999.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return queryBetween(start, calendar.getTime());
    }

    public List<TimingHeartRateEntity> queryAll() {
        return dao.queryBuilder().orderAsc(TimingHeartRateEntityDao.Properties.Date).list();
    }

    public void insert(TimingHeartRateEntity entity) {
        // insertOrReplace overwrites a row with the same key instead of failing.
        dao.insertOrReplace(entity);
    }

    public void update(TimingHeartRateEntity entity) {
        dao.update(entity);
    }
}
