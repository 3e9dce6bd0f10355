/*
 * Robolectric tests for workouts the ring recorded by itself. A WorkoutRing is connected,
 * trainings are added to its RingState, and connect() is called again so the app syncs them.
 * Entries in dailyTrainings become Today items of type 22, counted through the BandDataAdapter's
 * data; confirming a card removes it and saves the workout. Entries in trainings are stored
 * directly and looked up by start time in WorkOutRecordsRepository.
 */
package com.dravelio.ring.health.workout.detected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.BandDataAdapter;
import com.dravelio.ring.health.ItemTypeKey;
import com.dravelio.ring.health.TodayFragmentTest;
import com.dravelio.ring.health.workout.WorkoutRing;
import com.nova.ring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.repository.WorkOutRecordsRepository;
import standin.ring.RingState;

/** On Today: workouts the ring recorded by itself reach the app and its Today card 22. */
@RunWith(RobolectricTestRunner.class)
public class DetectedWorkoutCardTest {

    @Test
    public void detectedWorkoutIsConfirmedFromItsTodayCard() {
        WorkOutRecordsRepository records = new WorkOutRecordsRepository();
        WorkoutRing ring = new WorkoutRing();
        ring.connect();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkoutRing.idle();
        // Before any detected workout exists, Today has no item of type 22.
        assertFalse(hasCard(main));

        RingState.Training walk = new RingState.Training();
        walk.type = 6;
        // The end is rounded down to a whole minute and moved ten minutes back, so the walk is
        // already over. For example, at 12:34:56 the end is 12:24:00 and the start 11:54:00.
        walk.end = (System.currentTimeMillis() / 60000 - 10) * 60000;
        walk.start = walk.end - 30 * 60000;
        walk.steps = 3600;
        walk.calories = 150;
        ring.state.dailyTrainings.add(walk);
        ring.connect(); // the ring comes back and is synced
        WorkoutRing.await(() -> hasCard(main), "the detected workout has no Today card");

        TodayFragmentTest.card(main, 22).findViewById(R.id.tv_confirm).performClick();
        WorkoutRing.await(() -> !hasCard(main), "the confirmed workout's card stays");
        WorkOutRecordsEntity saved = records.findByStartTime(walk.start);
        // The confirmed workout is found by its start time and must be stored with save type 2.
        assertEquals(2, (int) saved.getSaveType());
        // 3600 steps in 30 minutes, 120 a minute.
        assertEquals("Medium", saved.getIntensity());
    }

    /** Four workouts the ring detected give four cards, while Today is open and after it is opened again; each is confirmed once. */
    @Test
    public void fourDetectedWorkoutsGiveFourCards() {
        WorkoutRing ring = new WorkoutRing();
        ring.connect();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkoutRing.idle();
        long end = (System.currentTimeMillis() / 60000 - 10) * 60000;
        for (int i = 0; i < 4; i++) {
            RingState.Training walk = new RingState.Training();
            // Each walk ends an hour before the one after it, so the four 30-minute walks never
            // overlap.
            walk.end = end - i * 3600000L;
            walk.start = walk.end - 30 * 60000;
            walk.steps = 3000;
            walk.calories = 100;
            ring.state.dailyTrainings.add(walk);
        }
        ring.connect();
        WorkoutRing.await(() -> cards(main) == 4, "Today open during the sync has not four cards");

        // A second MainActivity stands for Today opened again; the extra sync must not add
        // duplicate cards.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ring.connect();
        WorkoutRing.idle();
        assertEquals(4, cards(again));
        for (int left = 3; left >= 0; left--) {
            TodayFragmentTest.card(again, 22).findViewById(R.id.tv_confirm).performClick();
            // The loop counter is copied into an effectively final local so the lambda can read
            // it; each confirm must lower the count by one.
            int expected = left;
            WorkoutRing.await(() -> cards(again) == expected, "a confirmed card stays");
        }
    }

    /** A workout from the ring's own history is stored as finished, so the app starts with it as the latest record. */
    @Test
    public void ringHistoryWorkoutIsStoredFinished() {
        WorkOutRecordsRepository records = new WorkOutRecordsRepository();
        RingState.Training run = new RingState.Training();
        run.type = 4;
        // The run ends on a whole minute five minutes back and lasts 20 minutes, the same as its
        // validSeconds of 1200.
        run.end = (System.currentTimeMillis() / 60000 - 5) * 60000;
        run.start = run.end - 20 * 60000;
        run.validSeconds = 1200;
        run.steps = 3000;
        run.distance = 2500;
        run.calories = 200;
        run.heartRates = new int[]{120, 130, 140};
        WorkoutRing ring = new WorkoutRing();
        ring.state.trainings.add(run);
        ring.connect();
        WorkoutRing.await(() -> records.findByStartTime(run.start) != null, "the ring's workout was not synced");

        Robolectric.buildActivity(MainActivity.class).setup();
        // After the main screen opens, the synced record is still at training state 0, the state
        // the saved finished workout holds in PopularWorkoutSessionTest.
        assertEquals(0, (int) records.findByStartTime(run.start).getTrainingState());
    }

    /**
     * Counts every item of type 22 in the Today list's adapter data, so duplicate cards are
     * noticed.
     */
    private static int cards(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rcv_band_data);
        int count = 0;
        for (ItemTypeKey key : ((BandDataAdapter) list.getAdapter()).getData()) {
            if (key.getType() == 22) {
                count++;
            }
        }
        return count;
    }

    /**
     * Like cards(), but stops at the first item of type 22.
     */
    private static boolean hasCard(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rcv_band_data);
        for (ItemTypeKey key : ((BandDataAdapter) list.getAdapter()).getData()) {
            if (key.getType() == 22) {
                return true;
            }
        }
        return false;
    }
}
