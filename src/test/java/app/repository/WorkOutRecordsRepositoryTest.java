/*
 * Tests that a workout saved under its start timestamp can be checked for, found by that timestamp
 * and by its day, changed through updateSaveType, and deleted. Before the test, the database is
 * initialized against the Robolectric application.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

import app.db.DatabaseInitializer;

/** A workout is stored under the ring's timestamp, found, changed and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkOutRecordsRepositoryTest {

    /**
     * Runs before the test, so the repository works on a database DatabaseInitializer has already
     * set up.
     */
    @Before
    public void openDatabase() {
        new DatabaseInitializer().initDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void workoutIsFoundByTimestampAndDay() {
        // The start is an hour before now, and the end is 1,800,000 ms (30 minutes) after the
        // start, so the workout lies within today or yesterday.
        long start = System.currentTimeMillis() - 3600_000;
        WorkOutRecordsRepository repository = new WorkOutRecordsRepository();
        WorkOutRecordsEntity workout = new WorkOutRecordsEntity();
        workout.setTimeStamp(start);
        workout.setStartDate(new Date(start));
        workout.setEndDate(new Date(start + 1800_000));
        workout.setTrainingType(3);
        workout.setStep(2400);
        workout.setSaveType(0);
        // The timestamp passed to setTimeStamp is the key the lookups below use.
        repository.insert(workout);

        assertTrue(repository.exists(start));
        assertEquals(2400, (int) repository.findFirstByStartTime(start).getStep());
        // listByDay finds the workout from a Date on its start day.
        assertEquals(1, repository.listByDay(new Date(start)).size());

        // The test expects training type 17 afterwards, not the stored 3, and the intensity to be
        // the text passed here.
        repository.updateSaveType(start, 1, "high");
        WorkOutRecordsEntity changed = repository.findByStartTime(start);
        assertEquals(17, (int) changed.getTrainingType());
        assertEquals("high", changed.getIntensity());

        repository.delete(changed);
        // After delete, no workout with that timestamp is left.
        assertFalse(repository.exists(start));
    }
}
