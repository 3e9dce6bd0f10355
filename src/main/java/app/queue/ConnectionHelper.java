/*
 * Holds one process-wide ConnectionHelper, which the holder class creates on the first
 * getInstance() call; its only state is the data manager last passed in.
 */
package app.queue;

import app.ble.packet.DeviceDataManager;

/**
 * Process-wide pointer to the data manager of the session attached last.
 */
public class ConnectionHelper {
    private DeviceDataManager deviceDataManager;

    private ConnectionHelper() {
    }

    public static ConnectionHelper getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final ConnectionHelper instance = new ConnectionHelper();
    }

    public void setDeviceDataManager(DeviceDataManager deviceDataManager) {
        // Overwrites any earlier manager, and null is stored as given.
        this.deviceDataManager = deviceDataManager;
    }
}
