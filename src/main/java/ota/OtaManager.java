/*
 * Drives a firmware update for the connected device as a process-wide singleton. startScan gets a
 * firmware path from FirmwareChecker, while startWithFile takes a file directly; both store the
 * listener and MCU type that the later steps share. For the one MCU platform the code checks, it
 * first registers state and bootloader callbacks and queries the device, so the image is chosen
 * from the device's replies. Any other MCU goes straight to OtaUpdater. The pendingBootload flag
 * lets resume query the bootloader again after a start command was sent.
 */
package ota;

import android.text.TextUtils;

import com.crrepa.ble.conn.callback.CRPBootLoaderCallback;
import com.crrepa.ble.conn.callback.CRPOtaStateCallback;
import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.ble.conn.type.CRPOtaMcu;
import com.crrepa.ble.conn.type.CRPOtaState;
import com.crrepa.ble.conn.type.CRPOtaType;
import com.crrepa.ble.util.BleLog;

import app.ble.command.DeviceCommands;
import app.ble.packet.GattWriter;
import app.firmware.FirmwareChecker;
import app.util2.ZipUtils;

import java.io.File;

public class OtaManager {
    private File firmware;
    private CRPOtaMcu mcu;
    private CRPOtaListener listener;

    /**
     * Set once the start-bootloader command has been written, and cleared when the device reports
     * the bootloader active; resume checks it.
     */
    private boolean pendingBootload = false;

    private OtaManager() {
    }

    public static OtaManager getInstance() {
        // The holder class is initialized on first access, so the instance is created lazily and
        // only once under the JVM's class-initialization locking.
        return OtaManager.SingletonHolder.otaManager;
    }

    private void startOta(File path) {
        BleLog.i("start ota path：" + path.getPath());
        firmware = path;
        // On this platform the image sent comes from the device's replies to the two queries
        // rather than from path directly.
        if (mcu == CRPOtaMcu.PLATFORM_GOODIX) {
            startDfuMonitor();
            startBootLoader();
        } else {
            startDfu(path);
        }
    }

    private File findAppFirmware() {
        // A name with an extension other than zip, such as fw.bin, is used as is; a zip, or a name
        // without a dot, is unzipped and searched.
        if (firmware != null && firmware.exists()) {
            String name = firmware.getName();
            if (name.contains(".")) {
                String subfix = name.substring(name.lastIndexOf(".") + 1);
                if (!TextUtils.equals(subfix, "zip")) {
                    return firmware;
                }
            }

            File unzipRoot = null;
            try {
                // An unzip failure is only logged, which leaves unzipRoot null so the method
                // returns null.
                unzipRoot = ZipUtils.unzip(firmware);
            } catch (Exception e) {
                e.printStackTrace();
            }
            File[] files = unzipRoot != null ? unzipRoot.listFiles() : null;

            // Entries are searched only when the archive root holds more than one file, and the
            // first name containing the app-image marker is returned.
            if (files != null && 1 < files.length) {
                for (File file : files) {
                    if (file.getName().contains("gr5331_app")) {
                        return file;
                    }
                }
            }
        }

        return null;
    }

    private void startDfu(File file) {
        if (file == null) {
            BleLog.e("file is error!");
            // Reports error code 17 and returns without touching OtaUpdater.
            listener.onError(17, "Firmware is null!");
            return;
        }

        // OtaUpdater is also a singleton, so the listener and file set here replace those of any
        // earlier run.
        OtaUpdater otaUpdater = OtaUpdater.getInstance();
        otaUpdater.setListener(listener);
        otaUpdater.setFirmwareFile(file);
        otaUpdater.start();
    }

    private void notifyBootloadComplete() {
        if (listener != null) {
            listener.onBootloadComplete();
        }
    }

    private void notifyBootloadStarting() {
        if (listener != null) {
            listener.onBootloadStarting();
        }
    }

    private void startBootLoader() {
        ota2.OtaManager.getInstance().setBootLoaderCallback(new CRPBootLoaderCallback() {
            @Override
            public void onBootLoaderState(boolean activated) {
                BleLog.d("onBootLoaderState: " + activated);
                // Active: report completion, hand the app image to DFU and clear the pending flag.
                // Inactive: write the start command, mark it pending and report that bootloading
                // began.
                if (activated) {
                    notifyBootloadComplete();
                    startDfu(findAppFirmware());
                    pendingBootload = false;
                } else {
                    byte[] data = DeviceCommands.startBootLoader();
                    GattWriter.getInstance().write(data);
                    pendingBootload = true;

                    notifyBootloadStarting();
                }
            }
        });
        // The query is written after the callback is registered, so the reply already has a
        // handler.
        byte[] data = DeviceCommands.queryBootLoaderState();
        GattWriter.getInstance().write(data);
    }

    private void startDfuMonitor() {
        ota2.OtaManager.getInstance().setOtaStateCallback(new CRPOtaStateCallback() {
            @Override
            public void onDfuState(CRPOtaState state, CRPOtaType otaType) {
                BleLog.d("onDfuState: " + state + ", " + otaType);
                // Every state report starts a transfer, using the image for the partition opposite
                // the reported otaType.
                File file = findFirmware(otaType);
                startDfu(file);
            }
        });
        byte[] data = DeviceCommands.queryOtaState();
        GattWriter.getInstance().writeDirect(data);
    }

    // The device reports the partition it runs, so the image for the other one is picked
    private File findFirmware(CRPOtaType otaType) {
        // Any otaType other than GR_A, including null, selects the gr-A image.
        String firmwareMark = (otaType == CRPOtaType.GR_A) ? "gr-B" : "gr-A";

        File unzipRoot = null;
        try {
            // Unzips the stored firmware again on every call; on failure the result is null, which
            // startDfu reports as error 17.
            unzipRoot = ZipUtils.unzip(firmware);
        } catch (Exception e) {
            e.printStackTrace();
        }
        File[] files = unzipRoot != null ? unzipRoot.listFiles() : null;

        if (files != null && 1 < files.length) {
            for (File file : files) {
                if (file.getName().contains(firmwareMark)) {
                    return file;
                }
            }
        }

        return null;
    }

    /**
     * Only stops the transfer; the pending flag and the stored listener are kept.
     */
    public void cancel() {
        OtaUpdater.getInstance().cancel();
    }

    /**
     * A null listener makes this a no-op, since all progress and errors are reported through it.
     */
    public void startScan(CRPOtaMcu mcu, CRPOtaListener listener) {
        if (listener == null) {
            return;
        }

        this.listener = listener;
        this.mcu = mcu;
        FirmwareChecker.getInstance().check(listener, path -> {
            startFromPath(path);
        });
    }

    private void startFromPath(String path) {
        startOta(new File(path));
    }

    public void startWithFile(CRPOtaMcu mcu, File file, CRPOtaListener listener) {
        if (listener == null) {
            return;
        }

        this.listener = listener;
        this.mcu = mcu;
        startOta(file);
    }

    /**
     * Sends the bootloader query again only when a start command was sent and the device has not
     * yet reported the bootloader active.
     */
    public void resume() {
        if (pendingBootload) {
            startBootLoader();
        }
    }

    private static class SingletonHolder {
        private static final OtaManager otaManager = new OtaManager();
    }
}
