/*
 * Maps TimingHrvEntity objects to rows of one six-column SQLite table through greenDAO's
 * AbstractDao, which calls these hooks while inserting, updating, querying and refreshing. On
 * writes, entity getters feed bindValues, which fills statement parameters 1 to 6. On reads,
 * cursor columns offset + 0 to offset + 5 feed the constructor or the setters. The Properties
 * ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets all follow one
 * shared order, so adding or moving a column means changing every one of them. Rows are keyed by
 * the nullable Long id, which is stored in the "_id" INTEGER PRIMARY KEY column.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIMING_HRV_ENTITY".
 */
public class TimingHrvEntityDao extends AbstractDao<TimingHrvEntity, Long> {

    /**
     * Must stay equal to the quoted table name that createTable and dropTable spell out again in
     * their SQL.
     */
    public static final String TABLENAME = "TIMING_HRV_ENTITY";

    /**
     * Properties of entity TimingHrvEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position. It equals the cursor offset used in
         * readEntity and is one less than the bind index, so Address at 5 is bound as parameter 6
         * and read at offset + 5. The true flag marks id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HrvStr = new Property(1, String.class, "hrvStr", false, "HRV_STR");
        public final static Property Average = new Property(2, Float.class, "average", false, "AVERAGE");
        public final static Property Date = new Property(3, java.util.Date.class, "date", false, "DATE");
        public final static Property UpdateDate = new Property(4, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
    }


    public TimingHrvEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TimingHrvEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the table name. When the flag is false
        // and the table already exists, SQLite rejects the statement and execSQL throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Dates are kept as INTEGER epoch milliseconds and the Float as REAL. Declaring "_id" as
        // INTEGER PRIMARY KEY lets SQLite assign the row id itself when parameter 1 is left
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMING_HRV_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HRV_STR\" TEXT," + // 1: hrvStr
                "\"AVERAGE\" REAL," + // 2: average
                "\"DATE\" INTEGER," + // 3: date
                "\"UPDATE_DATE\" INTEGER," + // 4: updateDate
                "\"ADDRESS\" TEXT);"); // 5: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMING_HRV_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimingHrvEntity entity) {
        // The same statement is reused for many entities. Without this, a null field would keep
        // the previous entity's value; after clearing, any parameter left unbound is written as
        // SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite picks the row id on insert, and
        // updateKeyAfterInsert later copies it into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hrvStr = entity.getHrvStr();
        if (hrvStr != null) {
            stmt.bindString(2, hrvStr);
        }
 
        Float average = entity.getAverage();
        // The float widens to double exactly, and readEntity narrows it back with getFloat. For
        // example, 0.1f is stored as 0.10000000149011612 and read back as 0.1f.
        if (average != null) {
            stmt.bindDouble(3, average);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch: a Date at 1500 ms is bound as 1500, and
            // readEntity rebuilds the same instant with new Date(1500).
            stmt.bindLong(4, date.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(5, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but for Android's own
     * SQLiteStatement type. Both overloads must stay in step so either statement type writes
     * identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TimingHrvEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hrvStr = entity.getHrvStr();
        if (hrvStr != null) {
            stmt.bindString(2, hrvStr);
        }
 
        Float average = entity.getAverage();
        if (average != null) {
            stmt.bindDouble(3, average);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(5, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor row; it is non-zero when other
     * columns come before them. A NULL "_id" gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from six consecutive columns starting at offset. Each isNull check turns
     * SQL NULL into a Java null, instead of the 0 that getLong or getFloat would return.
     */
    @Override
    public TimingHrvEntity readEntity(Cursor cursor, int offset) {
        TimingHrvEntity entity = new TimingHrvEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hrvStr
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // average
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // date
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // updateDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // address
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance instead of creating one. A NULL column
     * therefore sets its field to null rather than leaving the old value in place.
     */
    @Override
    public void readEntity(Cursor cursor, TimingHrvEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHrvStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAverage(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setUpdateDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * Stores the row id returned by the insert in the entity and returns it as the key. If an id
     * was bound, the row id equals it, so the value does not change.
     */
    @Override
    protected final Long updateKeyAfterInsert(TimingHrvEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TimingHrvEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity; a null id means the entity has no row key yet.
     */
    @Override
    public boolean hasKey(TimingHrvEntity entity) {
        return entity.getId() != null;
    }

    /**
     * In greenDAO's batch insert calls that take no explicit flag, true makes the new row ids be
     * written back into the entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
