/*
 * Process-wide singleton, created lazily through the holder class, that asks the band to end sleep
 * at most once. The request goes out only while a device is connected and GoMore is supported, and
 * only then is the flag set, so a call that fails these checks lets a later call try again.
 */
package com.dravelio.ring.health.sleep.utils;

import app.ble.service.BandDataManager;

import app.device.settings.GoMoreSettings;

import device.BleConnectionManager;

import logger.Logger;

public class SleepEndManager {
    private boolean sleepEnded = false;

    public static SleepEndManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final SleepEndManager INSTANCE = new SleepEndManager();
    }

    private SleepEndManager() {
    }


    public void endSleep() {
        if (sleepEnded) {
            Logger.log("endSleep 已经结束睡眠");
            return;
        }
        if (BleConnectionManager.getInstance().isDeviceConnected() && GoMoreSettings.isGoMoreSupported()) {
            BandDataManager.getInstance().requestSleepEnd();
            sleepEnded = true;
        }
    }

}
