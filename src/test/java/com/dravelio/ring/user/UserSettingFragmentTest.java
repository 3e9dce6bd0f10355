/*
 * Drives MainActivity's user tab through binding a ring and removing it, and opens the
 * other-settings screen when no ring is bound. setUp grants Bluetooth and location permissions,
 * stores a profile, clears any session, sets the ring's battery to 64 and installs a ring link at
 * ADDRESS with a matching band-config row, so each test starts unbound with the ring in range. The
 * bind test opens the tab and taps bind. It hands the recorded scan intent to
 * BoundRing.pickScannedRing, then runs the recorded BandConnectService start and idles until
 * connected. The header assertions depend on that order.
 */
package com.dravelio.ring.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.common.ble.BandConnectService;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.user.setting.OtherSettingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.device.settings.BandInfo;
import app.repository.BandConfigRepository;
import app.ring.session.SessionController;
import device.BleConnectionManager;
import standin.ring.RingGattLink;
import standin.ring.RingState;

/** The user tab shows the bound ring's name, battery and connection; removing it clears them. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingFragmentTest {
    private static final String ADDRESS = "C0:11:22:33:44:88";

    /**
     * Shared with the link installed in setUp; its battery of 64 is what the header must later
     * show.
     */
    private final RingState state = new RingState();
    private Application app;
    private RingGattLink link;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen or service is built, because the scan and connect steps run
        // later within the same test.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BoundRing.saveProfile();
        // Drops any bound ring a previous test left, so the tab starts with the bind button rather
        // than the device header.
        SessionController.logout(app);
        state.battery = 64;
        state.firmwareType = "R02T";
        // Declares Bluetooth LE support and high-accuracy location mode, the device conditions the
        // scan path runs under.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // The ring advertises as "R02" at ADDRESS over this link; the later scan, connection and
        // removal all go through it.
        link = RingGattLink.install(app, ADDRESS, "R02", state);
        // Same model row that BoundRing.bindAndConnect saves: firmware type R02T, MCU 1, band id
        // 2.
        BandConfigEntity config = new BandConfigEntity();
        config.setBandId(2);
        config.setBroadcastName("R02");
        config.setFirmwareType("R02T");
        config.setColors("0");
        config.setMcu(1);
        new BandConfigRepository().save(config);
        // Lets main-looper work posted by the installs and the save finish before a test begins.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the service the app asked Android to start, as Android would. */
    private void runStartedService() {
        Intent started;
        // Drains every start request the shadow application recorded; only BandConnectService
        // starts are built and given a start command, others are dropped.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (BandConnectService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(BandConnectService.class, started).create().startCommand(0, 1);
            }
        }
        // Polls up to five seconds for the connection manager to report connected; unlike
        // BoundRing.waitFor it neither sleeps nor reports a timeout, so the caller's assertion
        // catches a failed connect.
        long end = System.currentTimeMillis() + 5000;
        while (!BleConnectionManager.getInstance().isDeviceConnected() && System.currentTimeMillis() < end) {
            idle();
        }
    }

    private MainActivity openUserTab() {
        // setup() runs create, start and resume; idling after it and after selecting the user item
        // lets the fragment switch finish before views are looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_user);
        idle();
        return main;
    }

    @Test
    public void boundRingShowsInTheHeaderAndRemovingItClearsIt() {
        MainActivity main = openUserTab();
        // The bind button only records a start of the scan screen; pickScannedRing builds it from
        // that intent and taps the first ring listed.
        main.findViewById(R.id.btn_bound_device).performClick();
        BoundRing.pickScannedRing(link, shadowOf(main).getNextStartedActivity());
        // Binding asks Android to start BandConnectService, which Robolectric only records;
        // running it here is what makes the connection happen.
        runStartedService();
        idle();

        assertTrue(BleConnectionManager.getInstance().isDeviceConnected());
        assertEquals("R02", ((TextView) main.findViewById(R.id.tv_user_device_name)).getText().toString());
        assertEquals(ADDRESS, ((TextView) main.findViewById(R.id.tv_user_device_address)).getText().toString());
        assertEquals(app.getString(R.string.ble_connected),
                ((TextView) main.findViewById(R.id.tv_user_device_connect_state)).getText().toString());
        // The battery text is state.battery from setUp with the percent-unit string appended.
        assertEquals("64" + app.getString(R.string.percent_unit),
                ((TextView) main.findViewById(R.id.tv_user_device_battery)).getText().toString());

        main.findViewById(R.id.btn_user_remove_device).performClick();
        idle();
        // Removal asks for confirmation in a MaterialDialog; only pressing its positive button
        // goes on with the removal.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();

        // the ring was asked to drop its bond (8/01) before the link closed
        assertTrue(BoundRing.waitFor(() -> link.getRing().getReceivedFrames().stream().anyMatch(f -> f[4] == 8 && f[5] == 1)));
        // After removal the bound flag is false and the header views are gone from the layout,
        // with the bind button back in their place.
        assertFalse(BandInfo.getState());
        assertNull(main.findViewById(R.id.tv_user_device_name));
        assertNotNull(main.findViewById(R.id.btn_bound_device));
    }

    /** On a fresh install: "Settings" opens with no ring and no stored heart-rate alert. */
    @Test
    public void settingsOpenOnAFreshInstall() {
        MainActivity main = openUserTab();
        RecyclerView list = main.findViewById(R.id.rcv_user_setting);
        UserSettingAdapter adapter = (UserSettingAdapter) list.getAdapter();
        // Finds the OTHERS row by its type rather than a fixed position, so the test does not
        // depend on the list order.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getSettingType() == UserItemModel.SettingType.OTHERS) {
                adapter.getOnItemClickListener().onItemClick(adapter, list, i);
            }
        }
        // The row click only recorded the start; building OtherSettingActivity from that intent
        // carries over any extras it set.
        OtherSettingActivity settings = Robolectric.buildActivity(OtherSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        assertFalse(((CompoundButton) settings.findViewById(R.id.sbtn_heart_rate_alert)).isChecked());
        // no ring has said it has SOS: no SOS row
        assertFalse(settings.findViewById(R.id.rl_sos).isShown());
    }
}
