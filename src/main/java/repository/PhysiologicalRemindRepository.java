/*
 * GreenDAO access to the reminder settings: loading takes the row with the lowest id, or a new
 * unsaved entity when the table is empty, and saving inserts the entity or replaces the row with
 * the same key.
 */
package repository;

import com.dravelio.ring.common.db.entity.PhysiologicalRemindEntity;
import com.dravelio.ring.common.db.gen.PhysiologicalRemindEntityDao;

import app.db.DaoSessionHolder;

import java.util.List;

/**
 * The one row of menstrual cycle reminder settings.
 */
public class PhysiologicalRemindRepository {
    private final PhysiologicalRemindEntityDao dao;

    public PhysiologicalRemindRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getPhysiologicalRemindEntityDao();
    }

    /** The stored reminder, or a new one with nothing set. */
    public PhysiologicalRemindEntity loadReminder() {
        // Ordering by id with a limit of one picks the same row every time, even when more than
        // one row exists.
        List<PhysiologicalRemindEntity> list = dao.queryBuilder()
                .orderAsc(PhysiologicalRemindEntityDao.Properties.Id)
                .limit(1)
                .list();
        return list.isEmpty() ? new PhysiologicalRemindEntity() : list.get(0);
    }

    public void saveReminder(PhysiologicalRemindEntity reminder) {
        dao.insertOrReplace(reminder);
    }
}
