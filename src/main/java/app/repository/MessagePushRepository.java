/*
 * Holds a single message push row: save forces the key to 0, so insertOrReplace overwrites the
 * previous row, and loadCurrent reads back key 0.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.MessagePushEntity;
import com.dravelio.ring.common.db.gen.MessagePushEntityDao;

import app.db.DaoSessionHolder;

public class MessagePushRepository {
    private MessagePushEntityDao dao;

    public MessagePushRepository() {
        dao = DaoSessionHolder.getInstance().getSession().getMessagePushEntityDao();
    }

    public void save(MessagePushEntity entity) {
        entity.setId(0L);
        dao.insertOrReplace(entity);
    }

    public MessagePushEntity loadCurrent() {
        return dao.load(0L);
    }
}
