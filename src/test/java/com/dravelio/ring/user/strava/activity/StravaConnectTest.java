/*
 * The first test walks the whole flow. Clicking connect on StravaMainActivity starts an intent
 * whose data is the authorize URL. A return to its redirect_uri resolves to StravaOauthActivity,
 * which exchanges the code with the local StravaServer and finishes. Resuming the main screen then
 * shows the unbind view, and confirming the unbind dialog clears the token. The second test starts
 * StravaOauthActivity directly with an error return. The access token stored in CacheManager is
 * the measure of being connected.
 */
package com.dravelio.ring.user.strava.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.dravelio.ring.user.strava.StravaHttpDelegate;
import com.dravelio.ring.user.strava.model.StravaModel;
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

import cache.CacheManager;
import standin.strava.StravaServer;

/** Connecting Strava: the authorize page, its return with a code, the token exchange; then disconnecting. */
@RunWith(RobolectricTestRunner.class)
public class StravaConnectTest {
    private final StravaServer server = new StravaServer();

    @Before
    public void startServer() throws Exception {
        StravaHttpDelegate.setBaseUrl(server.start());
        // Clearing first keeps a token left behind by an earlier test from making the screen start
        // out connected.
        StravaModel.clearAccessToken();
    }

    @After
    public void stopServer() {
        server.stop();
        StravaHttpDelegate.setBaseUrl(null);
    }

    private static String token() {
        return CacheManager.getInstance().getString(StravaModel.KEY_ACCESS_TOKEN, "");
    }

    @Test
    public void connectThroughTheAuthorizePageThenDisconnect() throws Exception {
        ActivityController<StravaMainActivity> main = Robolectric.buildActivity(StravaMainActivity.class).setup();
        Activity screen = main.get();
        screen.findViewById(R.id.btn_connect).performClick();
        Uri authorize = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("/oauth/mobile/authorize", authorize.getPath());
        assertEquals("activity:write,read", authorize.getQueryParameter("scope"));

        // Strava sends the user back to the redirect address with a code.
        Intent back = new Intent(Intent.ACTION_VIEW,
                Uri.parse(authorize.getQueryParameter("redirect_uri") + "?state=&code=c0de&scope=read,activity:write"));
        // Resolving through the package manager checks that the manifest routes the redirect
        // address to StravaOauthActivity, not merely that the activity can be built.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0);
        assertEquals(StravaOauthActivity.class.getName(), handler.activityInfo.name);
        Activity oauth = Robolectric.buildActivity(StravaOauthActivity.class, back).setup().get();
        // The exchange finishes asynchronously, so the loop waits up to 250 rounds of 20 ms, about
        // 5 s, running main-looper tasks until the activity finishes.
        for (int i = 0; i < 250 && !oauth.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!oauth.isFinishing()) {
            fail("the code was not exchanged");
        }
        assertNotEquals("", token());

        // Pausing and resuming lets the main screen pick up the newly stored token and show its
        // connected view.
        main.pause().resume();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shadow_unbind).getVisibility());
        screen.findViewById(R.id.btn_unbind).performClick();
        // This lets the unbind confirmation dialog appear before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("", token());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shadow_connect).getVisibility());
    }

    @Test
    public void aRefusedAuthorizationShowsTheFailure() {
        Activity oauth = Robolectric.buildActivity(StravaOauthActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("strava://ring.example?state=&error=access_denied"))).setup().get();
        // A return carrying an error instead of a code must show the failure text and leave no
        // token behind.
        assertEquals(View.VISIBLE, oauth.findViewById(R.id.tv_oauth_failed).getVisibility());
        assertEquals("", token());
    }
}
