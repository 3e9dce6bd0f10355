package app.ble.packet;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;

import app.ble.gatt.BluetoothGattHolder;

/**
 * Ends a GATT link: disconnects, closes, and forgets it in the holder and the writer.
 */
public class GattCloser {
    @SuppressLint("MissingPermission")
    public static void close(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        GattWriter.getInstance().detach(gatt);
        gatt.disconnect();
        gatt.close();
        BluetoothGattHolder holder = BluetoothGattHolder.getInstance();
        synchronized (holder) {
            if (holder.getGatt() == gatt) {
                holder.setGatt(null);
            }
        }
    }
}
