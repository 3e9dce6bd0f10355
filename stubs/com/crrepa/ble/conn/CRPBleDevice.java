/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): one ring by address; connect() hands back the project's own connection layer.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.conn;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.lang.reflect.Constructor;

/**
 * connect() opens the project's app.ble.connection.BleSession for this device, which creates the
 * GATT link and returns its CrpBleConnectionImpl, so every job runs through the app's own
 * connection layer. The session is reached by name so that this stand-in does not tie the SDK's
 * compile to the app's.
 */
public class CRPBleDevice {
    private static final String SESSION_CLASS = "app.ble.connection.BleSession";

    private final Context context;
    private final BluetoothDevice device;
    private Object session;

    public CRPBleDevice(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    public CRPBleConnection connect() {
        try {
            Constructor<?> constructor = Class.forName(SESSION_CLASS).getConstructor(Context.class, BluetoothDevice.class);
            session = constructor.newInstance(context, device);
            return (CRPBleConnection) session.getClass().getMethod("connect").invoke(session);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no connection layer", e);
        }
    }

    public void disconnect() {
        call("disconnect");
    }

    public boolean isConnected() {
        Object connected = call("isConnected");
        return connected instanceof Boolean && (Boolean) connected;
    }

    public String getAddress() {
        return device.getAddress();
    }

    public BluetoothDevice getBluetoothDevice() {
        return device;
    }

    private Object call(String method) {
        if (session == null) {
            return null;
        }
        try {
            return session.getClass().getMethod(method).invoke(session);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method, e);
        }
    }
}
