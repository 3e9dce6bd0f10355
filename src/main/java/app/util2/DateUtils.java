/*
 * Date and Calendar helpers that work in the default time zone. Each helper turns a Date into a
 * Calendar with toCalendar, then reads fields from it or moves it. Day, week and month boundaries
 * come from three private builders, dayStart, weekStart and monthStart, which the many public
 * aliases call, so a change to one builder changes every alias over it. Each period end is the
 * next period's start minus one millisecond. Minute differences truncate, while day differences
 * round.
 */
package app.util2;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Minutes since midnight for a time of day: 8 and 30 give 510.
     */
    public static int toMinutes(int hour, int minutes) {
        return hour * 60 + minutes;
    }

    /**
     * An empty or null pattern falls back to Date.toString instead of formatting.
     */
    public static String formatNow(String sFormat) {
        Date date = new Date(System.currentTimeMillis());
        if (TextUtils.isEmpty(sFormat)) {
            return date.toString();
        }

        return formatDate(date, sFormat);
    }

    public static String formatDate(Date date, String sFormat) {
        // Returns null when the date or the format is missing.
        if (date == null || TextUtils.isEmpty(sFormat)) {
            return null;
        }

        // Uses the default locale and time zone, and each call builds a new SimpleDateFormat.
        SimpleDateFormat format = new SimpleDateFormat(sFormat);
        return format.format(date);
    }

    // Weeks run Sunday to Saturday throughout the app: getDayOfWeek gives 1 for Sunday and 7 for
    // Saturday (Calendar.DAY_OF_WEEK), and the week pages are keyed by the day that gives 7.

    private static final long MINUTE = 60 * 1000L;
    /**
     * A fixed 24-hour length, used only by daysBetween.
     */
    private static final long DAY = 24 * 60 * MINUTE;

    /**
     * Unlike formatDate, this does not check for a null date or pattern; SimpleDateFormat throws
     * on those instead of returning null.
     */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Every day, week and month boundary helper builds on this: the same date moved to
     * 00:00:00.000 in the default time zone.
     */
    private static Calendar dayStart(Date date) {
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Date getStartOfDay(Date date) {
        return dayStart(date).getTime();
    }

    public static Date getDayStart(Date date) {
        return getStartOfDay(date);
    }

    public static Date startOfDay(Date date) {
        return getStartOfDay(date);
    }

    public static long getDayStartTime(Date date) {
        return dayStart(date).getTimeInMillis();
    }

    /** The last millisecond of the day. */
    public static Date getEndOfDay(Date date) {
        // Any time on a day gives that day's 23:59:59.999, reached as the next midnight minus one
        // millisecond.
        Calendar calendar = dayStart(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public static Date getDayEnd(Date date) {
        return getEndOfDay(date);
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date addMonths(Date date, int months) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    public static Date addMinutes(Date date, int minutes) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /** The given day at minuteOfDay minutes after midnight (510 gives 08:30). */
    public static Date atMinuteOfDay(Date date, int minuteOfDay) {
        // Because minutes are counted from midnight, values of 1440 or more spill into later days.
        Calendar calendar = dayStart(date);
        calendar.add(Calendar.MINUTE, minuteOfDay);
        return calendar.getTime();
    }

    /**
     * Either date being null gives false. Comparing the year as well as the day of year keeps the
     * same day in different years apart.
     */
    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = toCalendar(a);
        Calendar cb = toCalendar(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long time) {
        return isSameDay(new Date(time), new Date());
    }

    /**
     * Two dates share a week when their Sunday starts are equal.
     */
    public static boolean isSameWeek(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        return weekStart(a).getTimeInMillis() == weekStart(b).getTimeInMillis();
    }

    /**
     * Year and month must both match, since Calendar.MONTH alone would join the same month of
     * different years.
     */
    public static boolean isSameMonth(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = toCalendar(a);
        Calendar cb = toCalendar(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.MONTH) == cb.get(Calendar.MONTH);
    }

    public static int getYear(Date date) {
        return toCalendar(date).get(Calendar.YEAR);
    }

    /** 0 for January, as Calendar counts. */
    public static int getMonth(Date date) {
        return toCalendar(date).get(Calendar.MONTH);
    }

    public static int getDayOfMonth(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfYear(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_YEAR);
    }

    /** 1 for Sunday up to 7 for Saturday. */
    public static int getDayOfWeek(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_WEEK);
    }

    public static int getHour(long time) {
        return toCalendar(new Date(time)).get(Calendar.HOUR_OF_DAY);
    }

    public static int getHour(Date date) {
        return toCalendar(date).get(Calendar.HOUR_OF_DAY);
    }

    public static int getHourOfDay(long time) {
        return getHour(time);
    }

    public static int minuteOfDay(Date date) {
        Calendar calendar = toCalendar(date);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    public static int minuteOfDay(long time) {
        return minuteOfDay(new Date(time));
    }

    /**
     * Integer division truncates toward zero, so 90 seconds gives 1 and minus 90 seconds gives -1.
     */
    public static int minutesBetween(Date start, Date end) {
        return (int) ((end.getTime() - start.getTime()) / MINUTE);
    }

    public static int minutesBetween(long start, long end) {
        return (int) ((end - start) / MINUTE);
    }

    /**
     * Same arithmetic as minutesBetween(long, long).
     */
    public static int getMinuteGap(long start, long end) {
        return (int) ((end - start) / MINUTE);
    }

    /** From 20:00 on, a time counts as night, and a sleep ending then belongs to the next day. */
    public static boolean isNightTime(Date date) {
        // Only the hour decides: 19:59 gives false and 20:00 gives true.
        return toCalendar(date).get(Calendar.HOUR_OF_DAY) >= 20;
    }

    public static boolean isNightTime(long time) {
        return isNightTime(new Date(time));
    }

    /** Calendar days from start to end (negative when end comes first), whatever the times of day. */
    public static int daysBetween(Date start, Date end) {
        long from = getDayStartTime(start);
        long to = getDayStartTime(end);
        // Rounded, so a day with a daylight-saving shift still counts as one.
        return (int) Math.round((to - from) / (double) DAY);
    }

    /**
     * Counts month boundaries only. The last day of one month to the first of the next gives 1,
     * while the first and last day of the same month give 0.
     */
    public static int monthsBetween(Date start, Date end) {
        Calendar cs = toCalendar(start);
        Calendar ce = toCalendar(end);
        return (ce.get(Calendar.YEAR) - cs.get(Calendar.YEAR)) * 12 + ce.get(Calendar.MONTH) - cs.get(Calendar.MONTH);
    }

    /** Whole years from the birthday to today. */
    public static int getAge(Date birthday) {
        // Subtracts one while this year's birthday is still ahead: one day before the birthday, 24
        // years after birth, this gives 23.
        Calendar birth = toCalendar(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * DAY_OF_WEEK is 1 for Sunday, so adding 1 minus it steps back to Sunday; a Wednesday (4)
     * moves back 3 days.
     */
    private static Calendar weekStart(Date date) {
        Calendar calendar = dayStart(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1 - getDayOfWeek(date));
        return calendar;
    }

    /** Sunday 00:00 of the date's week. */
    public static Calendar getWeekStart(Date date) {
        return weekStart(date);
    }

    public static Date getWeekStartDate(Date date) {
        return weekStart(date).getTime();
    }

    public static Calendar getWeekStartCalendar(Date date) {
        return weekStart(date);
    }

    public static Calendar startOfWeek(Date date) {
        return weekStart(date);
    }

    /** The last millisecond of the date's week (Saturday). */
    public static Calendar getWeekEnd(Date date) {
        Calendar calendar = weekStart(date);
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar;
    }

    private static Calendar monthStart(Date date) {
        // dayStart runs first, so the time is already 00:00 when the day is set to 1.
        Calendar calendar = dayStart(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /** The first day of the date's month, 00:00. */
    public static Calendar getMonthStart(Date date) {
        return monthStart(date);
    }

    public static Calendar getStartOfMonth(Date date) {
        return monthStart(date);
    }

    public static Calendar getMonthStartCalendar(Date date) {
        return monthStart(date);
    }

    public static long getMonthStartTime(Date date) {
        return monthStart(date).getTimeInMillis();
    }

    /** The last millisecond of the date's month. */
    public static Calendar getMonthEnd(Date date) {
        // Adding a month to day 1 cannot overflow into a shorter month, since every month has a
        // day 1.
        Calendar calendar = monthStart(date);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar;
    }

    public static Calendar getEndOfMonth(Date date) {
        return getMonthEnd(date);
    }

    public static int getDaysInMonth(Date date) {
        // getActualMaximum gives the true length of that month, so February gives 28 or 29
        // depending on the year.
        return toCalendar(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getDaysOfMonth(Date date) {
        return getDaysInMonth(date);
    }

    /** The weekday of the month's first day, 1 for Sunday up to 7 for Saturday. */
    public static int getFirstWeekdayOfMonth(Date date) {
        return getDayOfWeek(monthStart(date).getTime());
    }

    /** The given day of the date's month, 00:00. */
    public static Date getDateOfMonthDay(Date month, int day) {
        // The default Calendar is lenient, so a day past the month's length rolls into the next
        // month. Day 31 of a 30-day month gives the 1st of the next month, and day 0 gives the
        // previous month's last day.
        Calendar calendar = monthStart(month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }
}
