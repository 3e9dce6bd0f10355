/*
 * Wraps a private SharedPreferences file named "config" in one lazily created process-wide
 * instance. The holder class is initialised on the first getInstance call, so the application
 * context must be available by then. Every write goes through one shared editor and is applied at
 * once.
 */
package app.data.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravelio.ring.RingApplication;

public class PrefsHelper {

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PrefsHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void remove(String key) {
        editor.remove(key);
        // apply updates the in-memory values immediately and writes to disk in the background, so
        // a following get already sees the change.
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    private static class InstanceHolder {
        /**
         * Class initialisation of the holder creates the instance once, even when the first calls
         * come from several threads.
         */
        private static final PrefsHelper INSTANCE = new PrefsHelper(RingApplication.getAppContext());
    }
}
