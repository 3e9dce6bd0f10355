/*
 * Queries and updates workout records through the greenDAO DAO. Records are found in two ways: by
 * StartDate ranges (a day, since yesterday, within a minute of a time, latest finished) and by an
 * exact TimeStamp. The StartTime-named methods and the bulk updates match on that TimeStamp.
 * Single-result finders return the first row of the list, or null when nothing matches. The
 * TimeStamp updates change every matching row and write each one back.
 */
package app.repository;

import android.util.Log;

import app.db.DaoSessionHolder;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.db.gen.WorkOutRecordsEntityDao;
import logger.Logger;
import app.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorkOutRecordsRepository {
    private final WorkOutRecordsEntityDao dao;

    public WorkOutRecordsRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getWorkOutRecordsEntityDao();
    }

    /**
     * Plain insert: unlike the insertOrReplace used by the timing repositories, it does not
     * replace a row whose key already exists.
     */
    public void insert(WorkOutRecordsEntity entity) {
        dao.insert(entity);
    }

    public WorkOutRecordsEntity findById(long id) {
        Logger.log("query:" + id);
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.Id.eq(id))
                .build()
                .list();
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    /**
     * All records, newest StartDate first.
     */
    public List<WorkOutRecordsEntity> listSortedByDate() {
        return dao.queryBuilder()
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .build()
                .list();
    }

    /**
     * The cutoff is midnight at the start of yesterday, found by stepping the current time back
     * one day. Records starting strictly after it are returned oldest first, which covers
     * yesterday and today; a record starting exactly at that midnight is not included.
     */
    public List<WorkOutRecordsEntity> listSinceYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -1);
        Date date = DateUtils.getDayStart(calendar.getTime());
        return dao.queryBuilder()
                .orderAsc(WorkOutRecordsEntityDao.Properties.StartDate)
                .where(WorkOutRecordsEntityDao.Properties.StartDate.gt(date.getTime()))
                .build()
                .list();
    }

    /**
     * Same cutoff as listSinceYesterday, sorted newest first.
     */
    public List<WorkOutRecordsEntity> listSinceYesterdayDesc() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -1);
        Date date = DateUtils.getDayStart(calendar.getTime());
        return dao.queryBuilder()
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .where(WorkOutRecordsEntityDao.Properties.StartDate.gt(date.getTime()))
                .build()
                .list();
    }

    /**
     * Matches on TimeStamp, not StartDate.
     */
    public WorkOutRecordsEntity findByStartTime(long startTime) {
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.TimeStamp.eq(startTime))
                .build()
                .list();
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    /**
     * Only finished records (EndDate set) count; returns the one with the latest StartDate, or
     * null.
     */
    public WorkOutRecordsEntity findLatest() {
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .where(WorkOutRecordsEntityDao.Properties.EndDate.isNotNull())
                .limit(1)
                .build()
                .list();
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    /**
     * The window is inclusive and spans one minute on each side of the given epoch-millisecond
     * time. For example, time 1,000,000 searches StartDate from 940,000 to 1,060,000 and returns
     * the latest start in that range. The Calendar calls only supply Date objects whose times are
     * then overwritten.
     */
    public WorkOutRecordsEntity findNearTime(long time) {
        final int ONE_MINUTE = 60_000;
        Date currentDate = Calendar.getInstance().getTime();
        Date currentDate2 = Calendar.getInstance().getTime();
        currentDate.setTime(time - ONE_MINUTE);
        currentDate2.setTime(time + ONE_MINUTE);

        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.StartDate.ge(currentDate),
                        WorkOutRecordsEntityDao.Properties.StartDate.le(currentDate2))
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .build()
                .list();
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    /**
     * Records starting within the given day, both ends inclusive, newest first.
     */
    public List<WorkOutRecordsEntity> listByDay(Date date) {
        return dao.queryBuilder().where(WorkOutRecordsEntityDao.Properties.StartDate.ge(DateUtils.getDayStart(date)),
                WorkOutRecordsEntityDao.Properties.StartDate.le(DateUtils.getDayEnd(date))).orderDesc(WorkOutRecordsEntityDao.Properties.StartDate).build().list();
    }

    /**
     * Same TimeStamp lookup as findByStartTime, with a log line first.
     */
    public WorkOutRecordsEntity findFirstByStartTime(long startTime) {
        Logger.log("query:" + startTime);
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.TimeStamp.eq(startTime))
                .build()
                .list();
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    /**
     * A null entity is ignored instead of being passed to the DAO.
     */
    public void delete(WorkOutRecordsEntity entity) {
        if (entity != null) {
            dao.delete(entity);
        }
    }

    /**
     * True when at least one record has this TimeStamp.
     */
    public boolean exists(long startTime) {
        return dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.TimeStamp.eq(startTime))
                .build()
                .list()
                .size() != 0;
    }

    /**
     * As with delete, a null entity is ignored.
     */
    public void update(WorkOutRecordsEntity entity) {
        if (entity != null) {
            dao.update(entity);
        }
    }

    /**
     * Every record sharing the TimeStamp is updated, with one DAO update per row; when nothing
     * matches, the table is untouched.
     */
    public void setShow(long startTime, boolean isShow) {
       List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.TimeStamp.eq(startTime))
                .list();
       if (list != null) {
           Log.d("TAG", "updateIsShow: "+list.toString());
           for (WorkOutRecordsEntity entity : list) {
               entity.setShow(isShow);
               dao.update(entity);
           }
       }
    }

    /**
     * For every record with the TimeStamp, sets the save type and intensity. A record whose
     * training type is 3 first has both its type and id rewritten to 17; other types keep theirs.
     * Example: a type-3 record ends up with type 17 and id 17.
     */
    public void updateSaveType(long startTime, int saveType, String strength) {
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.TimeStamp.eq(startTime))
                .list();
        if (list != null) {
            Log.d("TAG", "updateSaveType: "+list.toString());
            for (WorkOutRecordsEntity entity : list) {
                if(entity.getTrainingType()==3){
                    entity.setTrainingType(17);
                    entity.setTrainingId(17);
                }
                entity.setSaveType(saveType);
                entity.setIntensity(strength);
                Log.d("TAG", "updateSaveType: "+entity.toString());
                dao.update(entity);
            }
        }
    }

    /** trainingId is the type when it is from the workout table (WorkOutTrainingType), else null: the ring's detected table. */
    public void updateRecord(long startTime, Date startData, Date endData, Integer trainingType, Integer trainingId, int saveType, String strength) {
        // Overwrites the dates, training fields, save type and intensity of every record with this
        // TimeStamp. The match key itself is not changed, while the new StartDate is what the
        // date-range lookups will see afterwards.
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.TimeStamp.eq(startTime))
                .list();
        if (list != null) {
            Log.d("TAG", "updateSaveType: "+list.toString());
            for (WorkOutRecordsEntity entity : list) {
                entity.setStartDate(startData);
                entity.setEndDate(endData);
                entity.setTrainingType(trainingType);
                entity.setTrainingId(trainingId);
                entity.setSaveType(saveType);
                entity.setIntensity(strength);
                dao.update(entity);
            }
        }
    }
}
