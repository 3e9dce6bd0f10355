package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import app.util2.AppContext;

/**
 * Small persistent key-value cache (tokens, shared ids) kept in the app's "cache" preferences.
 * Maps are stored as JSON text.
 */
public class CacheManager {
    private static volatile CacheManager instance;
    private final SharedPreferences prefs;

    private CacheManager(Context context) {
        prefs = context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The map stored as JSON under key; empty when nothing (or no valid JSON) is stored. */
    public Map<String, Object> getMap(String key) {
        String json = prefs.getString(key, null);
        if (json != null) {
            try {
                Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (map != null) {
                    return map;
                }
            } catch (RuntimeException ignored) {
                // Falls through to the empty map.
            }
        }
        return new HashMap<>();
    }
}
