/*
 * Thin wrappers over Gson that turn JSON text or a Reader into objects, arrays or lists, and
 * serialise objects back to JSON. They differ in how they treat empty input and failure: the list
 * variants give an empty list or null, while fromJson and fromJsonReader catch any parse exception
 * and return null. A new Gson instance is built per call.
 */
package app.track.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonUtils {

    //bean 2 json
    public static String toJson(Object obj) {
        return new Gson().toJson(obj);
    }

    public static <T> List<T> fromJsonList(String jsonStr, Class<T[]> tClass) {
        if (jsonStr == null) {
            return new ArrayList<>();
        }
        if (TextUtils.isEmpty(jsonStr)) {
            return new ArrayList<>();
        }
        // Parse errors are not caught here and reach the caller; input that Gson maps to null,
        // such as the literal null, still yields an empty list.
        T[] array = new Gson().fromJson(jsonStr, tClass);
        return array == null
                ? new ArrayList<>() :
                new ArrayList<>(Arrays.asList(array));
    }

    public static <T> T[] fromJsonArray(String jsonStr, Class<T[]> tClass) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        return new Gson().fromJson(jsonStr, tClass);
    }

    public static <T> T fromJson(String jsonString, Class<T> tClass) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonString, tClass);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> fromJsonListOrNull(String jsonStr, Class<T[]> tClass) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        T[] array = new Gson().fromJson(jsonStr, tClass);
        return array == null
                ? null :
                new ArrayList<>(Arrays.asList(array));
    }
    public static <T> T fromJsonReader(Reader reader, Class<T> tClass) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(reader, tClass);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
