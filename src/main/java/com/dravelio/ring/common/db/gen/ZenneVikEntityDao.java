/*
 * Maps ZenneVikEntity objects to rows of the ZENNE_VIK_ENTITY SQLite table for greenDAO's
 * AbstractDao, keyed by a nullable Long id. createTable and dropTable manage the schema. The two
 * bindValues methods write an entity's nineteen fields into an insert or update statement, and
 * readKey and the two readEntity methods rebuild values from a cursor row. Binding, reading and
 * the schema all depend on one column order: property ordinal n is cursor column offset + n and
 * statement parameter n + 1. Adding, removing or reordering a column therefore means changing
 * Properties, the CREATE TABLE text, both bindValues bodies and both readEntity bodies together.
 * After an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.ZenneVikEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ZENNE_VIK_ENTITY".
 */
public class ZenneVikEntityDao extends AbstractDao<ZenneVikEntity, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out in quotes instead of using
     * this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ZENNE_VIK_ENTITY";

    /**
     * Properties of entity ZenneVikEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, whether it is the primary
         * key, and the column name. The ordinal is the column's position in CREATE TABLE and the
         * cursor offset that readEntity reads. Only Id is the key, and it maps to the column "_id"
         * rather than an upper-case name. QueryBuilder conditions built from these, such as
         * Properties.MoodValue.eq(3), use the column names shown.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as java.util.Date but stored as an INTEGER column of epoch milliseconds, so the
         * table holds numbers, not formatted dates.
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * Integer values are stored in an INTEGER column; a null mood stays NULL in the table.
         */
        public final static Property MoodValue = new Property(2, Integer.class, "moodValue", false, "MOOD_VALUE");
        public final static Property UserDairy = new Property(3, String.class, "userDairy", false, "USER_DAIRY");
        /**
         * The remaining properties are all String values in TEXT columns. The tag strings are
         * stored exactly as given; this class neither splits nor parses them.
         */
        public final static Property CustomEatTags = new Property(4, String.class, "customEatTags", false, "CUSTOM_EAT_TAGS");
        public final static Property CustomEntertainmentTags = new Property(5, String.class, "customEntertainmentTags", false, "CUSTOM_ENTERTAINMENT_TAGS");
        public final static Property CustomExerciseTags = new Property(6, String.class, "customExerciseTags", false, "CUSTOM_EXERCISE_TAGS");
        public final static Property CustomFeelingTags = new Property(7, String.class, "customFeelingTags", false, "CUSTOM_FEELING_TAGS");
        public final static Property CustomSymptomsTags = new Property(8, String.class, "customSymptomsTags", false, "CUSTOM_SYMPTOMS_TAGS");
        public final static Property SelectedCustomEatTags = new Property(9, String.class, "selectedCustomEatTags", false, "SELECTED_CUSTOM_EAT_TAGS");
        public final static Property SelectedCustomEntertainmentTags = new Property(10, String.class, "selectedCustomEntertainmentTags", false, "SELECTED_CUSTOM_ENTERTAINMENT_TAGS");
        public final static Property SelectedCustomExerciseTags = new Property(11, String.class, "selectedCustomExerciseTags", false, "SELECTED_CUSTOM_EXERCISE_TAGS");
        public final static Property SelectedCustomFeelingTags = new Property(12, String.class, "selectedCustomFeelingTags", false, "SELECTED_CUSTOM_FEELING_TAGS");
        public final static Property SelectedCustomSymptomsTags = new Property(13, String.class, "selectedCustomSymptomsTags", false, "SELECTED_CUSTOM_SYMPTOMS_TAGS");
        public final static Property SelectedDefaultEatTags = new Property(14, String.class, "selectedDefaultEatTags", false, "SELECTED_DEFAULT_EAT_TAGS");
        public final static Property SelectedDefaultEntertainmentTags = new Property(15, String.class, "selectedDefaultEntertainmentTags", false, "SELECTED_DEFAULT_ENTERTAINMENT_TAGS");
        public final static Property SelectedDefaultExerciseTags = new Property(16, String.class, "selectedDefaultExerciseTags", false, "SELECTED_DEFAULT_EXERCISE_TAGS");
        public final static Property SelectedDefaultFeelingTags = new Property(17, String.class, "selectedDefaultFeelingTags", false, "SELECTED_DEFAULT_FEELING_TAGS");
        public final static Property SelectedDefaultSymptomsTags = new Property(18, String.class, "selectedDefaultSymptomsTags", false, "SELECTED_DEFAULT_SYMPTOMS_TAGS");
    }


    /**
     * Both constructors only pass their arguments to AbstractDao; the second also hands it the
     * DaoSession.
     */
    public ZenneVikEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ZenneVikEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS "ZENNE_VIK_ENTITY" (...), which does
        // nothing when the table already exists; false makes execSQL fail if it exists. The
        // trailing space keeps the keywords apart from the quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals noted on each line. "_id" INTEGER
        // PRIMARY KEY makes the id an alias of SQLite's rowid, so an insert with no id bound lets
        // SQLite choose one. No column is NOT NULL, so any field may be absent.
        db.execSQL("CREATE TABLE " + constraint + "\"ZENNE_VIK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"MOOD_VALUE\" INTEGER," + // 2: moodValue
                "\"USER_DAIRY\" TEXT," + // 3: userDairy
                "\"CUSTOM_EAT_TAGS\" TEXT," + // 4: customEatTags
                "\"CUSTOM_ENTERTAINMENT_TAGS\" TEXT," + // 5: customEntertainmentTags
                "\"CUSTOM_EXERCISE_TAGS\" TEXT," + // 6: customExerciseTags
                "\"CUSTOM_FEELING_TAGS\" TEXT," + // 7: customFeelingTags
                "\"CUSTOM_SYMPTOMS_TAGS\" TEXT," + // 8: customSymptomsTags
                "\"SELECTED_CUSTOM_EAT_TAGS\" TEXT," + // 9: selectedCustomEatTags
                "\"SELECTED_CUSTOM_ENTERTAINMENT_TAGS\" TEXT," + // 10: selectedCustomEntertainmentTags
                "\"SELECTED_CUSTOM_EXERCISE_TAGS\" TEXT," + // 11: selectedCustomExerciseTags
                "\"SELECTED_CUSTOM_FEELING_TAGS\" TEXT," + // 12: selectedCustomFeelingTags
                "\"SELECTED_CUSTOM_SYMPTOMS_TAGS\" TEXT," + // 13: selectedCustomSymptomsTags
                "\"SELECTED_DEFAULT_EAT_TAGS\" TEXT," + // 14: selectedDefaultEatTags
                "\"SELECTED_DEFAULT_ENTERTAINMENT_TAGS\" TEXT," + // 15: selectedDefaultEntertainmentTags
                "\"SELECTED_DEFAULT_EXERCISE_TAGS\" TEXT," + // 16: selectedDefaultExerciseTags
                "\"SELECTED_DEFAULT_FEELING_TAGS\" TEXT," + // 17: selectedDefaultFeelingTags
                "\"SELECTED_DEFAULT_SYMPTOMS_TAGS\" TEXT);"); // 18: selectedDefaultSymptomsTags
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "ZENNE_VIK_ENTITY", which is a no-op on a
        // missing table; false lets execSQL fail when the table is absent. All rows are lost
        // either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZENNE_VIK_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into a statement whose parameters follow the column order. The parameter
     * index is the Property ordinal + 1 because SQLite parameters start at 1, so id goes to 1 and
     * selectedDefaultSymptomsTags to 19. The SQLiteStatement overload below must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ZenneVikEntity entity) {
        // The statement is reused across entities, so clearing it first makes every parameter
        // NULL. A null field is then skipped and stored as NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id bound, parameter 1 stays NULL and SQLite assigns a new rowid on insert. A set
        // id targets that exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // The Date is stored as its epoch milliseconds: a Date with getTime() 1500 binds 1500,
            // and readEntity turns it back into new Date(1500).
            stmt.bindLong(2, date.getTime());
        }
 
        Integer moodValue = entity.getMoodValue();
        if (moodValue != null) {
            // The Integer is unboxed and widened to long for binding, so mood 3 is bound as 3L.
            stmt.bindLong(3, moodValue);
        }
 
        String userDairy = entity.getUserDairy();
        if (userDairy != null) {
            // Strings are bound as given, so an empty string is stored as empty text, not NULL;
            // only null skips the bind.
            stmt.bindString(4, userDairy);
        }
 
        String customEatTags = entity.getCustomEatTags();
        if (customEatTags != null) {
            stmt.bindString(5, customEatTags);
        }
 
        String customEntertainmentTags = entity.getCustomEntertainmentTags();
        if (customEntertainmentTags != null) {
            stmt.bindString(6, customEntertainmentTags);
        }
 
        String customExerciseTags = entity.getCustomExerciseTags();
        if (customExerciseTags != null) {
            stmt.bindString(7, customExerciseTags);
        }
 
        String customFeelingTags = entity.getCustomFeelingTags();
        if (customFeelingTags != null) {
            stmt.bindString(8, customFeelingTags);
        }
 
        String customSymptomsTags = entity.getCustomSymptomsTags();
        if (customSymptomsTags != null) {
            stmt.bindString(9, customSymptomsTags);
        }
 
        String selectedCustomEatTags = entity.getSelectedCustomEatTags();
        if (selectedCustomEatTags != null) {
            stmt.bindString(10, selectedCustomEatTags);
        }
 
        String selectedCustomEntertainmentTags = entity.getSelectedCustomEntertainmentTags();
        if (selectedCustomEntertainmentTags != null) {
            stmt.bindString(11, selectedCustomEntertainmentTags);
        }
 
        String selectedCustomExerciseTags = entity.getSelectedCustomExerciseTags();
        if (selectedCustomExerciseTags != null) {
            stmt.bindString(12, selectedCustomExerciseTags);
        }
 
        String selectedCustomFeelingTags = entity.getSelectedCustomFeelingTags();
        if (selectedCustomFeelingTags != null) {
            stmt.bindString(13, selectedCustomFeelingTags);
        }
 
        String selectedCustomSymptomsTags = entity.getSelectedCustomSymptomsTags();
        if (selectedCustomSymptomsTags != null) {
            stmt.bindString(14, selectedCustomSymptomsTags);
        }
 
        String selectedDefaultEatTags = entity.getSelectedDefaultEatTags();
        if (selectedDefaultEatTags != null) {
            stmt.bindString(15, selectedDefaultEatTags);
        }
 
        String selectedDefaultEntertainmentTags = entity.getSelectedDefaultEntertainmentTags();
        if (selectedDefaultEntertainmentTags != null) {
            stmt.bindString(16, selectedDefaultEntertainmentTags);
        }
 
        String selectedDefaultExerciseTags = entity.getSelectedDefaultExerciseTags();
        if (selectedDefaultExerciseTags != null) {
            stmt.bindString(17, selectedDefaultExerciseTags);
        }
 
        String selectedDefaultFeelingTags = entity.getSelectedDefaultFeelingTags();
        if (selectedDefaultFeelingTags != null) {
            stmt.bindString(18, selectedDefaultFeelingTags);
        }
 
        String selectedDefaultSymptomsTags = entity.getSelectedDefaultSymptomsTags();
        if (selectedDefaultSymptomsTags != null) {
            // Index 19 is the last parameter and matches ordinal 18 in Properties.
            stmt.bindString(19, selectedDefaultSymptomsTags);
        }
    }

    /**
     * Applies the same mapping as the DatabaseStatement overload, for an Android SQLiteStatement.
     * Any change to column order or null handling must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ZenneVikEntity entity) {
        // Cleared for the same reason as above: the reused statement must not carry values from
        // the last entity bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        Integer moodValue = entity.getMoodValue();
        if (moodValue != null) {
            stmt.bindLong(3, moodValue);
        }
 
        String userDairy = entity.getUserDairy();
        if (userDairy != null) {
            stmt.bindString(4, userDairy);
        }
 
        String customEatTags = entity.getCustomEatTags();
        if (customEatTags != null) {
            stmt.bindString(5, customEatTags);
        }
 
        String customEntertainmentTags = entity.getCustomEntertainmentTags();
        if (customEntertainmentTags != null) {
            stmt.bindString(6, customEntertainmentTags);
        }
 
        String customExerciseTags = entity.getCustomExerciseTags();
        if (customExerciseTags != null) {
            stmt.bindString(7, customExerciseTags);
        }
 
        String customFeelingTags = entity.getCustomFeelingTags();
        if (customFeelingTags != null) {
            stmt.bindString(8, customFeelingTags);
        }
 
        String customSymptomsTags = entity.getCustomSymptomsTags();
        if (customSymptomsTags != null) {
            stmt.bindString(9, customSymptomsTags);
        }
 
        String selectedCustomEatTags = entity.getSelectedCustomEatTags();
        if (selectedCustomEatTags != null) {
            stmt.bindString(10, selectedCustomEatTags);
        }
 
        String selectedCustomEntertainmentTags = entity.getSelectedCustomEntertainmentTags();
        if (selectedCustomEntertainmentTags != null) {
            stmt.bindString(11, selectedCustomEntertainmentTags);
        }
 
        String selectedCustomExerciseTags = entity.getSelectedCustomExerciseTags();
        if (selectedCustomExerciseTags != null) {
            stmt.bindString(12, selectedCustomExerciseTags);
        }
 
        String selectedCustomFeelingTags = entity.getSelectedCustomFeelingTags();
        if (selectedCustomFeelingTags != null) {
            stmt.bindString(13, selectedCustomFeelingTags);
        }
 
        String selectedCustomSymptomsTags = entity.getSelectedCustomSymptomsTags();
        if (selectedCustomSymptomsTags != null) {
            stmt.bindString(14, selectedCustomSymptomsTags);
        }
 
        String selectedDefaultEatTags = entity.getSelectedDefaultEatTags();
        if (selectedDefaultEatTags != null) {
            stmt.bindString(15, selectedDefaultEatTags);
        }
 
        String selectedDefaultEntertainmentTags = entity.getSelectedDefaultEntertainmentTags();
        if (selectedDefaultEntertainmentTags != null) {
            stmt.bindString(16, selectedDefaultEntertainmentTags);
        }
 
        String selectedDefaultExerciseTags = entity.getSelectedDefaultExerciseTags();
        if (selectedDefaultExerciseTags != null) {
            stmt.bindString(17, selectedDefaultExerciseTags);
        }
 
        String selectedDefaultFeelingTags = entity.getSelectedDefaultFeelingTags();
        if (selectedDefaultFeelingTags != null) {
            stmt.bindString(18, selectedDefaultFeelingTags);
        }
 
        String selectedDefaultSymptomsTags = entity.getSelectedDefaultSymptomsTags();
        if (selectedDefaultSymptomsTags != null) {
            stmt.bindString(19, selectedDefaultSymptomsTags);
        }
    }

    /**
     * Reads only the key column at offset + 0, so a row's id can be found without building the
     * whole entity. A NULL _id gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the row be read when this entity's columns start part way into a wider
        // cursor, as in a joined query. With offset 0, this reads column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row through its constructor, reading column offset + n for
     * ordinal n. Each value is checked with isNull first because getLong and getInt cannot return
     * null. Without the check, a NULL id, date or mood could come back as a real zero.
     */
    @Override
    public ZenneVikEntity readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order must match the ZenneVikEntity constructor's
        // parameters exactly. Swapping two String arguments would still compile but put tags into
        // the wrong fields.
        ZenneVikEntity entity = new ZenneVikEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // moodValue
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userDairy
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // customEatTags
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // customEntertainmentTags
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // customExerciseTags
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // customFeelingTags
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // customSymptomsTags
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // selectedCustomEatTags
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // selectedCustomEntertainmentTags
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // selectedCustomExerciseTags
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // selectedCustomFeelingTags
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // selectedCustomSymptomsTags
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // selectedDefaultEatTags
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // selectedDefaultEntertainmentTags
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // selectedDefaultExerciseTags
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // selectedDefaultFeelingTags
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // selectedDefaultSymptomsTags
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place instead of creating one. Every setter is called, so a
     * NULL column overwrites any earlier value with null rather than leaving it unchanged.
     */
    @Override
    public void readEntity(Cursor cursor, ZenneVikEntity entity, int offset) {
        // Uses the same offset rule as the other readEntity: ordinal n is read from column offset
        // + n.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setMoodValue(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUserDairy(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustomEatTags(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustomEntertainmentTags(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomExerciseTags(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustomFeelingTags(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCustomSymptomsTags(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSelectedCustomEatTags(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSelectedCustomEntertainmentTags(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSelectedCustomExerciseTags(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSelectedCustomFeelingTags(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSelectedCustomSymptomsTags(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSelectedDefaultEatTags(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSelectedDefaultEntertainmentTags(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSelectedDefaultExerciseTags(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSelectedDefaultFeelingTags(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSelectedDefaultSymptomsTags(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /**
     * Receives the rowid SQLite assigned to the inserted row and stores it in the entity, so a
     * later update or delete of the same object targets that row. For example, inserting with a
     * null id when the largest _id is 41 normally yields rowId 42, which becomes the entity's id.
     */
    @Override
    protected final Long updateKeyAfterInsert(ZenneVikEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity. Otherwise the key is the id, which stays null until the
     * entity is inserted or given one.
     */
    @Override
    public Long getKey(ZenneVikEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so the argument must not be null. An entity
     * counts as keyed once its id is set, for example by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(ZenneVikEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao run updates on existing rows of this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
