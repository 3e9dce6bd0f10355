/*
 * Stores ActivityEntity objects in the fourteen-column ACTIVITY_ENTITY table through greenDAO's
 * AbstractDao, which calls the overrides here. Properties fixes each column's ordinal, and that
 * ordinal links every other method: ordinal n is bind index n+1 in both bindValues overloads and
 * cursor column offset+n in readKey and both readEntity methods. Dates go to INTEGER columns as
 * epoch milliseconds, Float fields to REAL and Integer fields to INTEGER, and a null field is left
 * unbound so it is written as SQL NULL. createTable must run before any insert or query, and after
 * an insert updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACTIVITY_ENTITY".
 */
public class ActivityEntityDao extends AbstractDao<ActivityEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ACTIVITY_ENTITY";

    /**
     * Properties of entity ActivityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary key flag set; the column is named "_id" while the Java
         * property is "id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The property type is java.util.Date, but the column is INTEGER and holds getTime()
         * milliseconds.
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Steps = new Property(2, Integer.class, "steps", false, "STEPS");
        /**
         * Float property in a REAL column; the calories and three completion properties use the
         * same mapping.
         */
        public final static Property Distance = new Property(3, Float.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(4, Float.class, "calories", false, "CALORIES");
        public final static Property Time = new Property(5, Integer.class, "time", false, "TIME");
        public final static Property GoalSteps = new Property(6, Integer.class, "goalSteps", false, "GOAL_STEPS");
        public final static Property GoalCalories = new Property(7, Integer.class, "goalCalories", false, "GOAL_CALORIES");
        public final static Property GoalDuration = new Property(8, Integer.class, "goalDuration", false, "GOAL_DURATION");
        public final static Property StepCompletion = new Property(9, Float.class, "stepCompletion", false, "STEP_COMPLETION");
        public final static Property CaloriesCompletion = new Property(10, Float.class, "caloriesCompletion", false, "CALORIES_COMPLETION");
        public final static Property TimeCompletion = new Property(11, Float.class, "timeCompletion", false, "TIME_COMPLETION");
        public final static Property UpdateDate = new Property(12, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
        /**
         * Last ordinal, 13, so one entity spans cursor columns offset through offset+13.
         */
        public final static Property Address = new Property(13, String.class, "address", false, "ADDRESS");
    }


    public ActivityEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also links the DAO to the session passed in; the one-argument constructor omits
     * it.
     */
    public ActivityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space lets the clause sit directly before the quoted table name, giving
        // CREATE TABLE IF NOT EXISTS "ACTIVITY_ENTITY" when ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must equal the Properties ordinals; because "_id" is INTEGER PRIMARY
        // KEY, SQLite treats it as the rowid, so an insert with no id bound is assigned the next
        // row id.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"STEPS\" INTEGER," + // 2: steps
                "\"DISTANCE\" REAL," + // 3: distance
                "\"CALORIES\" REAL," + // 4: calories
                "\"TIME\" INTEGER," + // 5: time
                "\"GOAL_STEPS\" INTEGER," + // 6: goalSteps
                "\"GOAL_CALORIES\" INTEGER," + // 7: goalCalories
                "\"GOAL_DURATION\" INTEGER," + // 8: goalDuration
                "\"STEP_COMPLETION\" REAL," + // 9: stepCompletion
                "\"CALORIES_COMPLETION\" REAL," + // 10: caloriesCompletion
                "\"TIME_COMPLETION\" REAL," + // 11: timeCompletion
                "\"UPDATE_DATE\" INTEGER," + // 12: updateDate
                "\"ADDRESS\" TEXT);"); // 13: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActivityEntity entity) {
        // Resets every parameter to NULL first, so a null field below is written as NULL instead
        // of keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based: ordinal 0 binds at index 1.
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch; a Date 1500 ms after the epoch binds 1500.
            stmt.bindLong(2, date.getTime());
        }
 
        Integer steps = entity.getSteps();
        if (steps != null) {
            // The Integer is unboxed and widened to long, since bindLong takes a 64-bit value.
            stmt.bindLong(3, steps);
        }
 
        Float distance = entity.getDistance();
        if (distance != null) {
            // The Float widens to double; 0.1f binds as 0.10000000149011612, and getFloat later
            // narrows it back to 0.1f.
            stmt.bindDouble(4, distance);
        }
 
        Float calories = entity.getCalories();
        if (calories != null) {
            stmt.bindDouble(5, calories);
        }
 
        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }
 
        Integer goalSteps = entity.getGoalSteps();
        if (goalSteps != null) {
            stmt.bindLong(7, goalSteps);
        }
 
        Integer goalCalories = entity.getGoalCalories();
        if (goalCalories != null) {
            stmt.bindLong(8, goalCalories);
        }
 
        Integer goalDuration = entity.getGoalDuration();
        if (goalDuration != null) {
            stmt.bindLong(9, goalDuration);
        }
 
        Float stepCompletion = entity.getStepCompletion();
        if (stepCompletion != null) {
            stmt.bindDouble(10, stepCompletion);
        }
 
        Float caloriesCompletion = entity.getCaloriesCompletion();
        if (caloriesCompletion != null) {
            stmt.bindDouble(11, caloriesCompletion);
        }
 
        Float timeCompletion = entity.getTimeCompletion();
        if (timeCompletion != null) {
            stmt.bindDouble(12, timeCompletion);
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(13, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            // Index 14 is the last parameter and matches ordinal 13.
            stmt.bindString(14, address);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; a column
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ActivityEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        Integer steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(3, steps);
        }
 
        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(4, distance);
        }
 
        Float calories = entity.getCalories();
        if (calories != null) {
            stmt.bindDouble(5, calories);
        }
 
        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }
 
        Integer goalSteps = entity.getGoalSteps();
        if (goalSteps != null) {
            stmt.bindLong(7, goalSteps);
        }
 
        Integer goalCalories = entity.getGoalCalories();
        if (goalCalories != null) {
            stmt.bindLong(8, goalCalories);
        }
 
        Integer goalDuration = entity.getGoalDuration();
        if (goalDuration != null) {
            stmt.bindLong(9, goalDuration);
        }
 
        Float stepCompletion = entity.getStepCompletion();
        if (stepCompletion != null) {
            stmt.bindDouble(10, stepCompletion);
        }
 
        Float caloriesCompletion = entity.getCaloriesCompletion();
        if (caloriesCompletion != null) {
            stmt.bindDouble(11, caloriesCompletion);
        }
 
        Float timeCompletion = entity.getTimeCompletion();
        if (timeCompletion != null) {
            stmt.bindDouble(12, timeCompletion);
        }
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(13, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(14, address);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset is where this entity's columns start in the cursor
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ActivityEntity readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before its getter, because getInt, getLong and
        // getFloat return primitives and cannot yield null, so without the test a NULL would
        // become a number.
        ActivityEntity entity = new ActivityEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // steps
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // distance
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // calories
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // goalSteps
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // goalCalories
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // goalDuration
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // stepCompletion
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // caloriesCompletion
            cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // timeCompletion
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // updateDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // address
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ActivityEntity entity, int offset) {
        // Fills an existing instance in place and overwrites every field, setting null wherever
        // the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setSteps(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDistance(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setCalories(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setGoalSteps(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setGoalCalories(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setGoalDuration(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStepCompletion(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setCaloriesCompletion(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setTimeCompletion(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setUpdateDate(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        entity.setAddress(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ActivityEntity entity, long rowId) {
        // Copies the SQLite row id of the new row into the entity, so the entity carries the key
        // it was stored under.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ActivityEntity entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActivityEntity entity) {
        // A null id means the entity has no key yet; unlike getKey, this expects a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells AbstractDao the entity can be filled in place, as the three-argument
        // readEntity does.
        return true;
    }
    
}
