/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): one ring by address; connect() hands back the project's own connection layer.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import app.ble.connection.BleSession;

/**
 * connect() opens the project's app.ble.connection.BleSession for this device, which creates the
 * GATT link and returns its CrpBleConnectionImpl, so every job runs through the app's own
 * connection layer.
 */
public class CRPBleDevice {
    private final Context context;
    private final BluetoothDevice device;
    private BleSession session;

    public CRPBleDevice(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    public CRPBleConnection connect() {
        session = new BleSession(context, device);
        return session.connect();
    }

    public void disconnect() {
        if (session != null) {
            session.disconnect();
        }
    }

    public boolean isConnected() {
        return session != null && session.isConnected();
    }

    public String getAddress() {
        return device.getAddress();
    }

    public BluetoothDevice getBluetoothDevice() {
        return device;
    }
}
