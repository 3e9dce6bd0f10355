/*
 * Stores PhysiologicalRemindEntity objects in an SQLite table holding a row id, five yes/no flags
 * and an hour and minute, as an AbstractDao keyed by Long. The bindValues overloads write the
 * eight fields in column order into a statement, skipping nulls so they stay NULL, and the
 * readEntity variants rebuild or refill an entity from a cursor using the same order counted from
 * a caller-given offset. Each flag is stored as INTEGER 1 or 0 and read back as true for any
 * nonzero value. After an insert, updateKeyAfterInsert copies the new row id into the entity so
 * later updates and deletes can find the row.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.PhysiologicalRemindEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.DatabaseStatement;

public class PhysiologicalRemindEntityDao extends AbstractDao<PhysiologicalRemindEntity, Long> {

    /**
     * Repeated literally in the createTable and dropTable SQL, so the three must change together.
     */
    public static final String TABLENAME = "PHYSIOLOGICAL_REMIND_ENTITY";

    /**
     * Properties of entity PhysiologicalRemindEntity.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 fix the column order; bind index is ordinal plus one and cursor column
         * is offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Enable = new Property(1, Boolean.class, "enable", false, "ENABLE");
        public final static Property Menstrual = new Property(2, Boolean.class, "menstrual", false, "MENSTRUAL");
        public final static Property Ovulation = new Property(3, Boolean.class, "ovulation", false, "OVULATION");
        public final static Property OvulationDay = new Property(4, Boolean.class, "ovulationDay", false, "OVULATION_DAY");
        public final static Property OvulationEnd = new Property(5, Boolean.class, "ovulationEnd", false, "OVULATION_END");
        public final static Property Hour = new Property(6, Integer.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(7, Integer.class, "minute", false, "MINUTE");
    }


    public PhysiologicalRemindEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes this a no-op on an existing table, even one whose columns differ
        // from this list.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but _id is nullable, so an entity with only some fields set still inserts.
        db.execSQL("CREATE TABLE " + constraint + "\"PHYSIOLOGICAL_REMIND_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ENABLE\" INTEGER," + // 1: enable
                "\"MENSTRUAL\" INTEGER," + // 2: menstrual
                "\"OVULATION\" INTEGER," + // 3: ovulation
                "\"OVULATION_DAY\" INTEGER," + // 4: ovulationDay
                "\"OVULATION_END\" INTEGER," + // 5: ovulationEnd
                "\"HOUR\" INTEGER," + // 6: hour
                "\"MINUTE\" INTEGER);"); // 7: minute
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHYSIOLOGICAL_REMIND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhysiologicalRemindEntity entity) {
        // Resets all eight parameters to NULL so that each field skipped below writes NULL instead
        // of a value bound for a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving the id unbound lets SQLite assign a fresh row id to the INTEGER PRIMARY KEY
        // column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean enable = entity.getEnable();
        if (enable != null) {
            // Flags are written as 1 for true and 0 for false; the other four flags follow the
            // same rule.
            stmt.bindLong(2, enable ? 1L: 0L);
        }
 
        Boolean menstrual = entity.getMenstrual();
        if (menstrual != null) {
            stmt.bindLong(3, menstrual ? 1L: 0L);
        }
 
        Boolean ovulation = entity.getOvulation();
        if (ovulation != null) {
            stmt.bindLong(4, ovulation ? 1L: 0L);
        }
 
        Boolean ovulationDay = entity.getOvulationDay();
        if (ovulationDay != null) {
            stmt.bindLong(5, ovulationDay ? 1L: 0L);
        }
 
        Boolean ovulationEnd = entity.getOvulationEnd();
        if (ovulationEnd != null) {
            stmt.bindLong(6, ovulationEnd ? 1L: 0L);
        }
 
        Integer hour = entity.getHour();
        if (hour != null) {
            // hour and minute are bound as plain integers, with no range check, so any Integer
            // value is stored as given.
            stmt.bindLong(7, hour);
        }
 
        Integer minute = entity.getMinute();
        if (minute != null) {
            stmt.bindLong(8, minute);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhysiologicalRemindEntity entity) {
        // Mirrors the SQLiteStatement overload index for index; a change to one must be repeated
        // in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean enable = entity.getEnable();
        if (enable != null) {
            stmt.bindLong(2, enable ? 1L: 0L);
        }
 
        Boolean menstrual = entity.getMenstrual();
        if (menstrual != null) {
            stmt.bindLong(3, menstrual ? 1L: 0L);
        }
 
        Boolean ovulation = entity.getOvulation();
        if (ovulation != null) {
            stmt.bindLong(4, ovulation ? 1L: 0L);
        }
 
        Boolean ovulationDay = entity.getOvulationDay();
        if (ovulationDay != null) {
            stmt.bindLong(5, ovulationDay ? 1L: 0L);
        }
 
        Boolean ovulationEnd = entity.getOvulationEnd();
        if (ovulationEnd != null) {
            stmt.bindLong(6, ovulationEnd ? 1L: 0L);
        }
 
        Integer hour = entity.getHour();
        if (hour != null) {
            stmt.bindLong(7, hour);
        }
 
        Integer minute = entity.getMinute();
        if (minute != null) {
            stmt.bindLong(8, minute);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PhysiologicalRemindEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments must stay in column order; swapping two flags here would swap them
        // on every loaded row.
        PhysiologicalRemindEntity entity = new PhysiologicalRemindEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // enable
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // menstrual
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // ovulation
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ovulationDay
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ovulationEnd
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // hour
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // minute
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PhysiologicalRemindEntity entity, long rowId) {
        // Writes the SQLite row id back into the entity, which is what hasKey and getKey later
        // return.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PhysiologicalRemindEntity entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PhysiologicalRemindEntity entity) {
        // Calls getId directly, so a null entity is not allowed here.
        return entity.getId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, PhysiologicalRemindEntity entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the
        // constructor-based readEntity, including null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnable(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setMenstrual(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setOvulation(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setOvulationDay(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setOvulationEnd(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setHour(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMinute(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class entities of this type can be modified, which the setters called
        // above require.
        return true;
    }
}
