/*
 * Holds one process-wide Context and a tag in static fields. bind and setContext store the
 * context, and getContext, get and getInstance all read that same field.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class AppContext {
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    @SuppressLint("StaticFieldLeak")
    private static String tag;

    /**
     * Returns null until bind or setContext has run; Preferences reads this when its singleton is
     * first built.
     */
    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContext.context = context;
    }

    /** Called once from Application.onCreate: holds the application context. */
    public static void bind(Application application) {
        setContext(application);
    }

    public static Context get() {
        return context;
    }

    public static Context getInstance() {
        return context;
    }

    public static void setTag(String tag) {
        AppContext.tag = tag;
    }

    public static String getTag() {
        return AppContext.tag;
    }
}
