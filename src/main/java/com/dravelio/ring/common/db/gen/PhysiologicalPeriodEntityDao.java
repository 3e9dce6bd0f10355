/*
 * Maps PhysiologicalPeriodEntity objects to rows of a five-column SQLite table and back, as an
 * AbstractDao keyed by a Long row id. createTable and dropTable manage the table; the two
 * bindValues overloads copy an entity's fields into an insert or update statement; readKey and the
 * two readEntity variants turn a cursor row back into a key or an entity. Column position is the
 * shared contract: the Property ordinal, the CREATE TABLE order, the 1-based bind index and the
 * 0-based cursor offset all follow one sequence. Dates travel as epoch milliseconds and booleans
 * as 0 or 1.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;

import java.util.Date;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.DatabaseStatement;

public class PhysiologicalPeriodEntityDao extends AbstractDao<PhysiologicalPeriodEntity, Long> {

    /**
     * The same name is written out literally inside the createTable and dropTable SQL, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "PHYSIOLOGICAL_PERIOD_ENTITY";

    /**
     * Properties of entity PhysiologicalPeriodEntity.
     */
    public static class Properties {
        /**
         * The first argument is the column position, which must equal the bind index minus one and
         * the cursor offset used for this field below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PhysiologicalPeriod = new Property(1, Integer.class, "physiologicalPeriod", false, "PHYSIOLOGICAL_PERIOD");
        public final static Property MenstrualPeriod = new Property(2, Integer.class, "menstrualPeriod", false, "MENSTRUAL_PERIOD");
        public final static Property LastMenstrualDate = new Property(3, Date.class, "lastMenstrualDate", false, "LAST_MENSTRUAL_DATE");
        public final static Property IsSelected = new Property(4, Boolean.class, "isSelected", false, "IS_SELECTED");
    }


    public PhysiologicalPeriodEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is, so columns added to this
        // statement never reach a table that already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PHYSIOLOGICAL_PERIOD_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHYSIOLOGICAL_PERIOD\" INTEGER," + // 1: physiologicalPeriod
                "\"MENSTRUAL_PERIOD\" INTEGER," + // 2: menstrualPeriod
                "\"LAST_MENSTRUAL_DATE\" INTEGER," + // 3: lastMenstrualDate
                "\"IS_SELECTED\" INTEGER);"); // 4: isSelected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHYSIOLOGICAL_PERIOD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhysiologicalPeriodEntity entity) {
        // Clearing first makes every index skipped below bind as NULL, so a null field writes NULL
        // and no value from an earlier entity stays bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the INTEGER PRIMARY KEY column NULL, so SQLite picks the next row id,
        // which updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer physiologicalPeriod = entity.getPhysiologicalPeriod();
        if (physiologicalPeriod != null) {
            stmt.bindLong(2, physiologicalPeriod);
        }
 
        Integer menstrualPeriod = entity.getMenstrualPeriod();
        if (menstrualPeriod != null) {
            stmt.bindLong(3, menstrualPeriod);
        }
 
        Date lastMenstrualDate = entity.getLastMenstrualDate();
        if (lastMenstrualDate != null) {
            // Stored as epoch milliseconds; a Date one day after the epoch binds 86400000.
            stmt.bindLong(4, lastMenstrualDate.getTime());
        }
 
        Boolean isSelected = entity.getIsSelected();
        if (isSelected != null) {
            // true binds 1 and false binds 0.
            stmt.bindLong(5, isSelected ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhysiologicalPeriodEntity entity) {
        // Must bind exactly as the SQLiteStatement overload does, or rows written through the two
        // statement types would differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer physiologicalPeriod = entity.getPhysiologicalPeriod();
        if (physiologicalPeriod != null) {
            stmt.bindLong(2, physiologicalPeriod);
        }
 
        Integer menstrualPeriod = entity.getMenstrualPeriod();
        if (menstrualPeriod != null) {
            stmt.bindLong(3, menstrualPeriod);
        }
 
        Date lastMenstrualDate = entity.getLastMenstrualDate();
        if (lastMenstrualDate != null) {
            stmt.bindLong(4, lastMenstrualDate.getTime());
        }
 
        Boolean isSelected = entity.getIsSelected();
        if (isSelected != null) {
            stmt.bindLong(5, isSelected ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 3 the key
        // comes from column 3, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PhysiologicalPeriodEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow constructor order, which must match column order: offset+1 feeds
        // physiologicalPeriod and offset+4 feeds isSelected.
        PhysiologicalPeriodEntity entity = new PhysiologicalPeriodEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // physiologicalPeriod
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // menstrualPeriod
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // lastMenstrualDate
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // isSelected
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PhysiologicalPeriodEntity entity, long rowId) {
        // Runs after an insert with the row id SQLite assigned, so the caller's object carries its
        // key from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PhysiologicalPeriodEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PhysiologicalPeriodEntity entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, PhysiologicalPeriodEntity entity, int offset) {
        // Overwrites every field of an existing object, setting a field to null where its column
        // is NULL; a stored 2 in the last column reads back as true, since only zero maps to
        // false.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhysiologicalPeriod(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMenstrualPeriod(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLastMenstrualDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setIsSelected(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that these entities can be changed in place, which the setters
        // used by updateKeyAfterInsert and the in-place readEntity depend on.
        return true;
    }
}
