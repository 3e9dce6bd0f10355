/*
 * Static helpers around the connection: two delegate to BleConnectionManager, and two start or
 * stop BandConnectService with the application context. startService logs and starts the service
 * only when BandInfo.getState() returns true; stopService has no such check.
 */
package app.ble.service;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.ble.BandConnectService;

import app.device.settings.BandInfo;

import device.BleConnectionManager;

import logger.Logger;

public class BandServiceController {
    public static void disconnect() {
        BleConnectionManager.getInstance().establishConnection();
    }

    public static void setAutoReconnect(boolean enabled) {
        BleConnectionManager.getInstance().disconnect(enabled);
    }

    public static void startService() {
        if (BandInfo.getState()) {
            Logger.info("start BandConnectService");
            BandConnectService.start(RingApplication.getAppContext());
        }
    }

    public static void stopService() {
        BandConnectService.stop(RingApplication.getAppContext());
    }
}
