package cycle;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.dravelio.ring.RingApplication;

import java.util.Date;
import java.util.TimeZone;

import app.dorlalor.ReminderViewModel;
import app.util2.DateUtils;
import logger.Logger;

/**
 * Dates of the coming cycle phases and the cycle reminders, which are events in the system
 * calendar (one per reminder kind, found again by its tag). The cycle layout follows the cycle
 * calendar: the fertile window is the 10 days that end 9 days before the next period, with the
 * ovulation day 14 days before it.
 */
public class CycleSettingsStore {

    private static final String ACCOUNT_NAME = "NovaRing";
    private static final String[] REMINDER_TAGS = {"Physiological", "ovulation", "ovulation_day", "ovulation_END"};

    /** Start of the next period from today on. */
    public static Date menstrualDate(Date lastPeriodStart, int cycleLength) {
        return nextOccurrence(lastPeriodStart, cycleLength, 0);
    }

    /** First day of the coming fertile window. */
    public static Date ovulationDate(Date lastPeriodStart, int cycleLength) {
        return nextOccurrence(lastPeriodStart, cycleLength, Math.max(0, cycleLength - 19));
    }

    /** The coming ovulation day. */
    public static Date ovulationDayDate(Date lastPeriodStart, int cycleLength) {
        return nextOccurrence(lastPeriodStart, cycleLength, Math.max(0, cycleLength - 14));
    }

    /** Last day of the coming fertile window. */
    public static Date ovulationEndDate(Date lastPeriodStart, int cycleLength) {
        return nextOccurrence(lastPeriodStart, cycleLength, Math.max(0, cycleLength - 10));
    }

    /**
     * The first day at dayOffset into a cycle that is today or later, cycles repeating every
     * cycleLength days from lastPeriodStart.
     */
    private static Date nextOccurrence(Date lastPeriodStart, int cycleLength, int dayOffset) {
        Date today = DateUtils.getStartOfDay(new Date());
        Date date = DateUtils.addDays(DateUtils.getStartOfDay(lastPeriodStart), dayOffset);
        if (cycleLength <= 0) {
            return date;
        }
        while (date.before(today)) {
            date = DateUtils.addDays(date, cycleLength);
        }
        return date;
    }

    /**
     * Adds the reminder as a calendar event at timeMillis with an alert, tagged so that
     * cancelReminder finds it; id tells the reminder kinds apart.
     */
    public static void scheduleReminder(Context context, String title, String tag, long id, long timeMillis) {
        ContentResolver resolver = context.getContentResolver();
        long calendarId = findOrCreateCalendar(resolver);
        if (calendarId < 0) {
            Logger.log("CycleSettingsStore no calendar");
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, tag);
        event.put(CalendarContract.Events.UID_2445, tag + "-" + id);
        event.put(CalendarContract.Events.DTSTART, timeMillis);
        event.put(CalendarContract.Events.DTEND, timeMillis + 10 * 60 * 1000L);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (uri == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, 0);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    /** Deletes the calendar events of one reminder kind. */
    public static void cancelReminder(Context context, String tag) {
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.DESCRIPTION + " = ?", new String[]{tag});
    }

    /** Schedules the switched-on reminders again (the cycle switch was turned on). */
    public static void enableReminder() {
        new ReminderViewModel().refreshReminders();
    }

    /** Removes every cycle reminder (the cycle switch was turned off). */
    public static void disableReminder(Application application) {
        for (String tag : REMINDER_TAGS) {
            cancelReminder(application, tag);
        }
    }

    /** The cycle settings changed: move the reminders to the new dates when allowed. */
    public static void update() {
        Context context = RingApplication.getAppContext();
        if (PermissionDialogHelper.isPermissionGranted(context)) {
            new ReminderViewModel().refreshReminders();
        }
    }

    private static long findOrCreateCalendar(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND "
                        + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }
}
