/*
 * Tests that activity rows and timed-steps rows saved through ActivityRepository and
 * TimingStepsRepository are read back by their day. Before each test, openDatabase initializes the
 * database against the Robolectric application. The activity test saves a row, reads it by day,
 * checks that an empty day gives null, then updates the row and loads the recent list. The steps
 * test stores a JSON-style text and expects the exact same text back.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

import app.db.DatabaseInitializer;

/** Steps and activity rows are stored and read back per day through the app's repositories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityRepositoryTest {
    /**
     * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000. The L suffix keeps the product in
     * long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Runs before each test, so every repository call below happens after DatabaseInitializer has
     * set up the database.
     */
    @Before
    public void openDatabase() {
        new DatabaseInitializer().initDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void activityIsFoundByItsDayOnly() {
        Date today = new Date();
        ActivityRepository repository = new ActivityRepository();
        ActivityEntity activity = new ActivityEntity();
        activity.setDate(today);
        activity.setSteps(8500);
        activity.setCalories(320.5f);
        repository.save(activity);

        ActivityEntity found = repository.findByDate(today);
        // The cast makes the comparison numeric, so the stored step count must read back exactly
        // as 8500.
        assertEquals(8500, (int) found.getSteps());
        // A delta of 0.01 allows for float rounding in the stored calories.
        assertEquals(320.5f, found.getCalories(), 0.01f);
        // 2 * DAY is 172,800,000 ms earlier, a day this test saved nothing on, so findByDate must
        // return null.
        assertNull(repository.findByDate(new Date(today.getTime() - 2 * DAY)));

        found.setSteps(9000);
        repository.update(found);
        // One row after the update shows that update changed the saved row in place instead of
        // adding a second row for the day.
        List<ActivityEntity> recent = repository.loadRecent(today, 7);
        assertEquals(1, recent.size());
        assertEquals(9000, (int) recent.get(0).getSteps());
    }

    @Test
    public void timingStepsAreStoredAsTheirJsonText() {
        Date today = new Date();
        TimingStepsRepository repository = new TimingStepsRepository();
        TimingStepsEntity steps = new TimingStepsEntity();
        steps.setDate(today);
        steps.setSteps("[0,120,340]");
        repository.insert(steps);

        // The steps text is not parsed; it must come back character for character.
        assertEquals("[0,120,340]", repository.findByDate(today).getSteps());
    }
}
