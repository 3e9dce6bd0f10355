/*
 * Maps TimingHeartRateEntity objects to the TIMING_HEART_RATE_ENTITY table for greenDAO's
 * AbstractDao. Each row holds a heart-rate text value, an average, five integer counts, two dates
 * and an address. bindValues writes these fields to a prepared statement, the readEntity pair
 * rebuilds or refills entities from a cursor, and updateKeyAfterInsert writes the assigned row id
 * back. Properties, the CREATE TABLE list, the bind indexes and the cursor offsets all follow the
 * same eleven-column order, so a column change must touch all four in step.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIMING_HEART_RATE_ENTITY".
 */
public class TimingHeartRateEntityDao extends AbstractDao<TimingHeartRateEntity, Long> {

    /**
     * Must match the quoted name used in createTable and dropTable, which do not reference this
     * constant.
     */
    public static final String TABLENAME = "TIMING_HEART_RATE_ENTITY";

    /**
     * Properties of entity TimingHeartRateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal equals the column's cursor offset from the entity start and is one less than
         * its bind index; for example, MaxCount is ordinal 7, is read at offset+7 and is bound at
         * index 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * HeartRate is a String in a TEXT column, while Average and the five count properties are
         * Integer columns.
         */
        public final static Property HeartRate = new Property(1, String.class, "heartRate", false, "HEART_RATE");
        public final static Property Average = new Property(2, Integer.class, "average", false, "AVERAGE");
        public final static Property LightCount = new Property(3, Integer.class, "lightCount", false, "LIGHT_COUNT");
        public final static Property WeightCount = new Property(4, Integer.class, "weightCount", false, "WEIGHT_COUNT");
        public final static Property AerobicCount = new Property(5, Integer.class, "aerobicCount", false, "AEROBIC_COUNT");
        public final static Property AnaerobicCount = new Property(6, Integer.class, "anaerobicCount", false, "ANAEROBIC_COUNT");
        public final static Property MaxCount = new Property(7, Integer.class, "maxCount", false, "MAX_COUNT");
        public final static Property Date = new Property(8, java.util.Date.class, "date", false, "DATE");
        public final static Property UpdateDate = new Property(9, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
        public final static Property Address = new Property(10, String.class, "address", false, "ADDRESS");
    }


    /**
     * Passes only the configuration to AbstractDao, so no DaoSession is attached.
     */
    public TimingHeartRateEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Attaches the given DaoSession along with the table configuration.
     */
    public TimingHeartRateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement tolerates an existing table; with false, execSQL
        // fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL, so every field may be stored as NULL. _id is INTEGER PRIMARY KEY
        // and aliases the rowid, so an insert with a NULL id gets one from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMING_HEART_RATE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HEART_RATE\" TEXT," + // 1: heartRate
                "\"AVERAGE\" INTEGER," + // 2: average
                "\"LIGHT_COUNT\" INTEGER," + // 3: lightCount
                "\"WEIGHT_COUNT\" INTEGER," + // 4: weightCount
                "\"AEROBIC_COUNT\" INTEGER," + // 5: aerobicCount
                "\"ANAEROBIC_COUNT\" INTEGER," + // 6: anaerobicCount
                "\"MAX_COUNT\" INTEGER," + // 7: maxCount
                "\"DATE\" INTEGER," + // 8: date
                "\"UPDATE_DATE\" INTEGER," + // 9: updateDate
                "\"ADDRESS\" TEXT);"); // 10: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail; with true it does nothing. All
        // stored heart-rate rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMING_HEART_RATE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Copies each non-null field into the statement at its Properties ordinal plus one; a null
     * field stays unbound and is written as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TimingHeartRateEntity entity) {
        // The statement is reused, so clearing is required; otherwise a field that is null now
        // would keep the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindString(2, heartRate);
        }
 
        // Integer values are widened to long for bindLong, and readEntity narrows them back with
        // getInt.
        Integer average = entity.getAverage();
        if (average != null) {
            stmt.bindLong(3, average);
        }
 
        Integer lightCount = entity.getLightCount();
        if (lightCount != null) {
            stmt.bindLong(4, lightCount);
        }
 
        Integer weightCount = entity.getWeightCount();
        if (weightCount != null) {
            stmt.bindLong(5, weightCount);
        }
 
        Integer aerobicCount = entity.getAerobicCount();
        if (aerobicCount != null) {
            stmt.bindLong(6, aerobicCount);
        }
 
        Integer anaerobicCount = entity.getAnaerobicCount();
        if (anaerobicCount != null) {
            stmt.bindLong(7, anaerobicCount);
        }
 
        Integer maxCount = entity.getMaxCount();
        if (maxCount != null) {
            stmt.bindLong(8, maxCount);
        }
 
        // Stored as epoch milliseconds; for example, a Date 1000 ms after the epoch is stored as
        // 1000 and read back as new Date(1000).
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(9, date.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(10, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on Android's SQLiteStatement; the
     * two must stay aligned column for column.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TimingHeartRateEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindString(2, heartRate);
        }
 
        Integer average = entity.getAverage();
        if (average != null) {
            stmt.bindLong(3, average);
        }
 
        Integer lightCount = entity.getLightCount();
        if (lightCount != null) {
            stmt.bindLong(4, lightCount);
        }
 
        Integer weightCount = entity.getWeightCount();
        if (weightCount != null) {
            stmt.bindLong(5, weightCount);
        }
 
        Integer aerobicCount = entity.getAerobicCount();
        if (aerobicCount != null) {
            stmt.bindLong(6, aerobicCount);
        }
 
        Integer anaerobicCount = entity.getAnaerobicCount();
        if (anaerobicCount != null) {
            stmt.bindLong(7, anaerobicCount);
        }
 
        Integer maxCount = entity.getMaxCount();
        if (maxCount != null) {
            stmt.bindLong(8, maxCount);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(9, date.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(10, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which may be non-zero
        // when other columns come first; the key is at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TimingHeartRateEntity readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor in Properties order. Each column is checked with isNull
        // first, so a NULL becomes a null field instead of a default number or an empty date.
        TimingHeartRateEntity entity = new TimingHeartRateEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // heartRate
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // average
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // lightCount
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // weightCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // aerobicCount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // anaerobicCount
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // maxCount
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // date
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // updateDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // address
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TimingHeartRateEntity entity, int offset) {
        // Overwrites every field of the given entity from the cursor, using the same offsets and
        // null handling as the constructor variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHeartRate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAverage(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLightCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setWeightCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAerobicCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAnaerobicCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMaxCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setUpdateDate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TimingHeartRateEntity entity, long rowId) {
        // The rowid SQLite returned becomes the entity's id, matching _id, so the entity can be
        // updated or deleted by key right after it is inserted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TimingHeartRateEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimingHeartRateEntity entity) {
        // Unlike getKey, this does not guard against a null entity and throws NullPointerException
        // on one. A false result means no id has been set or assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that update calls are permitted for this entity type.
        return true;
    }
    
}
