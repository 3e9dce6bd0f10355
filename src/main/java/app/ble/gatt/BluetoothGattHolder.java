/*
 * Keeps one process-wide reference to a GATT link, set by the session and cleared by GattCloser.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGatt;

/**
 * Process-wide holder of the GATT link that the current session opened.
 */
public class BluetoothGattHolder {
    private BluetoothGatt gatt;

    private BluetoothGattHolder() {
    }

    public static BluetoothGattHolder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The instance is created on the first getInstance call, through class initialization, which
     * the JVM runs once.
     */
    private static class InstanceHolder {
        private static final BluetoothGattHolder instance = new BluetoothGattHolder();
    }

    /**
     * Synchronized on the holder itself, so GattCloser can compare and clear under the same lock.
     */
    public synchronized BluetoothGatt getGatt() {
        return gatt;
    }

    public synchronized void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }
}
