/*
 * Runs a foreground service for the length of a workout. start requests it as a foreground
 * service. onStartCommand promotes it with the notification built by NotificationHelper. stop ends
 * it, and onDestroy then drops the foreground state and cancels that notification. START_STICKY
 * lets the system recreate the service after killing it, which runs onStartCommand again and posts
 * the notification again.
 */
package com.dravelio.ring.health.workout.gps;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import notification.NotificationHelper;

/**
 * Keeps the app in the foreground while a workout runs, so location fixes and ring data keep
 * coming with the screen off. It shows the ongoing workout notification (id 7).
 */
public class GPSTrainingService extends Service {
    private static final int NOTIFICATION_ID = 7;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, GPSTrainingService.class);
        ContextCompat.startForegroundService(activity, intent);
    }

    public static void stop(Activity activity) {
        activity.stopService(new Intent(activity, GPSTrainingService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService must call startForeground soon after it
        // starts, so this happens on every start command.
        Notification notification = NotificationHelper.buildWorkoutNotification(this);
        // From Android 10 the location service type is passed, which lets the service keep using
        // location while it runs in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification,
                    android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        NotificationHelper.cancelWorkoutNotification(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
