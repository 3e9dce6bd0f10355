/*
 * Maps TimingBloodOxygenEntity objects to the TIMING_BLOOD_OXYGEN_ENTITY table for greenDAO's
 * AbstractDao. Each row holds a text value, average, max and min integers, two dates and an
 * address. bindValues writes these fields to a prepared statement, the readEntity pair rebuilds or
 * refills entities from a cursor, and updateKeyAfterInsert writes the assigned row id back.
 * Properties, the CREATE TABLE list, the bind indexes and the cursor offsets share one column
 * order, so any change must touch all of them together.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIMING_BLOOD_OXYGEN_ENTITY".
 */
public class TimingBloodOxygenEntityDao extends AbstractDao<TimingBloodOxygenEntity, Long> {

    public static final String TABLENAME = "TIMING_BLOOD_OXYGEN_ENTITY";

    /**
     * Properties of entity TimingBloodOxygenEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal equals the cursor offset and is one less than the bind index; for example,
         * Date is ordinal 5, is read at offset+5 and is bound at index 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * BloodOxygenStr is kept as plain TEXT; this DAO neither parses nor checks its contents.
         */
        public final static Property BloodOxygenStr = new Property(1, String.class, "bloodOxygenStr", false, "BLOOD_OXYGEN_STR");
        public final static Property Average = new Property(2, Integer.class, "average", false, "AVERAGE");
        public final static Property Max = new Property(3, Integer.class, "max", false, "MAX");
        public final static Property Min = new Property(4, Integer.class, "min", false, "MIN");
        public final static Property Date = new Property(5, java.util.Date.class, "date", false, "DATE");
        public final static Property UpdateDate = new Property(6, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
    }


    public TimingBloodOxygenEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TimingBloodOxygenEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column accepts NULL. _id aliases the SQLite rowid, so a NULL id on insert makes
        // SQLite choose one.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMING_BLOOD_OXYGEN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BLOOD_OXYGEN_STR\" TEXT," + // 1: bloodOxygenStr
                "\"AVERAGE\" INTEGER," + // 2: average
                "\"MAX\" INTEGER," + // 3: max
                "\"MIN\" INTEGER," + // 4: min
                "\"DATE\" INTEGER," + // 5: date
                "\"UPDATE_DATE\" INTEGER," + // 6: updateDate
                "\"ADDRESS\" TEXT);"); // 7: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists decides whether a missing table makes execSQL fail (false) or is silently
        // skipped (true).
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMING_BLOOD_OXYGEN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimingBloodOxygenEntity entity) {
        // The statement is reused, so bindings are cleared first; a null field skips its bind and
        // must end up NULL, not the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each value is bound at its ordinal plus one, and only when it is non-null.
        String bloodOxygenStr = entity.getBloodOxygenStr();
        if (bloodOxygenStr != null) {
            stmt.bindString(2, bloodOxygenStr);
        }
 
        Integer average = entity.getAverage();
        if (average != null) {
            stmt.bindLong(3, average);
        }
 
        Integer max = entity.getMax();
        if (max != null) {
            stmt.bindLong(4, max);
        }
 
        Integer min = entity.getMin();
        if (min != null) {
            stmt.bindLong(5, min);
        }
 
        // Dates go in as epoch milliseconds via getTime() and come back through new Date(long).
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(6, date.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(7, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
    }

    /**
     * The twin of the DatabaseStatement overload, for Android's SQLiteStatement; both must bind
     * the same columns at the same indexes so rows written either way are the same.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TimingBloodOxygenEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bloodOxygenStr = entity.getBloodOxygenStr();
        if (bloodOxygenStr != null) {
            stmt.bindString(2, bloodOxygenStr);
        }
 
        Integer average = entity.getAverage();
        if (average != null) {
            stmt.bindLong(3, average);
        }
 
        Integer max = entity.getMax();
        if (max != null) {
            stmt.bindLong(4, max);
        }
 
        Integer min = entity.getMin();
        if (min != null) {
            stmt.bindLong(5, min);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(6, date.getTime());
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(7, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset+0, the first of this entity's columns; a NULL there yields
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TimingBloodOxygenEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow Properties order, and every column maps NULL to a null
        // field, so a missing value comes back as null after the round trip.
        TimingBloodOxygenEntity entity = new TimingBloodOxygenEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bloodOxygenStr
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // average
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // max
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // min
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // date
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // updateDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // address
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TimingBloodOxygenEntity entity, int offset) {
        // Refills the given entity in place with the same mapping, overwriting every field, with
        // null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBloodOxygenStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAverage(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMax(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMin(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setUpdateDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TimingBloodOxygenEntity entity, long rowId) {
        // The id becomes the rowid SQLite returned, so a later update or delete by key finds this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TimingBloodOxygenEntity entity) {
        // A null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimingBloodOxygenEntity entity) {
        // Dereferences entity without a check, so a null argument throws. A false result means no
        // id has been set or assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao accept update calls for this entity type.
        return true;
    }
    
}
