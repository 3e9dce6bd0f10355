package access;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user has given this app notification access (the system setting that lets the
 * notification listener service read other apps' notifications).
 */
public class NotificationAccessChecker {

    private NotificationAccessChecker() {
    }

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
