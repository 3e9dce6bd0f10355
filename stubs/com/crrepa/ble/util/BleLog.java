/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): log switch.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble.util;

import android.util.Log;

public class BleLog {
    private static final String TAG = "CRPBle";

    public static boolean isPrint = true;

    public static void d(String msg) {
        if (isPrint) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (isPrint) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isPrint) {
            Log.e(TAG, msg);
        }
    }
}
