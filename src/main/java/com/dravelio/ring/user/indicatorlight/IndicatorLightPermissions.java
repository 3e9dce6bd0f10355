/*
 * Runs runtime permission requests for IndicatorLightActivity in three groups: answering calls,
 * call log and phone, and SMS and contacts. Each request method first checks whether the whole
 * group is held and, if so, calls the activity's granted hook. If a rationale should be shown, it
 * hands the activity a callback. Otherwise it asks the system directly, with request code 5, 6 or
 * 7 for the three groups. Each callback holds the activity weakly and, on proceed, repeats the
 * same system request with the same code. Results from both paths therefore reach the activity's
 * permission-result handling under one code per group.
 */
package com.dravelio.ring.user.indicatorlight;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class IndicatorLightPermissions {
    /**
     * Each array is read by both its request method and its callback, so the direct request and
     * the request after a rationale always ask for the same set.
     */
    private static final String[] answerCallPermissions = new String[]{
            Manifest.permission.ANSWER_PHONE_CALLS
    };
    private static final String[] callLogPermissions = new String[]{
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE
    };
    private static final String[] smsContactPermissions = new String[]{
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_CONTACTS
    };

    /**
     * Only starts the flow; the grant or denial for code 5 is delivered to the activity's
     * permission-result callback, not back to this method.
     */
    static void requestAnswerCallPermission(@NonNull IndicatorLightActivity activity) {
        final String[] permissions = answerCallPermissions;
        // True only when every permission in the group is granted; if any one is missing, the
        // whole group goes on to the rationale or request step.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.onAnswerCallPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            activity.showAnswerCallRationale(new AnswerCallPermissionCallback(activity));
        } else {
            // The request code must match the one in AnswerCallPermissionCallback.proceed, or the
            // activity would see two different codes for one group.
            ActivityCompat.requestPermissions(activity, permissions, 5);
        }
    }

    static void requestCallLogPermission(@NonNull IndicatorLightActivity activity) {
        final String[] permissions = callLogPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.onCallLogPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            activity.showCallLogRationale(new CallLogPermissionCallback(activity));
        } else {
            // Code 6 is shared with CallLogPermissionCallback.proceed; READ_PHONE_STATE in this
            // group is also what PhoneStateReceiver checks before listening on Android 12 and
            // later.
            ActivityCompat.requestPermissions(activity, permissions, 6);
        }
    }

    static void requestSmsContactPermission(@NonNull IndicatorLightActivity activity) {
        final String[] permissions = smsContactPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.onSmsContactPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            activity.showSmsContactRationale(new SmsPermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 7);
        }
    }

    /**
     * Holds the activity through a weak reference, so a pending rationale cannot keep a destroyed
     * activity in memory.
     */
    private static final class AnswerCallPermissionCallback implements PermissionRequest {
        private final WeakReference<IndicatorLightActivity> activityRef;

        private AnswerCallPermissionCallback(@NonNull IndicatorLightActivity activity) {
            activityRef = new WeakReference<IndicatorLightActivity>(activity);
        }

        @Override
        public void proceed() {
            final IndicatorLightActivity activity = this.activityRef.get();
            // The activity can be collected while the rationale is on screen; in that case the
            // request is dropped and nothing is asked.
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, answerCallPermissions, 5);
        }

        /**
         * Nothing is pending until proceed runs; declining the rationale is handled by the
         * screen's own dialog.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * Same weak-reference pattern as the answer-call callback, re-issuing the call log group with
     * code 6.
     */
    private static final class CallLogPermissionCallback implements PermissionRequest {
        private final WeakReference<IndicatorLightActivity> activityRef;

        private CallLogPermissionCallback(@NonNull IndicatorLightActivity activity) {
            activityRef = new WeakReference<IndicatorLightActivity>(activity);
        }

        @Override
        public void proceed() {
            final IndicatorLightActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, callLogPermissions, 6);
        }

        /**
         * Nothing is pending until proceed runs; declining the rationale is handled by the
         * screen's own dialog.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * Same pattern for the SMS and contacts group, re-issuing it with code 7.
     */
    private static final class SmsPermissionCallback implements PermissionRequest {
        private final WeakReference<IndicatorLightActivity> activityRef;

        private SmsPermissionCallback(@NonNull IndicatorLightActivity activity) {
            activityRef = new WeakReference<IndicatorLightActivity>(activity);
        }

        @Override
        public void proceed() {
            final IndicatorLightActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, smsContactPermissions, 7);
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
