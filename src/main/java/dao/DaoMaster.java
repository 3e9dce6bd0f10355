/*
 * Builds and opens the app's greenDAO database. The static methods create or drop one table per
 * entity DAO, and the constructor registers the same DAOs so that sessions can reach them. The
 * nested open helpers tie table creation to the first opening of the database file. A DaoMaster
 * wraps one open database, and every DaoSession it hands out shares that database and the DAO
 * configurations registered here. The three lists of DAOs name the same 26 classes in the same
 * order; a DAO that is registered but has no table fails with a missing-table error at its first
 * query.
 */
package dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import com.dravelio.ring.common.db.gen.ActivityEntityDao;
import com.dravelio.ring.common.db.gen.BandConfigEntityDao;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.ClassesHistoryEntityDao;
import com.dravelio.ring.common.db.gen.ZenneVikEntityDao;
import com.dravelio.ring.common.db.gen.DeviceScanRecordEntityDao;
import com.dravelio.ring.common.db.gen.GoalSettingEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateAlertEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateEntityDao;
import com.dravelio.ring.common.db.gen.HrvEntityDao;
import com.dravelio.ring.common.db.gen.InsightEntityDao;
import com.dravelio.ring.common.db.gen.MessagePushEntityDao;
import com.dravelio.ring.common.db.gen.PhysiologicalPeriodEntityDao;
import com.dravelio.ring.common.db.gen.PhysiologicalRemindEntityDao;
import com.dravelio.ring.common.db.gen.RecoveryEntityDao;
import com.dravelio.ring.common.db.gen.SleepActionEntityDao;
import com.dravelio.ring.common.db.gen.SleepChronotypeEntityDao;
import com.dravelio.ring.common.db.gen.SleepEntityDao;
import com.dravelio.ring.common.db.gen.StressEntityDao;
import com.dravelio.ring.common.db.gen.TimingBloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.TimingHeartRateEntityDao;
import com.dravelio.ring.common.db.gen.TimingHrvEntityDao;
import com.dravelio.ring.common.db.gen.TimingStepsEntityDao;
import com.dravelio.ring.common.db.gen.TimingTemperatureEntityDao;
import com.dravelio.ring.common.db.gen.UserEntityDao;
import com.dravelio.ring.common.db.gen.WorkOutRecordsEntityDao;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raised whenever the entities change; app.db.DbOpenHelper then migrates the stored rows.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, a table is created only where it is missing, so this can run on a
        // database that already holds some tables. With false, an existing table makes its
        // statement throw, and the creations after it never run.
        ActivityEntityDao.createTable(db, ifNotExists);
        BandConfigEntityDao.createTable(db, ifNotExists);
        BloodOxygenEntityDao.createTable(db, ifNotExists);
        ClassesHistoryEntityDao.createTable(db, ifNotExists);
        ZenneVikEntityDao.createTable(db, ifNotExists);
        DeviceScanRecordEntityDao.createTable(db, ifNotExists);
        GoalSettingEntityDao.createTable(db, ifNotExists);
        HeartRateAlertEntityDao.createTable(db, ifNotExists);
        HeartRateEntityDao.createTable(db, ifNotExists);
        HrvEntityDao.createTable(db, ifNotExists);
        InsightEntityDao.createTable(db, ifNotExists);
        MessagePushEntityDao.createTable(db, ifNotExists);
        PhysiologicalPeriodEntityDao.createTable(db, ifNotExists);
        PhysiologicalRemindEntityDao.createTable(db, ifNotExists);
        RecoveryEntityDao.createTable(db, ifNotExists);
        SleepActionEntityDao.createTable(db, ifNotExists);
        SleepChronotypeEntityDao.createTable(db, ifNotExists);
        SleepEntityDao.createTable(db, ifNotExists);
        StressEntityDao.createTable(db, ifNotExists);
        TimingBloodOxygenEntityDao.createTable(db, ifNotExists);
        TimingHeartRateEntityDao.createTable(db, ifNotExists);
        TimingHrvEntityDao.createTable(db, ifNotExists);
        TimingStepsEntityDao.createTable(db, ifNotExists);
        TimingTemperatureEntityDao.createTable(db, ifNotExists);
        UserEntityDao.createTable(db, ifNotExists);
        WorkOutRecordsEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, the drop passes over tables that were never created. With false, a
        // missing table throws, and the drops after it are skipped.
        ActivityEntityDao.dropTable(db, ifExists);
        BandConfigEntityDao.dropTable(db, ifExists);
        BloodOxygenEntityDao.dropTable(db, ifExists);
        ClassesHistoryEntityDao.dropTable(db, ifExists);
        ZenneVikEntityDao.dropTable(db, ifExists);
        DeviceScanRecordEntityDao.dropTable(db, ifExists);
        GoalSettingEntityDao.dropTable(db, ifExists);
        HeartRateAlertEntityDao.dropTable(db, ifExists);
        HeartRateEntityDao.dropTable(db, ifExists);
        HrvEntityDao.dropTable(db, ifExists);
        InsightEntityDao.dropTable(db, ifExists);
        MessagePushEntityDao.dropTable(db, ifExists);
        PhysiologicalPeriodEntityDao.dropTable(db, ifExists);
        PhysiologicalRemindEntityDao.dropTable(db, ifExists);
        RecoveryEntityDao.dropTable(db, ifExists);
        SleepActionEntityDao.dropTable(db, ifExists);
        SleepChronotypeEntityDao.dropTable(db, ifExists);
        SleepEntityDao.dropTable(db, ifExists);
        StressEntityDao.dropTable(db, ifExists);
        TimingBloodOxygenEntityDao.dropTable(db, ifExists);
        TimingHeartRateEntityDao.dropTable(db, ifExists);
        TimingHrvEntityDao.dropTable(db, ifExists);
        TimingStepsEntityDao.dropTable(db, ifExists);
        TimingTemperatureEntityDao.dropTable(db, ifExists);
        UserEntityDao.dropTable(db, ifExists);
        WorkOutRecordsEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's StandardDatabase so that the rest of the class
        // works only through the Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The superclass keeps db and the schema version. Each registerDaoClass below adds a DAO
        // configuration to daoConfigMap, which newSession hands to every session it builds.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ActivityEntityDao.class);
        registerDaoClass(BandConfigEntityDao.class);
        registerDaoClass(BloodOxygenEntityDao.class);
        registerDaoClass(ClassesHistoryEntityDao.class);
        registerDaoClass(ZenneVikEntityDao.class);
        registerDaoClass(DeviceScanRecordEntityDao.class);
        registerDaoClass(GoalSettingEntityDao.class);
        registerDaoClass(HeartRateAlertEntityDao.class);
        registerDaoClass(HeartRateEntityDao.class);
        registerDaoClass(HrvEntityDao.class);
        registerDaoClass(InsightEntityDao.class);
        registerDaoClass(MessagePushEntityDao.class);
        registerDaoClass(PhysiologicalPeriodEntityDao.class);
        registerDaoClass(PhysiologicalRemindEntityDao.class);
        registerDaoClass(RecoveryEntityDao.class);
        registerDaoClass(SleepActionEntityDao.class);
        registerDaoClass(SleepChronotypeEntityDao.class);
        registerDaoClass(SleepEntityDao.class);
        registerDaoClass(StressEntityDao.class);
        registerDaoClass(TimingBloodOxygenEntityDao.class);
        registerDaoClass(TimingHeartRateEntityDao.class);
        registerDaoClass(TimingHrvEntityDao.class);
        registerDaoClass(TimingStepsEntityDao.class);
        registerDaoClass(TimingTemperatureEntityDao.class);
        registerDaoClass(UserEntityDao.class);
        registerDaoClass(WorkOutRecordsEntityDao.class);
    }

    public DaoSession newSession() {
        // Asks for the Session identity scope, under which greenDAO keeps one object per loaded
        // row key for the life of that session. Each call builds a fresh session with its own
        // empty scope, so objects are never shared between sessions.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope, for example IdentityScopeType.None to get fresh objects
        // on every load instead of cached ones.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Both constructors tie the file to SCHEMA_VERSION. The platform then calls onCreate
            // for a new file and onUpgrade when the file's stored version is lower.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is sound here because onCreate runs on a database that has no tables
            // yet, so plain CREATE TABLE statements cannot collide.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The old and new versions appear only in the log; every upgrade, whatever the gap,
            // ends with empty tables at the current schema and all stored rows gone.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come first. onCreate creates the tables without IF NOT EXISTS, so
            // creating them while the old tables are still present would throw.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
