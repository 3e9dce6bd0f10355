/*
 * Maps ClassesHistoryEntity objects to the CLASSES_HISTORY_ENTITY table under greenDAO's
 * AbstractDao, using ten columns from id at position 0 to classesIntroduction at 9. bindValues
 * fills statement parameters at position plus one, and both readEntity methods read cursor columns
 * at offset plus position, so Properties, createTable and these methods share one column order.
 * The primitive fields classesId, classesType, spentKcal, spentTime and startTimestamp sit in NOT
 * NULL columns and are always bound and read without null checks. completeDate is kept as epoch
 * milliseconds.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;

import java.util.Date;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.DatabaseStatement;

public class ClassesHistoryEntityDao extends AbstractDao<ClassesHistoryEntity, Long> {

    public static final String TABLENAME = "CLASSES_HISTORY_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties with primitive types (int and long) mark the fields stored in NOT NULL
         * columns; the others are nullable.
         */
        public static final Property ClassesId = new Property(1, int.class, "classesId", false, "CLASSES_ID");
        public static final Property ClassesType = new Property(2, int.class, "classesType", false, "CLASSES_TYPE");
        public static final Property ClassesTitle = new Property(3, String.class, "classesTitle", false, "CLASSES_TITLE");
        public static final Property SpentKcal = new Property(4, int.class, "spentKcal", false, "SPENT_KCAL");
        public static final Property SpentTime = new Property(5, int.class, "spentTime", false, "SPENT_TIME");
        public static final Property StartTimestamp = new Property(6, long.class, "startTimestamp", false, "START_TIMESTAMP");
        public static final Property ClassesJson = new Property(7, String.class, "classesJson", false, "CLASSES_JSON");
        public static final Property CompleteDate = new Property(8, Date.class, "completeDate", false, "COMPLETE_DATE");
        public static final Property ClassesIntroduction = new Property(9, String.class, "classesIntroduction", false, "CLASSES_INTRODUCTION");
    }


    public ClassesHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the row with
        // the highest id is deleted, unlike a plain INTEGER PRIMARY KEY.
        db.execSQL("CREATE TABLE " + constraint + "\"CLASSES_HISTORY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLASSES_ID\" INTEGER NOT NULL ," + // 1: classesId
                "\"CLASSES_TYPE\" INTEGER NOT NULL ," + // 2: classesType
                "\"CLASSES_TITLE\" TEXT," + // 3: classesTitle
                "\"SPENT_KCAL\" INTEGER NOT NULL ," + // 4: spentKcal
                "\"SPENT_TIME\" INTEGER NOT NULL ," + // 5: spentTime
                "\"START_TIMESTAMP\" INTEGER NOT NULL ," + // 6: startTimestamp
                "\"CLASSES_JSON\" TEXT," + // 7: classesJson
                "\"COMPLETE_DATE\" INTEGER," + // 8: completeDate
                "\"CLASSES_INTRODUCTION\" TEXT);"); // 9: classesIntroduction
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASSES_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassesHistoryEntity entity) {
        // Clearing first matters because the statement is reused. A skipped nullable field then
        // goes in as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters cannot return null, so these parameters are bound on every call.
        stmt.bindLong(2, entity.getClassesId());
        stmt.bindLong(3, entity.getClassesType());
 
        String classesTitle = entity.getClassesTitle();
        if (classesTitle != null) {
            stmt.bindString(4, classesTitle);
        }
        stmt.bindLong(5, entity.getSpentKcal());
        stmt.bindLong(6, entity.getSpentTime());
        // startTimestamp is already a long and is bound as is, without the Date conversion used
        // for completeDate.
        stmt.bindLong(7, entity.getStartTimestamp());
 
        String classesJson = entity.getClassesJson();
        if (classesJson != null) {
            stmt.bindString(8, classesJson);
        }
 
        java.util.Date completeDate = entity.getCompleteDate();
        if (completeDate != null) {
            // completeDate is stored as milliseconds from getTime(); for example, a Date 1.5
            // seconds after the epoch is stored as 1500.
            stmt.bindLong(9, completeDate.getTime());
        }
 
        String classesIntroduction = entity.getClassesIntroduction();
        if (classesIntroduction != null) {
            stmt.bindString(10, classesIntroduction);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep the parameter
     * indexes identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassesHistoryEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClassesId());
        stmt.bindLong(3, entity.getClassesType());
 
        String classesTitle = entity.getClassesTitle();
        if (classesTitle != null) {
            stmt.bindString(4, classesTitle);
        }
        stmt.bindLong(5, entity.getSpentKcal());
        stmt.bindLong(6, entity.getSpentTime());
        stmt.bindLong(7, entity.getStartTimestamp());
 
        String classesJson = entity.getClassesJson();
        if (classesJson != null) {
            stmt.bindString(8, classesJson);
        }
 
        java.util.Date completeDate = entity.getCompleteDate();
        if (completeDate != null) {
            stmt.bindLong(9, completeDate.getTime());
        }
 
        String classesIntroduction = entity.getClassesIntroduction();
        if (classesIntroduction != null) {
            stmt.bindString(10, classesIntroduction);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from the first column of this entity's block and returns null if that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClassesHistoryEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 9. NOT NULL columns are read directly with getInt or
        // getLong. The rest go through isNull, so a NULL becomes null rather than a number such as
        // 0.
        ClassesHistoryEntity entity = new ClassesHistoryEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // classesId
            cursor.getInt(offset + 2), // classesType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // classesTitle
            cursor.getInt(offset + 4), // spentKcal
            cursor.getInt(offset + 5), // spentTime
            cursor.getLong(offset + 6), // startTimestamp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // classesJson
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // completeDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // classesIntroduction
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ClassesHistoryEntity entity, long rowId) {
        // Writes the autoincremented rowid into the entity after insert and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClassesHistoryEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ClassesHistoryEntity entity) {
        // Needs a non-null entity. Returns true once an id has been assigned or set.
        return entity.getId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, ClassesHistoryEntity entity, int offset) {
        // Overwrites each field of an existing entity from the same columns as the constructing
        // readEntity, so the two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassesId(cursor.getInt(offset + 1));
        entity.setClassesType(cursor.getInt(offset + 2));
        entity.setClassesTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSpentKcal(cursor.getInt(offset + 4));
        entity.setSpentTime(cursor.getInt(offset + 5));
        entity.setStartTimestamp(cursor.getLong(offset + 6));
        entity.setClassesJson(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompleteDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setClassesIntroduction(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base DAO that these entities may be modified, for example by
        // updateKeyAfterInsert and the in-place readEntity.
        return true;
    }
}
