/*
 * Connects through BleConnectionManager to a bound ring that supports GoMore but holds no key and
 * reports an EUID, while ServiceApi points at a licence server that refuses. setUp resets both
 * GoMore flags to false, so the test shows which ones the connection changes. The test polls the
 * main looper until the server sees a request, waits a little longer, then checks the flags and
 * the ring's key.
 */
package app.device.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import api.ServiceApi;
import app.device.settings.GoMoreSettings;


import device.BleConnectionManager;

import com.dravelio.ring.user.BoundRing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gomore.GomoreLicenceServer;
import standin.ring.RingGattLink;
import standin.ring.RingState;

/**
 * GoMore key provisioning: the ring has no key and sends its EUID; the licence server
 * refuses, so no key reaches the ring and the app keeps it marked as missing.
 */
@RunWith(RobolectricTestRunner.class)
public class GomoreKeyTest {
    private static final String ADDRESS = "C0:11:22:33:44:99";

    private final GomoreLicenceServer server = new GomoreLicenceServer();
    private final RingState ring = new RingState();

    @Before
    public void setUp() throws Exception {
        ServiceApi.setBaseUrl(server.start());
        Application app = RuntimeEnvironment.getApplication();
        // Stores the ring at ADDRESS as the bound one, so establishConnection connects to it.
        BoundRing.storeBoundModel(ADDRESS, 0);
        GoMoreSettings.setGoMoreSupported(false);
        GoMoreSettings.setHasGoMoreKey(false);
        ring.gomoreSupported = true;
        // Bytes the ring reports as its EUID when asked.
        ring.euid = new byte[]{0x0A, 0x1B, 0x2C, 0x3D};
        RingGattLink.install(app, ADDRESS, "R02", ring);
    }

    @After
    public void tearDown() {
        // Disconnects and drains the looper, so the singleton manager's connection does not carry
        // into later tests.
        BleConnectionManager.getInstance().disconnect(false);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        ServiceApi.setBaseUrl(null);
    }

    @Test
    public void refusedKeyNeverReachesTheRing() throws Exception {
        BleConnectionManager.getInstance().establishConnection();
        // Polls up to 50 times at 100 ms each, about 5 seconds, running the main looper so queued
        // connection steps advance until the server sees a request.
        for (int i = 0; i < 50 && server.getRequestCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // An extra half second for the refusal to be handled and any key write to happen before
        // the final idle.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(GoMoreSettings.isGoMoreSupported());
        // Exactly one request is expected, so the refusal is not retried.
        assertEquals(1, server.getRequestCount());
        // The ring's stored key stays null.
        assertNull(ring.gomoreKey);
        assertFalse(GoMoreSettings.hasGoMoreKey());
    }
}
