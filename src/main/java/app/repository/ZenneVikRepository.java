/*
 * Stores ZenneVik rows by day. save truncates each entity's date to the start of its day, so
 * findByDate can match a day by equality on that start.
 */
package app.repository;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.common.db.gen.ZenneVikEntityDao;

import app.db.DaoSessionHolder;
import logger.Logger;
import app.util2.DateUtils;

import java.util.Date;
import java.util.List;

public class ZenneVikRepository {

    private static final ZenneVikRepository INSTANCE = new ZenneVikRepository();

    public static ZenneVikRepository getInstance() {
        return INSTANCE;
    }

    private final ZenneVikEntityDao dao;

    private ZenneVikRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getZenneVikEntityDao();
    }

    /**
     * Returns every row dated at or before now, oldest first.
     */
    public List<ZenneVikEntity> loadAll() {
        return dao.queryBuilder().where(ZenneVikEntityDao.Properties.Date.le(new Date()))
                .orderAsc(ZenneVikEntityDao.Properties.Date).build().list();
    }

    public ZenneVikEntity findByDate(Date date) {
        Date todayStartTime = DateUtils.getStartOfDay(date);
        List<ZenneVikEntity> list = dao.queryBuilder().where(ZenneVikEntityDao.Properties.Date.eq(todayStartTime))
                .build().list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Returns the row with the latest Date, or null when the table is empty.
     */
    public ZenneVikEntity getLatest() {
        List<ZenneVikEntity> list = dao.queryBuilder().orderDesc(ZenneVikEntityDao.Properties.Date).limit(1)
                .build().list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public void save(ZenneVikEntity zenneVikEntity) {
        // The check uses the entity's original date, before truncation. Only a reading from today
        // is posted to eventViewModel.zenneVik, and it is posted before the row is written.
        if (DateUtils.isSameDay(zenneVikEntity.getDate(), new Date())) {
            RingApplication.eventViewModel.zenneVik.postValue(zenneVikEntity);
        }
        Logger.log("ZenneVikLog:::insert:::entity" + zenneVikEntity);
        // This changes the caller's entity, so after save its date is the start of its day.
        zenneVikEntity.setDate(DateUtils.getStartOfDay(zenneVikEntity.getDate()));
        dao.insertOrReplace(zenneVikEntity);
    }
}
