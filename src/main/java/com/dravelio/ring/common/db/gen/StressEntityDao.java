/*
 * Maps StressEntity objects to the three-column STRESS_ENTITY table for greenDAO's AbstractDao.
 * bindValues copies id, date and stress into a prepared statement, the readEntity pair rebuilds or
 * refills entities from a cursor, and updateKeyAfterInsert writes the new row id back into the
 * entity. The Properties ordinals, the CREATE TABLE column list, the bind indexes and the cursor
 * offsets share one column order and must change together.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.StressEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STRESS_ENTITY".
 */
public class StressEntityDao extends AbstractDao<StressEntity, Long> {

    public static final String TABLENAME = "STRESS_ENTITY";

    /**
     * Properties of entity StressEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset+n and bound at index n+1; for example, Stress is
         * ordinal 2, is read at offset+2 and is bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Stress = new Property(2, Integer.class, "stress", false, "STRESS");
    }


    public StressEntityDao(DaoConfig config) {
        super(config);
    }
    
    public StressEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without NOT NULL constraints, date and stress may be NULL. _id aliases the SQLite rowid,
        // so SQLite assigns it on insert when it is left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STRESS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"STRESS\" INTEGER);"); // 2: stress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STRESS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StressEntity entity) {
        // Clears earlier bindings so that a null field leaves its parameter NULL instead of
        // reusing the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as epoch milliseconds and rebuilt on read with new Date(long).
            stmt.bindLong(2, date.getTime());
        }
 
        Integer stress = entity.getStress();
        if (stress != null) {
            stmt.bindLong(3, stress);
        }
    }

    /**
     * Must bind exactly the same columns at the same indexes as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StressEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        Integer stress = entity.getStress();
        if (stress != null) {
            stmt.bindLong(3, stress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StressEntity readEntity(Cursor cursor, int offset) {
        StressEntity entity = new StressEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // stress
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StressEntity entity, int offset) {
        // Fills an existing entity in place, and each NULL column becomes a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setStress(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StressEntity entity, long rowId) {
        // Copies the SQLite row id into the entity so that it has a key right after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StressEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StressEntity entity) {
        // Throws NullPointerException on a null entity, unlike getKey, which returns null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
