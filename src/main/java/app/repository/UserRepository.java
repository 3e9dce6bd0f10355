/*
 * Reads and saves the stored user through the greenDAO DAO.
 */
package app.repository;

import app.db.DaoSessionHolder;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.common.db.gen.UserEntityDao;

import java.util.List;

public class UserRepository {
    private final UserEntityDao dao;

    public UserRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getUserEntityDao();
    }

    /**
     * Takes the user with the lowest Id; returns null when no user is stored.
     */
    public UserEntity findFirst() {
        List<UserEntity> list = dao.queryBuilder()
                .orderAsc(UserEntityDao.Properties.Id)
                .build()
                .list();
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    /**
     * greenDAO save inserts when the entity has no key yet and updates otherwise.
     */
    public void save(UserEntity entity) {
        dao.save(entity);
    }
}
