/*
 * Chooses between reporting a grant, asking the system, or reporting a denial for the gesture
 * camera screen, calling back into GestureCameraActivity for each outcome.
 * requestCameraPermissions reports a grant it already finds, goes through the activity's rationale
 * hook with a callback that issues the system request later, or issues the request directly.
 * handlePermissionResult then sorts the answer for that request code into granted, permanently
 * refused or denied.
 */
package com.dravelio.ring.user.camera;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Handles permission checks and requests for the camera screen.
 */
final class CameraPermissionHelper {

    /**
     * Requested and checked as one group, so a grant is reported only when every entry is held;
     * the activity's own check looks at CAMERA alone.
     */
    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Request code that ties the system's answer back to this helper; results carrying any other
     * code are ignored.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 3;

    static void handlePermissionResult(@NonNull GestureCameraActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSIONS) {
            return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.onCameraPermissionGranted();
            return;
        }

        // After a refusal, no rationale being due means the system will not prompt again, so the
        // screen takes the never-ask path.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
            activity.onPermissionNeverAsk();
            return;
        }

        activity.onPermissionDenied();
    }

    static void requestCameraPermissions(@NonNull GestureCameraActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.onCameraPermissionGranted();
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
            activity.showPermissionRationale(new PermissionProceedCallback(activity));
            return;
        }

        ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSIONS);
    }

    private static final class PermissionProceedCallback implements PermissionRequest {
        /**
         * Held weakly so a pending callback does not keep a finished screen alive; proceed does
         * nothing once it is gone.
         */
        private final WeakReference<GestureCameraActivity> activityRef;

        private PermissionProceedCallback(@NonNull GestureCameraActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            GestureCameraActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSIONS);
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
