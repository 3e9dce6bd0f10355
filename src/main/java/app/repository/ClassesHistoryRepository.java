/*
 * Keeps the history of completed classes in an eagerly created singleton over the shared DAO
 * session. Saving a row also announces it through EventDispatcher.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;
import com.dravelio.ring.common.db.gen.ClassesHistoryEntityDao;
import com.dravelio.ring.health.meditation.model.SportTimeUpdateEvent;

import app.db.DaoSessionHolder;
import event.EventDispatcher;

import java.util.List;

public class ClassesHistoryRepository {
    private static final ClassesHistoryRepository INSTANCE = new ClassesHistoryRepository();

    public static ClassesHistoryRepository getInstance() {
        return INSTANCE;
    }

    private final ClassesHistoryEntityDao dao;

    private ClassesHistoryRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getClassesHistoryEntityDao();
    }

    public List<ClassesHistoryEntity> loadAll() {
        return dao.queryBuilder().orderDesc(ClassesHistoryEntityDao.Properties.CompleteDate).build().list();
    }

    /**
     * Matches on ClassesId rather than on the row key, and returns the first hit or null.
     */
    public ClassesHistoryEntity findById(int id) {
        List<ClassesHistoryEntity> list = dao.queryBuilder().where(ClassesHistoryEntityDao.Properties.ClassesId.eq(id)).build().list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public void save(ClassesHistoryEntity classesHistoryEntity) {
        // Uses plain insert rather than insertOrReplace. The SportTimeUpdateEvent is posted only
        // after the insert returns, so listeners that read the table see the new row.
        dao.insert(classesHistoryEntity);
        EventDispatcher.getInstance().post(new SportTimeUpdateEvent());
    }
}
