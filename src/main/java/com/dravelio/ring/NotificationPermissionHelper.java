/*
 * Drives the POST_NOTIFICATIONS request for MainActivity and maps each outcome to one of its
 * callbacks: already granted, rationale due, or a direct system request tagged with request code
 * 9. handlePermissionResult reads results only for that code and tells a grant, a denial that can
 * be asked again and a permanent denial apart. RetryPermissionRequest lets the activity re-issue
 * the request later.
 */
package com.dravelio.ring;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class NotificationPermissionHelper {

    private static final String[] NOTIFICATION_PERMISSIONS = {
            Manifest.permission.POST_NOTIFICATIONS,
    };

    static void requestNotificationPermission(@NonNull MainActivity activity) {
        String[] permissions = NOTIFICATION_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.onPermissionGranted();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                activity.onPermissionRationaleRequested(new NotificationPermissionHelper.RetryPermissionRequest(activity));
            } else {
                // Code 9 must match the case in handlePermissionResult, or the result is ignored.
                ActivityCompat.requestPermissions(activity, permissions, 9);
            }
        }
    }

    static void handlePermissionResult(@NonNull MainActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 9:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, NOTIFICATION_PERMISSIONS)) {
                    activity.onPermissionPermanentlyDenied();
                } else {
                    activity.onNotificationPermissionDenied();
                }
        }
    }

    private static final class RetryPermissionRequest implements PermissionRequest {
        /**
         * Weak reference so a stored retry does not keep a destroyed activity alive; proceed does
         * nothing once the activity is gone.
         */
        private final WeakReference<MainActivity> activityRef;

        private RetryPermissionRequest(@NonNull MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MainActivity activity = this.activityRef.get();
            if (null != activity) {
                ActivityCompat.requestPermissions(activity, NOTIFICATION_PERMISSIONS, 9);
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
