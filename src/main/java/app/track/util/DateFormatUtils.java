package app.track.util;

import android.content.Context;

import app.device.settings.TimeFormatSettings;

/**
 * Date-and-time patterns for the markers of single measurements, in the user's time system
 * (12 or 24 hours).
 */
public class DateFormatUtils {
    private static final String PATTERN_24 = "MM/dd HH:mm";
    private static final String PATTERN_12 = "MM/dd hh:mm a";

    private DateFormatUtils() {
    }

    public static String getDatePattern(Context context) {
        // Time system 0 is the 12-hour clock.
        return TimeFormatSettings.getTimeSystem(context) == 0 ? PATTERN_12 : PATTERN_24;
    }

    public static String getDateFormat(Context context) {
        return getDatePattern(context);
    }

    public static String getDateTimeFormat(Context context) {
        return getDatePattern(context);
    }
}
