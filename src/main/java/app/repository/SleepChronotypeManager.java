/*
 * Keeps one shared instance, which the holder class creates on the first getInstance() call. Each
 * method asks DaoSessionHolder for the DAO at call time instead of caching it, so the session held
 * at that moment is used. save adds a row; getChronotype and getSleepChronotype return the newest.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.gen.SleepChronotypeEntityDao;

import app.db.DaoSessionHolder;

import java.util.List;

/**
 * The sleep chronotypes the ring reported; the newest one is the current chronotype.
 */
public class SleepChronotypeManager {

    private static class InstanceHolder {
        static final SleepChronotypeManager instance = new SleepChronotypeManager();
    }

    public static SleepChronotypeManager getInstance() {
        return InstanceHolder.instance;
    }

    private SleepChronotypeEntityDao dao() {
        return DaoSessionHolder.getInstance().getSession().getSleepChronotypeEntityDao();
    }

    public void save(SleepChronotypeEntity entity) {
        // Rows are never replaced here, so every report the ring sends stays as history.
        dao().insert(entity);
    }

    /** The newest stored chronotype, or null. */
    public SleepChronotypeEntity getChronotype() {
        // Sorting by SaveDate and then by Id, both descending, breaks a tie between rows with
        // equal SaveDate in favour of the larger id.
        List<SleepChronotypeEntity> list = dao().queryBuilder()
                .orderDesc(SleepChronotypeEntityDao.Properties.SaveDate, SleepChronotypeEntityDao.Properties.Id)
                .limit(1)
                .list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public SleepChronotypeEntity getSleepChronotype() {
        return getChronotype();
    }
}
