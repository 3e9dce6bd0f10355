/*
 * Reads the 12- or 24-hour choice from preferences, with -1 meaning unset, in which case the
 * device's own 24-hour setting decides.
 */
package app.device.settings;

import android.content.Context;
import android.text.format.DateFormat;

import app.data.store.PrefsHelper;

public class TimeFormatSettings {

    // 0: 12小时制, 1: 24小时制
    public static int getTimeSystem(Context context) {
        int timeFormatState = PrefsHelper.getInstance().getInt("band_time_system", -1);
        if (-1 == timeFormatState) {
            timeFormatState = DateFormat.is24HourFormat(context) ? 1 : 0;
        }
        return timeFormatState;
    }

    public static boolean isTwelveHourFormat(Context context) {
        return getTimeSystem(context) == 0;
    }
}
