/*
 * Maps BloodOxygenEntity objects to the three-column BLOOD_OXYGEN_ENTITY table under greenDAO's
 * AbstractDao, with id at position 0, date at 1 and bloodOxygen at 2. bindValues writes these into
 * statement parameters 1 to 3, and readEntity reads them from the cursor at offset+0 to offset+2.
 * The date is stored as epoch milliseconds in an INTEGER column and rebuilt as a java.util.Date on
 * read. All three columns accept NULL.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.BloodOxygenEntity;

import java.util.Date;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.DatabaseStatement;

public class BloodOxygenEntityDao extends AbstractDao<BloodOxygenEntity, Long> {

    public static final String TABLENAME = "BLOOD_OXYGEN_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Date = new Property(1, Date.class, "date", false, "DATE");
        public static final Property BloodOxygen = new Property(2, Integer.class, "bloodOxygen", false, "BLOOD_OXYGEN");
    }


    public BloodOxygenEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL, so any field, including the date, may be stored as NULL. _id has
        // no AUTOINCREMENT and so acts as a rowid alias.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_OXYGEN_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"BLOOD_OXYGEN\" INTEGER);"); // 2: bloodOxygen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_OXYGEN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodOxygenEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // The date is saved as its millisecond value from getTime(); for example, a Date one
            // second after the epoch is stored as 1000. readEntity reverses this with new
            // Date(long).
            stmt.bindLong(2, date.getTime());
        }
 
        Integer bloodOxygen = entity.getBloodOxygen();
        if (bloodOxygen != null) {
            stmt.bindLong(3, bloodOxygen);
        }
    }

    /**
     * Must mirror the DatabaseStatement overload index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodOxygenEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        Integer bloodOxygen = entity.getBloodOxygen();
        if (bloodOxygen != null) {
            stmt.bindLong(3, bloodOxygen);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BloodOxygenEntity readEntity(Cursor cursor, int offset) {
        BloodOxygenEntity entity = new BloodOxygenEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // bloodOxygen
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BloodOxygenEntity entity, long rowId) {
        // Copies the rowid from the insert into the entity, so the object has a key from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BloodOxygenEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BloodOxygenEntity entity) {
        // Throws on a null entity. A null id means the entity is not yet stored.
        return entity.getId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, BloodOxygenEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Applies the same conversion as the constructing readEntity to an existing object.
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setBloodOxygen(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
