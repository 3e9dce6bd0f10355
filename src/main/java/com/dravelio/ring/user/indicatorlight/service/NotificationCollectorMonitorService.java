package com.dravelio.ring.user.indicatorlight.service;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.dravelio.ring.user.indicatorlight.PhoneStateReceiver;

import app.ble.service.RingBleManager;
import app.mapper.MessagePushMapper;
import app.notify.SmsObserver;
import logger.Logger;

/**
 * Reads the phone's notifications (once the user grants notification access) and makes the
 * ring light up for the apps the user chose in the indicator-light settings. It also starts the
 * call and SMS watchers, which cover calls and texts.
 */
public class NotificationCollectorMonitorService extends NotificationListenerService {
    /** A second notification from the same app within this time is not sent again. */
    private static final long REPEAT_INTERVAL_MS = 2000;
    private String lastPackage;
    private long lastSentTime;

    @Override
    public void onCreate() {
        super.onCreate();
        SmsObserver.register(this);
        PhoneStateReceiver.register(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null || getPackageName().equals(sbn.getPackageName())) {
            return;
        }
        Notification notification = sbn.getNotification();
        // Ongoing notifications (music, navigation, downloads) and group summaries are not
        // messages.
        if (sbn.isOngoing() || (notification != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0)) {
            return;
        }
        Integer type = MessagePushMapper.getInstance().getMessageType(sbn.getPackageName());
        if (type == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (sbn.getPackageName().equals(lastPackage) && now - lastSentTime < REPEAT_INTERVAL_MS) {
            return;
        }
        lastPackage = sbn.getPackageName();
        lastSentTime = now;
        Logger.info("notification from " + sbn.getPackageName() + " -> ring message " + type);
        RingBleManager.getInstance().setMessage((byte) (int) type);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public void onDestroy() {
        SmsObserver.unregister(this);
        super.onDestroy();
    }
}
