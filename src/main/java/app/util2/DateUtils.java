package app.util2;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 7:30 gives 450.
     */
    public static int toMinutes(int hour, int minutes) {
        return hour * 60 + minutes;
    }

    public static String formatNow(String sFormat) {
        Date date = new Date(System.currentTimeMillis());
        // With no format, the default Date.toString form is returned.
        if (TextUtils.isEmpty(sFormat)) {
            return date.toString();
        }

        return formatDate(date, sFormat);
    }

    public static String formatDate(Date date, String sFormat) {
        // Returns null only when both the date and the format are missing.
        if (date == null && TextUtils.isEmpty(sFormat)) {
            return null;
        }

        SimpleDateFormat format = new SimpleDateFormat(sFormat);
        return format.format(date);
    }
}
