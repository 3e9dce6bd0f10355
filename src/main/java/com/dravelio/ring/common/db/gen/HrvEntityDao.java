/*
 * Stores HrvEntity objects as rows of the three-column HRV_ENTITY table, converting between entity
 * fields and SQLite values for the greenDAO AbstractDao base class. Writes go through bindValues
 * and reads go through readKey and the two readEntity overloads; all of them use the column order
 * set in Properties and createTable. A null id on insert is filled from the new row id.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.HrvEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HRV_ENTITY".
 */
public class HrvEntityDao extends AbstractDao<HrvEntity, Long> {

    public static final String TABLENAME = "HRV_ENTITY";

    /**
     * Properties of entity HrvEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is offset 0 in readEntity and slot 1 in bindValues; each later property shifts
         * both by one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Hrv = new Property(2, Integer.class, "hrv", false, "HRV");
    }


    public HrvEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HrvEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This is empty when ifNotExists is false, so a plain CREATE TABLE runs and fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HRV_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"HRV\" INTEGER);"); // 2: hrv
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HRV_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HrvEntity entity) {
        // Unbound slots are NULL after this call, which is how a null id, date or hrv reaches the
        // row as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        Integer hrv = entity.getHrv();
        if (hrv != null) {
            // The Integer widens to long here; readEntity narrows it back with getInt.
            stmt.bindLong(3, hrv);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HrvEntity entity) {
        // Uses the same three slots as the DatabaseStatement overload; both must change together
        // when a column is added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        Integer hrv = entity.getHrv();
        if (hrv != null) {
            stmt.bindLong(3, hrv);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HrvEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order id, date, hrv. The isNull guards keep a
        // NULL column as null instead of 0.
        HrvEntity entity = new HrvEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // hrv
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HrvEntity entity, int offset) {
        // Overwrites every field of the given instance, setting a field to null when its column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setHrv(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HrvEntity entity, long rowId) {
        // Copies the row id into the entity, so rowId 7 makes getId() return 7 and hasKey return
        // true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HrvEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HrvEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
