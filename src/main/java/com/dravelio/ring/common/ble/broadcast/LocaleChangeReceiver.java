/*
 * Recreates one activity when the device locale changes. Only the first activity to register is
 * held, in a static field, until that same activity unregisters; calls from other activities
 * meanwhile do nothing.
 */
package com.dravelio.ring.common.ble.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Rebuilds the registered screen when the system language changes, so its texts follow.
 */
public class LocaleChangeReceiver extends BroadcastReceiver {
    private static LocaleChangeReceiver receiver;

    /**
     * Held strongly until unregister, so the registering activity should unregister in its own
     * teardown.
     */
    private final Activity activity;

    private LocaleChangeReceiver(Activity activity) {
        this.activity = activity;
    }

    public static synchronized void register(Activity activity) {
        if (receiver == null) {
            receiver = new LocaleChangeReceiver(activity);
            activity.registerReceiver(receiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
        }
    }

    public static synchronized void unregister(Activity activity) {
        // The identity check stops another activity from removing a receiver registered on a
        // different context.
        if (receiver != null && receiver.activity == activity) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A finishing activity is left alone, since recreating it would bring back a screen that
        // is closing.
        if (!activity.isFinishing()) {
            activity.recreate();
        }
    }
}
