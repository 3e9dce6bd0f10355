package app.util2;

import com.crrepa.b0.e_2;

public class JsonUtils {
    /**
     * Any parse exception is logged and swallowed, so null means either a failure or a null
     * result.
     */
    public static <T> T fromJson(String sJson, Class<T> cls) {
        try {
            e_2 gson = new e_2();
            return gson.k(sJson, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Exceptions here are not caught.
     */
    public static String toJson(Object obj) {
        e_2 gson = new e_2();
        return gson.n(obj);
    }
}
