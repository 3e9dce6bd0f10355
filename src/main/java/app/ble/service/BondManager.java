/*
 * Creates and removes Bluetooth bonds for a BluetoothDevice and logs each step. createBond returns
 * the platform call's result. removeBond reports success without acting when the device is
 * unbonded; otherwise it invokes the hidden method and returns its Boolean.
 */
package app.ble.service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

import logger.Logger;

public class BondManager {

    @SuppressLint("MissingPermission")
    public boolean createBond(@NonNull BluetoothDevice bluetoothDevice) {
        Logger.info("device.createBond()");
        return bluetoothDevice.createBond();
    }

    @SuppressLint("MissingPermission")
    public boolean removeBond(@NonNull BluetoothDevice bluetoothDevice) {
        Logger.info("hj Removing bond information...");
        try {
            // BOND_NONE returns true at once, so nothing is looked up or invoked for a device that
            // has no bond.
            if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                Logger.info("hj Device is not bonded");
                return true;
            }
            // removeBond is a hidden API, so it is reached through reflection
            Method removeBond =  bluetoothDevice.getClass().getMethod("removeBond");
            Logger.info("hj device.removeBond() (hidden)");
            return (Boolean) removeBond.invoke(bluetoothDevice);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("hj An exception occurred while removing bond", e);
        }
        return false;
    }
}
