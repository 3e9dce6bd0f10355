package app.repository;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.gen.SleepEntityDao;

import app.db.DaoSessionHolder;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Sleep rows. A row's date is the day the sleep belongs to; sleepType 2 marks a nap, any other
 * type a main sleep. Day lists are ordered by date, oldest first.
 */
public class SleepDao {
    private static final int NAP = 2;

    private static class InstanceHolder {
        static final SleepDao instance = new SleepDao();
    }

    public static SleepDao getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The score two records of one day are compared by: the minutes asleep.
     */
    public static int getScore(SleepEntity entity) {
        return entity == null ? 0 : entity.getTotalTime();
    }

    /** The DAO of the current session, so the shared instance follows a reopened database. */
    private SleepEntityDao dao() {
        return DaoSessionHolder.getInstance().getSession().getSleepEntityDao();
    }

    public void insert(SleepEntity entity) {
        dao().insert(entity);
    }

    public void update(SleepEntity entity) {
        dao().update(entity);
    }

    public void delete(SleepEntity entity) {
        dao().delete(entity);
    }

    /** Removes every stored sleep, as when another ring is bound. */
    public void reset() {
        dao().deleteAll();
    }

    public List<SleepEntity> queryAll() {
        return dao().queryBuilder().orderAsc(SleepEntityDao.Properties.Date).list();
    }

    public List<SleepEntity> getAllSleep() {
        return queryAll();
    }

    public List<SleepEntity> loadAll() {
        return queryAll();
    }

    /** Every sleep of the day holding date, naps included. */
    public List<SleepEntity> findAllByDate(Date date) {
        return dao().queryBuilder()
                .where(SleepEntityDao.Properties.Date.ge(DateUtils.getDayStart(date)),
                        SleepEntityDao.Properties.Date.le(DateUtils.getDayEnd(date)))
                .orderAsc(SleepEntityDao.Properties.Date)
                .list();
    }

    public List<SleepEntity> findDaySleeps(Date date) {
        return findAllByDate(date);
    }

    public List<SleepEntity> findSleepsOfDay(Date date) {
        return findAllByDate(date);
    }

    public List<SleepEntity> findNextDay(Date date) {
        return findAllByDate(date);
    }

    public List<SleepEntity> listByDate(Date date) {
        return findAllByDate(date);
    }

    public List<SleepEntity> getSleepsByDate(Date date) {
        return findAllByDate(date);
    }

    public List<SleepEntity> loadByDate(Date date) {
        return findAllByDate(date);
    }

    /** The main sleeps of the day (no naps). */
    public List<SleepEntity> queryMainSleep(Date date) {
        List<SleepEntity> list = new ArrayList<>();
        for (SleepEntity entity : findAllByDate(date)) {
            if (!isNap(entity)) {
                list.add(entity);
            }
        }
        return list;
    }

    public List<SleepEntity> getSleepByDate(Date date) {
        return queryMainSleep(date);
    }

    public List<SleepEntity> getLongSleeps(Date date) {
        return queryMainSleep(date);
    }

    /** The naps of the day. */
    public List<SleepEntity> queryNapSleep(Date date) {
        List<SleepEntity> list = new ArrayList<>();
        for (SleepEntity entity : findAllByDate(date)) {
            if (isNap(entity)) {
                list.add(entity);
            }
        }
        return list;
    }

    public List<SleepEntity> getNapByDate(Date date) {
        return queryNapSleep(date);
    }

    public List<SleepEntity> getNapSleeps(Date date) {
        return queryNapSleep(date);
    }

    /** The first main sleep of the day, or null. */
    public SleepEntity findByDate(Date date) {
        List<SleepEntity> list = queryMainSleep(date);
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean hasSleepOn(long time) {
        return !findAllByDate(new Date(time)).isEmpty();
    }

    /**
     * Whether the hour of date lies in [startHour, endHour); a start after the end wraps past
     * midnight, so 22 to 4 holds 23:00 and 03:00.
     */
    public boolean isInTimeRange(Date date, int startHour, int endHour) {
        int hour = DateUtils.getHour(date);
        if (startHour <= endHour) {
            return hour >= startHour && hour < endHour;
        }
        return hour >= startHour || hour < endHour;
    }

    /** The sleeps of date and of the days before it, one list a day, date first. */
    public List<List<SleepEntity>> getLast7Days(Date date, int days) {
        List<List<SleepEntity>> lists = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            lists.add(findAllByDate(DateUtils.addDays(date, -i)));
        }
        return lists;
    }

    /** One list a day for the week holding date, from its first day. */
    public List<List<SleepEntity>> getWeekSleepLists(Date date) {
        return daysFrom(DateUtils.getWeekStartCalendar(date).getTime(), 7);
    }

    /** One list a day for the month holding date, from the 1st. */
    public List<List<SleepEntity>> getMonthSleepList(Date date) {
        Calendar start = DateUtils.getMonthStartCalendar(date);
        return daysFrom(start.getTime(), DateUtils.getDaysInMonth(date));
    }

    private List<List<SleepEntity>> daysFrom(Date first, int days) {
        List<List<SleepEntity>> lists = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            lists.add(findAllByDate(DateUtils.addDays(first, i)));
        }
        return lists;
    }

    private static boolean isNap(SleepEntity entity) {
        return entity.getSleepType() == NAP;
    }
}
