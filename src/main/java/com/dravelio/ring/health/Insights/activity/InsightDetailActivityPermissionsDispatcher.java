/*
 * Runs the calendar permission flow for InsightDetailActivity in the PermissionsDispatcher
 * pattern. syncCalendarWithPermissionCheck either calls syncCalendar at once, or first offers a
 * rationale, or asks the system directly. onRequestPermissionsResult then routes the answer to
 * syncCalendar, onNeverAskAgain or onPermissionDenied. Both permissions in PERMISSION_SYNCCALENDAR
 * must be held.
 */
package com.dravelio.ring.health.Insights.activity;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

final class InsightDetailActivityPermissionsDispatcher {
    /**
     * Tags both request paths, so onRequestPermissionsResult only handles answers carrying this
     * code and ignores all others.
     */
    private static final int REQUEST_SYNCCALENDAR = 8;


    private static final String[] PERMISSION_SYNCCALENDAR = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};

    private InsightDetailActivityPermissionsDispatcher() {
    }

    static void syncCalendarWithPermissionCheck(@NonNull InsightDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SYNCCALENDAR)) {
            target.syncCalendar();
        } else {
            // Chooses between offering a rationale and asking directly, based on whether the
            // system says an explanation should be shown first.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SYNCCALENDAR)) {
                target.showRationaleForCalendar(new InsightDetailActivitySyncCalendarPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SYNCCALENDAR, REQUEST_SYNCCALENDAR);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull InsightDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SYNCCALENDAR:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.syncCalendar();
                } else {
                    // After a denial, no rationale being due means the user chose not to be asked
                    // again; otherwise it counts as a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SYNCCALENDAR)) {
                        target.onNeverAskAgain();
                    } else {
                        target.onPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handed to the activity's rationale callback. It holds the activity weakly so a pending
     * request does not keep it alive, and proceed and cancel do nothing once it is gone.
     */
    private static final class InsightDetailActivitySyncCalendarPermissionRequest implements PermissionRequest {
        private final WeakReference<InsightDetailActivity> weakTarget;

        private InsightDetailActivitySyncCalendarPermissionRequest(@NonNull InsightDetailActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            InsightDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SYNCCALENDAR, REQUEST_SYNCCALENDAR);
        }

        public void cancel() {
            InsightDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onPermissionDenied();
        }
    }
}
