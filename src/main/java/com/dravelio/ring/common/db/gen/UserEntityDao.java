/*
 * Stores UserEntity objects in a nine-column SQLite table through greenDAO's AbstractDao.
 * bindValues turns the id, the birthday and seven Integer fields into statement parameters 1 to 9.
 * readEntity turns cursor columns offset + 0 to offset + 8 back into a new entity or into an
 * existing one through its setters. Every Integer field is written as a 64-bit long with bindLong
 * and read with getInt. The Properties ordinals, the CREATE TABLE order, the bind indexes and the
 * cursor offsets share one sequence that must be kept identical. The primary key is the nullable
 * Long id in "_id".
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.UserEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_ENTITY".
 */
public class UserEntityDao extends AbstractDao<UserEntity, Long> {

    /**
     * Must equal the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_ENTITY";

    /**
     * Properties of entity UserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 puts the key first. Each later ordinal is the cursor offset and, plus one, the
         * bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Birthday is a Date, so it is stored as epoch milliseconds in an INTEGER column, like the
         * timing tables' dates.
         */
        public final static Property Birthday = new Property(1, java.util.Date.class, "birthday", false, "BIRTHDAY");
        /**
         * Seven Integer properties follow; each is nullable in Java and maps to an INTEGER column.
         */
        public final static Property Gender = new Property(2, Integer.class, "gender", false, "GENDER");
        public final static Property HeightCm = new Property(3, Integer.class, "heightCm", false, "HEIGHT_CM");
        public final static Property HeightIn = new Property(4, Integer.class, "heightIn", false, "HEIGHT_IN");
        public final static Property WeightKg = new Property(5, Integer.class, "weightKg", false, "WEIGHT_KG");
        public final static Property WeightLbs = new Property(6, Integer.class, "weightLbs", false, "WEIGHT_LBS");
        public final static Property StepLengthCm = new Property(7, Integer.class, "stepLengthCm", false, "STEP_LENGTH_CM");
        /**
         * The last column: ordinal 8, bound as parameter 9, read at offset + 8.
         */
        public final static Property StepLengthIn = new Property(8, Integer.class, "stepLengthIn", false, "STEP_LENGTH_IN");
    }


    public UserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public UserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing false makes creation fail with an exception if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but the key is nullable INTEGER. "_id" as INTEGER PRIMARY KEY is the SQLite
        // row id, so it is assigned automatically when left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BIRTHDAY\" INTEGER," + // 1: birthday
                "\"GENDER\" INTEGER," + // 2: gender
                "\"HEIGHT_CM\" INTEGER," + // 3: heightCm
                "\"HEIGHT_IN\" INTEGER," + // 4: heightIn
                "\"WEIGHT_KG\" INTEGER," + // 5: weightKg
                "\"WEIGHT_LBS\" INTEGER," + // 6: weightLbs
                "\"STEP_LENGTH_CM\" INTEGER," + // 7: stepLengthCm
                "\"STEP_LENGTH_IN\" INTEGER);"); // 8: stepLengthIn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // Needed because the statement is reused. Any null field below is skipped, and only a
        // cleared parameter then becomes NULL instead of the prior entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // If id is null, the unbound parameter lets SQLite generate "_id" on insert.
            stmt.bindLong(1, id);
        }
 
        java.util.Date birthday = entity.getBirthday();
        if (birthday != null) {
            // Epoch milliseconds: a birthday at 5000 ms is bound as 5000 and restored by
            // readEntity as new Date(5000).
            stmt.bindLong(2, birthday.getTime());
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            // The Integer unboxes and widens to long for binding. For example, 2 is bound as 2L
            // and later read back with getInt as 2.
            stmt.bindLong(3, gender);
        }
 
        Integer heightCm = entity.getHeightCm();
        if (heightCm != null) {
            // Same widening for heightCm: 175 is bound as 175L and readEntity's getInt returns
            // 175.
            stmt.bindLong(4, heightCm);
        }
 
        Integer heightIn = entity.getHeightIn();
        if (heightIn != null) {
            stmt.bindLong(5, heightIn);
        }
 
        Integer weightKg = entity.getWeightKg();
        if (weightKg != null) {
            stmt.bindLong(6, weightKg);
        }
 
        Integer weightLbs = entity.getWeightLbs();
        if (weightLbs != null) {
            stmt.bindLong(7, weightLbs);
        }
 
        Integer stepLengthCm = entity.getStepLengthCm();
        if (stepLengthCm != null) {
            stmt.bindLong(8, stepLengthCm);
        }
 
        Integer stepLengthIn = entity.getStepLengthIn();
        if (stepLengthIn != null) {
            // Parameter 9 is one past ordinal 8; an off-by-one here would put the value into the
            // wrong column.
            stmt.bindLong(9, stepLengthIn);
        }
    }

    /**
     * Binds what the DatabaseStatement overload binds, for Android's SQLiteStatement. Both must
     * keep the same indexes and null handling so rows look the same whichever statement writes
     * them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(2, birthday.getTime());
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(3, gender);
        }
 
        Integer heightCm = entity.getHeightCm();
        if (heightCm != null) {
            stmt.bindLong(4, heightCm);
        }
 
        Integer heightIn = entity.getHeightIn();
        if (heightIn != null) {
            stmt.bindLong(5, heightIn);
        }
 
        Integer weightKg = entity.getWeightKg();
        if (weightKg != null) {
            stmt.bindLong(6, weightKg);
        }
 
        Integer weightLbs = entity.getWeightLbs();
        if (weightLbs != null) {
            stmt.bindLong(7, weightLbs);
        }
 
        Integer stepLengthCm = entity.getStepLengthCm();
        if (stepLengthCm != null) {
            stmt.bindLong(8, stepLengthCm);
        }
 
        Integer stepLengthIn = entity.getStepLengthIn();
        if (stepLengthIn != null) {
            stmt.bindLong(9, stepLengthIn);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the start of this entity's columns; offset is non-zero when earlier
        // columns in the row belong to something else.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        // Reads nine consecutive columns into a new entity. isNull is tested first because getInt
        // and getLong return 0 for NULL, which would turn a missing gender or height into 0.
        UserEntity entity = new UserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // birthday
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // gender
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // heightCm
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // heightIn
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // weightKg
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // weightLbs
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // stepLengthCm
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // stepLengthIn
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        // Updates the given instance in place, setting every field. A column that is now NULL
        // clears the field rather than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBirthday(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setGender(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setHeightCm(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setHeightIn(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setWeightKg(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setWeightLbs(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setStepLengthCm(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setStepLengthIn(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserEntity entity) {
        // Does not guard against a null entity; a set id means the entity already maps to a row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
