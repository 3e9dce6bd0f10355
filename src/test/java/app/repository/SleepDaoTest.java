/*
 * Tests that a night's sleep and a nap saved on the same day are stored apart. It checks the
 * night's totals and formatted times, the per-day checks, the seven-day grouping and reset, and
 * that the day's sleep movement row is read back and updated. Before each test, the database is
 * initialized against the Robolectric application.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravelio.ring.common.db.entity.SleepActionEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

import app.db.DatabaseInitializer;

/** A night and a nap are stored and told apart per day; the night's movement row is read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SleepDaoTest {
    /**
     * Milliseconds in a day: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void openDatabase() {
        new DatabaseInitializer().initDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a sleep row. Fall-asleep and wake-up times are minutes after midnight: 23 * 60 + 5 =
     * 1385 and 6 * 60 + 30 = 390.
     */
    private static SleepEntity sleep(Date date, int type, int deep, int light, int rem) {
        SleepEntity sleep = new SleepEntity();
        sleep.setDate(date);
        sleep.setSleepType(type);
        sleep.setDeep(deep);
        sleep.setLight(light);
        sleep.setRem(rem);
        sleep.setFallAsleepTime(23 * 60 + 5);
        sleep.setWakeUpTime(6 * 60 + 30);
        return sleep;
    }

    @Test
    public void nightAndNapAreKeptApartPerDay() {
        Date today = new Date();
        SleepDao dao = SleepDao.getInstance();
        // Type 0 with 90 deep, 240 light and 80 REM minutes.
        dao.insert(sleep(today, 0, 90, 240, 80));
        SleepEntity nap = sleep(today, 2, 0, 0, 0);
        // Type 2 with no stage minutes; its length is carried by the nap time of 40.
        nap.setNapTime(40);
        dao.insert(nap);

        // With two rows on the day, findByDate is expected to return the type-0 night.
        SleepEntity night = dao.findByDate(today);
        // The total is the sum of the stages: 90 + 240 + 80 = 410.
        assertEquals(410, night.getTotalTime());
        // 1385 minutes formats as "23:05" and 390 as "06:30", each part zero-padded to two digits.
        assertEquals("23:05", night.getFallAsleepTimeFormat());
        assertEquals("06:30", night.getWakeUpTimeFormat());
        assertEquals(2, dao.findAllByDate(today).size());
        // The nap's total time is its nap time of 40, not a sum of stages.
        assertEquals(40, dao.queryNapSleep(today).get(0).getTotalTime());
        assertTrue(dao.hasSleepOn(today.getTime()));
        // hasSleepOn takes epoch milliseconds; three days back has no row.
        assertFalse(dao.hasSleepOn(today.getTime() - 3 * DAY));

        List<List<SleepEntity>> week = dao.getLast7Days(today, 7);
        assertEquals(7, week.size());
        // Index 0 holds both of today's rows, so the list starts at the given date. Index 1, the
        // day before, is empty.
        assertEquals(2, week.get(0).size());
        assertTrue(week.get(1).isEmpty());

        // After reset, the day that held both rows reads as null.
        dao.reset();
        assertNull(dao.findByDate(today));
    }

    @Test
    public void sleepActionIsReadBackByDay() {
        Date today = new Date();
        SleepActionDao dao = new SleepActionDao();
        SleepActionEntity action = new SleepActionEntity();
        action.setDate(today);
        action.setActionStr("[1,0,3]");
        dao.insert(action);

        // querySleepAction and getSleepAction both look the row up by its day.
        SleepActionEntity stored = dao.querySleepAction(today);
        assertEquals("[1,0,3]", stored.getActionStr());
        stored.setActionStr("[2]");
        dao.update(stored);
        // The new DAO instance must read the updated "[2]", so update wrote the change to the
        // database.
        assertEquals("[2]", new SleepActionDao().getSleepAction(today).getActionStr());
        assertNull(dao.findByDate(new Date(today.getTime() - 2 * DAY)));
    }
}
