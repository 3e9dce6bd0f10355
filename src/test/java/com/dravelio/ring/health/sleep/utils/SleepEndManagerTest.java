package com.dravelio.ring.health.sleep.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.device.settings.GoMoreSettings;
import app.mapper.SleepMapper;
import app.repository.SleepChronotypeManager;
import app.repository.SleepDao;
import app.util2.DateUtils;

import com.dravelio.ring.common.ble.BandConnectService;
import com.nova.ring.R;

import device.BleConnectionManager;

import java.util.Date;

import com.dravelio.ring.user.BoundRing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.ring.RingGattLink;
import standin.ring.RingState;

/**
 * The end-sleep call made on each tab tap and pull-refresh tells a GoMore ring once that
 * the night's sleep is over. The chronotype the GoMore ring reports with its nights.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepEndManagerTest {
    private static final String ADDRESS = "C0:11:22:33:44:77";

    private final RingState ring = new RingState();
    private RingGattLink link;
    private ServiceController<BandConnectService> service;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BoundRing.storeBoundModel(ADDRESS, 0);
        // A GoMore ring whose key the app already holds (the licensed state, set here).
        GoMoreSettings.setGoMoreSupported(true);
        GoMoreSettings.setHasGoMoreKey(true);
        ring.gomoreSupported = true;
        ring.sleeping = true;
        link = RingGattLink.install(app, ADDRESS, "R02", ring);
    }

    @After
    public void tearDown() {
        // Closed without a retry before the service goes, so no reconnect outlives the test.
        BleConnectionManager.getInstance().disconnect(false);
        idle();
        if (service != null) {
            service.destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int sleepEndCommands() {
        int count = 0;
        for (byte[] frame : link.getRing().getReceivedFrames()) {
            if (frame[4] == 7 && frame[5] == 0x0B) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void ringsBedtimeIsKeptAsTheHourTheClocksRead() throws Exception {
        long start = DateUtils.startOfDay(new Date()).getTime() - 3_600_000L;
        RingState.Sleep night = new RingState.Sleep();
        night.start = start;
        night.end = start + 7 * 3_600_000L;
        night.total = 420;
        night.deep = 120;
        night.light = 300;
        night.stretches.add(new int[]{1, 23 * 60, 60});
        night.stretches.add(new int[]{2, 60, 180});
        night.stretches.add(new int[]{1, 180, 360});
        ring.sleeps.add(night);
        ring.chronotype = 2;
        ring.bedtimeMinutes = 22 * 60 + 30;
        service = Robolectric.buildService(BandConnectService.class).create().startCommand(0, 1);
        for (int i = 0; i < 250 && SleepDao.getInstance().loadAll().isEmpty(); i++) {
            idle();
            Thread.sleep(20);
        }
        // The bedtime card and the body clock set it as an hour of the day (22 shows 21:30-22:30).
        assertEquals(22, (int) SleepChronotypeManager.getInstance().getChronotype().getBedtime());
        assertEquals(22, (int) SleepDao.getInstance().loadAll().get(0).getBedtime());
        // The ring's 2 is the owl, an evening type in both stores.
        assertEquals(2, (int) SleepChronotypeManager.getInstance().getChronotype().getSleepChronotype());
        String type = SleepMapper.toChronotypeInfo(SleepDao.getInstance().loadAll().get(0)).getType();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(type, type.equals(app.getString(R.string.sleep_evening_type))
                || type.equals(app.getString(R.string.sleep_late_evening_type)));
    }

    @Test
    public void sleepEndIsSentOnce() throws Exception {
        service = Robolectric.buildService(BandConnectService.class).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !BleConnectionManager.getInstance().isDeviceConnected(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(BleConnectionManager.getInstance().isDeviceConnected());
        // What every tab tap and pull-refresh of the main screen calls.
        SleepEndManager.getInstance().endSleep();
        idle();
        SleepEndManager.getInstance().endSleep();
        idle();

        assertEquals(1, sleepEndCommands());
        assertFalse(ring.sleeping);
    }
}
