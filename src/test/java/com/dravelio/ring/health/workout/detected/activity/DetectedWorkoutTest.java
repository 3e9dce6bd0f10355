/*
 * Robolectric tests that put one walk the ring detected on its own into the ring's daily
 * trainings, sync it, and then drive the detected-workout edit screen for that record. Setup
 * deletes every stored workout record before connecting, so the record read back after the sync is
 * the walk and not something left by an earlier test. Each test opens the edit screen by the
 * record's start time and later looks the same record up in WorkOutRecordsRepository by that time.
 * The main looper is idled after clicks that post work, so views and records are updated before
 * the assertions.
 */
package com.dravelio.ring.health.workout.detected.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.PopularWorkoutSessionTest;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.WorkoutRing;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.repository.WorkOutRecordsRepository;
import standin.ring.RingState;

/** A workout the ring detected by itself is synced, then confirmed or deleted from its edit screen. */
@RunWith(RobolectricTestRunner.class)
public class DetectedWorkoutTest {
    /**
     * Setup and every test read and write records through this one repository instance.
     */
    private final WorkOutRecordsRepository records = new WorkOutRecordsRepository();
    /**
     * The synced record. Setup sets it, and the tests use its start time both as the screen's
     * extra and as the repository lookup key.
     */
    private WorkOutRecordsEntity detected;

    @Before
    public void syncADetectedWalk() {
        // Clearing first means the first entry of the date-sorted list after the sync can only
        // come from this setup's walk.
        for (WorkOutRecordsEntity old : records.listSortedByDate()) {
            records.delete(old);
        }
        RingState.Training walk = new RingState.Training();
        walk.type = 1; // the ring counts from 1: walking (0) on the edit screen
        // Integer division by 60000 drops the seconds, so the end falls on a whole minute 10
        // minutes ago. For example, a clock at 12:34:56 gives an end of 12:24:00.
        walk.end = (System.currentTimeMillis() / 60000 - 10) * 60000;
        // Thirty minutes before the end (11:54:00 in the example above). This gap is the "30" that
        // the edit screen shows.
        walk.start = walk.end - 30 * 60000;
        walk.steps = 3600;
        walk.calories = 150;
        WorkoutRing ring = new WorkoutRing();
        ring.state.dailyTrainings.add(walk);
        ring.state.dailyTrainings.add(new RingState.Training()); // an empty slot (timestamp 0) is skipped
        // Both trainings are added to the ring's state before connect, so they are already there
        // when the sync runs. The await is given the condition that the list is non-empty and the
        // message to report if that does not happen.
        ring.connect();
        WorkoutRing.await(() -> !records.listSortedByDate().isEmpty(), "the detected workout was not synced");
        detected = records.listSortedByDate().get(0);
        // Before the user acts, the record is flagged as detected with save type 0. Confirming
        // later turns this into 2 and deleting turns it into 1. The training type is 0 (the ring's
        // 1), and the timestamp is the walk's start, not its end.
        assertTrue(detected.getIsDetected());
        assertEquals(0, (int) detected.getSaveType());
        assertEquals(0, (int) detected.getTrainingType());
        assertEquals(walk.start, (long) detected.getTimeStamp());
    }

    /**
     * Passes the record's start time as the timeStamp extra. Idling after setup lets values posted
     * while the screen starts reach their views.
     */
    private Activity openEditScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetectedActivity.class);
        intent.putExtra("timeStamp", detected.getTimeStamp());
        Activity screen = Robolectric.buildActivity(DetectedActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void confirmedWorkoutIsKeptWithItsIntensity() {
        Activity screen = openEditScreen();
        // 30 is (end - start) / 60000. The icon is checked through the resource id its drawable
        // was created from, because a Drawable has no name to compare.
        assertEquals("30", ((TextView) screen.findViewById(R.id.tv_total_times)).getText().toString());
        assertEquals(R.drawable.img_training_walk,
                shadowOf(((ImageView) screen.findViewById(R.id.iv_imgs)).getDrawable()).getCreatedFromResId());

        // The user corrects the kind of workout; the records list then names the kind picked.
        RecyclerView rows = screen.findViewById(R.id.rv_detected_item);
        // Row 2 holds the workout kind. The list is scrolled and idled first because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rows.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the row opens a dialog listing workout kinds. Entry 7's shown name is kept so
        // later checks compare against what the UI showed rather than a fixed string.
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView types = picker.findViewById(R.id.rv_workout_item);
        types.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        View pickedRow = types.findViewHolderForAdapterPosition(7).itemView;
        String picked = ((TextView) pickedRow.findViewById(R.id.tv_workout_name)).getText().toString();
        pickedRow.performClick();
        // Done closes the picker. Row 2 is then scrolled to and idled again so its rebound text
        // shows the picked kind.
        picker.findViewById(R.id.tv_done).performClick();
        rows.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, ((TextView) rows.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_profile_info)).getText().toString());

        screen.findViewById(R.id.tv_confirm).performClick();

        // Confirming keeps the same record, found again by its start time, and moves its save type
        // from 0 to 2.
        WorkOutRecordsEntity saved = records.findByStartTime(detected.getTimeStamp());
        assertEquals(2, (int) saved.getSaveType());
        // A fresh records list screen is built to check that the listed name is the picked kind
        // and not walking.
        Activity list = Robolectric.buildActivity(WorkOutRecordsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(PopularWorkoutSessionTest.findText(list.getWindow().getDecorView(), picked));
        // The intensity is stored as the localized medium label, so it is compared through
        // getString. Confirming also starts MainActivity.
        assertEquals(screen.getString(R.string.workout_detected_intensity_medium), saved.getIntensity());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Moving the start 5 minutes earlier in the time picker makes the shown duration 5 minutes longer. */
    @Test
    public void earlierStartLengthensTheDuration() {
        Activity screen = openEditScreen();
        ((RecyclerView) screen.findViewById(R.id.rv_detected_item)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 opens the start-time dialog. The wheels are set by position equal to the
        // hour-of-day and minute of a time 5 minutes earlier, so each position is read as the
        // value itself. For example, 11:54 becomes 11:49 (positions 11 and 49), and the duration
        // becomes 30 + 5 = 35.
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(detected.getTimeStamp() - 5 * 60000);
        ((WheelPicker) picker.findViewById(R.id.wp_time_hour)).setSelectedItemPosition(start.get(Calendar.HOUR_OF_DAY));
        ((WheelPicker) picker.findViewById(R.id.wp_time_minute)).setSelectedItemPosition(start.get(Calendar.MINUTE));
        picker.findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("35", ((TextView) screen.findViewById(R.id.tv_total_times)).getText().toString());
    }

    /** A detected walk confirmed as it is is listed as a walk: the ring's type 0, not the workout table's 0 (GPS running). */
    @Test
    public void confirmedWalkIsListedAsAWalk() {
        // Confirms with nothing changed, so the stored kind is whatever the sync mapped the ring's
        // 1 to.
        openEditScreen().findViewById(R.id.tv_confirm).performClick();
        Activity list = Robolectric.buildActivity(WorkOutRecordsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = list.getWindow().getDecorView();
        // Both checks go over the list's whole view tree. assertNull requires that no view in it
        // shows the GPS running label.
        assertNotNull(PopularWorkoutSessionTest.findText(root, list.getString(R.string.training_walking)));
        assertNull(PopularWorkoutSessionTest.findText(root, list.getString(R.string.workout_type_gps_running)));
    }

    @Test
    public void deletedWorkoutIsMarkedDismissed() {
        Activity screen = openEditScreen();
        // Delete opens a confirmation dialog. Pressing its tv_end button leaves the record in
        // place with save type 1 and finishes the screen.
        screen.findViewById(R.id.tv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_end).performClick();

        WorkOutRecordsEntity saved = records.findByStartTime(detected.getTimeStamp());
        assertEquals(1, (int) saved.getSaveType());
        assertEquals(0, (int) saved.getTrainingType()); // still a walk, not its 3600 steps
        assertTrue(screen.isFinishing());
    }
}
