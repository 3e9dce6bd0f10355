/*
 * Each test stores a bound ring model and installs a RingGattLink at a fixed address over a shared
 * RingState. It then drives the singleton BleConnectionManager and runs main-looper tasks so the
 * link callbacks proceed. The first test checks timing with real sleeps: there is no new link at
 * 1.5 s and there is one by 3.5 s. The second test serves firmware from a local FirmwareServer,
 * whose address reaches the app through a system property, and polls until the ring leaves its
 * boot loader. The manager is disconnected after each test so the singleton carries no link into
 * the next.
 */
package device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.device.settings.BandInfo;
import app.device.settings.GoMoreSettings;


import com.dravelio.ring.user.BoundRing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.firmware.FirmwareServer;
import standin.ring.RingGattLink;
import standin.ring.RingState;

/**
 * The background link to the bound ring: a lost link is closed and made again 3 s later; a ring
 * that comes up in its boot loader gets its firmware again.
 */
@RunWith(RobolectricTestRunner.class)
public class BleConnectionManagerTest {
    private static final String ADDRESS = "C0:11:22:33:44:88";

    private final RingState ring = new RingState();
    private RingGattLink link;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // a model whose rings are asked for their boot-loader state on connect
        BoundRing.storeBoundModel(ADDRESS, 486);
        GoMoreSettings.setGoMoreSupported(false);
        link = RingGattLink.install(app, ADDRESS, "R02", ring);
    }

    @After
    public void tearDown() {
        BleConnectionManager.getInstance().disconnect(false);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lostLinkReconnectsAfterThreeSeconds() throws Exception {
        BleConnectionManager manager = BleConnectionManager.getInstance();
        manager.establishConnection();
        idle();
        // The main looper must run before the link counts as connected.
        assertTrue(manager.isDeviceConnected());

        link.dropLink();
        idle();
        assertFalse(manager.isDeviceConnected());

        // At 1.5 s, half the delay, the link must still be down; the next 2 s sleep brings the
        // total to 3.5 s, past the 3 s delay.
        Thread.sleep(1500);
        idle();
        assertFalse(link.isLinkUp());

        Thread.sleep(2000);
        idle();
        // A second idle runs tasks queued by the first, such as the callbacks that follow the
        // reconnect.
        idle();
        assertTrue(link.isLinkUp());
        assertTrue(manager.isDeviceConnected());
    }

    @Test
    public void ringInItsBootLoaderGetsItsFirmwareAfterARestartOfTheApp() throws Exception {
        FirmwareServer server = new FirmwareServer();
        System.setProperty("ring.firmware.url", server.start());
        try {
            // The published version is newer than the 1.0.0 set below, and its image is 3000
            // bytes, so the ring must receive at least that many.
            server.publish("MOY-R02T-2.0.0", 0, 2, "", "r02-2.0.0.bin", new byte[3000]);
            // an update left the ring in its boot loader
            BandInfo.setVersion("MOY-R02T-1.0.0");
            BandInfo.setMcuPlatform(2);
            ring.bootLoader = true;

            BleConnectionManager.getInstance().establishConnection();
            long end = System.currentTimeMillis() + 5000;
            // Polling lasts up to 5 s and ends as soon as the ring leaves its boot loader.
            while (ring.bootLoader && System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(20);
            }

            assertFalse(ring.bootLoader);
            assertTrue(ring.dfuBytes >= 3000);
        } finally {
            server.stop();
            // The property is cleared even on failure, so later tests do not see this server's
            // address.
            System.clearProperty("ring.firmware.url");
        }
    }
}
