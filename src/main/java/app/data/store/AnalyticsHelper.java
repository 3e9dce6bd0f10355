/*
 * Wraps Firebase Analytics behind static state. init must run first, since it stores the context
 * that getAnalytics hands to FirebaseAnalytics.getInstance and switches collection on or off;
 * logScreenView then sends screen_view events.
 */
package app.data.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static boolean analyticsEnabled = false;

    public static FirebaseAnalytics getAnalytics() {
        return FirebaseAnalytics.getInstance(appContext);
    }

    public static void init(Context context, boolean enabled) {
        appContext = context;
        analyticsEnabled = enabled;
        getAnalytics().setAnalyticsCollectionEnabled(enabled);
    }

    public static void logScreenView(Class<?> screenClass, String screenName) {
        // The local flag is checked as well, so no Bundle is built when init received false or
        // never ran.
        if (!analyticsEnabled) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", screenClass.getSimpleName());
        bundle.putString("screen_name",screenName);
        getAnalytics().logEvent("screen_view", bundle);
    }
}
