/*
 * Maps SleepEntity objects to rows of the SLEEP_ENTITY SQLite table for greenDAO's AbstractDao,
 * which calls the bind and read methods here whenever it inserts, updates, loads or queries. On
 * the write side, values go from the entity's getters through bindValues into a prepared
 * statement. On the read side, cursor columns starting at a given offset go through readEntity
 * into either the constructor or the setters. Properties, the CREATE TABLE column list, the bind
 * indexes and the cursor offsets all share one column order, so adding or moving a column means
 * changing all four together. After an insert, updateKeyAfterInsert copies the SQLite row id back
 * into the entity.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.SleepEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SLEEP_ENTITY".
 */
public class SleepEntityDao extends AbstractDao<SleepEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out instead of
     * using this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "SLEEP_ENTITY";

    /**
     * Properties of entity SleepEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the column's cursor offset from the entity's first column and is one
         * less than its statement bind index; for example, Address is ordinal 3, is read at
         * offset+3 and is bound at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property UpdateDate = new Property(2, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        /**
         * FallAsleepTime, WakeUpTime and SleepType are declared with primitive int, and readEntity
         * reads these three without an isNull check, unlike the boxed columns around them.
         */
        public final static Property FallAsleepTime = new Property(4, int.class, "fallAsleepTime", false, "FALL_ASLEEP_TIME");
        public final static Property WakeUpTime = new Property(5, int.class, "wakeUpTime", false, "WAKE_UP_TIME");
        public final static Property Deep = new Property(6, Integer.class, "deep", false, "DEEP");
        public final static Property Light = new Property(7, Integer.class, "light", false, "LIGHT");
        public final static Property Rem = new Property(8, Integer.class, "rem", false, "REM");
        public final static Property Awake = new Property(9, Integer.class, "awake", false, "AWAKE");
        public final static Property Detail = new Property(10, String.class, "detail", false, "DETAIL");
        public final static Property NapTime = new Property(11, Integer.class, "napTime", false, "NAP_TIME");
        public final static Property SleepType = new Property(12, int.class, "sleepType", false, "SLEEP_TYPE");
        /**
         * IsGoMore is a Boolean held in an INTEGER column as 1 or 0.
         */
        public final static Property IsGoMore = new Property(13, Boolean.class, "isGoMore", false, "IS_GO_MORE");
        public final static Property GomoreTimestamp = new Property(14, Long.class, "gomoreTimestamp", false, "GOMORE_TIMESTAMP");
        public final static Property SleepChronotype = new Property(15, Integer.class, "sleepChronotype", false, "SLEEP_CHRONOTYPE");
        public final static Property Bedtime = new Property(16, Integer.class, "bedtime", false, "BEDTIME");
        /**
         * Completion is a Float stored in a REAL column.
         */
        public final static Property Completion = new Property(17, Float.class, "completion", false, "COMPLETION");
    }


    /**
     * Passes only the configuration to AbstractDao, so no DaoSession is attached to this DAO.
     */
    public SleepEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Attaches the given DaoSession as well as the table configuration.
     */
    public SleepEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false, execSQL fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column carries a NOT NULL constraint, so any field can be stored as NULL. Because _id
        // is declared INTEGER PRIMARY KEY, it aliases the SQLite rowid, and an insert that leaves
        // it NULL gets an id assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"UPDATE_DATE\" INTEGER," + // 2: updateDate
                "\"ADDRESS\" TEXT," + // 3: address
                "\"FALL_ASLEEP_TIME\" INTEGER," + // 4: fallAsleepTime
                "\"WAKE_UP_TIME\" INTEGER," + // 5: wakeUpTime
                "\"DEEP\" INTEGER," + // 6: deep
                "\"LIGHT\" INTEGER," + // 7: light
                "\"REM\" INTEGER," + // 8: rem
                "\"AWAKE\" INTEGER," + // 9: awake
                "\"DETAIL\" TEXT," + // 10: detail
                "\"NAP_TIME\" INTEGER," + // 11: napTime
                "\"SLEEP_TYPE\" INTEGER," + // 12: sleepType
                "\"IS_GO_MORE\" INTEGER," + // 13: isGoMore
                "\"GOMORE_TIMESTAMP\" INTEGER," + // 14: gomoreTimestamp
                "\"SLEEP_CHRONOTYPE\" INTEGER," + // 15: sleepChronotype
                "\"BEDTIME\" INTEGER," + // 16: bedtime
                "\"COMPLETION\" REAL);"); // 17: completion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // it does nothing. Either way every stored sleep row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Copies each non-null entity field into the prepared statement at its column's 1-based index,
     * which is the Properties ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepEntity entity) {
        // The statement is reused across entities, so clearing comes first: a field that is null
        // now skips its bind, and without the clear it would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert sends NULL for _id and SQLite picks the row id,
        // which updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Dates are stored as epoch milliseconds from getTime(), and readEntity rebuilds them with
        // new Date(long), so a round trip keeps millisecond precision.
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(3, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        Integer fallAsleepTime = entity.getFallAsleepTime();
        if (fallAsleepTime != null) {
            stmt.bindLong(5, fallAsleepTime);
        }
 
        Integer wakeUpTime = entity.getWakeUpTime();
        if (wakeUpTime != null) {
            stmt.bindLong(6, wakeUpTime);
        }
 
        Integer deep = entity.getDeep();
        if (deep != null) {
            stmt.bindLong(7, deep);
        }
 
        Integer light = entity.getLight();
        if (light != null) {
            stmt.bindLong(8, light);
        }
 
        Integer rem = entity.getRem();
        if (rem != null) {
            stmt.bindLong(9, rem);
        }
 
        Integer awake = entity.getAwake();
        if (awake != null) {
            stmt.bindLong(10, awake);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(11, detail);
        }
 
        Integer napTime = entity.getNapTime();
        if (napTime != null) {
            stmt.bindLong(12, napTime);
        }
 
        Integer sleepType = entity.getSleepType();
        if (sleepType != null) {
            stmt.bindLong(13, sleepType);
        }
 
        // True binds 1 and false binds 0; readEntity turns any nonzero stored value back into
        // true.
        Boolean isGoMore = entity.getIsGoMore();
        if (isGoMore != null) {
            stmt.bindLong(14, isGoMore ? 1L: 0L);
        }
 
        Long gomoreTimestamp = entity.getGomoreTimestamp();
        if (gomoreTimestamp != null) {
            stmt.bindLong(15, gomoreTimestamp);
        }
 
        Integer sleepChronotype = entity.getSleepChronotype();
        if (sleepChronotype != null) {
            stmt.bindLong(16, sleepChronotype);
        }
 
        Integer bedtime = entity.getBedtime();
        if (bedtime != null) {
            stmt.bindLong(17, bedtime);
        }
 
        // The Float widens to double for bindDouble; reading back uses getFloat, which narrows it
        // to float again.
        Float completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindDouble(18, completion);
        }
    }

    /**
     * Binds the same values at the same indexes as the DatabaseStatement overload, but on a raw
     * Android SQLiteStatement. The two must stay identical, or rows written through the two paths
     * would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(3, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        Integer fallAsleepTime = entity.getFallAsleepTime();
        if (fallAsleepTime != null) {
            stmt.bindLong(5, fallAsleepTime);
        }
 
        Integer wakeUpTime = entity.getWakeUpTime();
        if (wakeUpTime != null) {
            stmt.bindLong(6, wakeUpTime);
        }
 
        Integer deep = entity.getDeep();
        if (deep != null) {
            stmt.bindLong(7, deep);
        }
 
        Integer light = entity.getLight();
        if (light != null) {
            stmt.bindLong(8, light);
        }
 
        Integer rem = entity.getRem();
        if (rem != null) {
            stmt.bindLong(9, rem);
        }
 
        Integer awake = entity.getAwake();
        if (awake != null) {
            stmt.bindLong(10, awake);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(11, detail);
        }
 
        Integer napTime = entity.getNapTime();
        if (napTime != null) {
            stmt.bindLong(12, napTime);
        }
 
        Integer sleepType = entity.getSleepType();
        if (sleepType != null) {
            stmt.bindLong(13, sleepType);
        }
 
        Boolean isGoMore = entity.getIsGoMore();
        if (isGoMore != null) {
            stmt.bindLong(14, isGoMore ? 1L: 0L);
        }
 
        Long gomoreTimestamp = entity.getGomoreTimestamp();
        if (gomoreTimestamp != null) {
            stmt.bindLong(15, gomoreTimestamp);
        }
 
        Integer sleepChronotype = entity.getSleepChronotype();
        if (sleepChronotype != null) {
            stmt.bindLong(16, sleepChronotype);
        }
 
        Integer bedtime = entity.getBedtime();
        if (bedtime != null) {
            stmt.bindLong(17, bedtime);
        }
 
        Float completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindDouble(18, completion);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which is non-zero when other
        // columns come before it in the row. The key sits at offset+0, and a NULL there yields
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new SleepEntity by passing all eighteen columns to its constructor in Properties
     * order; that order must match the constructor's parameter list.
     */
    @Override
    public SleepEntity readEntity(Cursor cursor, int offset) {
        // fallAsleepTime (offset+4), wakeUpTime (offset+5) and sleepType (offset+12) skip isNull
        // and go straight to getInt, so they never come back as null. Every other column maps NULL
        // to a null field.
        SleepEntity entity = new SleepEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // updateDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.getInt(offset + 4), // fallAsleepTime
            cursor.getInt(offset + 5), // wakeUpTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // deep
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // light
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // rem
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // awake
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // detail
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // napTime
            cursor.getInt(offset + 12), // sleepType
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isGoMore
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // gomoreTimestamp
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // sleepChronotype
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // bedtime
            cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17) // completion
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place instead of allocating a new one, using the same
     * column-to-field mapping and null handling as the constructor variant, and overwriting every
     * field.
     */
    @Override
    public void readEntity(Cursor cursor, SleepEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setUpdateDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // As in the constructor path, these two fields and sleepType are set from getInt with no
        // null check.
        entity.setFallAsleepTime(cursor.getInt(offset + 4));
        entity.setWakeUpTime(cursor.getInt(offset + 5));
        entity.setDeep(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLight(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setRem(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setAwake(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDetail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNapTime(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSleepType(cursor.getInt(offset + 12));
        // getShort(...) != 0 maps a stored 1 to true and a stored 0 to false.
        entity.setIsGoMore(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setGomoreTimestamp(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setSleepChronotype(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setBedtime(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setCompletion(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepEntity entity, long rowId) {
        // The row id SQLite returned becomes the entity's id, which matches _id because that
        // column aliases the rowid, so a freshly inserted entity can be updated or deleted by key
        // right away.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(SleepEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepEntity entity) {
        // Unlike getKey, this dereferences entity directly, so a null argument throws
        // NullPointerException. It returns false for an entity that has no id set and has not yet
        // been given one by an insert.
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that update calls are allowed for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
