/*
 * Pulls one field out of hyphen-separated text.
 */
package app.ring.session;

import android.text.TextUtils;

public class DeviceInfoParser {

    /**
     * Needs at least three segments and returns the second without its last character, so
     * "a-bc1-d" gives "bc". Fewer segments or an empty second segment give null.
     */
    public static String extractSecondSegment(String regex) {
        String[] segments = splitSegments(regex);
        if (segments != null && segments.length >= 3) {
            String result = segments[1];
            if (TextUtils.isEmpty(result)) return null;
            return result.substring(0, result.length() - 1);
        }
        return null;
    }

    private static String[] splitSegments(String text) {
        if (TextUtils.isEmpty(text)) return null;
        return text.split("-");
    }
}
