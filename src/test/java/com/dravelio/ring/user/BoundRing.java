package com.dravelio.ring.user;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.scan.bean.CRPScanRecordInfo;
import com.dravelio.ring.common.ble.BandConnectService;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.user.device.BandScanAdapter;
import com.dravelio.ring.user.device.DeviceScanActivity;
import com.nova.ring.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.device.settings.BandInfo;
import app.device.settings.GenderSettings;
import app.device.settings.HeightSettings;
import app.device.settings.StepLengthSettings;
import app.device.settings.WeightSettings;
import app.repository.BandConfigRepository;
import app.repository.UserRepository;
import com.dravelio.ring.common.db.entity.UserEntity;
import app.ring.session.SessionController;
import device.BandDevice;
import device.BandFactory;
import device.BleConnectionManager;
import standin.ring.RingGattLink;
import standin.ring.RingState;

/** Test setup: a ring stand-in in range, its band-config row, and the app bound and connected to it. */
public final class BoundRing {
    public final RingState state = new RingState();
    public RingGattLink link;
    public final String address;

    public BoundRing(String address) {
        this.address = address;
        state.firmwareType = "R02T";
        state.firmwareVersion = "MOY-R02T-2.0.9";
        state.firmwareHash = "a1b2c3";
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the scan screen the app started, lets the ring advertise and taps it, the first ring found. */
    public static DeviceScanActivity pickScannedRing(RingGattLink link, Intent scan) {
        DeviceScanActivity scanActivity = Robolectric.buildActivity(DeviceScanActivity.class, scan).setup().get();
        link.advertise(scanActivity, -40);
        idle();
        RecyclerView list = scanActivity.findViewById(R.id.rcv_scan_devices);
        BandScanAdapter adapter = (BandScanAdapter) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0);
        idle();
        return scanActivity;
    }

    /** Puts the ring in range and binds it as the scan screen does, then connects as the service does. */
    public BoundRing bindAndConnect() {
        saveProfile();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        SessionController.logout(app);
        // a link left from an earlier test is closed, as the stopped service would close it
        BleConnectionManager.getInstance().closeGatt();
        idle();
        link = RingGattLink.install(app, address, "R02", state);
        BandConfigEntity config = new BandConfigEntity();
        config.setBandId(2);
        config.setBroadcastName("R02");
        config.setFirmwareType("R02T");
        config.setColors("0");
        config.setMcu(1);
        new BandConfigRepository().save(config);
        BandDevice band = new BandFactory().createBand("R02", address, "R02T", 0);
        band.setPlatform(CRPScanRecordInfo.McuPlatform.getInstance((byte) state.platform));
        SessionController.saveSession(band);
        app.startService(new Intent(app, BandConnectService.class));
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (BandConnectService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(BandConnectService.class, started).create().startCommand(0, 1);
            }
        }
        waitFor(() -> link.isLinkUp() && BleConnectionManager.getInstance().isDeviceConnected());
        return this;
    }

    /**
     * What the app keeps for a bound R02 before its service connects: the first-run guide's body
     * settings, the ring model's row with this MCU, and the bound ring's name and address.
     */
    public static void storeBoundModel(String address, int mcu) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        GenderSettings.setGenderIndex(0);
        HeightSettings.setHeight(0, 70);
        WeightSettings.setWeight(0, 40);
        StepLengthSettings.setStepLengthFromHeight(0, 170);
        BandConfigEntity model = new BandConfigEntity();
        model.setBandId(1);
        model.setBroadcastName("R02");
        model.setFirmwareType("R02");
        model.setMcu(mcu);
        new BandConfigRepository().save(model);
        BandInfo.setBandInfo("R02", address);
        BandInfo.setFirmwareType("R02");
        BandInfo.setState(true);
    }

    /** The profile the first-run guide stores; the ring receives it on connect. */
    public static void saveProfile() {
        UserRepository users = new UserRepository();
        if (users.findFirst() == null) {
            UserEntity user = new UserEntity();
            user.setBirthday(new java.util.Date(631152000000L));
            user.setGender(1);
            user.setHeightCm(175);
            user.setWeightKg(70);
            user.setStepLengthCm(75);
            users.save(user);
        }
    }

    /** Idles the main looper until the condition holds or five seconds pass. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
