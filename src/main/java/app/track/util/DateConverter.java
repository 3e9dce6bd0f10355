package app.track.util;

import com.crrepa.ble.conn.type.CRPHistoryDay;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Dates for the ring's history days (today, yesterday, … seven days ago) and the emptiness
 * checks the history listeners make before saving a day.
 */
public class DateConverter {

    private DateConverter() {
    }

    /** Midnight at the start of the history day; null for no day (past the oldest one). */
    public static Date toDate(CRPHistoryDay historyDay) {
        if (historyDay == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -historyDay.getValue());
        return calendar.getTime();
    }

    /** The same day as toDate. */
    public static Date getHistoryDate(CRPHistoryDay historyDay) {
        return toDate(historyDay);
    }

    public static int getHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    /** A day's values hold no data when the list is missing, empty or all zeros. */
    public static boolean isEmptyList(List<Integer> list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        for (Integer value : list) {
            if (value != null && value != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
