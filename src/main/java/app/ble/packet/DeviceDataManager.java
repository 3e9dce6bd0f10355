/*
 * Starts battery and steps reads on the characteristics the session hands over and turns each read
 * result into a listener call. Battery levels go to the BatteryListenerHub, and steps go to the
 * steps-change listener after StepsParser decodes them.
 */
package app.ble.packet;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.battery.BatteryListenerHub;
import app.ble.parser.StepsParser;
import app.util2.ByteUtils;

import com.crrepa.ble.conn.listener.CRPStepsChangeListener;

/**
 * Reads the two values the ring keeps in standalone characteristics: the battery level (2A19)
 * and today's steps (FDD1). The read results come back through the session's GATT callback.
 */
public class DeviceDataManager {
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic batteryCharacteristic;
    private BluetoothGattCharacteristic stepsCharacteristic;
    private CRPStepsChangeListener stepsChangeListener;

    /**
     * Called when descriptor setup ends; either characteristic may be null, and then its query
     * does nothing.
     */
    public void attach(BluetoothGatt gatt, BluetoothGattCharacteristic battery, BluetoothGattCharacteristic steps) {
        this.gatt = gatt;
        this.batteryCharacteristic = battery;
        this.stepsCharacteristic = steps;
    }

    public void setStepsChangeListener(CRPStepsChangeListener listener) {
        this.stepsChangeListener = listener;
    }

    public void queryBattery() {
        read(batteryCharacteristic);
    }

    public void queryCurrentSteps() {
        read(stepsCharacteristic);
    }

    @SuppressLint("MissingPermission")
    private void read(BluetoothGattCharacteristic characteristic) {
        // Skipped before attach or when the characteristic is missing; the readCharacteristic
        // result is ignored, so a refused read produces no callback.
        if (gatt != null && characteristic != null) {
            gatt.readCharacteristic(characteristic);
        }
    }

    /**
     * A read finished; true when the value was one of ours.
     */
    public boolean onCharacteristicRead(BluetoothGattCharacteristic characteristic, byte[] value) {
        // A null or empty value is not handled, and the method returns false.
        if (value == null || value.length == 0) {
            return false;
        }
        if (characteristic == batteryCharacteristic) {
            // The first byte is read unsigned, so 0x64 gives 100 and 0xFF gives 255 rather than
            // -1.
            BatteryListenerHub.getInstance().notifyBatteryLevel(ByteUtils.toUnsigned(value[0]));
            return true;
        }
        if (characteristic == stepsCharacteristic) {
            CRPStepsChangeListener listener = stepsChangeListener;
            if (listener != null) {
                listener.onCurrentSteps(StepsParser.parseCurrentSteps(value));
            }
            // Returns true even without a listener, since the read was still for one of these
            // characteristics.
            return true;
        }
        return false;
    }
}
