/*
 * Helpers shared by the workout tests. connect() makes sure a user profile exists, grants the
 * Bluetooth permissions, installs a RingGattLink at ADDRESS backed by state, stores the band info,
 * and has BleConnectionManager connect again, then waits for the connection. Tests call connect()
 * again to bring the ring back, and the app then syncs whatever was added to state. await() and
 * idle() let tests wait for results that arrive through the main looper and through other threads.
 */
package com.dravelio.ring.health.workout;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import app.device.settings.BandInfo;
import app.repository.UserRepository;

import com.dravelio.ring.common.db.entity.UserEntity;

import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.function.BooleanSupplier;

import device.BleConnectionManager;
import standin.ring.RingGattLink;
import standin.ring.RingState;

/** Binds the ring stand-in the way the app does (stored address, BleConnectionManager) for the workout tests. */
public final class WorkoutRing {
    static final String ADDRESS = "C0:11:22:33:44:34";

    public final RingState state = new RingState();
    public RingGattLink link;

    public void connect() {
        // The profile the first-run guide stores; the ring receives it on connect.
        UserRepository users = new UserRepository();
        // A profile is created only when none exists, so repeated connects keep a single user.
        if (users.findFirst() == null) {
            UserEntity user = new UserEntity();
            user.setBirthday(new Date(631152000000L));
            user.setGender(1);
            user.setHeightCm(175);
            user.setWeightKg(70);
            user.setStepLengthCm(75);
            users.save(user);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Each call installs a fresh link that replaces the previous one.
        link = RingGattLink.install(app, ADDRESS, "R02", state);
        BandInfo.setBandInfo("R02", ADDRESS);
        BandInfo.setState(true);
        BleConnectionManager manager = BleConnectionManager.getInstance();
        // The old GATT is closed before establishConnection so the manager connects again through
        // the newly installed link.
        manager.closeGatt();
        manager.establishConnection();
        await(manager::isDeviceConnected, "the ring did not connect");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    public static void await(BooleanSupplier condition, String message) {
        // Checks once after a first idle. Between checks it sleeps 20 ms so other threads can post
        // their results, and it fails once five seconds pass without the condition holding.
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail(message);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Sets the interrupt flag again instead of dropping it; polling carries on until
                // the condition or the deadline.
                Thread.currentThread().interrupt();
            }
            idle();
        }
    }
}
