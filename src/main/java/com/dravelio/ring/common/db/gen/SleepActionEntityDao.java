/*
 * Maps SleepActionEntity objects to an SQLite table of a text payload, a required date, an
 * optional update date and an address string, through AbstractDao with a Long row id. Both
 * bindValues overloads bind fields by column position, turning dates into epoch milliseconds and
 * skipping null optional fields; readEntity builds or refills an entity from a cursor row starting
 * at a given offset. The date column is NOT NULL in the table and is bound without a null check,
 * so every entity must carry a date before it is written.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.SleepActionEntity;

import java.util.Date;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.DatabaseStatement;

public class SleepActionEntityDao extends AbstractDao<SleepActionEntity, Long> {

    /**
     * The quoted name in createTable and dropTable repeats this value and must be kept equal to
     * it.
     */
    public static final String TABLENAME = "SLEEP_ACTION_ENTITY";

    /**
     * Properties of entity SleepActionEntity.
     */
    public static class Properties {
        /**
         * Ordinals set the column order that bindValues and readEntity rely on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActionStr = new Property(1, String.class, "actionStr", false, "ACTION_STR");
        public final static Property Date = new Property(2, Date.class, "date", false, "DATE");
        public final static Property UpdateDate = new Property(3, Date.class, "updateDate", false, "UPDATE_DATE");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
    }


    public SleepActionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is kept, whatever its columns.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE is the only NOT NULL column besides the key, matching the unconditional bind of
        // getDate below.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_ACTION_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACTION_STR\" TEXT," + // 1: actionStr
                "\"DATE\" INTEGER NOT NULL ," + // 2: date
                "\"UPDATE_DATE\" INTEGER," + // 3: updateDate
                "\"ADDRESS\" TEXT);"); // 4: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false causes an SQL error when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_ACTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepActionEntity entity) {
        // Resets parameters to NULL so optional fields skipped below are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id lets SQLite assign the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String actionStr = entity.getActionStr();
        if (actionStr != null) {
            stmt.bindString(2, actionStr);
        }
        // getDate() must be non-null here; a null date throws before the statement runs, so
        // nothing is written.
        stmt.bindLong(3, entity.getDate().getTime());
 
        Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            // updateDate is optional and stored as epoch milliseconds when present.
            stmt.bindLong(4, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepActionEntity entity) {
        // Binds in the same order and with the same null handling as the SQLiteStatement overload;
        // the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String actionStr = entity.getActionStr();
        if (actionStr != null) {
            stmt.bindString(2, actionStr);
        }
        stmt.bindLong(3, entity.getDate().getTime());
 
        Date updateDate = entity.getUpdateDate();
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
        // Returns null when the _id column at offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SleepActionEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; the date at offset+2 is read without a NULL
        // check because the column is declared NOT NULL.
        SleepActionEntity entity = new SleepActionEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actionStr
            new Date(cursor.getLong(offset + 2)), // date
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // updateDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // address
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SleepActionEntity entity, long rowId) {
        // Copies the row id assigned on insert into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SleepActionEntity entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SleepActionEntity entity) {
        // Needs a non-null entity, since getId is called on it directly.
        return entity.getId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, SleepActionEntity entity, int offset) {
        // Updates an existing instance from the cursor, column by column, using the same offsets
        // as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setUpdateDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Signals that these entities can be changed in place, as the setters used for refilling
        // and key assignment require.
        return true;
    }
}
