/*
 * Drives the runtime permission steps for DeviceScanActivity: location first, then Bluetooth scan
 * and connect. Each request method calls straight into the activity when the permissions are
 * already held. Otherwise it asks the system, with request code 2 for location or 1 for Bluetooth,
 * and the result comes back through the activity and onPermissionsResult. A granted location
 * request moves on to the Bluetooth step, and a granted Bluetooth request starts the scan.
 */
package com.dravelio.ring.user.device;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class ScanPermissions {
    /**
     * Requested only from paths that have already checked for Android 12 or later, where these are
     * runtime permissions.
     */
    private static final String[] bluetoothPermissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
    private static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    static void requestBluetoothPermissions(@NonNull DeviceScanActivity target) {
        String[] permissions = bluetoothPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, 1);
        }
    }

    static void requestLocationPermissions(@NonNull DeviceScanActivity target) {
        String[] permissions = locationPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onLocationPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.showPermissionRationale(new PermissionProceedCallback(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, 2);
        }
    }

    static void onPermissionsResult(@NonNull DeviceScanActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionGranted();
                    break;
                }
            break;
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onLocationPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, locationPermissions)) {
                    target.onPermissionDenied();
                } else {
                    target.finishOnRationaleDenied();
                }
                break;
        }
    }

    private static final class PermissionProceedCallback implements PermissionRequest {
        /**
         * Held weakly so that a pending callback does not keep a destroyed activity reachable;
         * proceed does nothing once the activity is gone.
         */
        private final WeakReference<DeviceScanActivity> weakTarget;

        private PermissionProceedCallback(@NonNull DeviceScanActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            DeviceScanActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, ScanPermissions.locationPermissions, 2);
            }
        }

        /**
         * Nothing is pending until proceed runs; declining the rationale is handled by the
         * screen's own dialog.
         */
        @Override
        public void cancel() {
        }
    }
}
