/*
 * Opens the app database through the generated greenDAO helper and handles schema upgrades. On an
 * upgrade it logs the old and new versions and calls the parent upgrade. It then runs
 * MigrationHelper over a fixed list of DAO classes. The anonymous listener tells the migration how
 * to drop and recreate every table, using DaoMaster's generated methods. Any new entity needs its
 * DAO class added to this list if its rows are to be handled by the migration.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dravelio.ring.common.db.gen.ActivityEntityDao;
import com.dravelio.ring.common.db.gen.BandConfigEntityDao;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.ClassesHistoryEntityDao;
import com.dravelio.ring.common.db.gen.ZenneVikEntityDao;
import com.dravelio.ring.common.db.gen.GoalSettingEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateAlertEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateEntityDao;
import com.dravelio.ring.common.db.gen.HrvEntityDao;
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
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

import logger.Logger;

public class DbOpenHelper extends DaoMaster.OpenHelper {
    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * SQLiteOpenHelper calls this only when the stored schema version is lower than the version
     * the helper was built with, during the first getWritableDatabase or getReadableDatabase call.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The log shows the version step, for example "db onUpgrade: 3--->4".
        Logger.info("db onUpgrade: " + oldVersion + "--->" + newVersion);
        super.onUpgrade(db, oldVersion, newVersion);
        // migrate the listed tables; the callbacks recreate and drop all tables
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // The ifNotExists flag comes from MigrationHelper and is passed through unchanged,
                // so the library decides whether existing tables are tolerated.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                // The ifExists flag is likewise passed through from MigrationHelper to the
                // generated drop statements.
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ActivityEntityDao.class,
                BandConfigEntityDao.class,
                BloodOxygenEntityDao.class,
                GoalSettingEntityDao.class,
                HeartRateAlertEntityDao.class,
                HeartRateEntityDao.class,
                HrvEntityDao.class,
                MessagePushEntityDao.class,
                RecoveryEntityDao.class,
                SleepActionEntityDao.class,
                SleepEntityDao.class,
                StressEntityDao.class,
                TimingBloodOxygenEntityDao.class,
                TimingHeartRateEntityDao.class,
                TimingHrvEntityDao.class,
                TimingStepsEntityDao.class,
                TimingTemperatureEntityDao.class,
                UserEntityDao.class,
                WorkOutRecordsEntityDao.class,
                PhysiologicalPeriodEntityDao.class,
                PhysiologicalRemindEntityDao.class,
                SleepChronotypeEntityDao.class,
                ClassesHistoryEntityDao.class,
                ZenneVikEntityDao.class
        );


    }
}
