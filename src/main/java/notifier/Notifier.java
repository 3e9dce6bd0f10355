/*
 * Wraps the support library's notification calls in a fluent builder. Notifier.with keeps the
 * application context, and builder(channel) starts a Builder whose setters only store values.
 * build() creates the Android 8+ channel if it is absent and assembles the Notification; show()
 * builds it when needed and posts it under the stored id. The channel id joins the channel number
 * and the vibrate flag, so one number can map to two channels. cancel(id) removes a posted
 * notification by that same id.
 */
package notifier;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * Posts and cancels the app's notifications. builder(channel) starts one notification on the
 * given channel; build() makes it and show() posts it under its id and hands it back.
 */
public class Notifier {
    private final Context context;

    private Notifier(Context context) {
        // The application context lets builders outlive the screen that asked; the given context
        // is kept only when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Notifier with(Context context) {
        return new Notifier(context);
    }

    public Builder builder(int channel) {
        return new Builder(context, channel);
    }

    public void cancel(int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    public static class Builder {
        private final Context context;
        private final int channel;
        private CharSequence title;
        private CharSequence content;
        private int smallIcon;
        private int colorRes;
        /**
         * Sets the new channel's importance and, at HIGH or above, the priority used before
         * Android 8.
         */
        private int importance = NotificationManager.IMPORTANCE_DEFAULT;
        /**
         * Defaults to 0; the same id is the posting id and the PendingIntent request code, so
         * notifications with different ids keep separate intents.
         */
        private int id;
        private boolean vibrate;
        private boolean ongoing;
        private Class<?> target;
        private Notification notification;

        Builder(Context context, int channel) {
            this.context = context;
            this.channel = channel;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleRes(int titleRes) {
            this.title = context.getString(titleRes);
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder contentRes(int contentRes) {
            this.content = context.getString(contentRes);
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder importance(int importance) {
            this.importance = importance;
            return this;
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder vibrate(boolean vibrate) {
            this.vibrate = vibrate;
            return this;
        }

        public Builder ongoing(boolean ongoing) {
            this.ongoing = ongoing;
            return this;
        }

        public Builder target(Class<?> target) {
            this.target = target;
            return this;
        }

        /**
         * Example: channel 3 with vibration gives "channel_3_vibrate", without it "channel_3".
         */
        private String channelId() {
            // Vibrating and silent notifications need channels of their own from Android 8 on.
            return "channel_" + channel + (vibrate ? "_vibrate" : "");
        }

        public Builder build() {
            String channelId = channelId();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                // An existing channel is left as it is, and Android fixes a channel's importance
                // and vibration once created, so later values only take effect under a new channel
                // id.
                if (manager != null && manager.getNotificationChannel(channelId) == null) {
                    // The channel's visible name is the app label.
                    NotificationChannel notificationChannel = new NotificationChannel(channelId,
                            context.getApplicationInfo().loadLabel(context.getPackageManager()), importance);
                    notificationChannel.enableVibration(vibrate);
                    manager.createNotificationChannel(notificationChannel);
                }
            }
            // Ongoing notifications cannot be swiped away and stay after a tap; others are removed
            // when tapped.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(smallIcon)
                    .setOngoing(ongoing)
                    .setAutoCancel(!ongoing)
                    .setPriority(importance >= NotificationManager.IMPORTANCE_HIGH
                            ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT);
            // 0 means no colour was set; the resource is turned into a colour value only here.
            if (colorRes != 0) {
                builder.setColor(ContextCompat.getColor(context, colorRes));
            }
            // Default vibration matters before Android 8; on newer versions the channel's
            // vibration setting decides.
            if (vibrate) {
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
            }
            if (target != null) {
                Intent intent = new Intent(context, target);
                // SINGLE_TOP with CLEAR_TOP reuses a running instance of the target and closes the
                // activities above it instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_IMMUTABLE is required when targeting Android 12 or later; UPDATE_CURRENT
                // refreshes an existing PendingIntent with the same request code.
                builder.setContentIntent(PendingIntent.getActivity(context, id, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            notification = builder.build();
            return this;
        }

        /** Posts the notification under its id; without the notification permission nothing is posted. */
        public Notification show() {
            // Setters called after build() do not change the cached notification unless build() is
            // called again.
            if (notification == null) {
                build();
            }
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 on; below that,
            // posting is attempted without checking.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS")
                    == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                manager.notify(id, notification);
            }
            return notification;
        }
    }
}
