/*
 * Singleton relay that logs each reported package length and forwards it to the one registered
 * listener, if any; setting a listener replaces the previous one, and after clearListener reports
 * are only logged.
 */
package ota;

import com.crrepa.ble.util.BleLog;

import transfer.PackageLengthListener;

public class PackageLengthReporter {
    private PackageLengthListener listener;

    public static PackageLengthReporter getInstance() {
        return SingletonHolder.packageLengthReporter;
    }

    public void reportPackageLength(int length) {
        BleLog.d("onPackageLength: " + length);
        if (listener != null) {
            listener.onPackageLength(length);
        }
    }

    public void setListener(PackageLengthListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    private static class SingletonHolder {
        private static final PackageLengthReporter packageLengthReporter = new PackageLengthReporter();
    }

    private PackageLengthReporter() {
    }
}
