/*
 * Creates and removes a daily repeating reminder event in the device calendar through the
 * CalendarContract provider. addCalendarEvent first gets a local calendar under ACCOUNT_NAME from
 * findOrCreateCalendar, which creates one as a sync adapter if none exists. It then inserts the
 * event and a reminder row tied to the new event id. deleteInsightSelectEvent removes matching
 * events from that same local account only, so events in other calendars are untouched. All
 * provider calls run synchronously on the caller's thread.
 */
package com.dravelio.ring.health.Insights;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

import logger.Logger;

/**
 * Keeps the daily insight reminder as a repeating event in the system calendar. Callers hold the
 * READ/WRITE_CALENDAR permissions (InsightDetailActivityPermissionsDispatcher).
 */
public class InsightCalendarReminderUtils {

    /**
     * Serves as the calendar's name, display name and owner, and as the filter in both lookup and
     * delete. Events written under a different value would no longer be found or deleted.
     */
    private static final String ACCOUNT_NAME = "NovaRing";
    /**
     * 10 minutes, written out below as an RFC 5545 duration.
     */
    private static final long EVENT_DURATION_MILLIS = 10 * 60 * 1000L;

    /**
     * Adds an event repeating daily from startMillis, with an alert at its start.
     */
    public static void addCalendarEvent(Activity activity, String title, String description, long startMillis) {
        ContentResolver resolver = activity.getContentResolver();
        long calendarId = findOrCreateCalendar(resolver);
        // -1 means the calendar insert returned null, in which case no event is written.
        if (calendarId < 0) {
            Logger.log("InsightCalendarReminderUtils no calendar");
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        // Recurring events need DURATION rather than DTEND. 600000 / 60000 gives 10, producing
        // PT10M.
        event.put(CalendarContract.Events.DURATION, "PT" + (EVENT_DURATION_MILLIS / 60000) + "M");
        // Repeats every day from DTSTART with no end date or count.
        event.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires EVENT_TIMEZONE. Using the device zone keeps the daily repeat on
        // local wall-clock time.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            Logger.log("InsightCalendarReminderUtils event not added");
            return;
        }
        ContentValues reminder = new ContentValues();
        // The event id is the last path segment of the returned content URI, so a URI ending in
        // /events/42 yields 42.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        // 0 minutes before the start, so the alert fires exactly when each occurrence begins.
        reminder.put(CalendarContract.Reminders.MINUTES, 0);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    /**
     * Deletes every event in the app's own calendar whose title contains the given text.
     */
    public static void deleteInsightSelectEvent(Activity activity, String title) {
        ContentResolver resolver = activity.getContentResolver();
        // LIKE with %title% matches substrings, so a title of Sleep also deletes events whose
        // title merely contains it. A % or _ inside title acts as a wildcard.
        int deleted = resolver.delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + " LIKE ? AND "
                        + CalendarContract.Events.ACCOUNT_NAME + " = ? AND "
                        + CalendarContract.Events.ACCOUNT_TYPE + " = ?",
                new String[]{"%" + title + "%", ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL});
        Logger.log("InsightCalendarReminderUtils deleted " + deleted);
    }

    /**
     * Returns the _ID of the first calendar owned by the local ACCOUNT_NAME account. If none
     * exists, it inserts a new one and returns its id, or -1 if that insert fails.
     */
    private static long findOrCreateCalendar(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND "
                        + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL}, null)) {
            // A null cursor or an empty result both fall through to creation, and the cursor is
            // closed before the insert runs.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider only accepts new calendars from a sync adapter caller, with the account
        // name and type repeated in the URI.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, calendar);
        // -1 is the failure signal that addCalendarEvent checks before inserting an event.
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }
}
