/*
 * Scripts a ring state that holds a day of steps, a night of sleep, single heart rate, HRV, oxygen
 * and stress readings, temperatures and two workouts. It installs this state as the GATT link for
 * the bound address, then starts BandConnectService and polls until the connection and sync have
 * written rows. The first test reads each repository back against the scripted numbers. The second
 * pushes battery and wear changes over the live link and reads them from the application's
 * EventViewModel.
 */
package com.dravelio.ring.common.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.device.settings.GoMoreSettings;
import app.repository.ActivityRepository;
import app.repository.BloodOxygenRepository;
import app.repository.HeartRateRepository;
import app.repository.HrvRepository;
import app.repository.SleepDao;
import app.repository.StressRepository;
import app.repository.TimingHeartRateRepository;
import app.repository.TimingTemperatureRepository;
import app.repository.WorkOutRecordsRepository;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

import device.BleConnectionManager;

import com.dravelio.ring.user.BoundRing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Date;

import standin.ring.RingGattLink;
import standin.ring.RingState;

/**
 * The background service connects to the bound ring and the full sync stores what the
 * ring holds in the database; the ring's real-time events reach the EventViewModel.
 */
@RunWith(RobolectricTestRunner.class)
public class BandConnectServiceTest {
    /**
     * The same address is stored as the bound ring and given to the link, so the service reaches
     * the scripted ring when it connects.
     */
    private static final String ADDRESS = "C0:11:22:33:44:66";
    /**
     * One hour in milliseconds; readings are placed whole hours before now, 2 to 8 hours, so each
     * has a distinct time.
     */
    private static final long HOUR = 3_600_000L;

    private final RingState ring = new RingState();
    private RingGattLink link;
    /**
     * Stays null until a test starts the service; tearDown destroys it only when it is set.
     */
    private ServiceController<BandConnectService> service;
    private long now;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The profile the first-run guide keeps, the ring's model row, and the bound ring.
        BoundRing.storeBoundModel(ADDRESS, 0);
        GoMoreSettings.setGoMoreSupported(false);

        // One instant for the whole setup, so every scripted time is measured from the same now.
        now = System.currentTimeMillis();
        ring.firmwareType = "R02";
        ring.firmwareVersion = "MOY-R02-1.0.0";
        // The live totals and day 0's history carry the same numbers (6543, 4800, 210), so today's
        // stored steps must come out as 6543 from either source.
        ring.steps = 6543;
        ring.distance = 4800;
        ring.calories = 210;
        ring.historySteps.put(0, new int[]{6543, 4800, 210});
        int[] perHour = new int[24];
        // All of the day's steps sit in hour slot 8 of the 24, matching the 6543 total.
        perHour[8] = 6543;
        ring.stepsPerHour.put(0, perHour);
        RingState.Sleep night = new RingState.Sleep();
        // The stage minutes add up to the total: 100 + 260 + 60 + 0 = 420. The first test reads
        // back deep, light and rem.
        night.total = 420;
        night.deep = 100;
        night.light = 260;
        night.rem = 60;
        night.awake = 0;
        night.stretches.add(new int[]{1, 23 * 60, 60});
        night.stretches.add(new int[]{2, 60, 2 * 60 + 40});
        night.stretches.add(new int[]{3, 2 * 60 + 40, 3 * 60 + 40});
        night.stretches.add(new int[]{1, 3 * 60 + 40, 6 * 60});
        ring.sleepByDay.put(0, night);
        ring.heartRateHistory.add(new RingState.Reading(now - 2 * HOUR, 71));
        // A 288-slot array with one nonzero value; the test only checks that a row for today
        // exists.
        int[] timedHeartRate = new int[288];
        timedHeartRate[12] = 58;
        ring.timingHeartRate.put(0, timedHeartRate);
        ring.hrvHistory.add(new RingState.Reading(now - 3 * HOUR, 48));
        ring.bloodOxygenHistory.add(new RingState.Reading(now - 4 * HOUR, 97));
        ring.stressHistory.add(new RingState.Reading(now - 5 * HOUR, 35));
        int[] temperatures = new int[288];
        // 3612 in slot 4 is expected back as stored text containing 36.12.
        temperatures[4] = 3612;
        ring.temperatures.put(0, temperatures);
        RingState.Training run = new RingState.Training();
        run.type = 2;
        // The start is cut to a whole second, e.g. 12,345,678 ms becomes 12,345,000. Both lookups
        // by start time use this exact value, so the stored start must equal it.
        run.start = (now - 6 * HOUR) / 1000 * 1000;
        run.end = run.start + HOUR / 2;
        run.validSeconds = 1800;
        run.steps = 4100;
        run.distance = 3200;
        run.calories = 180;
        // The largest of these, 150, is expected as the stored maximum heart rate.
        run.heartRates = new int[]{110, 130, 150};
        ring.trainings.add(run);
        RingState.Training walk = new RingState.Training();
        walk.type = 3;
        // The walk goes into the daily list rather than the trainings list, and the test later
        // finds it by this start.
        walk.start = (now - 8 * HOUR) / 1000 * 1000;
        walk.end = walk.start + HOUR / 4;
        walk.steps = 1500;
        walk.calories = 60;
        ring.dailyTrainings.add(walk);
        // an empty slot of the ring's daily list
        ring.dailyTrainings.add(new RingState.Training());
        // Installed last, after every field of the ring is set; the returned link is kept so the
        // second test can push events through it.
        link = RingGattLink.install(app, ADDRESS, "R02", ring);
    }

    @After
    public void tearDown() {
        // Closed without a retry before the service goes, so no reconnect outlives the test.
        BleConnectionManager.getInstance().disconnect(false);
        // Runs what the disconnect posted before the service is destroyed.
        idle();
        if (service != null) {
            service.destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds or 5 s have passed. */
    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time. The condition is checked after each idle with 20 ms
        // pauses, so there are at most about 250 rounds. A false return makes the caller's
        // assertTrue fail.
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void fullSyncStoresEveryKindTheRingHolds() throws Exception {
        // create and then onStartCommand with flags 0 and start id 1 run the service's start the
        // way the system would.
        service = Robolectric.buildService(BandConnectService.class).create().startCommand(0, 1);

        assertTrue(waitFor(() -> BleConnectionManager.getInstance().isDeviceConnected()));
        long walkStart = ring.dailyTrainings.get(0).start;
        // Waits for three markers of a finished sync: the run found by its start, today's
        // temperature row, and more than one workout, which here means the run plus the walk.
        assertTrue(waitFor(() -> new WorkOutRecordsRepository().findFirstByStartTime(ring.trainings.get(0).start) != null
                && new TimingTemperatureRepository().findByDate(new Date()) != null
                && new WorkOutRecordsRepository().listSortedByDate().size() > 1));

        ActivityEntity today = ActivityRepository.getInstance().findByDate(new Date());
        assertNotNull(today);
        assertEquals(6543, (int) today.getSteps());

        SleepEntity lastNight = null;
        // Every stored row is scanned, and only one may have deep sleep. A night stored twice
        // fails the assertNull; no such row fails below with a NullPointerException.
        for (SleepEntity sleep : SleepDao.getInstance().loadAll()) {
            if (sleep.getDeep() != null && sleep.getDeep() > 0) {
                assertNull(lastNight);
                lastNight = sleep;
            }
        }
        assertEquals(100, (int) lastNight.getDeep());
        assertEquals(260, (int) lastNight.getLight());
        assertEquals(60, (int) lastNight.getRem());

        // Each kind had a single scripted reading, so the latest stored one must carry that value.
        assertEquals(71, (int) new HeartRateRepository().getLatest().getHeartRate());
        assertNotNull(new TimingHeartRateRepository().findByDate(new Date()));
        assertEquals(48, (int) new HrvRepository().getLatest().getHrv());
        assertEquals(97, (int) new BloodOxygenRepository().getLatest().getBloodOxygen());
        assertEquals(35, (int) new StressRepository().getLatest().getStress());

        TimingTemperatureEntity temperature = new TimingTemperatureRepository().findByDate(new Date());
        assertTrue(temperature.getTemperatureStr().contains("36.12"));

        // Found by the truncated start from setUp; the 4100 steps and the maximum of 150 come from
        // the run.
        WorkOutRecordsEntity workout = new WorkOutRecordsRepository().findFirstByStartTime(ring.trainings.get(0).start);
        assertEquals(4100, (int) workout.getStep());
        assertEquals(150, (int) workout.getMaxHr());
        // the daily workout keeps its own time, by which the next sync knows it is stored
        assertEquals(1500, (int) new WorkOutRecordsRepository().findFirstByStartTime(walkStart).getStep());
    }

    @Test
    public void batteryAndWearStateReachTheEventViewModel() throws Exception {
        service = Robolectric.buildService(BandConnectService.class).create().startCommand(0, 1);
        assertTrue(waitFor(() -> BleConnectionManager.getInstance().isDeviceConnected()));

        // Each field is changed before its push, so the notification carries the new value.
        ring.battery = 42;
        link.getRing().pushBattery();
        ring.wearing = false;
        link.getRing().pushWearState();
        // Idling delivers the pushed events to the view model before its values are read.
        idle();

        assertEquals(42, (int) RingApplication.eventViewModel.batteryLevel.getValue());
        assertEquals(Boolean.FALSE, RingApplication.eventViewModel.wearState.getValue());
    }
}
