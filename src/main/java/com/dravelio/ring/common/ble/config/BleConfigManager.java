package com.dravelio.ring.common.ble.config;

import android.content.Context;

import app.ble.gatt.BluetoothGattHolder;
import app.ble.packet.GattCloser;

/**
 * Forgets the BLE state of a ring that is being unbound: its GATT link is closed and the
 * commands still waiting for it are dropped.
 */
public class BleConfigManager {

    public void clearConfig(Context context) {
        GattCloser.close(BluetoothGattHolder.getInstance().getGatt());
    }
}
