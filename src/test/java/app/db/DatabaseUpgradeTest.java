/*
 * Builds an old database by hand with raw SQL, inserts one activity row and one workout row, and
 * marks the file one schema version behind. It then lets DatabaseInitializer open the file. The
 * rows are read back through the repositories, and SQLite's user_version must equal
 * DaoMaster.SCHEMA_VERSION afterward.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

import app.repository.ActivityRepository;
import app.repository.WorkOutRecordsRepository;
import dao.DaoMaster;

/** Opening a database of an older schema version keeps the rows of the migrated tables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseUpgradeTest {

    @Test
    public void upgradeKeepsRowsAndFillsNewColumns() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // The test relies on DatabaseInitializer opening this same file name.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("crrepa-db"), null);
        // Only a few columns are created. Later columns are absent, and the assertions expect them
        // to come back null or zero after the upgrade.
        old.execSQL("CREATE TABLE \"ACTIVITY_ENTITY\" (\"_id\" INTEGER PRIMARY KEY ,\"DATE\" INTEGER,\"STEPS\" INTEGER)");
        // TIME_STAMP is the value that findFirstByStartTime matches below.
        old.execSQL("CREATE TABLE \"GpsRun\" (\"_id\" INTEGER PRIMARY KEY ,\"TIME_STAMP\" INTEGER,\"STEP\" INTEGER)");
        ContentValues activity = new ContentValues();
        activity.put("DATE", now);
        activity.put("STEPS", 6400);
        old.insert("ACTIVITY_ENTITY", null, activity);
        ContentValues workout = new ContentValues();
        workout.put("TIME_STAMP", now);
        workout.put("STEP", 1200);
        old.insert("GpsRun", null, workout);
        // One below the current version, so opening the file runs the upgrade from that version.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        new DatabaseInitializer().initDatabase(context);

        ActivityEntity kept = new ActivityRepository().findByDate(new Date(now));
        assertEquals(6400, (int) kept.getSteps());
        assertNull(kept.getGoalSteps());
        // Found by the inserted TIME_STAMP, now.
        WorkOutRecordsEntity keptWorkout = new WorkOutRecordsRepository().findFirstByStartTime(now);
        assertEquals(1200, (int) keptWorkout.getStep());
        // The goal column, which the old table lacks, reads as 0 on the kept row.
        assertEquals(0f, keptWorkout.getGoalValue(), 0f);
        // user_version is where SQLite keeps the schema version, so it must now hold the current
        // one.
        Cursor version = DaoSessionHolder.getInstance().getSession().getDatabase()
                .rawQuery("PRAGMA user_version", null);
        version.moveToFirst();
        assertEquals(DaoMaster.SCHEMA_VERSION, version.getInt(0));
        version.close();
    }
}
