/*
 * Starts the notification collector monitor service only when the app holds notification access;
 * without access the call does nothing.
 */
package app.notify;

import android.content.Context;
import android.content.Intent;

import com.dravelio.ring.user.indicatorlight.service.NotificationCollectorMonitorService;

import access.NotificationAccessChecker;

public class NotificationServiceStarter {

    public void startServiceIfEnabled(Context context) {
        if (NotificationAccessChecker.isEnabled(context)) {
            Intent i = new Intent(context, NotificationCollectorMonitorService.class);
            context.startService(i);
        }
    }
}
