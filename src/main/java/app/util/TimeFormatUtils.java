/*
 * Formats times of day with the 12- or 24-hour pattern chosen by TimeFormatSettings, either from
 * an hour and minute or from a full Date.
 */
package app.util;

import android.content.Context;

import com.nova.ring.R;

import java.util.Calendar;
import java.util.Date;

import app.device.settings.TimeFormatSettings;
import app.util2.DateUtils;

public class TimeFormatUtils {

    public static String formatHourMinute(Context context, int hourOfDay, int minute) {
        // Starts from the current date and time, so only the hour and minute are replaced; the
        // day, seconds and milliseconds come from now, and the pattern may ignore them.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        Date date = calendar.getTime();
        String twentyFourHourFormat = context.getString(R.string.hour_minute_format_24);
        String format = TimeFormatSettings.isTwelveHourFormat(context) ? context.getString(R.string.hour_minute_format_12) : twentyFourHourFormat;
        return DateUtils.format(date, format);
    }

    public static String formatTimeOfDay(Context context, Date date) {
        String twentyFourHourFormat = context.getString(R.string.hour_minute_format_24);
        String format = TimeFormatSettings.isTwelveHourFormat(context) ? context.getString(R.string.hour_minute_format_12) : twentyFourHourFormat;
        return DateUtils.format(date, format);
    }

}
