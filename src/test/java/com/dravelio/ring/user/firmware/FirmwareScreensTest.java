/*
 * Drives the firmware screens end to end against a local firmware server and a simulated bound
 * ring. setUp starts the server, puts its address in the ring.firmware.url property and then binds
 * and connects the ring; tearDown stops the server and clears the property, so each test starts
 * with a fresh server. The information and reset tests open FirmwareActivity and follow the
 * activity it starts. The upgrade tests go through openUpgrade, which waits for the BLE manager to
 * offer a version before opening FirmwareUpgradeActivity. Results are read from screen texts and
 * from the ring's recorded state.
 */
package com.dravelio.ring.user.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.user.BoundRing;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ble.service.RingBleManager;
import device.BleConnectionManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.firmware.FirmwareServer;

/** Firmware menu: device details with the ring's hash, an upgrade to the server's newer version, a reset. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareScreensTest {
    private final FirmwareServer server = new FirmwareServer();
    private BoundRing ring;

    @Before
    public void setUp() throws Exception {
        // start() returns the address that is published here, and it is set before the ring
        // connects. tearDown clears it so later tests do not inherit this server.
        System.setProperty("ring.firmware.url", server.start());
        ring = new BoundRing("C0:11:22:33:44:99");
        // a Bluetrum ring takes the firmware image as it is
        ring.state.platform = 2;
        ring.bindAndConnect();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ring.firmware.url");
    }

    /**
     * Reads a view's current text. If the id names a view that is not a TextView, the cast throws
     * ClassCastException; if it names no view, the call throws NullPointerException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void informationShowsTheRingsDetailsAndHash() {
        // A null update and false build the menu with no update offered, which is what the hidden
        // badge below depends on.
        FirmwareActivity menu = Robolectric.buildActivity(FirmwareActivity.class,
                FirmwareActivity.createIntent(RuntimeEnvironment.getApplication(), null, false)).setup().get();
        // no update was passed: no update dot
        assertFalse(menu.findViewById(R.id.iv_item_badge).isShown());
        menu.findViewById(R.id.rl_firmware_info).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        FirmwareInformationActivity info = Robolectric.buildActivity(FirmwareInformationActivity.class, next).setup().get();
        // The hash is filled in asynchronously, so the test polls for it first. The assertions
        // that follow repeat the check, so a wait that times out still fails with a clear message.
        BoundRing.waitFor(() -> "A1B2C3".equals(text(info, R.id.tv_code_hash)));

        assertEquals("R02", text(info, R.id.tv_device_name));
        assertEquals(ring.address, text(info, R.id.tv_mac_address));
        assertEquals("A1B2C3", text(info, R.id.tv_code_hash));
    }

    @Test
    public void upgradeToTheNewerVersionRunsToItsEnd() {
        // The published image is 3000 bytes, so the dfuBytes >= 3000 check below confirms that at
        // least the whole image reached the ring.
        server.publish("MOY-R02T-2.1.0", 0, 1, "Better sleep tracking", "r02-2.1.0.bin", new byte[3000]);
        FirmwareUpgradeActivity upgrade = openUpgrade();
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        String success = upgrade.getString(R.string.firmware_upgrade_upgrade_success);
        // The current-version field doubles as the status line, so the success string appearing
        // there marks the end of the upgrade.
        BoundRing.waitFor(() -> success.equals(text(upgrade, R.id.tv_current_version)));

        assertEquals(success, text(upgrade, R.id.tv_current_version));
        assertTrue(ring.state.dfuBytes >= 3000);
    }

    @Test
    public void failedImageDownloadIsReportedAsADownloadFailure() {
        // the server offers a version whose image it cannot serve
        server.publish("MOY-R02T-2.1.0", 0, 1, "Better sleep tracking", "r02-2.1.0.bin", null);
        FirmwareUpgradeActivity upgrade = openUpgrade();
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        String failed = upgrade.getString(R.string.firmware_download_fail);
        BoundRing.waitFor(() -> failed.equals(text(upgrade, R.id.tv_current_version)));

        assertEquals(failed, text(upgrade, R.id.tv_current_version));
        // dfuBytes stays 0, which shows that no transfer to the ring started once the download
        // failed.
        assertEquals(0, ring.state.dfuBytes);
    }

    private FirmwareUpgradeActivity openUpgrade() {
        // A one-element array lets the observer lambda store the result, because a lambda can only
        // capture effectively final locals.
        CRPFirmwareVersionInfo[] offered = new CRPFirmwareVersionInfo[1];
        // observeForever needs no lifecycle owner, so the event is caught even though no activity
        // is running yet.
        RingApplication.eventViewModel.firmwareVersionEvent.observeForever(info -> offered[0] = info);
        // The check is made against the ring's current firmware version, and its answer arrives
        // through firmwareVersionEvent.
        RingBleManager.getInstance().checkFirmwareVersion(ring.state.firmwareVersion, CRPFirmwareCheckType.NORMAL);
        // assertTrue fails the test here if no version was offered within the wait.
        assertTrue(BoundRing.waitFor(() -> offered[0] != null));
        // The offered info is mapped to the app's own model before it goes into the upgrade
        // screen's intent.
        return Robolectric.buildActivity(FirmwareUpgradeActivity.class, FirmwareUpgradeActivity.createIntent(
                RuntimeEnvironment.getApplication(), FirmwareModelMapper.map(offered[0]), false)).setup().get();
    }

    @Test
    public void resetClearsTheRingAndWaitsForItsReturn() {
        // A setting is stored on the ring before the reset, so that clearing it can be observed.
        ring.state.settings.put(0x120, new byte[]{1});
        FirmwareActivity menu = Robolectric.buildActivity(FirmwareActivity.class,
                FirmwareActivity.createIntent(RuntimeEnvironment.getApplication(), null, false)).setup().get();
        menu.findViewById(R.id.rl_firmware_reset).performClick();
        // Idling lets the confirmation dialog appear before its positive button is pressed.
        BoundRing.idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class, next).setup().get();
        BoundRing.idle();

        assertTrue(ring.state.settings.isEmpty());
        // the ring restarts: not complete until it is back
        assertEquals(reset.getString(R.string.firmware_reset_center_title), text(reset, R.id.tv_reset_state));
        BoundRing.waitFor(() -> reset.getString(R.string.firmware_reset_succed_title).equals(text(reset, R.id.tv_reset_state)));
        assertEquals(reset.getString(R.string.firmware_reset_succed_title), text(reset, R.id.tv_reset_state));
    }

    @Test
    public void resetShowsTheTimeoutWhenTheRingDoesNotComeBack() {
        // The TestScheduler replaces the computation scheduler, so the reset's timeout only runs
        // out when the test advances the clock. Advancing by 31 seconds has to be enough to
        // trigger it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            // With the ring out of range it cannot reconnect after the reset, so only the timeout
            // can end the wait.
            ring.link.setInRange(false);
            ResetActivity reset = Robolectric.buildActivity(ResetActivity.class).setup().get();
            BoundRing.idle();
            assertFalse(BleConnectionManager.getInstance().isDeviceConnected());
            clock.advanceTimeBy(31, TimeUnit.SECONDS);
            BoundRing.idle();

            assertEquals(reset.getString(R.string.dialog_firmware_reset_time_out_patiently),
                    ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        } finally {
            // Runs in finally so that RxJava's default schedulers come back even when an assertion
            // fails; otherwise later tests would keep the frozen clock.
            RxJavaPlugins.reset();
        }
    }
}
