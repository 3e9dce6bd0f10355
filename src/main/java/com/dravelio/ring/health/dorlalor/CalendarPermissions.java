/*
 * Decides how to get calendar read and write access for the reminder screen. If both permissions
 * are already held it calls the activity's syncCalendar hook. If the platform says a rationale
 * should be shown, it hands the activity a callback that can resume the request later. Otherwise
 * it asks the system directly. Both request paths pass request code 10.
 */
package com.dravelio.ring.health.dorlalor;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CalendarPermissions {

    private static final String[] CALENDAR_PERMISSIONS = new String[]{
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
    };

    static void requestCalendarAccess(@NonNull PhysiologicalReminderActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CALENDAR_PERMISSIONS)) {
            activity.syncCalendar();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CALENDAR_PERMISSIONS)) {
            activity.showRationaleForCalendar(new CalendarRationaleCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, CALENDAR_PERMISSIONS, 10);
        }
    }

    /**
     * Lets the activity's rationale step continue the system permission request later, without
     * keeping a strong reference to the activity.
     */
    private static final class CalendarRationaleCallback implements PermissionRequest {
        /**
         * The weak reference keeps this callback from holding a destroyed activity in memory while
         * the rationale is pending.
         */
        private final WeakReference<PhysiologicalReminderActivity> activityRef;

        private CalendarRationaleCallback(@NonNull PhysiologicalReminderActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            PhysiologicalReminderActivity activity = activityRef.get();
            // If the activity has already been collected, no request is made and proceed returns
            // quietly.
            if (activity == null) return;

            ActivityCompat.requestPermissions(activity, CALENDAR_PERMISSIONS, 10);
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
