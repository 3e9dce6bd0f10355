/*
 * Persists TimingTemperatureEntity objects in a five-column SQLite table for greenDAO's
 * AbstractDao. Writing goes from the entity through bindValues into parameters 1 to 5. Reading
 * goes from cursor columns offset + 0 to offset + 4 into a new or existing entity. The Properties
 * ordinals, the CREATE TABLE columns, the bind indexes and the read offsets are four copies of one
 * column order, so changing a column means editing all of them together. The key is the nullable
 * Long id in "_id", which SQLite assigns when an insert leaves it unset.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIMING_TEMPERATURE_ENTITY".
 */
public class TimingTemperatureEntityDao extends AbstractDao<TimingTemperatureEntity, Long> {

    /**
     * Repeated verbatim in the SQL of createTable and dropTable; keep all three equal.
     */
    public static final String TABLENAME = "TIMING_TEMPERATURE_ENTITY";

    /**
     * Properties of entity TimingTemperatureEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal doubles as the read offset and, plus one, as the bind index: TemperatureStr
         * at 1 binds as parameter 2 and is read at offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TemperatureStr = new Property(1, String.class, "temperatureStr", false, "TEMPERATURE_STR");
        /**
         * Date and UpdateDate both map to INTEGER columns holding epoch milliseconds.
         */
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property UpdateDate = new Property(3, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
    }


    public TimingTemperatureEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TimingTemperatureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint produces a plain CREATE TABLE, which fails if the table is already
        // present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the ordinals in Properties, because cursor positions are
        // read by number, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMING_TEMPERATURE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEMPERATURE_STR\" TEXT," + // 1: temperatureStr
                "\"DATE\" INTEGER," + // 2: date
                "\"UPDATE_DATE\" INTEGER," + // 3: updateDate
                "\"ADDRESS\" TEXT);"); // 4: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMING_TEMPERATURE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimingTemperatureEntity entity) {
        // Resets parameters left from the previous entity written through this statement, so null
        // fields below come out as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id makes SQLite allocate "_id" on insert; a bound id is stored as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String temperatureStr = entity.getTemperatureStr();
        if (temperatureStr != null) {
            // The string is stored as TEXT exactly as held; no parsing or validation happens here.
            stmt.bindString(2, temperatureStr);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // getTime gives epoch milliseconds, for example 3000 for a Date at 3000 ms, which
            // readEntity turns back into new Date(3000).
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
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; indexes and null
     * handling must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TimingTemperatureEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String temperatureStr = entity.getTemperatureStr();
        if (temperatureStr != null) {
            stmt.bindString(2, temperatureStr);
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
        // Pulls the key from the first column of this entity's block; NULL maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TimingTemperatureEntity readEntity(Cursor cursor, int offset) {
        // Creates an entity from the five columns after offset. The isNull guards keep a NULL as
        // null instead of the 0 or epoch-zero Date that the getters would produce.
        TimingTemperatureEntity entity = new TimingTemperatureEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // temperatureStr
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // date
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // updateDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // address
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TimingTemperatureEntity entity, int offset) {
        // Assigns all five fields of the given instance, so a reloaded NULL clears whatever value
        // the field held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemperatureStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setUpdateDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * Keeps the in-memory entity in step with the row just inserted by giving it that row's id.
     */
    @Override
    protected final Long updateKeyAfterInsert(TimingTemperatureEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TimingTemperatureEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; answers whether the id has been set.
     */
    @Override
    public boolean hasKey(TimingTemperatureEntity entity) {
        return entity.getId() != null;
    }

    /**
     * True lets greenDAO's batch inserts without an explicit flag write new keys back into the
     * entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
