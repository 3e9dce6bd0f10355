package dfu;

import android.os.Handler;
import android.os.Looper;

import com.crrepa.ble.util.BleLog;

import ota.PackageLengthReporter;
import ota.PackageOffset;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One firmware transfer: the image is loaded, announced to the ring, then sent package by package
 * as the ring asks for them. Subclasses hear the outcome.
 */
public abstract class DfuTask {
    private static final long TIMEOUT_MILLIS = 10_000L;
    private static final int DEFAULT_PACKAGE_LENGTH = 256;
    private static final int MAX_PACKAGE_LENGTH = 500;

    protected byte[] firmwareData;
    private DfuTransport transport;
    private int packageLength = DEFAULT_PACKAGE_LENGTH;
    private boolean transferring;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::onTransferTimeout;

    public abstract int getDfuType();

    protected abstract void onComplete();

    protected abstract void onLoadFailed();

    protected abstract void onProgress(int progress);

    protected abstract void onTransferFailed();

    protected abstract void onTimeout();

    /**
     * Reads the image from offset on; an unreadable or empty file leaves firmwareData null, which
     * the caller reports.
     */
    protected void loadFirmware(File file, int offset) {
        firmwareData = null;
        if (file == null || !file.isFile()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] all = new byte[(int) file.length()];
            int read = 0;
            while (read < all.length) {
                int n = in.read(all, read, all.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            if (read <= offset) {
                return;
            }
            firmwareData = new byte[read - offset];
            System.arraycopy(all, offset, firmwareData, 0, firmwareData.length);
        } catch (IOException e) {
            BleLog.e("firmware load failed: " + e.getMessage());
        }
    }

    protected void setTransport(DfuTransport transport) {
        this.transport = transport;
    }

    /**
     * Listens for the package length the ring accepts.
     */
    protected void prepareTransfer() {
        packageLength = DEFAULT_PACKAGE_LENGTH;
        PackageLengthReporter.getInstance().setListener(length -> {
            if (0 < length) {
                packageLength = Math.min(length, MAX_PACKAGE_LENGTH);
            }
        });
    }

    /**
     * Announces the image; the ring then asks for the packages.
     */
    protected void startTransfer() {
        if (transport == null || firmwareData == null) {
            onTransferFailed();
            return;
        }
        transferring = true;
        onProgress(0);
        transport.sendStart(getDfuType(), firmwareData.length);
        restartTimeout();
    }

    /**
     * The ring asks for the package at this index, or reports the image complete.
     */
    public void onPackageOffset(PackageOffset packageOffset) {
        if (!transferring || firmwareData == null) {
            return;
        }
        if (packageOffset.isLast()) {
            stop(true);
            onProgress(100);
            onComplete();
            return;
        }
        int index = packageOffset.getOffset();
        int start = index * packageLength;
        if (index < 0 || start >= firmwareData.length) {
            stop(false);
            onTransferFailed();
            return;
        }
        int length = Math.min(packageLength, firmwareData.length - start);
        transport.sendPackage(index, firmwareData, start, length);
        onProgress(start * 100 / firmwareData.length);
        restartTimeout();
    }

    /**
     * Ends the transfer; success only tells the log which way it ended.
     */
    protected void stop(boolean success) {
        BleLog.d("dfu stop: " + success);
        transferring = false;
        handler.removeCallbacks(timeout);
    }

    protected void release() {
        firmwareData = null;
        PackageLengthReporter.getInstance().clearListener();
    }

    private void restartTimeout() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, TIMEOUT_MILLIS);
    }

    private void onTransferTimeout() {
        if (transferring) {
            onTimeout();
        }
    }
}
