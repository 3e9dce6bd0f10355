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

/** Job 40 on Today: a workout the ring detected while the app is open gets card 22; confirming it keeps it and removes the card. */
@RunWith(RobolectricTestRunner.class)
public class DetectedWorkoutCardTest {

    @Test
    public void detectedWorkoutIsConfirmedFromItsTodayCard() {
        WorkOutRecordsRepository records = new WorkOutRecordsRepository();
        WorkoutRing ring = new WorkoutRing();
        ring.connect();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkoutRing.idle();
        assertFalse(hasCard(main));

        RingState.Training walk = new RingState.Training();
        walk.type = 6;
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
        assertEquals(2, (int) saved.getSaveType());
    }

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
