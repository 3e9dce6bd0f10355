/*
 * Tests that a day's timed temperature row is inserted, found by its day under the id insert
 * returned, updated, and read back through a new repository. It also checks that a day without a
 * row gives null. Before the test, the database is initialized against the Robolectric
 * application.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

import app.db.DatabaseInitializer;

/** A day's timed temperatures are stored, found by their day and updated. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemperatureRepositoryTest {

    /**
     * Runs before the test, so the repository works on a database DatabaseInitializer has already
     * set up.
     */
    @Before
    public void openDatabase() {
        new DatabaseInitializer().initDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dayTemperaturesAreStoredAndUpdated() {
        Date today = new Date();
        TimingTemperatureRepository repository = new TimingTemperatureRepository();
        TimingTemperatureEntity day = new TimingTemperatureEntity();
        day.setDate(today);
        day.setTemperatureStr("[36.4,36.6]");
        // insert returns the new row's id as a long.
        long id = repository.insert(day);

        TimingTemperatureEntity stored = repository.findByDate(today);
        // The row found by day must be the one just inserted.
        assertEquals(id, (long) stored.getId());
        stored.setTemperatureStr("[36.4,36.6,36.9]");
        repository.update(stored);
        // A new repository must read the three-value text, so the update was written to the
        // database.
        assertEquals("[36.4,36.6,36.9]", new TimingTemperatureRepository().findByDate(today).getTemperatureStr());
        // 2 * 24 * 3,600,000 = 172,800,000 ms back is a day with no row, so null is expected.
        assertNull(repository.findByDate(new Date(today.getTime() - 2 * 24L * 3600_000)));
    }
}
