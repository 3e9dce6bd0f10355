/*
 * Writes or clears a stored paired flag, and queries the live bond state of a band by MAC address
 * through BleClientProvider.
 */
package app.device.settings;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import app.data.store.PrefsHelper;
import device.BleClientProvider;

/**
 * The "is_paired" preference is separate from the system bond state that isDeviceBonded reads.
 */
public class PairingSettings {
    public static void clearPaired() {
        PrefsHelper.getInstance().remove("is_paired");
    }

    @SuppressLint("MissingPermission")
    public static boolean isDeviceBonded(String macAddress) {
        BluetoothDevice bluetoothDevice = BleClientProvider.getBleClient().getBleDevice(macAddress).getBluetoothDevice();
        int bondState = bluetoothDevice.getBondState();
        // 12 is BluetoothDevice.BOND_BONDED, so a bond in progress or no bond both return false.
        return bondState == 12;
    }

    public static void setPaired(boolean paired) {
        PrefsHelper.getInstance().putBoolean("is_paired", paired);
    }
}
