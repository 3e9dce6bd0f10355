/*
 * Robolectric tests for the daily insight. @Before stores a user profile and four days of sleep,
 * activity and hourly-step rows. Tests then have InsightConditionDify build a request from those
 * rows with getCondition, and most pass it to saveMessage. The first test checks three things: the
 * request body recorded by AiStandIns.INSIGHT, the row InsightRepository keeps for today, and that
 * both the Today tab's card and InsightDetailActivity show that row's title. Other tests check the
 * tags sent, the reminder written through the SystemCalendar provider, and that no row is kept
 * after insight(false); @After sets insight(true) again so that setting does not carry into the
 * next test.
 */
package com.dravelio.ring.health.Insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.health.AiStandIns;
import com.dravelio.ring.health.TodayFragmentTest;
import com.dravelio.ring.health.Insights.activity.InsightDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import app.device.settings.BandInfo;
import app.device.settings.StepLengthSettings;
import app.repository.ActivityRepository;
import app.repository.BandConfigRepository;
import app.repository.InsightRepository;
import app.repository.SleepDao;
import app.repository.TimingHeartRateRepository;
import app.repository.TimingStepsRepository;
import app.track.util.JsonUtils;
import app.repository.UserRepository;
import app.repository.ZenneVikRepository;
import app.util2.DateUtils;
import device.BandFactory;
import device.OtaStateManager;

/**
 * The insight request is built from the stored days, the workflow's answer is
 * kept and shown on the detail screen, where a reminder time is kept; without the backend nothing
 * is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightRequestTest {

    /**
     * The application shared by the repositories, the InsightConditionDify instances and the
     * calendar permissions below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured once per test instance, so the stored days, the request and every findByDate(today)
     * lookup refer to the same day.
     */
    private final Date today = new Date();

    @Before
    public void storeUserAndDays() throws Exception {
        AiStandIns.insight(true);
        UserEntity user = new UserEntity();
        user.setGender(0);
        // GregorianCalendar months are zero-based, so 5 is June.
        user.setBirthday(new GregorianCalendar(1992, 5, 1).getTime());
        user.setHeightCm(165);
        new UserRepository().save(user);
        // The first-run guide stores the step length from the height.
        StepLengthSettings.setStepLengthFromHeight(0, 165);
        // Four days from today back to three days ago, with steps 6000, 7000, 8000 and 9000 (6000
        // + 1000 * i), so yesterday is the only day with 7000.
        for (int i = 0; i <= 3; i++) {
            storeDay(DateUtils.addDays(today, -i), 6000 + 1000 * i);
        }
    }

    @After
    public void backendUp() throws Exception {
        AiStandIns.insight(true);
    }

    /**
     * Writes one night of sleep, the day's activity row and an hourly-steps row for the given day.
     */
    private static void storeDay(Date day, int steps) {
        SleepEntity night = new SleepEntity();
        night.setDate(day);
        night.setSleepType(0);
        night.setDeep(100);
        night.setLight(250);
        night.setRem(90);
        night.setAwake(20);
        // Minutes since midnight: 23 * 60 = 1380 and 7 * 60 = 420, the same 23:00 to 07:00 span as
        // the 480-minute stretch in the detail JSON.
        night.setFallAsleepTime(23 * 60);
        night.setWakeUpTime(7 * 60);
        night.setDetail("{\"detail\":[{\"start\":\"23:00\",\"end\":\"07:00\",\"total\":480,\"type\":1}]}");
        SleepDao.getInstance().insert(night);
        // The day's row is updated when one is stored already, as the sync does.
        ActivityEntity activity = ActivityRepository.getInstance().findByDate(day);
        if (activity == null) {
            activity = new ActivityEntity();
            activity.setDate(day);
        }
        // These values are set whether the row was found or newly created, so a repeated call
        // leaves the latest steps.
        activity.setSteps(steps);
        activity.setGoalSteps(10000);
        activity.setCalories(250f);
        activity.setTime(30);
        ActivityRepository.getInstance().save(activity);
        // The synced day's steps by the hour; the insight reports steps only for a synced day.
        new TimingStepsRepository().insert(new TimingStepsEntity(null, "[]", DateUtils.getStartOfDay(day), day, "00:00:00:00:00:01"));
    }

    @Test
    public void insightIsRequestedStoredAndShown() throws Exception {
        // Last night's half-hour heart rate: 52 bpm at its lowest, at 02:00.
        Integer[] heartRates = new Integer[48];
        // 48 half-hour slots cover the day; every slot reads 60 except slot 4, and 4 * 30 minutes
        // puts it at 02:00.
        java.util.Arrays.fill(heartRates, 60);
        heartRates[4] = 52;
        TimingHeartRateEntity heartRate = new TimingHeartRateEntity();
        heartRate.setDate(today);
        heartRate.setHeartRate(JsonUtils.toJson(heartRates));
        new TimingHeartRateRepository().insert(heartRate);
        // The number of requests recorded so far, so get(requests) below picks the first request
        // made by this test, whatever earlier tests left in the list.
        int requests = AiStandIns.INSIGHT.getRequests().size();
        InsightConditionDify dify = new InsightConditionDify(app);
        dify.saveMessage(dify.getCondition());
        // The request list is read only after today's insight row appears, which shows the
        // workflow's answer has been handled.
        assertTrue(AiStandIns.await(() -> new InsightRepository().findByDate(today) != null));

        JsonObject request = AiStandIns.INSIGHT.getRequests().get(requests);
        assertEquals("blocking", request.get("response_mode").getAsString());
        String days = request.getAsJsonObject("inputs").get("data").getAsString();
        // 7000 is yesterday's step count from storeDay with i = 1.
        assertTrue(days, days.contains("\"steps\":\"7000\""));
        // Yesterday's entry holds last night's sleep and that night's lowest heart rate.
        assertTrue(days, days.substring(0, days.indexOf('}')).contains("\"min_sleep_heart_rate\":\"52\""));
        InsightEntity stored = new InsightRepository().findByDate(today);
        assertEquals(1, stored.getSuggest().intValue());
        assertTrue(stored.getContent(), stored.getContent().contains("8000 steps a day"));


        // A bound ring with heart rate: the Today tab shows the insight on its card, which opens the detail.
        BandConfigEntity model = new BandConfigEntity();
        model.setBandId(5);
        model.setBroadcastName("R02");
        model.setFirmwareType("R02");
        model.setMcu(0);
        // Feature bytes {1}: heart rate only, which is enough for the insight card.
        model.setFeatures(new byte[]{1});
        new BandConfigRepository().save(model);
        BandInfo.setBandInfo("R02", "C0:11:22:33:44:06");
        BandInfo.setFirmwareType("R02");
        BandInfo.setState(true);
        // Set after the model row and BandInfo, so the default band built here reflects them.
        OtaStateManager.getInstance().setCurrentBand(new BandFactory().createDefaultBand());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Card type 20 is the insight card; card() fails the test if it is missing or not laid
        // out.
        View card = TodayFragmentTest.card(main, 20);
        assertEquals(stored.getTitle(), ((TextView) card.findViewById(R.id.tv_insight_reTitle)).getText().toString());
        card.performClick();
        // The click only records the intent, so the detail screen is built from that recorded
        // intent to check what it carries.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(InsightDetailActivity.class.getName(), opened.getComponent().getClassName());
        InsightDetailActivity detail = Robolectric.buildActivity(InsightDetailActivity.class, opened).setup().get();
        assertEquals(stored.getTitle(), ((TextView) detail.findViewById(R.id.sv_tv_insight_title)).getText().toString());
    }

    @Test
    public void requestCarriesOnlyYesterdaysPickedTags() {
        // Yesterday's daily tags at mood 50: one feeling and one eat default picked, one of two
        // custom eat tags picked.
        ZenneVikEntity tags = new ZenneVikEntity();
        tags.setDate(DateUtils.addDays(today, -1));
        tags.setMoodValue(50);
        tags.setSelectedDefaultFeelingTags("[2]");
        tags.setSelectedDefaultEatTags("[1]");
        tags.setCustomEatTags("[\"Sauna\",\"Late snack\"]");
        tags.setSelectedCustomEatTags("[\"Sauna\"]");
        ZenneVikRepository.getInstance().save(tags);

        // getCondition returns the request body as a JSON string, without sending anything.
        JsonObject request = JsonParser.parseString(new InsightConditionDify(app).getCondition()).getAsJsonObject();
        // The order is the picked default feeling tag, then the picked default eat tag, then the
        // picked custom eat tag; "Late snack" is stored but not picked, so it is absent.
        assertEquals("Content,Tea,Sauna", request.getAsJsonObject("inputs").get("tags").getAsString());
    }

    @Test
    public void reminderTimeIsKept() throws Exception {
        InsightConditionDify dify = new InsightConditionDify(app);
        dify.saveMessage(dify.getCondition());
        assertTrue(AiStandIns.await(() -> new InsightRepository().findByDate(today) != null));
        // Permissions are granted before the provider is registered, so the detail screen's
        // calendar queries and inserts reach SystemCalendar.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        SystemCalendar calendar = Robolectric.setupContentProvider(SystemCalendar.class, CalendarContract.AUTHORITY);

        InsightDetailActivity detail = Robolectric.buildActivity(InsightDetailActivity.class,
                InsightDetailActivity.getCallingIntent(app)).setup().get();
        detail.findViewById(R.id.tv_insight_activity_set).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_done).performClick();
        // Runs the work the Done tap posted to the main looper before the stored time and events
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Long setTime = new InsightRepository().findByDate(today).getSetTime();
        assertNotNull(setTime);
        assertEquals(1, calendar.events.size());
        // The event's start must equal the set time stored on today's insight row.
        assertEquals(setTime, calendar.events.get(0).getAsLong(CalendarContract.Events.DTSTART));
        assertTrue(calendar.events.get(0).getAsString(CalendarContract.Events.TITLE).contains("Insight"));
        // A fresh screen reads the kept time back from the stored row, which shows it persisted
        // beyond the first screen.
        InsightDetailActivity reopened = Robolectric.buildActivity(InsightDetailActivity.class,
                InsightDetailActivity.getCallingIntent(app)).setup().get();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.cl_insights_reminder).getVisibility());
        assertEquals(DateUtils.format(new Date(setTime), app.getString(R.string.hour_minute_format)),
                ((TextView) reopened.findViewById(R.id.tv_insight_reminder_time)).getText().toString());
    }

    @Test
    public void backendDownStoresNothing() throws Exception {
        AiStandIns.insight(false);
        InsightConditionDify dify = new InsightConditionDify(app);
        dify.saveMessage(dify.getCondition());
        // Lets pending request handling finish, so a null here means nothing was stored and not
        // merely that storing had not happened yet.
        AiStandIns.settle();
        assertNull(new InsightRepository().findByDate(today));
    }

    /** The device's calendar: one local calendar and the events written into it. */
    public static class SystemCalendar extends ContentProvider {
        /**
         * Every ContentValues passed to insert on an events path, in insertion order; the tests
         * read it directly.
         */
        public final List<ContentValues> events = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query, whatever its selection, returns one row with _ID 1, so any calendar
            // lookup finds a single calendar with id 1.
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            cursor.addRow(new Object[]{1L});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.getPath().startsWith("/events")) {
                events.add(values);
                // The returned id is the list size after adding, so the first event gets id 1 and
                // the second gets id 2.
                return Uri.withAppendedPath(CalendarContract.Events.CONTENT_URI, String.valueOf(events.size()));
            }
            // Inserts to paths other than events are not recorded and always get id 1.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int count = 0;
            // The first argument is treated as a LIKE pattern; with its % signs removed, it is
            // matched as a plain substring of the title.
            String part = args[0].replace("%", "");
            // Walking backwards means a removal never shifts an index not yet visited.
            for (int i = events.size() - 1; i >= 0; i--) {
                if (events.get(i).getAsString(CalendarContract.Events.TITLE).contains(part)) {
                    events.remove(i);
                    count++;
                }
            }
            // The number of events removed; it is 0 when no title matches.
            return count;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report 0 rows.
            return 0;
        }
    }
}
