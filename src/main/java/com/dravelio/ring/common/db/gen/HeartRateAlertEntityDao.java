/*
 * Maps HeartRateAlertEntity to the three-column HEART_RATE_ALERT_ENTITY table for greenDAO's
 * AbstractDao: the integer key, an Integer hr and a Boolean enable. Ordinal n is bind index n+1
 * and cursor column offset+n. The Boolean has no SQLite type of its own, so it is written as 1 or
 * 0 and read back by comparing with zero. A null field is left unbound and reads back as null.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEART_RATE_ALERT_ENTITY".
 */
public class HeartRateAlertEntityDao extends AbstractDao<HeartRateAlertEntity, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "HEART_RATE_ALERT_ENTITY";

    /**
     * Properties of entity HeartRateAlertEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hr = new Property(1, Integer.class, "hr", false, "HR");
        /**
         * Boolean property kept in an INTEGER column.
         */
        public final static Property Enable = new Property(2, Boolean.class, "enable", false, "ENABLE");
    }


    public HeartRateAlertEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HeartRateAlertEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Order must match the ordinals; "_id" as INTEGER PRIMARY KEY is the rowid, so an insert
        // without an id gets one.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_ALERT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HR\" INTEGER," + // 1: hr
                "\"ENABLE\" INTEGER);"); // 2: enable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_ALERT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateAlertEntity entity) {
        // Resets the bindings so null fields become NULL instead of keeping earlier values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer hr = entity.getHr();
        if (hr != null) {
            stmt.bindLong(2, hr);
        }
 
        Boolean enable = entity.getEnable();
        if (enable != null) {
            // true binds 1 and false binds 0; null is skipped, so the column stays NULL rather
            // than turning into false.
            stmt.bindLong(3, enable ? 1L: 0L);
        }
    }

    /**
     * Same steps as the DatabaseStatement overload, for Android's SQLiteStatement; change both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateAlertEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer hr = entity.getHr();
        if (hr != null) {
            stmt.bindLong(2, hr);
        }
 
        Boolean enable = entity.getEnable();
        if (enable != null) {
            stmt.bindLong(3, enable ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HeartRateAlertEntity readEntity(Cursor cursor, int offset) {
        // Columns are read in ordinal order and each NULL gives a null field; for enable, any
        // nonzero stored value reads as true, so a stored 2 gives true and 0 gives false.
        HeartRateAlertEntity entity = new HeartRateAlertEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // hr
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0 // enable
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HeartRateAlertEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHr(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        // Same nonzero test as readEntity above, applied to an existing instance.
        entity.setEnable(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HeartRateAlertEntity entity, long rowId) {
        // Stores the new row id in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HeartRateAlertEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeartRateAlertEntity entity) {
        // Expects a non-null entity; a null id means no key has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows in-place refresh through the three-argument readEntity.
        return true;
    }
    
}
