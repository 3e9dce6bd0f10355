/*
 * Robolectric tests that take a ring-only workout through the app's screens: the workout list, an
 * optional wear reminder, the prepare page, the countdown and PopularWorkoutActivity. A
 * WorkoutRing connected in setUp sends live values and keeps the commands it receives in its
 * RingState. Each test then reads that state, the rows in WorkOutRecordsRepository and the views
 * to check what the app sent, saved and showed. Each screen is built by hand from the intent the
 * previous screen started, because Robolectric only records started activities. setUp clears
 * stored training types and records, and the After method destroys the session controller so its
 * timer stops.
 */
package com.dravelio.ring.health.workout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.SlideView;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.TodayFragmentTest;
import com.dravelio.ring.health.WearReminderActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutDetailsActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutPrepareActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkoutActivity;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.ble.service.BandDataManager;
import app.device.settings.GoalSettings;
import app.device.settings.TrainingTypeStore;
import app.repository.WorkOutRecordsRepository;
import device.BleConnectionManager;

/**
 * A ring-only workout chosen from the list: countdown, live values from the ring, pause, resume,
 * end, then the saved record in its details and in the records list.
 */
@RunWith(RobolectricTestRunner.class)
public class PopularWorkoutSessionTest {
    /**
     * Training type id that the ring lists as supported and the tests pick; the list shows it as
     * "Indoor running".
     */
    private static final int INDOOR_RUNNING = 4;

    private final WorkoutRing ring = new WorkoutRing();
    private final WorkOutRecordsRepository records = new WorkOutRecordsRepository();
    private ActivityController<PopularWorkoutActivity> controller;

    @Before
    public void setUp() {
        TrainingTypeStore.clearTrainingTypes();
        // Deletes every saved record, so later reads of listSortedByDate().get(0) can only see
        // this test's workout.
        for (WorkOutRecordsEntity old : records.listSortedByDate()) {
            records.delete(old);
        }
        // The types the ring reports as supported; from these the tests expect six rows in the
        // workout list.
        ring.state.supportedTrainings.addAll(Arrays.asList(0, 1, INDOOR_RUNNING, 9));
        ring.connect();
    }

    /** The workout's timer saves every second until the screen is gone. */
    @After
    public void closeTheSession() {
        if (controller != null) {
            // The controller is set only once startFromTheList has run, so tests that never open a
            // session skip this.
            controller.pause().stop().destroy();
        }
    }

    /** The list shows each group once when opened again and when the ring's types arrive again. */
    @Test
    public void workoutListShowsEachGroupOnceWhenOpenedTwice() {
        // The first list starts loading the ring's types. The second list is built only after the
        // types are stored, so it checks a reopened list.
        Robolectric.buildActivity(WorkoutListSelectActivity.class).setup();
        WorkoutRing.await(TrainingTypeStore::hasTrainingTypes, "the ring's workouts were not loaded");
        Activity list = Robolectric.buildActivity(WorkoutListSelectActivity.class).setup().get();
        boolean[] typesAgain = new boolean[1];
        // Observing the loaded event on the second list lets the test wait until the repeated
        // request has been answered before it counts rows.
        RingApplication.eventViewModel.supportTrainingListLoaded.observe((LifecycleOwner) list, loaded -> typesAgain[0] = true);
        BandDataManager.getInstance().requestSupportTraining();
        WorkoutRing.await(() -> typesAgain[0], "the ring's workouts did not arrive again");

        // Six rows after a reopen and a second delivery of the types means no group was added
        // twice.
        assertEquals(6, ((RecyclerView) list.findViewById(R.id.rcv_workout)).getAdapter().getItemCount());
    }

    private PopularWorkoutActivity startFromTheList() {
        Activity list = Robolectric.buildActivity(WorkoutListSelectActivity.class).setup().get();
        RecyclerView workouts = list.findViewById(R.id.rcv_workout);
        WorkoutRing.await(() -> workouts.getAdapter().getItemCount() == 6, "the ring's workouts are not listed");
        // Scrolling to the last row makes the RecyclerView bind it; findText only sees child views
        // that are bound.
        workouts.scrollToPosition(5);
        WorkoutRing.await(() -> findText(workouts, "Indoor running") != null, "the list shows no indoor running");
        findText(workouts, "Indoor running").performClick();
        Intent prepareIntent = shadowOf(list).getNextStartedActivity();
        // Depending on stored state, the list may start the wear reminder instead of the prepare
        // page; its OK button then starts the prepare page.
        if (WearReminderActivity.class.getName().equals(prepareIntent.getComponent().getClassName())) {
            // A new user is first shown how to wear the ring.
            Activity wear = Robolectric.buildActivity(WearReminderActivity.class, prepareIntent).setup().get();
            wear.findViewById(R.id.btn_ok).performClick();
            prepareIntent = shadowOf(wear).getNextStartedActivity();
        }
        assertEquals(PopularWorkOutPrepareActivity.class.getName(), prepareIntent.getComponent().getClassName());

        Activity prepare = Robolectric.buildActivity(PopularWorkOutPrepareActivity.class, prepareIntent).setup().get();
        prepare.findViewById(R.id.tv_start).performClick();
        Intent sessionIntent = shadowOf(prepare).getNextStartedActivity();
        // The controller is kept in the field so the After method can pause, stop and destroy the
        // session.
        controller = Robolectric.buildActivity(PopularWorkoutActivity.class, sessionIntent).setup();
        PopularWorkoutActivity session = controller.get();

        // The countdown opens first; its start-now button closes it with RESULT_OK.
        Intent countdownIntent = shadowOf(session).getNextStartedActivity();
        assertEquals(WorkOutCountDownActivity.class.getName(), countdownIntent.getComponent().getClassName());
        WorkOutCountDownActivity countdown = Robolectric.buildActivity(WorkOutCountDownActivity.class, countdownIntent).setup().get();
        countdown.findViewById(R.id.tv_start_now).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
        // The countdown's result is not passed back on its own; receiveResult delivers it to the
        // session as onActivityResult would.
        shadowOf(session).receiveResult(countdownIntent, Activity.RESULT_OK, null);
        WorkoutRing.idle();
        return session;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void ringOnlyWorkoutRunsAndIsSaved() throws Exception {
        PopularWorkoutActivity session = startFromTheList();
        // After the countdown the ring holds training state 1 and the indoor-running type, which
        // shows the start command reached it.
        assertEquals(1, ring.state.trainingState);
        assertEquals(INDOOR_RUNNING, ring.state.trainingType);

        // The ring reports its running totals and heart rate; the screen shows the workout's part.
        ring.state.steps = 180;
        ring.state.distance = 120;
        ring.state.calories = 12;
        // pushSteps sends the steps, distance and calories set on the state just above. The
        // asserts below read steps from the fourth slot and calories from the third.
        ring.link.getRing().pushSteps();
        ring.state.heartRate = 131;
        ring.link.getRing().pushHeartRate();
        WorkoutRing.await(() -> "180".equals(text(session, R.id.tv_workout_data_four_value)), "no live steps");
        WorkoutRing.await(() -> "131".equals(text(session, R.id.tv_workout_data_five_value)), "no live heart rate");
        assertEquals("12", text(session, R.id.tv_workout_data_three_value));

        // The live values lie on screen above the swipe-to-pause panel, not under it.
        SlideView slide = session.findViewById(R.id.slide_view);
        Rect heartRate = new Rect();
        Rect panel = new Rect();
        assertTrue(session.findViewById(R.id.tv_workout_data_five_value).getGlobalVisibleRect(heartRate));
        assertTrue(slide.getGlobalVisibleRect(panel));
        // The bottom of the heart-rate value must be at or above the top of the panel; the
        // w411dp-h891dp qualifier fixes the screen size for this check.
        assertTrue(heartRate.bottom <= panel.top);
        long now = SystemClock.uptimeMillis();
        // A down at x 0, a move to x 2000 and an up at 2000 make one full swipe across the
        // SlideView.
        slide.handleTouch(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        slide.handleTouch(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2000, 0, 0));
        slide.handleTouch(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 2000, 0, 0));
        WorkoutRing.idle();
        // After the swipe the ring and the newest saved record both hold state 2, so the pause was
        // sent to the ring and also saved.
        assertEquals(2, ring.state.trainingState);
        assertEquals(2, (int) records.listSortedByDate().get(0).getTrainingState());

        ((ViewGroup) slide.getChildAt(0)).getChildAt(1).performClick();
        WorkoutRing.idle();
        assertEquals(1, ring.state.trainingState);

        // A workout must run over a minute to be kept.
        long end = System.currentTimeMillis() + 70_000;
        while (records.listSortedByDate().get(0).getTrainingSeconds() <= 61 && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            ring.link.getRing().pushHeartRate();
            WorkoutRing.idle();
        }
        ((ViewGroup) slide.getChildAt(0)).getChildAt(0).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        WorkoutRing.idle();
        // After the end the ring holds state 4. The single saved record holds state 0, with the
        // pushed steps and distance as totals and 131 as its maximum heart rate.
        assertEquals(4, ring.state.trainingState);

        List<WorkOutRecordsEntity> saved = records.listSortedByDate();
        assertEquals(1, saved.size());
        WorkOutRecordsEntity record = saved.get(0);
        assertEquals(0, (int) record.getTrainingState());
        assertEquals(180, (int) record.getStep());
        assertEquals(120, (int) record.getDistance());
        assertEquals(131, (int) record.getMaxHr());
        assertTrue(record.getTrainingSeconds() > 60);

        // Ending a workout that is kept starts the details page, which is opened here from that
        // intent.
        Intent detailsIntent = shadowOf(session).getNextStartedActivity();
        assertEquals(PopularWorkOutDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(PopularWorkOutDetailsActivity.class, detailsIntent).setup().get();
        WorkoutRing.idle();
        assertEquals("180", text(details, R.id.tv_workout_data_four_value));
        // Time, calories, pace, steps and heart rate lie within the screen, not below its edge.
        for (int value : new int[]{R.id.tv_workout_data_one_value, R.id.tv_workout_data_two_value,
                R.id.tv_workout_data_three_value, R.id.tv_workout_data_four_value, R.id.tv_workout_data_five_value}) {
            // getGlobalVisibleRect returns false for a view entirely outside the window, so each
            // value must show at least in part.
            assertTrue(details.findViewById(value).getGlobalVisibleRect(new Rect()));
        }
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_share_workout_pop).getVisibility());

        // The records list must show the saved workout under its type name.
        Activity list = Robolectric.buildActivity(WorkOutRecordsActivity.class).setup().get();
        WorkoutRing.idle();
        assertNotNull(findText(list.getWindow().getDecorView(), "Indoor running"));
    }

    /** A workout opened with the ring connected says so at once, before the link changes. */
    @Test
    public void workoutOpenedWithTheRingConnectedShowsConnected() {
        PopularWorkoutActivity session = startFromTheList();
        assertEquals(session.getString(R.string.ble_connected), text(session, R.id.tv_connect));
    }

    @Test
    public void workoutEndedWithinAMinuteIsDiscarded() {
        PopularWorkoutActivity session = startFromTheList();
        // Waits for the first record written during training, so the early end has a record it
        // must remove.
        WorkoutRing.await(() -> !records.listSortedByDate().isEmpty(), "no record written while training");

        SlideView slide = session.findViewById(R.id.slide_view);
        ((ViewGroup) slide.getChildAt(0)).getChildAt(0).performClick();
        // Before a minute has passed, ending shows a dialog. Confirming it deletes the record,
        // starts the workout list again and finishes the session.
        MaterialDialog littleData = (MaterialDialog) ShadowDialog.getLatestDialog();
        littleData.getActionButton(DialogAction.POSITIVE).performClick();
        WorkoutRing.idle();

        assertEquals(4, ring.state.trainingState);
        assertTrue(records.listSortedByDate().isEmpty());
        assertEquals(WorkoutListSelectActivity.class.getName(),
                shadowOf(session).getNextStartedActivity().getComponent().getClassName());
        assertTrue(session.isFinishing());
    }

    /** The workout's notification, the ring's goal reached during training, then the steps notification. */
    @Test
    public void workoutNotificationsAndTheRingsTrainingGoal() {
        Application app = RuntimeEnvironment.getApplication();
        // With the permission granted the session can post its notification; the test reads it
        // back under id 1.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        PopularWorkoutActivity session = startFromTheList();
        Notification inWorkout = shadowOf(notifications).getNotification(1);
        assertEquals(app.getString(R.string.notification_in_workout), shadowOf(inWorkout).getContentText().toString());
        assertEquals(PopularWorkoutActivity.class.getName(),
                shadowOf(inWorkout.contentIntent).getSavedIntent().getComponent().getClassName());

        // The ring reports the workout's step goal reached; the app acknowledges it with the goal's type.
        ring.link.getRing().reply(3, 0x0c, new byte[]{0});
        WorkoutRing.await(() -> ring.state.settings.containsKey(0x30c), "the reached goal is not acknowledged");
        assertArrayEquals(new byte[]{0}, ring.state.settings.get(0x30c));

        SlideView slide = session.findViewById(R.id.slide_view);
        ((ViewGroup) slide.getChildAt(0)).getChildAt(0).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        WorkoutRing.idle();
        // After the workout ends, notification 1 is replaced by the current-steps text built from
        // the step goal.
        assertEquals(app.getString(R.string.notification_current_steps, GoalSettings.getCurrentGoalSteps()),
                shadowOf(shadowOf(notifications).getNotification(1)).getContentText().toString());
    }

    /** From Today: the start-workout button shows once the ring connects and opens the workout list. */
    @Test
    public void todayStartButtonFollowsTheRingAndOpensTheList() {
        // The ring leaves range: the link drops, and the app's retries (one is already due from
        // setUp replacing the last test's link) fail until ring.connect() brings it back.
        ring.link.setInRange(false);
        // The ring is taken out of range first, so reconnect attempts fail until connect() is
        // called; dropLink then breaks the current link.
        ring.link.dropLink();
        WorkoutRing.await(() -> !BleConnectionManager.getInstance().isDeviceConnected(), "the ring stayed connected");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkoutRing.idle();
        // With no ring connected, the start button inside the card is hidden.
        assertEquals(View.GONE, startButton(main).getVisibility());

        ring.connect();
        WorkoutRing.await(() -> startButton(main).getVisibility() == View.VISIBLE, "no start button once the ring is connected");
        startButton(main).performClick();
        assertEquals(WorkoutListSelectActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static View startButton(Activity main) {
        // Looks up the start-workout button inside the Today card that TodayFragmentTest.card
        // returns for 12.
        return TodayFragmentTest.card(main, 12).findViewById(R.id.ll_start_workout);
    }

    /**
     * Reads the text of a TextView on the given activity by its id.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The clickable row (or the text itself) that shows this text. */
    public static View findText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    // A match inside a direct child of a RecyclerView returns that row, so
                    // performClick reaches the row's click listener; otherwise the matching view
                    // is passed up unchanged. For example, a row holding the TextView "Indoor
                    // running" returns the row, not the TextView.
                    return group.getParent() instanceof RecyclerView ? group : found;
                }
            }
        }
        return null;
    }
}
