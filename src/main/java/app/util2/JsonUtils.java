/*
 * Wraps Gson with a new instance per call. fromJson prints the stack trace and returns null when
 * parsing throws, and toJson serialises any object.
 */
package app.util2;

import com.google.gson.Gson;

public class JsonUtils {
    public static <T> T fromJson(String sJson, Class<T> cls) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(sJson, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String toJson(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }
}
