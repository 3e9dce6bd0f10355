/*
 * Checks the ring's firmware version against a local firmware server. setUp sets the
 * ring.firmware.url property to the server's URL and connects a ring. Each check publishes nothing
 * itself: it calls checkFirmwareVersion with a given ring version and waits until either callback
 * answers. A version older than the published one yields a version info, and the published one
 * itself yields latest.
 */
package app.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.callback.CRPNewFirmwareVersionCallback;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.firmware.FirmwareServer;
import standin.ring.RingGattLink;
import standin.ring.RingState;

/** The ring's firmware version is checked against the firmware server (stand-in on 127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirmwareCheckTest {
    private static final String ADDRESS = "C0:11:22:33:44:66";

    private final FirmwareServer server = new FirmwareServer();
    private CRPBleConnection connection;

    @Before
    public void setUp() throws Exception {
        // server.start() returns its base URL. The property is cleared in tearDown, so it does not
        // carry into other tests.
        System.setProperty("ring.firmware.url", server.start());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        RingGattLink.install(app, ADDRESS, "R02", new RingState());
        // The connection is the object that runs the check; idle() lets the connect finish.
        connection = CRPBleClient.create(app).getBleDevice(ADDRESS).connect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ring.firmware.url");
    }

    @Test
    public void newerFirmwareIsOfferedAndTheCurrentOneIsNot() {
        // Publishes version 2.1.0 with its notes, file name and package bytes.
        server.publish("MOY-R02-2.1.0", 0, 0, "Better sleep tracking", "r02-2.1.0.zip", new byte[]{1, 2, 3});

        // 2.0.9 is older than the published 2.1.0, so a version info must come back.
        List<Object> newer = check("MOY-R02-2.0.9");
        assertTrue(newer.get(0) instanceof CRPFirmwareVersionInfo);
        assertEquals("MOY-R02-2.1.0", ((CRPFirmwareVersionInfo) newer.get(0)).getVersion());
        // The download URL points at the local server.
        assertTrue(((CRPFirmwareVersionInfo) newer.get(0)).getUrl().startsWith("http://127.0.0.1:"));

        // Asking with the published version itself yields onLatestVersion, recorded as the string
        // latest.
        assertEquals("latest", check("MOY-R02-2.1.0").get(0));
    }

    /**
     * Runs one check and waits up to 10 seconds, running the main looper every 20 ms, because the
     * answer may only be delivered there.
     */
    private List<Object> check(String ringVersion) {
        List<Object> answers = new ArrayList<>();
        connection.checkFirmwareVersion(new CRPNewFirmwareVersionCallback() {
            @Override
            public void onNewFirmwareVersion(CRPFirmwareVersionInfo info) {
                answers.add(info);
            }

            @Override
            public void onLatestVersion() {
                answers.add("latest");
            }
        }, ringVersion, CRPFirmwareCheckType.NORMAL);
        long end = System.currentTimeMillis() + 10000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop keeps going until an answer arrives or the
                // deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        // If no answer arrives in time, the test fails instead of returning an empty list.
        if (answers.isEmpty()) {
            fail("no answer from the firmware check");
        }
        return answers;
    }
}
