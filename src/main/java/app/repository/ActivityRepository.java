/*
 * Reads and writes activity rows through the DAO taken from the shared DaoSessionHolder session,
 * selecting rows by their Date column. Lookups either pick one row inside a calendar day, take
 * rows up to a cutoff, or build a week or month window with Calendar and pass it to queryBetween,
 * which matches both ends and sorts oldest first. Day, week and month boundaries all come from
 * DateUtils, so every window follows the day and week start that DateUtils defines.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.gen.ActivityEntityDao;

import app.db.DaoSessionHolder;
import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityRepository {

    /**
     * Returns the instance that the nested Holder class builds on first use; class initialization
     * runs once, so every caller of getInstance gets the same instance.
     */
    public static ActivityRepository getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final ActivityRepository INSTANCE = new ActivityRepository();
    }

    private final ActivityEntityDao dao;

    public ActivityRepository() {
        dao = DaoSessionHolder.getInstance().getSession()
                .getActivityEntityDao();
    }

    public void save(ActivityEntity entity) {
        dao.insertOrReplace(entity);
    }

    public synchronized void update(ActivityEntity entity) {
        dao.update(entity);
    }

    /**
     * Matches rows from the start to the end of the given day, both ends included, and returns the
     * first row the query lists, or null when that day has none.
     */
    public synchronized ActivityEntity findByDate(Date date) {
        Date startTime = DateUtils.getStartOfDay(date);
        Date endTime = DateUtils.getEndOfDay(date);
        List<ActivityEntity> activityEntities = dao.queryBuilder()
                .where(ActivityEntityDao.Properties.Date.ge(startTime),
                        ActivityEntityDao.Properties.Date.le(endTime))
                .list();
        if (activityEntities != null && !activityEntities.isEmpty()) {
            return activityEntities.get(0);
        }
        return null;
    }

    public ActivityEntity getCurrent() {
        return findByDate(new Date());
    }

    /**
     * Returns every row dated at or before the current instant, oldest first; there is no lower
     * bound, so earlier days are included.
     */
    public List<ActivityEntity> loadToday() {
        return dao.queryBuilder().where(ActivityEntityDao.Properties.Date.le(new Date()))
                .orderAsc(ActivityEntityDao.Properties.Date).build().list();
    }

    /**
     * The cutoff is the end of the given day, so rows from later that same day are included;
     * results are newest first and capped at limit.
     */
    public List<ActivityEntity> loadRecent(Date date, int limit) {
        Date start = DateUtils.getEndOfDay(date);
        return dao.queryBuilder().where(ActivityEntityDao.Properties.Date.le(start))
                .orderDesc(ActivityEntityDao.Properties.Date).limit(limit).build().list();
    }

    public List<ActivityEntity> loadByWeek(Date date) {
        Calendar calendar = DateUtils.getWeekStartCalendar(date);
        Date firstDayOfYear = calendar.getTime();
        // Adding one WEEK_OF_MONTH advances seven days, so the window runs from the DateUtils week
        // start to just before the same instant a week later.
        calendar.add(Calendar.WEEK_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        Date lastDayOfYear = calendar.getTime();

        return queryBetween(firstDayOfYear, lastDayOfYear);
    }

    public List<ActivityEntity> loadByMonth(Date date) {
        Calendar calendar = DateUtils.getMonthStartCalendar(date);
        Date firstDayOfYear = calendar.getTime();
        // Calendar accounts for month length: a window starting on 1 February ends just before
        // 1 March.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        Date lastDayOfYear = calendar.getTime();

        return queryBetween(firstDayOfYear, lastDayOfYear);
    }

    /**
     * Both bounds are inclusive, which is why the week and month callers step back one millisecond
     * from the next period's start instead of using that start itself.
     */
    private List<ActivityEntity> queryBetween(Date start, Date end) {
        return dao.queryBuilder().where(ActivityEntityDao.Properties.Date.le(end),
                ActivityEntityDao.Properties.Date.ge(start))
                .orderAsc(ActivityEntityDao.Properties.Date).list();
    }
}
