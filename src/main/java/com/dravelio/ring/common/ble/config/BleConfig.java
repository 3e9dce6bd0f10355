package com.dravelio.ring.common.ble.config;

/**
 * Version of the ring protocol layer the app carries, shown after the app version in About.
 */
public class BleConfig {
    private static final int SDK_VERSION = 1;

    public static int getSdkVersion() {
        return SDK_VERSION;
    }
}
