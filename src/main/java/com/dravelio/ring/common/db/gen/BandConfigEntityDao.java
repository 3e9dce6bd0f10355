/*
 * Maps BandConfigEntity objects to rows of the BAND_CONFIG_ENTITY SQLite table for greenDAO's
 * AbstractDao, which runs the queries and calls back into these hooks. createTable and dropTable
 * manage the schema. bindValues writes an entity into an insert or update statement. readEntity
 * and readKey turn a cursor row back into an entity or its key. Every hook shares one column
 * order, with id at position 0 through features at 10. Statement indexes are that position plus
 * one, and cursor indexes are that position plus the caller's offset.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.BandConfigEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.DatabaseStatement;

public class BandConfigEntityDao extends AbstractDao<BandConfigEntity, Long> {

    public static final String TABLENAME = "BAND_CONFIG_ENTITY";

    /**
     * Column descriptors whose first argument is the column's position. greenDAO query builders
     * use them to form conditions, such as Properties.BandId.eq(...), so each ordinal and column
     * name must stay in step with createTable, bindValues and readEntity.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property BandId = new Property(1, Integer.class, "bandId", false, "BAND_ID");
        public static final Property BroadcastName = new Property(2, String.class, "broadcastName", false, "BROADCAST_NAME");
        public static final Property FirmwareType = new Property(3, String.class, "firmwareType", false, "FIRMWARE_TYPE");
        public static final Property Logo = new Property(4, String.class, "logo", false, "LOGO");
        public static final Property Colors = new Property(5, String.class, "colors", false, "COLORS");
        public static final Property UpdateTime = new Property(6, Long.class, "updateTime", false, "UPDATE_TIME");
        public static final Property Mcu = new Property(7, Integer.class, "mcu", false, "MCU");
        public static final Property McuPlatform = new Property(8, String.class, "mcuPlatform", false, "MCU_PLATFORM");
        /**
         * Declared as primitive int, so pid is never null. It maps to a NOT NULL column and is
         * bound and read without a null check.
         */
        public static final Property Pid = new Property(9, int.class, "pid", false, "PID");
        public static final Property Features = new Property(10, byte[].class, "features", false, "FEATURES");
    }


    public BandConfigEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS and does
        // nothing if the table already exists. When it is false, the statement fails if the table
        // is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite treats it as an alias of the
        // rowid and may reuse the id of a deleted last row. PID is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"BAND_CONFIG_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BAND_ID\" INTEGER," + // 1: bandId
                "\"BROADCAST_NAME\" TEXT," + // 2: broadcastName
                "\"FIRMWARE_TYPE\" TEXT," + // 3: firmwareType
                "\"LOGO\" TEXT," + // 4: logo
                "\"COLORS\" TEXT," + // 5: colors
                "\"UPDATE_TIME\" INTEGER," + // 6: updateTime
                "\"MCU\" INTEGER," + // 7: mcu
                "\"MCU_PLATFORM\" TEXT," + // 8: mcuPlatform
                "\"PID\" INTEGER NOT NULL ," + // 9: pid
                "\"FEATURES\" BLOB);"); // 10: features
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAND_CONFIG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BandConfigEntity entity) {
        // The statement is reused across entities, so old bindings are cleared first. Any
        // parameter not bound below then stays NULL, which is how null fields are stored.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns a fresh rowid on insert, and
        // updateKeyAfterInsert later copies it back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer bandId = entity.getBandId();
        if (bandId != null) {
            stmt.bindLong(2, bandId);
        }
 
        String broadcastName = entity.getBroadcastName();
        if (broadcastName != null) {
            stmt.bindString(3, broadcastName);
        }
 
        String firmwareType = entity.getFirmwareType();
        if (firmwareType != null) {
            stmt.bindString(4, firmwareType);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }
 
        String colors = entity.getColors();
        if (colors != null) {
            stmt.bindString(6, colors);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(7, updateTime);
        }
 
        Integer mcu = entity.getMcu();
        if (mcu != null) {
            stmt.bindLong(8, mcu);
        }
 
        String mcuPlatform = entity.getMcuPlatform();
        if (mcuPlatform != null) {
            stmt.bindString(9, mcuPlatform);
        }
        // pid is a primitive, so it is bound on every call, which keeps the NOT NULL column
        // satisfied.
        stmt.bindLong(10, entity.getPid());
 
        byte[] features = entity.getFeatures();
        if (features != null) {
            stmt.bindBlob(11, features);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but for Android's SQLiteStatement.
     * Both overloads must use identical parameter indexes, or rows written through one path would
     * be read back with shifted fields.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BandConfigEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer bandId = entity.getBandId();
        if (bandId != null) {
            stmt.bindLong(2, bandId);
        }
 
        String broadcastName = entity.getBroadcastName();
        if (broadcastName != null) {
            stmt.bindString(3, broadcastName);
        }
 
        String firmwareType = entity.getFirmwareType();
        if (firmwareType != null) {
            stmt.bindString(4, firmwareType);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }
 
        String colors = entity.getColors();
        if (colors != null) {
            stmt.bindString(6, colors);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(7, updateTime);
        }
 
        Integer mcu = entity.getMcu();
        if (mcu != null) {
            stmt.bindLong(8, mcu);
        }
 
        String mcuPlatform = entity.getMcuPlatform();
        if (mcuPlatform != null) {
            stmt.bindString(9, mcuPlatform);
        }
        stmt.bindLong(10, entity.getPid());
 
        byte[] features = entity.getFeatures();
        if (features != null) {
            stmt.bindBlob(11, features);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block. The offset shifts it when the cursor carries
        // other columns first; for example, offset 5 reads column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BandConfigEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from cursor columns offset+0 to offset+10. Nullable columns become
        // null through isNull, while pid is read directly with getInt because its column is NOT
        // NULL.
        BandConfigEntity entity = new BandConfigEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // bandId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // broadcastName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firmwareType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // colors
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // updateTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // mcu
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mcuPlatform
            cursor.getInt(offset + 9), // pid
            cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10) // features
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BandConfigEntity entity, long rowId) {
        // Stores the rowid that SQLite assigned on insert in the entity and returns it as the key,
        // so later updates or deletes of the same object target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BandConfigEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BandConfigEntity entity) {
        // Expects a non-null entity. An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, BandConfigEntity entity, int offset) {
        // Refreshes an existing object in place, using the same column layout as the constructing
        // readEntity. It overwrites every field, setting null wherever a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBroadcastName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirmwareType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setColors(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setMcu(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMcuPlatform(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPid(cursor.getInt(offset + 9));
        entity.setFeatures(cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that entities of this type may be modified, for
        // example by updateKeyAfterInsert and the in-place readEntity.
        return true;
    }
}
