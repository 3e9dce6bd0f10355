/*
 * A local StravaServer is started before each test, and StravaHttpDelegate is pointed at its
 * address. The delegate reports each result through one of four callbacks, and the test records
 * each one as a string in outcome. await() polls that string while running main-looper tasks, then
 * clears it so the next call starts empty. Tokens are saved through StravaModel and read back from
 * CacheManager, so the tests check both what the server received and what the app kept. After each
 * test the server stops and the base address is reset to null.
 */
package com.dravelio.ring.user.strava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.user.strava.model.GPXContentBean;
import com.dravelio.ring.user.strava.model.StravaModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import app.util2.AppContext;
import cache.CacheManager;
import standin.strava.StravaServer;

import static org.robolectric.Shadows.shadowOf;

/** Workouts reach Strava; an expired token is refreshed once, a refused refresh disconnects. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StravaUploadTest {
    private final StravaServer server = new StravaServer();
    /**
     * This holds the last callback result; null means no callback has fired yet, which await()
     * relies on.
     */
    private final AtomicReference<String> outcome = new AtomicReference<>();
    private StravaHttpDelegate delegate;

    @Before
    public void startServer() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        StravaHttpDelegate.setBaseUrl(server.start());
        delegate = new StravaHttpDelegate(new StravaHttpDelegate.CallBack() {
            @Override
            public void onStravaOauthInvalid() {
                outcome.set("invalid");
            }

            @Override
            public void onTokenRefreshed() {
                outcome.set("refreshed");
            }

            @Override
            public void onUploadSuccess(String responseBody) {
                outcome.set("uploaded");
            }

            @Override
            public void onUploadFailed(String error) {
                outcome.set("failed " + error);
            }
        });
    }

    @After
    public void stopServer() {
        server.stop();
        StravaHttpDelegate.setBaseUrl(null);
    }

    /**
     * The wait lasts at most 500 rounds of 20 ms, about 10 s, and runs main-looper tasks each
     * round so that callbacks posted there can run; on timeout it returns null, which fails the
     * equality checks that follow.
     */
    private String await() throws InterruptedException {
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return outcome.getAndSet(null);
    }

    private static WorkOutRecordsEntity indoorRun() {
        WorkOutRecordsEntity entity = new WorkOutRecordsEntity();
        // The workout starts 1800 s ago and lasts 1800 s, so the server should record an
        // elapsed_time of 1800.
        entity.setStartDate(new Date(System.currentTimeMillis() - 1800_000L));
        entity.setTrainingSeconds(1800);
        entity.setTrainingType(WorkOutTrainingType.INDOOR_RUNNING.getValue());
        entity.setCalories(210f);
        return entity;
    }

    @Test
    public void expiredTokenIsRefreshedAndTheWorkoutUploaded() throws Exception {
        String[] tokens = server.issueTokens();
        // The issued pair is saved first; expiring the server's access tokens afterwards makes the
        // first request meet an expired token.
        StravaModel.saveToken(tokens[0], tokens[1], 0);
        server.expireAccessTokens();

        delegate.createActivityPop(indoorRun());
        // The first call only refreshes the token and uploads nothing, which is why a second call
        // is needed and the server ends with exactly one activity.
        assertEquals("refreshed", await());
        assertNotEquals(tokens[0], CacheManager.getInstance().getString(StravaModel.KEY_ACCESS_TOKEN, ""));

        delegate.createActivityPop(indoorRun());
        assertEquals("uploaded", await());
        assertEquals(1, server.getActivities().size());
        assertEquals("1800", server.getActivities().get(0).get("elapsed_time"));
        // An indoor-running workout is expected to arrive with sport_type VirtualRun.
        assertEquals("VirtualRun", server.getActivities().get(0).get("sport_type"));
    }

    @Test
    public void gpsTrackIsUploadedAsGpxWithPausesSplit() throws Exception {
        String[] tokens = server.issueTokens();
        StravaModel.saveToken(tokens[0], tokens[1], 0);

        // The middle point, with every field zero, separates the track: a split count of 3 means
        // two trkseg elements, one on each side of it.
        delegate.uploadGPXFile(7, WorkOutTrainingType.GPS_RUNNING.getValue(), Arrays.asList(
                new GPXContentBean(22.5400, 113.9300, 12, 1_700_000_000_000L),
                new GPXContentBean(0, 0, 0, 0),
                new GPXContentBean(22.5410, 113.9310, 13, 1_700_000_060_000L)));
        assertEquals("uploaded", await());
        String gpx = server.getUploads().get(0);
        // Coordinates are expected with seven decimal places.
        assertTrue(gpx.contains("lat=\"22.5400000\" lon=\"113.9300000\""));
        assertEquals(3, gpx.split("<trkseg>").length);
    }

    @Test
    public void refusedRefreshDisconnectsStrava() throws Exception {
        // The server never issued this refresh token, so the refresh fails, and that failure must
        // end in onStravaOauthInvalid.
        StravaModel.saveToken("stale-access", "unknown-refresh", 0);

        delegate.createActivityPop(indoorRun());
        assertEquals("invalid", await());
        // The default "x" tells a token stored as an empty string apart from a missing key.
        assertEquals("", CacheManager.getInstance().getString(StravaModel.KEY_ACCESS_TOKEN, "x"));
        assertTrue(server.getActivities().isEmpty());
    }
}
