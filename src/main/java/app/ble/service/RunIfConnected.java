package app.ble.service;

import device.BleConnectionManager;

public class RunIfConnected {

    // Runs the task only while a device is connected; returns whether it ran.
    public static boolean runIfConnected(RingTask ringTask) {
        boolean b = BleConnectionManager.getInstance().isDeviceConnected();
        if (b) {
            ringTask.call();
        }
        return b;
    }
}
