/*
 * Robolectric tests for a live GPS run. A reminder screen leads to the map workout screen, whose
 * start button goes through a countdown screen before the run begins on the ring. Setup clears
 * stored records, grants the location permissions, turns on the GPS provider and high-accuracy
 * location mode, and connects the ring, so the run screen starts with location and the ring
 * available. Fixes are fed straight to onLocationResult. Results are read from the repository, the
 * ring's state, the track file and the application's stopped services, and teardown destroys any
 * run screen a test opened.
 */
package com.dravelio.ring.health.workout.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.WorkOutCountDownActivity;
import com.dravelio.ring.health.workout.WorkoutRing;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.repository.WorkOutRecordsRepository;
import location.LocationResult;

/** A GPS run fed three fixes draws its route and stores its distance and track. */
@RunWith(RobolectricTestRunner.class)
public class GpsWorkoutTest {
    /**
     * The workout type given to the reminder screen. The ring's trainingType is expected to equal
     * it once the run starts.
     */
    private static final int GPS_RUNNING = 0;

    private final WorkOutRecordsRepository records = new WorkOutRecordsRepository();
    private final WorkoutRing ring = new WorkoutRing();
    /**
     * Null when a test never opened the run, which is why teardown checks it.
     */
    private ActivityController<GpsAMapWorkoutActivity> controller;

    @Before
    public void setUp() {
        for (WorkOutRecordsEntity old : records.listSortedByDate()) {
            records.delete(old);
        }
        Application app = RuntimeEnvironment.getApplication();
        // Background location is granted along with fine and coarse location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // Connected before any screen opens, so the run screen sees a connected ring from its
        // first frame.
        ring.connect();
    }

    /** The run's timer saves every second until the screen is gone. */
    @After
    public void closeTheRun() {
        if (controller != null) {
            // Drives the lifecycle down in order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
    }

    private GpsAMapWorkoutActivity openTheRun() {
        // createIntent needs a Context, which a plain Activity built but not started provides.
        // Pressing OK must start the map screen, and the intent it started is reused to build that
        // screen.
        Activity reminder = Robolectric.buildActivity(GpsWorkOutReminderActivity.class,
                GpsWorkOutReminderActivity.createIntent(Robolectric.buildActivity(Activity.class).get(), GPS_RUNNING))
                .setup().get();
        reminder.findViewById(R.id.btn_ok).performClick();
        Intent mapIntent = shadowOf(reminder).getNextStartedActivity();
        assertEquals(GpsAMapWorkoutActivity.class.getName(), mapIntent.getComponent().getClassName());

        // The controller is stored before the screen is returned, so teardown can destroy it even
        // when a later assertion fails.
        controller = Robolectric.buildActivity(GpsAMapWorkoutActivity.class, mapIntent).setup();
        return controller.get();
    }

    /** A run opened with the ring connected says so at once, before the link changes. */
    @Test
    public void runOpenedWithTheRingConnectedShowsConnected() {
        GpsAMapWorkoutActivity run = openTheRun();
        WorkoutRing.idle();
        assertEquals(run.getString(R.string.ble_connected), ((TextView) run.findViewById(R.id.tv_connect)).getText().toString());
    }

    private GpsAMapWorkoutActivity startTheRun() {
        GpsAMapWorkoutActivity run = openTheRun();
        // Start opens the countdown screen. Its RESULT_OK is delivered by hand with no data, in
        // place of waiting for the countdown.
        run.findViewById(R.id.btn_training_start).performClick();
        Intent countdown = shadowOf(run).getNextStartedActivity();
        assertEquals(WorkOutCountDownActivity.class.getName(), countdown.getComponent().getClassName());
        shadowOf(run).receiveResult(countdown, Activity.RESULT_OK, null);
        WorkoutRing.idle();
        return run;
    }

    /** A run ended within its first minute is discarded, and its workout service stops with it. */
    @Test
    public void runEndedWithinAMinuteStopsTheWorkoutService() {
        // The first child of the slide view's first child ends the run. The positive button of the
        // dialog that follows confirms ending.
        GpsAMapWorkoutActivity run = startTheRun();
        ((ViewGroup) ((ViewGroup) run.findViewById(R.id.slide_view)).getChildAt(0)).getChildAt(0).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        WorkoutRing.idle();

        // getNextStoppedService is null if no service was stopped. The stopped service must be
        // GPSTrainingService.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(GPSTrainingService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void threeFixesMakeTheRouteAndItsDistance() throws Exception {
        GpsAMapWorkoutActivity run = startTheRun();
        // After start the ring reports trainingState 1 and the GPS running type.
        assertEquals(1, ring.state.trainingState);
        assertEquals(GPS_RUNNING, ring.state.trainingType);

        // About 33.4 m north each time, well within the 50 m a fix may move.
        run.onLocationResult(new LocationResult(31.2300, 121.4700, 10, 3f, 5f, false));
        run.onLocationResult(new LocationResult(31.2303, 121.4700, 10, 3f, 5f, false));
        run.onLocationResult(new LocationResult(31.2306, 121.4700, 10, 3f, 5f, false));

        // The distance is null-checked before comparing because the record can be stored before it
        // has one, and unboxing null would throw.
        WorkoutRing.await(() -> !records.listSortedByDate().isEmpty()
                && records.listSortedByDate().get(0).getDistance() != null
                && records.listSortedByDate().get(0).getDistance() > 0, "the run's distance was not stored");
        WorkOutRecordsEntity record = records.listSortedByDate().get(0);
        // Two steps of about 33.4 m sum to about 66.8 m. The int value must lie within 1 of 66.
        assertEquals(66, (int) record.getDistance(), 1);
        // The live distance shows on screen under the map, not pushed off by the GPS signal bars.
        assertTrue(run.findViewById(R.id.tv_training_current_value).getGlobalVisibleRect(new Rect()));
        // The track file must exist at the stored path and hold data.
        assertNotNull(record.getFilePath());
        assertTrue(new File(record.getFilePath()).length() > 0);
    }
}
