/*
 * Gates GpsBaseMapWorkoutActivity's background location request on fine and coarse location.
 * register goes straight on when both are held, shows the activity's rationale when the system
 * advises one, or else asks the system. The activity must pass the system's answer to
 * onPermissionResult with its request code. A grant leads to requestBackgroundLocation, and a
 * denial that can no longer be asked about leads to showNeverAskBackground.
 */
package com.dravelio.ring.health.workout.gps;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Routes the location permission check and its result for GpsBaseMapWorkoutActivity: once
 * location is granted the screen goes on to ask for background location.
 */
final class TimeCalculator {
    /**
     * The same code is passed to requestPermissions and matched in onPermissionResult.
     */
    private static final int REQUEST_BACKGROUNDLOCATION = 9;

    /**
     * Both permissions are checked and requested together.
     */
    private static final String[] PERMISSION_BACKGROUNDLOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private TimeCalculator() {
    }

    static void register(@NonNull GpsBaseMapWorkoutActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_BACKGROUNDLOCATION)) {
            target.requestBackgroundLocation();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_BACKGROUNDLOCATION)) {
                target.showRationale(new BackgroundLocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_BACKGROUNDLOCATION, REQUEST_BACKGROUNDLOCATION);
            }
        }
    }

    static void onPermissionResult(@NonNull GpsBaseMapWorkoutActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_BACKGROUNDLOCATION) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.requestBackgroundLocation();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_BACKGROUNDLOCATION)) {
            target.showNeverAskBackground();
        }
    }

    /**
     * Holds the activity weakly, so an open rationale does not keep a destroyed screen alive.
     * proceed uses the same request code, so the answer comes back through onPermissionResult.
     */
    private static final class BackgroundLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<GpsBaseMapWorkoutActivity> weakTarget;

        private BackgroundLocationPermissionRequest(@NonNull GpsBaseMapWorkoutActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            GpsBaseMapWorkoutActivity target = weakTarget.get();
            // If the activity has been collected there is nothing left to ask for.
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_BACKGROUNDLOCATION, REQUEST_BACKGROUNDLOCATION);
        }

        /**
         * Declining the rationale leaves the permissions unrequested, and nothing follows.
         */
        @Override
        public void cancel() {
        }
    }
}
