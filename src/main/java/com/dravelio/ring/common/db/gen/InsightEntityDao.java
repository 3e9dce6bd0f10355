/*
 * Converts InsightEntity objects to and from rows of the eight-column INSIGHT_ENTITY table for the
 * greenDAO AbstractDao base class. Two text columns are bound with bindString, while two Integer
 * columns and a raw Long are bound as numbers. A Date is stored as its millisecond count and a
 * Boolean as 1 or 0. bindValues writes slots 1 to 8 and readEntity reads offsets 0 to 7, both in
 * the order of Properties and createTable, so all of them change together. Every field may be null
 * and is stored as SQL NULL.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.InsightEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INSIGHT_ENTITY".
 */
public class InsightEntityDao extends AbstractDao<InsightEntity, Long> {

    public static final String TABLENAME = "INSIGHT_ENTITY";

    /**
     * Properties of entity InsightEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Suggest = new Property(3, Integer.class, "suggest", false, "SUGGEST");
        public final static Property State = new Property(4, Integer.class, "state", false, "STATE");
        /**
         * SAVE_TIME is a Date stored as milliseconds, while SET_TIME below is a plain Long written
         * and read unchanged; both land in INTEGER columns.
         */
        public final static Property SaveTime = new Property(5, java.util.Date.class, "saveTime", false, "SAVE_TIME");
        public final static Property SetTime = new Property(6, Long.class, "setTime", false, "SET_TIME");
        /**
         * A Boolean kept in an INTEGER column as 1 or 0, or NULL when unset.
         */
        public final static Property ConditionFour = new Property(7, Boolean.class, "conditionFour", false, "CONDITION_FOUR");
    }


    public InsightEntityDao(DaoConfig config) {
        super(config);
    }
    
    public InsightEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TITLE and CONTENT are TEXT and every other column is INTEGER, matching the bindString
        // and bindLong calls in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"INSIGHT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"SUGGEST\" INTEGER," + // 3: suggest
                "\"STATE\" INTEGER," + // 4: state
                "\"SAVE_TIME\" INTEGER," + // 5: saveTime
                "\"SET_TIME\" INTEGER," + // 6: setTime
                "\"CONDITION_FOUR\" INTEGER);"); // 7: conditionFour
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is missing; with true, dropping a
        // missing table does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSIGHT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InsightEntity entity) {
        // Every slot reverts to NULL here, so fields skipped below because they are null store
        // NULL rather than a value left over from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            // The title goes to slot 2 as TEXT, one above its ordinal 1.
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        Integer suggest = entity.getSuggest();
        if (suggest != null) {
            // The Integer suggest widens to long; readEntity narrows it back with getInt at offset
            // 3.
            stmt.bindLong(4, suggest);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(5, state);
        }
 
        java.util.Date saveTime = entity.getSaveTime();
        if (saveTime != null) {
            // A Date of 60000 ms is bound as 60000 and read back as new Date(60000).
            stmt.bindLong(6, saveTime.getTime());
        }
 
        Long setTime = entity.getSetTime();
        if (setTime != null) {
            stmt.bindLong(7, setTime);
        }
 
        Boolean conditionFour = entity.getConditionFour();
        if (conditionFour != null) {
            // The null check has to come before the ternary, which unboxes the Boolean and would
            // throw on null; true binds 1 and false binds 0.
            stmt.bindLong(8, conditionFour ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InsightEntity entity) {
        // Mirrors the DatabaseStatement overload slot by slot; the two bodies must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        Integer suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindLong(4, suggest);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(5, state);
        }
 
        java.util.Date saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindLong(6, saveTime.getTime());
        }
 
        Long setTime = entity.getSetTime();
        if (setTime != null) {
            stmt.bindLong(7, setTime);
        }
 
        Boolean conditionFour = entity.getConditionFour();
        if (conditionFour != null) {
            stmt.bindLong(8, conditionFour ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public InsightEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match offsets 0 to 7.
        // Each isNull check keeps a NULL column as null instead of a zero or false.
        InsightEntity entity = new InsightEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // suggest
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // state
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // saveTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // setTime
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // conditionFour
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InsightEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSuggest(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setState(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSaveTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setSetTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        // getShort(...) != 0 turns 1 into true and 0 into false, and any other non-zero value,
        // such as 2, also becomes true.
        entity.setConditionFour(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(InsightEntity entity, long rowId) {
        // Stores the database-assigned row id in the entity, so rowId 12 gives id 12 and later
        // updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(InsightEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InsightEntity entity) {
        // Throws on a null entity, unlike getKey; false means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
