/*
 * Gates the avatar camera on two runtime permissions: camera and external-storage write.
 * requestCameraPermission starts the camera at once when both are held. When the platform suggests
 * a rationale, it hands the screen a callback, and otherwise it issues a system request with code
 * 0. The screen must forward its permission results to onRequestPermissionsResult, which turns
 * code 0 into one of three outcomes: start, never-ask, or denied. The rationale callback holds the
 * screen only weakly, so proceeding after the screen is gone does nothing.
 */
package com.dravelio.ring.user.account.avatar;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class AvatarCameraPermissions{

    /**
     * Both permissions are requested and checked together, so the camera starts only when every
     * entry is granted.
     */
    private static final String[] permissions = {
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void onRequestPermissionsResult(@NonNull AvatarCameraActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 0:
                // verifyPermissions passes only when every result is granted; an empty result
                // array counts as not granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // User can perform operation
                    target.startCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                    target.onCameraPermissionNeverAsk();
                } else {
                    target.onCameraPermissionDenied();
                }
                break;
            // Results for any other request code are ignored, because only code 0 is ever sent
            // from here.
            default:
                break;
        }
    }

    static void requestCameraPermission(@NonNull AvatarCameraActivity target){
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.startCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.proceedPermissionRequest(new PermissionProceedCallback(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, 0);
        }
    }
    
    private static final class PermissionProceedCallback implements PermissionRequest{
        /**
         * The weak reference keeps a pending rationale dialog from holding a destroyed screen in
         * memory.
         */
        private final WeakReference<AvatarCameraActivity> activityRef;

        @Override
        public void proceed() {
            AvatarCameraActivity avatarCameraActivity = activityRef.get();
            // If the screen was collected before the user chose to proceed, no request is made.
            if(avatarCameraActivity == null){
                return;
            }
            ActivityCompat.requestPermissions(avatarCameraActivity, permissions, 0);
        }

        private PermissionProceedCallback(@NonNull AvatarCameraActivity target) {
            this.activityRef = new WeakReference<>(target);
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
