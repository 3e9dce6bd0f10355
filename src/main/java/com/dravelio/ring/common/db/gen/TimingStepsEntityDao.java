/*
 * Reads and writes TimingStepsEntity objects in a five-column SQLite table on behalf of greenDAO's
 * AbstractDao. bindValues copies the getters into statement parameters 1 to 5, and readEntity
 * copies cursor columns offset + 0 to offset + 4 back through the constructor or the setters. Both
 * paths, the Properties ordinals and the CREATE TABLE column list share one column order, which
 * must be kept identical in all of them. The Long id lives in "_id" and is filled in after insert
 * when it was null.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIMING_STEPS_ENTITY".
 */
public class TimingStepsEntityDao extends AbstractDao<TimingStepsEntity, Long> {

    /**
     * The table name also appears literally in createTable and dropTable, so a rename has to touch
     * all three.
     */
    public static final String TABLENAME = "TIMING_STEPS_ENTITY";

    /**
     * Properties of entity TimingStepsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 makes id the first column. Every later property's ordinal is its cursor
         * offset, and one more than the ordinal is its bind index, so Steps at 1 binds as
         * parameter 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Steps = new Property(1, String.class, "steps", false, "STEPS");
        /**
         * Kept as an INTEGER column of epoch milliseconds, not as text.
         */
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property UpdateDate = new Property(3, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
    }


    public TimingStepsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TimingStepsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With the flag false, running this on an existing table makes execSQL throw instead of
        // silently doing nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Steps is stored as TEXT exactly as the entity holds it; nothing here parses or checks
        // its content.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMING_STEPS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STEPS\" TEXT," + // 1: steps
                "\"DATE\" INTEGER," + // 2: date
                "\"UPDATE_DATE\" INTEGER," + // 3: updateDate
                "\"ADDRESS\" TEXT);"); // 4: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMING_STEPS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimingStepsEntity entity) {
        // Clearing first matters because the statement is reused. Any field skipped below because
        // it is null stays unbound and becomes NULL, not the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving the id unbound lets SQLite choose the "_id" value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(2, steps);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Converts the Date to epoch milliseconds. For example, 2000 ms is stored as 2000 and
            // later read back as new Date(2000).
            stmt.bindLong(3, date.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(4, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
    }

    /**
     * Must bind exactly what the DatabaseStatement overload binds, at the same indexes, because
     * either one may be used to write a row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TimingStepsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(2, steps);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(4, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the start of this entity's column block. offset is above 0
        // when other columns come first in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TimingStepsEntity readEntity(Cursor cursor, int offset) {
        // Maps five consecutive columns to a new entity. isNull is checked before each getter
        // because getLong would return 0 for NULL rather than null.
        TimingStepsEntity entity = new TimingStepsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // steps
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // date
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // updateDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // address
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place. Every field is assigned, including nulls, so no stale
     * value survives.
     */
    @Override
    public void readEntity(Cursor cursor, TimingStepsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSteps(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setUpdateDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * Copies the insert's row id into the entity so later updates and deletes can find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(TimingStepsEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TimingStepsEntity entity) {
        // Null-tolerant: a null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity directly, so callers pass a non-null entity; true means it already
     * carries a row key.
     */
    @Override
    public boolean hasKey(TimingStepsEntity entity) {
        return entity.getId() != null;
    }

    /**
     * When true, greenDAO's batch inserts without an explicit flag set the new keys on the
     * inserted entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
