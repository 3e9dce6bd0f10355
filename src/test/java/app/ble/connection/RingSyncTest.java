/*
 * Connects the SDK client to a ring whose answers come from a RingState, through RingGattLink.
 * Each test fills state fields, registers a capture listener on the connection, sends queries and
 * runs the main looper. It then asserts what the listener received. Connection states are recorded
 * from setUp on, so the link-loss and reconnect tests can check the full sequence.
 */
package app.ble.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.crrepa.ble.conn.bean.CRPStepsDetailsInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.listener.CRPStepsChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ota.PackageLengthReporter;

import standin.ring.RingGattLink;
import standin.ring.RingState;

/**
 * The ring's data reaches the app's listeners through the SDK client, CrpBleConnectionImpl, the
 * GattWriter and the PacketDispatcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RingSyncTest {
    private static final String ADDRESS = "C0:11:22:33:44:55";

    /**
     * The ring-side data that RingGattLink answers from; tests fill it before querying.
     */
    private final RingState state = new RingState();
    private RingGattLink link;
    private CRPBleDevice device;
    private CRPBleConnection connection;
    /**
     * Every connection state reported, in the order it arrived.
     */
    private final List<Integer> connectionStates = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Binds the address, model name and state to the app, so the SDK device for ADDRESS talks
        // to this state.
        link = RingGattLink.install(app, ADDRESS, "R02", state);
        device = CRPBleClient.create(app).getBleDevice(ADDRESS);
        connection = device.connect();
        // Callbacks reach listeners only when the main looper runs, so setting the listener after
        // connect() still catches the connected state.
        connection.setConnectionStateListener(connectionStates::add);
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper. Answers are delivered there, so each query is
        // followed by idle() before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectsAndSyncsHistoryStepsOfADay() {
        assertTrue(device.isConnected());
        assertEquals(Arrays.asList(BluetoothProfile.STATE_CONNECTED), connectionStates);
        // Key 1 is the day queried as YESTERDAY. The array holds steps, distance and calories, as
        // the assertions below read them.
        state.historySteps.put(1, new int[]{8123, 6050, 312});
        int[] perHour = new int[24];
        perHour[9] = 2500;
        perHour[18] = 5623;
        // Twenty-four hourly counts, with only hours 9 and 18 set.
        state.stepsPerHour.put(1, perHour);
        StepsCapture steps = new StepsCapture();
        connection.setStepsChangeListener(steps);

        // Both queries are sent before a single idle(), so both answers are dispatched in the same
        // run.
        connection.queryHistorySteps(CRPHistoryDay.YESTERDAY);
        connection.queryHistoryStepsDetails(CRPHistoryDay.YESTERDAY);
        idle();

        assertEquals(CRPHistoryDay.YESTERDAY, steps.day);
        assertEquals(8123, steps.history.getSteps());
        // The test expects the ring's 6050 to arrive as 605000 and its 312 as 3120000, a factor of
        // 100 and of 10,000.
        assertEquals(605000, steps.history.getDistance());
        assertEquals(3120000, steps.history.getCalories());
        assertEquals(24, steps.details.getStepsList().size());
        assertEquals(5623, (int) steps.details.getStepsList().get(18));
    }

    @Test
    public void timedHeartRateOfADayArrivesWhole() {
        int[] day = new int[288];
        for (int i = 0; i < day.length; i++) {
            // Values cycle from 55 to 94, so neighbouring slots differ; slot 287 holds 55 + 7 =
            // 62.
            day[i] = 55 + i % 40;
        }
        // Key 0 is the day queried as TODAY.
        state.timingHeartRate.put(0, day);
        state.heartRateHistory.add(new RingState.Reading(1_700_000_000_000L, 72));
        HeartRateCapture heartRate = new HeartRateCapture();
        connection.setHeartRateChangeListener(heartRate);

        connection.queryHistoryTimingHeartRate(CRPHistoryDay.TODAY);
        connection.queryHistoryHeartRate();
        idle();

        assertNotNull(heartRate.timing);
        assertEquals(CRPHistoryDay.TODAY, heartRate.timing.getHistoryDay());
        // The whole list must arrive, not just part of it.
        assertEquals(288, heartRate.timing.getHrList().size());
        assertEquals(55 + 287 % 40, (int) heartRate.timing.getHrList().get(287));
        assertEquals(1, heartRate.history.size());
        assertEquals(72, heartRate.history.get(0).getHr());
        assertEquals(1_700_000_000_000L, heartRate.history.get(0).getDate().getTime());
    }

    @Test
    public void ringKeepsTheSettingsTheAppSends() {
        // Sets a timed interval of 10 on the ring; idle() lets the write finish before the state
        // is read back.
        connection.enableTimingHeartRate(10);
        idle();
        HeartRateCapture heartRate = new HeartRateCapture();
        connection.setHeartRateChangeListener(heartRate);
        connection.queryTimingHeartRateState();
        idle();

        // The capture starts at -1, so a value of 10 shows that the answer came from the ring.
        assertEquals(10, heartRate.interval);
    }

    @Test
    public void measurementStartsOnlyOnStart() {
        state.heartRate = 66;
        HeartRateCapture heartRate = new HeartRateCapture();
        connection.setHeartRateChangeListener(heartRate);

        // Stopping first must produce no reading, so measured stays 0.
        connection.stopMeasureHeartRate();
        idle();
        assertEquals(0, heartRate.measured);

        connection.startMeasureHeartRate();
        idle();
        assertEquals(66, heartRate.measured);
    }

    @Test
    public void firmwareVersionReachesOnlyItsCallback() {
        state.firmwareVersion = "R02_V1.2.3";
        List<Integer> otaLengths = new ArrayList<>();
        // Records any package-length report; the version answer must not reach this listener.
        PackageLengthReporter.getInstance().setListener(otaLengths::add);
        List<String> versions = new ArrayList<>();

        connection.queryFirmwareVersion(versions::add);
        idle();
        // Cleared before asserting, so the singleton's listener does not carry into other tests.
        PackageLengthReporter.getInstance().clearListener();

        assertEquals(Arrays.asList("R02_V1.2.3"), versions);
        assertEquals(Arrays.asList(), otaLengths);
    }

    @Test
    public void lostLinkIsReported() {
        // Cuts the link from the ring side; the disconnect reaches listeners only after idle().
        link.dropLink();
        idle();

        assertFalse(device.isConnected());
        assertEquals(Arrays.asList(BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_DISCONNECTED),
                connectionStates);
    }

    @Test
    public void reconnectsAfterALostLinkAndReadsAgain() {
        link.dropLink();
        idle();
        // The old connection is closed before a new device object connects to the same address.
        connection.close();
        // Set after the drop, so the reads below show fresh answers over the new link.
        state.battery = 64;
        state.steps = 4321;

        CRPBleDevice again = CRPBleClient.create(RuntimeEnvironment.getApplication()).getBleDevice(ADDRESS);
        CRPBleConnection reconnected = again.connect();
        List<Integer> states = new ArrayList<>();
        // Registered before idle(), so only the new connection's states are captured, and exactly
        // one CONNECTED is expected.
        reconnected.setConnectionStateListener(states::add);
        List<Integer> battery = new ArrayList<>();
        reconnected.setBatteryListener(new com.crrepa.ble.conn.listener.CRPBatteryListener() {
            @Override
            public void onBattery(int level) {
                battery.add(level);
            }

            @Override
            public void onRealTimeBattery(int id, int value) {
            }
        });
        StepsCapture steps = new StepsCapture();
        reconnected.setStepsChangeListener(steps);
        idle();
        reconnected.queryBattery();
        reconnected.queryCurrentSteps();
        idle();

        assertTrue(again.isConnected());
        assertEquals(Arrays.asList(BluetoothProfile.STATE_CONNECTED), states);
        assertEquals(Arrays.asList(64), battery);
        assertEquals(4321, steps.current.getSteps());
    }

    /**
     * Keeps the last value from each steps callback; a field stays null until its matching answer
     * arrives.
     */
    private static class StepsCapture implements CRPStepsChangeListener {
        CRPHistoryDay day;
        CRPStepsInfo history;
        CRPStepsDetailsInfo details;
        CRPStepsInfo current;

        @Override
        public void onCurrentSteps(CRPStepsInfo info) {
            current = info;
        }

        @Override
        public void onHistorySteps(CRPHistoryDay day, CRPStepsInfo info) {
            this.day = day;
            this.history = info;
        }

        @Override
        public void onHistoryStepsDetails(CRPStepsDetailsInfo info) {
            this.details = info;
        }
    }

    private static class HeartRateCapture implements CRPHeartRateChangeListener {
        int measured;
        /**
         * Stays -1 until onTimingInterval fires, so an interval of 0 can still be told apart.
         */
        int interval = -1;
        CRPHeartRateInfo timing;
        List<CRPHistoryHeartRateInfo> history;

        @Override
        public void onHeartRate(int heartRate) {
            measured = heartRate;
        }

        @Override
        public void onHistoryHeartRate(List<CRPHistoryHeartRateInfo> list) {
            history = list;
        }

        /**
         * Realtime readings are ignored; only onHeartRate feeds measured.
         */
        @Override
        public void onRealtimeHeartRate(int heartRate) {
        }

        @Override
        public void onTimingHeartRate(CRPHeartRateInfo info) {
            timing = info;
        }

        @Override
        public void onTimingInterval(int interval) {
            this.interval = interval;
        }
    }
}
