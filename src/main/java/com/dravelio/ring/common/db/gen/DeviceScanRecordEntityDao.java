/*
 * Maps DeviceScanRecordEntity to the four-column DEVICE_SCAN_RECORD_ENTITY table for greenDAO's
 * AbstractDao. Ordinal n in Properties is bind index n+1 and cursor column offset+n. Apart from
 * the integer key, all three columns are TEXT and are copied as strings with no parsing, and null
 * fields are left unbound so they are written as NULL.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.DeviceScanRecordEntity;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_SCAN_RECORD_ENTITY".
 */
public class DeviceScanRecordEntityDao extends AbstractDao<DeviceScanRecordEntity, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "DEVICE_SCAN_RECORD_ENTITY";

    /**
     * Properties of entity DeviceScanRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        /**
         * Although named for bytes, the property is a String in a TEXT column; this DAO stores and
         * returns it unchanged.
         */
        public final static Property ScanRecordBytes = new Property(3, String.class, "scanRecordBytes", false, "SCAN_RECORD_BYTES");
    }


    public DeviceScanRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceScanRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must follow the Properties ordinals; the INTEGER PRIMARY KEY "_id" is
        // SQLite's rowid, so a row inserted without an id gets one assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_SCAN_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ADDRESS\" TEXT," + // 2: address
                "\"SCAN_RECORD_BYTES\" TEXT);"); // 3: scanRecordBytes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_SCAN_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceScanRecordEntity entity) {
        // Clearing first makes a null field go in as NULL instead of reusing a value left from a
        // previous bind on this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String scanRecordBytes = entity.getScanRecordBytes();
        if (scanRecordBytes != null) {
            // Index 4 is the last parameter, for ordinal 3.
            stmt.bindString(4, scanRecordBytes);
        }
    }

    /**
     * Mirror of the overload above for Android's SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceScanRecordEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String scanRecordBytes = entity.getScanRecordBytes();
        if (scanRecordBytes != null) {
            stmt.bindString(4, scanRecordBytes);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceScanRecordEntity readEntity(Cursor cursor, int offset) {
        // Values are read in ordinal order, 0 to 3, and a NULL column becomes a null field.
        DeviceScanRecordEntity entity = new DeviceScanRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // scanRecordBytes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceScanRecordEntity entity, int offset) {
        // Refills an existing instance and overwrites all four fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanRecordBytes(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeviceScanRecordEntity entity, long rowId) {
        // Gives the entity the row id SQLite assigned, which is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceScanRecordEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceScanRecordEntity entity) {
        // Needs a non-null entity; a null id means no key has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao fill existing instances in place through the three-argument
        // readEntity.
        return true;
    }
    
}
