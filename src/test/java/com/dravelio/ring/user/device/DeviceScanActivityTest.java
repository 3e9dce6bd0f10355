/*
 * Sets up a Bluetooth-ready environment: permissions granted, location mode on and the BLE feature
 * present. It then logs out any session, installs a RingGattLink for ADDRESS that advertises under
 * broadcast name R02, and saves a BandConfigEntity with the same name and firmware type. Each test
 * builds DeviceScanActivity, makes the link advertise to it and reads BandScanAdapter's data. One
 * test taps the entry and checks BandInfo; the other pauses and resumes the screen before
 * advertising.
 */
package com.dravelio.ring.user.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.device.settings.BandInfo;
import app.repository.BandConfigRepository;
import app.ring.session.SessionController;
import standin.ring.RingGattLink;
import standin.ring.RingState;

/** The scan lists the ring found in the band-config table, also after a pause; tapping it binds it and keeps its type, colour and size. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanActivityTest {
    /**
     * The address the link advertises; both tests expect it as the only scan result and the bind
     * test as the bound address.
     */
    private static final String ADDRESS = "C0:11:22:33:44:77";

    /**
     * Firmware type, colour and size the ring reports; the bind test expects BandInfo to hold
     * exactly these afterwards.
     */
    private final RingState state = new RingState();
    private RingGattLink link;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions, location mode and the BLE feature are all in place before any screen is
        // built.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        SessionController.logout(app);
        state.firmwareType = "R02T";
        state.color = 2;
        state.size = 11;
        // The link is installed before the band-config row is saved and before any screen exists.
        link = RingGattLink.install(app, ADDRESS, "R02", state);
        // Broadcast name R02 and firmware type R02T equal what the link advertises and reports,
        // which ties the advertised ring to this saved row.
        BandConfigEntity config = new BandConfigEntity();
        config.setBandId(2);
        config.setBroadcastName("R02");
        config.setFirmwareType("R02T");
        config.setColors("0");
        config.setMcu(1);
        config.setMcuPlatform("1");
        new BandConfigRepository().save(config);
        // Idling lets any main-thread work from the setup finish before a test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scanListsTheRingAndTapBindsIt() {
        DeviceScanActivity activity = Robolectric.buildActivity(DeviceScanActivity.class).setup().get();
        link.advertise(activity, -40);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rcv_scan_devices);
        BandScanAdapter adapter = (BandScanAdapter) list.getAdapter();
        // Exactly one entry: the advertised ring, listed once.
        assertEquals(1, adapter.getData().size());
        assertEquals(ADDRESS, adapter.getData().get(0).getAddress());

        // The adapter's listener is called directly with position 0, as a tap on the first row
        // would.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(BandInfo.getState());
        assertEquals(ADDRESS, BandInfo.getMacAddress());
        // the type, colour and size it advertised
        assertEquals("R02T", BandInfo.getFirmwareType());
        assertEquals(2, BandInfo.getDeviceColor());
        assertEquals(11, BandInfo.getDeviceSize());
        // Binding finishes the scan screen.
        assertTrue(activity.isFinishing());
    }

    /** A scan stopped while another window covered the screen runs again once the screen is back in front. */
    @Test
    public void scanRunsAgainAfterAPause() {
        ActivityController<DeviceScanActivity> screen = Robolectric.buildActivity(DeviceScanActivity.class).setup();
        // Pausing and resuming before the ring advertises means the entry can only appear if the
        // scan started again on resume.
        screen.pause().resume();
        link.advertise(screen.get(), -40);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.get().findViewById(R.id.rcv_scan_devices);
        assertEquals(1, ((BandScanAdapter) list.getAdapter()).getData().size());
    }
}
