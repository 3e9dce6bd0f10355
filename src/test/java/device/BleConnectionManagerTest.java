package device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import app.device.settings.BandInfo;
import app.device.settings.GenderSettings;
import app.device.settings.GoMoreSettings;
import app.device.settings.HeightSettings;
import app.device.settings.StepLengthSettings;
import app.device.settings.WeightSettings;
import app.repository.BandConfigRepository;

import com.dravelio.ring.common.db.entity.BandConfigEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ring.RingGattLink;
import standin.ring.RingState;

/**
 * The background link to the bound ring: a lost link is closed and made again 3 s later.
 */
@RunWith(RobolectricTestRunner.class)
public class BleConnectionManagerTest {
    private static final String ADDRESS = "C0:11:22:33:44:88";

    private RingGattLink link;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        GenderSettings.setGenderIndex(0);
        HeightSettings.setHeight(0, 70);
        WeightSettings.setWeight(0, 40);
        StepLengthSettings.setStepLengthFromHeight(0, 170);
        BandConfigEntity model = new BandConfigEntity();
        model.setBandId(1);
        model.setBroadcastName("R02");
        model.setFirmwareType("R02");
        model.setMcu(0);
        new BandConfigRepository().save(model);
        BandInfo.setBandInfo("R02", ADDRESS);
        BandInfo.setFirmwareType("R02");
        BandInfo.setState(true);
        GoMoreSettings.setGoMoreSupported(false);
        link = RingGattLink.install(app, ADDRESS, "R02", new RingState());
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
        assertTrue(manager.isDeviceConnected());

        link.dropLink();
        idle();
        assertFalse(manager.isDeviceConnected());

        Thread.sleep(1500);
        idle();
        assertFalse(link.isLinkUp());

        Thread.sleep(2000);
        idle();
        idle();
        assertTrue(link.isLinkUp());
        assertTrue(manager.isDeviceConnected());
    }
}
