/*
 * Maps SleepChronotypeEntity objects to rows of the SLEEP_CHRONOTYPE_ENTITY SQLite table through
 * greenDAO's AbstractDao. The static createTable and dropTable methods manage the schema. The two
 * bindValues methods write an entity's five fields into statement parameters 1 to 5, and readKey
 * and readEntity read them back from a cursor starting at a given column offset. Property
 * ordinals, the CREATE TABLE column order, bind indices (ordinal plus one) and cursor offsets all
 * share one column order, so they must change together. After an insert, the row id SQLite assigns
 * is copied into the entity's id.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SLEEP_CHRONOTYPE_ENTITY".
 */
public class SleepChronotypeEntityDao extends AbstractDao<SleepChronotypeEntity, Long> {

    public static final String TABLENAME = "SLEEP_CHRONOTYPE_ENTITY";

    /**
     * Properties of entity SleepChronotypeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity, and only Id is flagged as the
         * primary key, mapped to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SleepChronotype = new Property(1, Integer.class, "sleepChronotype", false, "SLEEP_CHRONOTYPE");
        public final static Property Bedtime = new Property(2, Integer.class, "bedtime", false, "BEDTIME");
        public final static Property HighConfidence = new Property(3, Boolean.class, "highConfidence", false, "HIGH_CONFIDENCE");
        /**
         * A Date is stored as epoch milliseconds in an INTEGER column, so a Date whose getTime()
         * is 1000 is stored as 1000.
         */
        public final static Property SaveDate = new Property(4, java.util.Date.class, "saveDate", false, "SAVE_DATE");
    }


    public SleepChronotypeEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SleepChronotypeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS ...", so running
        // it against an existing table is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert that
        // leaves id unbound receives a generated value.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_CHRONOTYPE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SLEEP_CHRONOTYPE\" INTEGER," + // 1: sleepChronotype
                "\"BEDTIME\" INTEGER," + // 2: bedtime
                "\"HIGH_CONFIDENCE\" INTEGER," + // 3: highConfidence
                "\"SAVE_DATE\" INTEGER);"); // 4: saveDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_CHRONOTYPE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepChronotypeEntity entity) {
        // Bindings are cleared first because a null field skips its bind, and the parameter must
        // then be NULL rather than whatever an earlier execution of the reused statement left
        // there.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer sleepChronotype = entity.getSleepChronotype();
        if (sleepChronotype != null) {
            stmt.bindLong(2, sleepChronotype);
        }
 
        Integer bedtime = entity.getBedtime();
        if (bedtime != null) {
            stmt.bindLong(3, bedtime);
        }
 
        Boolean highConfidence = entity.getHighConfidence();
        if (highConfidence != null) {
            // A Boolean is stored as 1 or 0, and readEntity turns any nonzero stored value back
            // into true.
            stmt.bindLong(4, highConfidence ? 1L: 0L);
        }
 
        java.util.Date saveDate = entity.getSaveDate();
        if (saveDate != null) {
            stmt.bindLong(5, saveDate.getTime());
        }
    }

    /**
     * This overload binds the same five values for the platform SQLiteStatement, so any change to
     * one bindValues must be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepChronotypeEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer sleepChronotype = entity.getSleepChronotype();
        if (sleepChronotype != null) {
            stmt.bindLong(2, sleepChronotype);
        }
 
        Integer bedtime = entity.getBedtime();
        if (bedtime != null) {
            stmt.bindLong(3, bedtime);
        }
 
        Boolean highConfidence = entity.getHighConfidence();
        if (highConfidence != null) {
            stmt.bindLong(4, highConfidence ? 1L: 0L);
        }
 
        java.util.Date saveDate = entity.getSaveDate();
        if (saveDate != null) {
            stmt.bindLong(5, saveDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset + 0, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepChronotypeEntity readEntity(Cursor cursor, int offset) {
        SleepChronotypeEntity entity = new SleepChronotypeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // sleepChronotype
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // bedtime
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // highConfidence
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // saveDate
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place instead of constructing a new one, and a NULL column
     * overwrites the matching field with null.
     */
    @Override
    public void readEntity(Cursor cursor, SleepChronotypeEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSleepChronotype(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBedtime(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setHighConfidence(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setSaveDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepChronotypeEntity entity, long rowId) {
        // The rowId returned by the insert becomes the entity's id, so the first insert into an
        // empty table sets id to 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepChronotypeEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepChronotypeEntity entity) {
        // Unlike getKey, this dereferences entity directly, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks this entity type as updateable for AbstractDao's update and refresh
        // operations.
        return true;
    }
    
}
