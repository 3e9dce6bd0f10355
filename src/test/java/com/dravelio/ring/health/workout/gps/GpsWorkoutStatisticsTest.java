/*
 * Robolectric tests for the statistics screen of a stored GPS workout and for sharing its track to
 * Strava. Setup points StravaHttpDelegate at the URL returned by StravaServer.start, writes a
 * three-fix track file, stores a record for 1500 m in 500 s, and opens the statistics screen by
 * the record's id. Teardown stops the server and resets the base URL so later tests do not reach
 * it. The Strava test shares three times: without a token it opens the connect screen, with tokens
 * it uploads a GPX built from the track, and a repeat only reports that the workout was already
 * shared.
 */
package com.dravelio.ring.health.workout.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.WorkoutRing;
import com.dravelio.ring.user.strava.StravaHttpDelegate;
import com.dravelio.ring.user.strava.activity.StravaMainActivity;
import com.dravelio.ring.user.strava.model.StravaModel;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;

import app.repository.WorkOutRecordsRepository;
import app.track.util.JsonUtils;
import app.track.util.TrackFileUtils;
import standin.strava.StravaServer;

/** A stored GPS run opens on its statistics screen with its distance and pace, and its track goes to Strava once. */
@RunWith(RobolectricTestRunner.class)
public class GpsWorkoutStatisticsTest {
    private final StravaServer strava = new StravaServer();
    private Activity screen;
    private WorkOutRecordsEntity run;

    @Before
    public void openAStoredRun() throws Exception {
        StravaHttpDelegate.setBaseUrl(strava.start());
        // 1500 m in 500 s along three fixes of the app's track file.
        long start = System.currentTimeMillis() - 500_000L;
        // The fixes are serialized with JsonUtils and written to a track file named by the start
        // time. The record stores that file's path, and the uploaded GPX later carries the first
        // and last fix.
        String track = JsonUtils.toJson(Arrays.asList(
                new TrainingLocationPoint(31.2300, 121.4700, 3f, 5f, 10, start),
                new TrainingLocationPoint(31.2370, 121.4700, 3f, 5f, 11, start + 250_000L),
                new TrainingLocationPoint(31.2435, 121.4700, 3f, 5f, 12, start + 500_000L)));
        // Only setDistance and setTrainingSeconds feed the checked distance and pace. The three
        // fixes' own spacing does not.
        run = new WorkOutRecordsEntity();
        run.setStartDate(new Date(start));
        run.setEndDate(new Date(start + 500_000L));
        run.setTrainingType(WorkOutTrainingType.GPS_RUNNING.getValue());
        run.setType(2);
        run.setDistance(1500);
        run.setTrainingSeconds(500);
        run.setCalories(90f);
        run.setStep(2000);
        run.setHrList("[120,130,140]");
        run.setMinHr(120);
        run.setMaxHr(140);
        run.setHeartRate(130);
        run.setLightMinutes(2);
        run.setWeightMinutes(3);
        run.setAerobicMinutes(3);
        run.setAnaerobicMinutes(0);
        run.setMaxMinutes(0);
        run.setAverageStepFrequency(240);
        run.setAverageStepStride(0.75f);
        run.setStepFrequencyList("[230,240,250]");
        run.setStepStrideList("[0.7,0.75,0.8]");
        run.setTrainingState(0);
        run.setFilePath(TrackFileUtils.writeTrackFile(String.valueOf(start), track).getPath());
        new WorkOutRecordsRepository().insert(run);
        screen = Robolectric.buildActivity(GpsAMapWorkoutStatisticsActivity.class,
                GpsBaseWorkOutStatisticsActivity.createIntent(RuntimeEnvironment.getApplication(),
                        run.getId().intValue(), 2, true)).setup().get();
        WorkoutRing.idle();
    }

    @After
    public void stopStrava() {
        strava.stop();
        StravaHttpDelegate.setBaseUrl(null);
    }

    @Test
    public void showsDistanceAndPace() {
        assertEquals("1.5", ((TextView) screen.findViewById(R.id.tv_distance_value)).getText().toString());
        // 1500 m shows as 1.5 km. The pace is 500 s / 1.5 km ≈ 333 s per km, which is 5 min 33 s,
        // formatted as 05'33''.
        assertEquals("05'33''", ((TextView) screen.findViewById(R.id.tv_pace)).getText().toString());
    }

    /** A ride shows its climb where a run shows its cadence, under the elevation title. */
    @Test
    public void rideShowsItsClimbInTheRateSlot() {
        // The same record is switched to cycling, saved with update, and opened on a second
        // screen, so only the training type and climb differ from the run.
        run.setTrainingType(WorkOutTrainingType.GPS_CYCLING.getValue());
        run.setClimb(42.5f);
        new WorkOutRecordsRepository().update(run);
        Activity ride = Robolectric.buildActivity(GpsAMapWorkoutStatisticsActivity.class,
                GpsBaseWorkOutStatisticsActivity.createIntent(RuntimeEnvironment.getApplication(),
                        run.getId().intValue(), 2, true)).setup().get();
        WorkoutRing.idle();
        // 42.5 is the value passed to setClimb, shown in the slot where a run shows its cadence.
        assertEquals("42.5", ((TextView) ride.findViewById(R.id.tv_rate)).getText().toString());
        assertEquals(ride.getString(R.string.gps_training_finish_elevation),
                ((TextView) ride.findViewById(R.id.tv_rate_title)).getText().toString());
    }

    /** The stride is stored in metres (distance over steps), and so labelled. */
    @Test
    public void showsTheStrideInMetres() {
        // 1500 m over 2000 steps is 0.75 m, the same value given to setAverageStepStride.
        assertEquals("0.75", ((TextView) screen.findViewById(R.id.tv_avg_stride)).getText().toString());
        assertEquals("m", ((TextView) screen.findViewById(R.id.tv_stride_unit)).getText().toString());
    }

    @Test
    public void stravaButtonConnectsFirstThenUploadsTheTrackOnce() {
        // No token is saved yet, so the share starts StravaMainActivity instead of uploading.
        shareToStrava();
        assertEquals(StravaMainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The two tokens from the server are saved with StravaModel.saveToken, so the second share
        // finds a connection and uploads.
        String[] tokens = strava.issueTokens();
        StravaModel.saveToken(tokens[0], tokens[1], 0);
        shareToStrava();
        WorkoutRing.await(() -> !strava.getUploads().isEmpty(), "the track did not reach Strava");
        String gpx = strava.getUploads().get(0);
        // Coordinates are written with seven decimals. The first and last fixes of the track file
        // both appear.
        assertTrue(gpx.contains("lat=\"31.2300000\" lon=\"121.4700000\""));
        assertTrue(gpx.contains("lat=\"31.2435000\" lon=\"121.4700000\""));
        WorkoutRing.await(() -> screen.getString(R.string.strava_share_succeed).equals(ShadowToast.getTextOfLatestToast()),
                "no success message");

        // A third share after a success shows the already-shared message, and the server still
        // holds one upload.
        shareToStrava();
        assertEquals(screen.getString(R.string.strava_share_already_shared), ShadowToast.getTextOfLatestToast());
        assertEquals(1, strava.getUploads().size());
    }

    /**
     * Opens the share dialog and taps its Strava icon. It idles after each click so the dialog
     * exists and any posted work runs before the caller asserts.
     */
    private void shareToStrava() {
        screen.findViewById(R.id.iv_share).performClick();
        WorkoutRing.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_strava).performClick();
        WorkoutRing.idle();
    }
}
