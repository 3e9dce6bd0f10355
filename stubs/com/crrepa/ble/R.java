/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): the SDK's resource class; its one string points at a framework string until the app holds dfu_status_error_msg.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        /**
         * The app's resources list no dfu_status_error_msg; a real string id stands in for it.
         */
        public static final int dfu_status_error_msg = android.R.string.unknownName;
    }
}
