/*
 * Persists RecoveryEntity objects, each a date with a score and four text fields, to an SQLite
 * table through AbstractDao with a Long row id. The bindValues overloads convert the date to epoch
 * milliseconds and bind text with bindString, leaving nulls unbound; readEntity reverses this by
 * wrapping the stored milliseconds in a new Date. The DATE column is UNIQUE, so the table holds at
 * most one row per exact millisecond value. As in the other tables, position in Properties, in the
 * CREATE TABLE statement, in the bind indices and in the cursor offsets must agree.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.RecoveryEntity;

import java.util.Date;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.DatabaseStatement;

public class RecoveryEntityDao extends AbstractDao<RecoveryEntity, Long> {

    /**
     * Also written literally in createTable and dropTable; all three must change together.
     */
    public static final String TABLENAME = "RECOVERY_ENTITY";

    /**
     * Properties of entity RecoveryEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Named Date, so inside this nested class the bare name Date refers to this Property field
         * rather than java.util.Date.
         */
        public final static Property Date = new Property(1, Date.class, "date", false, "DATE");
        public final static Property Score = new Property(2, Integer.class, "score", false, "SCORE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(4, String.class, "desc", false, "DESC");
        public final static Property Suggest = new Property(5, String.class, "suggest", false, "SUGGEST");
        public final static Property Encourage = new Property(6, String.class, "encourage", false, "ENCOURAGE");
    }


    public RecoveryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true an existing table, with its current columns and constraints, is
        // kept unchanged.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE INTEGER UNIQUE compares raw milliseconds: two entities one millisecond apart both
        // fit, but a second row with an identical value violates the constraint and the insert
        // fails; NULL dates do not collide in SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"RECOVERY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER UNIQUE ," + // 1: date
                "\"SCORE\" INTEGER," + // 2: score
                "\"TITLE\" TEXT," + // 3: title
                "\"DESC\" TEXT," + // 4: desc
                "\"SUGGEST\" TEXT," + // 5: suggest
                "\"ENCOURAGE\" TEXT);"); // 6: encourage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the drop fail if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECOVERY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecoveryEntity entity) {
        // All seven parameters start as NULL, so a null field written below ends up NULL in the
        // row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound and SQLite assigns the row id on insert.
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch; a Date one hour after the epoch binds
            // 3600000.
            stmt.bindLong(2, date.getTime());
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(3, score);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            // Text fields are bound as strings; nulls are skipped and stay NULL.
            stmt.bindString(4, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
 
        String suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindString(6, suggest);
        }
 
        String encourage = entity.getEncourage();
        if (encourage != null) {
            stmt.bindString(7, encourage);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecoveryEntity entity) {
        // Must match the SQLiteStatement overload field for field and index for index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(3, score);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
 
        String suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindString(6, suggest);
        }
 
        String encourage = entity.getEncourage();
        if (encourage != null) {
            stmt.bindString(7, encourage);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id at the given offset, returning null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RecoveryEntity readEntity(Cursor cursor, int offset) {
        // Argument order must follow column order; the date column at offset+1 is turned back into
        // a Date from its stored milliseconds.
        RecoveryEntity entity = new RecoveryEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // score
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // desc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // suggest
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // encourage
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RecoveryEntity entity, long rowId) {
        // Gives the entity the row id SQLite chose, so later updates address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RecoveryEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RecoveryEntity entity) {
        // Requires a non-null entity, since getId is called directly.
        return entity.getId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, RecoveryEntity entity, int offset) {
        // Refreshes an existing instance from the row, clearing to null each field whose column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setScore(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSuggest(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEncourage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class treat these entities as mutable, as the setters used here and in
        // updateKeyAfterInsert need.
        return true;
    }
}
