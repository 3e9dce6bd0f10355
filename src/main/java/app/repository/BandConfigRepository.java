/*
 * Stores band configuration rows through the shared DAO session and looks them up by column,
 * returning either whole lists or, through firstOrNull, a single row.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.gen.BandConfigEntityDao;

import app.db.DaoSessionHolder;
import logger.Logger;

import java.util.List;

public class BandConfigRepository {

    private final BandConfigEntityDao dao;

    public BandConfigRepository() {
        dao = DaoSessionHolder.getInstance().getSession()
                .getBandConfigEntityDao();
    }

    public void save(BandConfigEntity config) {
        dao.insertOrReplace(config);
    }

    public List<BandConfigEntity> loadAll() {
        return dao.queryBuilder().build().list();
    }

    /**
     * Collapses a query result to its first element, or to null for a null or empty list, so
     * single-row lookups return null instead of throwing when nothing matches.
     */
    private BandConfigEntity firstOrNull(List<BandConfigEntity> configs) {
        return configs == null || configs.isEmpty() ? null : configs.get(0);
    }

    public BandConfigEntity findByAddress(String bandAddress) {
        return firstOrNull(dao.queryBuilder().where(BandConfigEntityDao.Properties.FirmwareType.eq(bandAddress)).build().list());
    }

    public List<BandConfigEntity> loadByName(String bandName) {
        return dao.queryBuilder().where(BandConfigEntityDao.Properties.BroadcastName.eq(bandName)).build().list();
    }

    public BandConfigEntity findFirstByName(String name) {
        return firstOrNull(loadByName(name));
    }

    /**
     * Removes every row whose BandId equals id in one transaction and logs only the first of them;
     * when nothing matches, it neither logs nor deletes.
     */
    public void deleteById(int id) {
        List<BandConfigEntity> entities = dao.queryBuilder()
                .where(BandConfigEntityDao.Properties.BandId.eq(id)).list();
        if (entities != null && !entities.isEmpty()) {
            Logger.log("delete band name: " + entities.get(0));
            dao.deleteInTx(entities);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }
}
