/*
 * Wraps the private dravelio_config SharedPreferences in a lazily built singleton. The holder
 * class creates it on the first getInstance call from AppContext's context, which must already be
 * set by then. putString reuses one editor and calls apply, so memory updates at once and the disk
 * write happens asynchronously.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private Preferences(Context context) {
        prefs = context.getSharedPreferences("dravelio_config", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    private static class InstanceHolder {
        private static final Preferences INSTANCE =
                new Preferences(AppContext.getContext());
    }

    public static Preferences getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }
}
