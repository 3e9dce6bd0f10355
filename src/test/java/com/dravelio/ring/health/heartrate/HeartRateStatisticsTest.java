/*
 * Drives the heart-rate statistics screen and the measurement records screen under Robolectric,
 * against the local database that each test fills directly. Every test starts from emptied timed,
 * single and sleep tables. It stores readings through the same converters and utilities the sync
 * uses, then builds the activity from its own start intent. It idles the main looper so pages load
 * before their labels are read. The page and text helpers find the chart fragment for a date
 * inside a pager fragment and read its value labels. The records test lays out the list by hand so
 * that its rows exist.
 */
package com.dravelio.ring.health.heartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.dravelio.ring.Finger;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.data.store.HeartRateUtils;
import app.db.DaoSessionHolder;
import app.device.events.SleepListener;
import app.mapper.ArrayUtils;
import app.repository.HeartRateRepository;
import app.util2.DateUtils;

/** Heart-rate statistics (day/week/month) and the single-measurement records. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateStatisticsTest {
    /**
     * One hour in milliseconds, used to set reading times back from now.
     */
    private static final long HOUR = 3600_000L;

    /**
     * Runs the tasks already due on the paused main looper, so that loads posted by activities and
     * fragments finish before assertions read views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A day's timed readings as the ring sends them (48 points), stored the way the sync stores them. */
    private static void storeTimingDay(CRPHistoryDay day, int firstValid, int value) {
        List<Integer> readings = new ArrayList<>();
        for (int i = 0; i < 48; i++) readings.add(i < firstValid ? 0 : value);
        CRPHeartRateInfo info = new CRPHeartRateInfo();
        info.setHistoryDay(day);
        info.setHrList(readings);
        HeartRateUtils.saveHeartRate(ArrayUtils.toTimingHeartRateEntity(info), true);
    }

    /**
     * Builds one single-measurement reading with its value and timestamp, in the form the records
     * import takes.
     */
    private static CRPHistoryHeartRateInfo reading(int value, long time) {
        CRPHistoryHeartRateInfo info = new CRPHistoryHeartRateInfo();
        info.setHr(value);
        info.setDate(new Date(time));
        return info;
    }

    @Before
    public void setUp() {
        // Empties the timed, single and sleep tables before each test, so that averages, ranges
        // and the blank-day case see no rows from earlier tests.
        DaoSessionHolder.getInstance().getSession().getTimingHeartRateEntityDao().deleteAll();
        DaoSessionHolder.getInstance().getSession().getHeartRateEntityDao().deleteAll();
        DaoSessionHolder.getInstance().getSession().getSleepEntityDao().deleteAll();
    }

    /**
     * Returns the attached fragment of the given type that has a view and whose date is in the
     * same day as date, or the same week when week is true. The cast to BaseHeartRateChartFragment
     * means type must be one of its subclasses. Matching on date, instead of taking the first
     * fragment of that type, keeps other attached pages from being picked. Throws AssertionError
     * when nothing matches.
     */
    private static <T extends Fragment> T page(Fragment pager, Class<T> type, Date date, boolean week) {
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                Date d = ((BaseHeartRateChartFragment) f).getDate();
                if (week ? DateUtils.isSameWeek(d, date) : DateUtils.isSameDay(d, date)) return type.cast(f);
            }
        }
        throw new AssertionError("no page for " + date);
    }

    /**
     * Reads the current text of a TextView by id from a fragment's view.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void dayWeekAndMonthPagesShowTheStoredHeartRate() {
        // Today has 24 empty slots and then 70. Yesterday has 50 in all 48 slots, which feeds the
        // week and month averages below.
        storeTimingDay(CRPHistoryDay.TODAY, 24, 70);
        storeTimingDay(CRPHistoryDay.YESTERDAY, 0, 50);
        Date yesterday = DateUtils.addDays(new Date(), -1);
        // Built through the activity's own start intent, so the extras are the ones the app sends.
        // Setup carries the activity through creation to resume.
        HeatRateStatisticsActivity activity = Robolectric.buildActivity(HeatRateStatisticsActivity.class,
                HeatRateStatisticsActivity.getStartIntent(RuntimeEnvironment.getApplication(), new Date(), false)).setup().get();
        idle();
        Date today = new Date();
        HeartRateDayChartFragment day = page(activity.dayFragment, HeartRateDayChartFragment.class, today, false);
        assertEquals("70", text(day, R.id.tv_data_part_one_value));
        assertEquals("70-70", text(day, R.id.tv_day_heart_rate_range));
        // A day without sleep (the sync stores an empty row for it) has no sleep range.
        new SleepListener().onHistorySleepChange(CRPHistoryDay.YESTERDAY, new CRPSleepInfo());
        // Checked through HeartRateUtils directly rather than on screen, using yesterday, the day
        // the empty sleep row was written for.
        assertEquals(0, HeartRateUtils.toStats(HeartRateUtils.getHeartRateConditionData(yesterday)).getUpperBound());

        TabLayout tabs = activity.findViewById(R.id.tab_heart_rate_bar);
        // Tab 1 shows the week pager and tab 2 the month pager. Idling after each switch lets the
        // newly shown pager create and fill its pages.
        tabs.selectTab(tabs.getTabAt(1));
        idle();
        // The week and month pages average the days' averages.
        assertEquals(DateUtils.isSameWeek(yesterday, today) ? "60" : "70",
                text(page(activity.weekFragment, HeartRateWeekChartFragment.class, today, true), R.id.tv_data_part_one_value));
        tabs.selectTab(tabs.getTabAt(2));
        idle();
        // The month page is found by hand with isSameMonth, because page only compares by day or
        // week. It stays null, and the next assertion fails, if no attached month page covers
        // today.
        Fragment month = null;
        for (Fragment f : activity.monthFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof HeartRateMonthChartFragment && f.getView() != null
                    && DateUtils.isSameMonth(((HeartRateMonthChartFragment) f).getDate(), today)) month = f;
        }
        assertNotNull(month);
        // The worked average: (70 + 50) / 2 = 60 when yesterday is in this month. On the first of
        // a month only today counts, giving 70. The week check above works the same way.
        assertEquals(DateUtils.isSameMonth(yesterday, today) ? "60" : "70", text(month, R.id.tv_data_part_one_value));

        // The zone-tips icon on the day page opens a dialog, and getLatestDialog returns the one
        // shown most recently.
        day.getView().findViewById(R.id.iv_heart_rate_zone_tips).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A tap on the date in the bar opens the heart-rate calendar, the record icon the measurements.
        Finger.tap(activity.findViewById(R.id.tv_title_date));
        // getNextStartedActivity takes the oldest started intent not yet read, so each check gets
        // the intent from its own tap.
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseCalendarHistoryActivity.class.getName(), calendar.getComponent().getClassName());
        // The calendar receives band data type 8. The records test below expects 7 for a single
        // reading.
        assertEquals(8, calendar.getIntExtra("extra_band_data_type", 0));
        activity.findViewById(R.id.iv_record).performClick();
        assertEquals(HeartRateMeasureRecordsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dayWithoutReadingsShowsBlank() {
        HeatRateStatisticsActivity activity = Robolectric.buildActivity(HeatRateStatisticsActivity.class,
                HeatRateStatisticsActivity.getStartIntent(RuntimeEnvironment.getApplication(), new Date(), false)).setup().get();
        idle();
        HeartRateDayChartFragment day = page(activity.dayFragment, HeartRateDayChartFragment.class, new Date(), false);
        // With no rows stored, the day page falls back to the data_blank string and the range to
        // two dashes.
        assertEquals(activity.getString(R.string.data_blank), text(day, R.id.tv_data_part_one_value));
        assertEquals("--", text(day, R.id.tv_day_heart_rate_range));
    }

    @Test
    public void recordsListNewestFirstAndOpensTheReading() {
        long now = System.currentTimeMillis();
        // Imported oldest first: 61 three hours ago, then 88 one hour ago. The expected
        // newest-first order therefore reverses the input.
        new HeartRateRepository().importHistory(Arrays.asList(reading(61, now - 3 * HOUR), reading(88, now - HOUR)));
        HeartRateMeasureRecordsActivity records = Robolectric.buildActivity(HeartRateMeasureRecordsActivity.class,
                HeartRateMeasureRecordsActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        RecyclerView list = records.findViewById(R.id.rcv_records);
        // RecyclerView creates no child views until it is measured and laid out. A 1080 by 4000
        // box is what lets both rows appear here.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> values = new ArrayList<>();
        View newest = null;
        // Rows without tv_item_measure_data are skipped. The first row that has one is the newest
        // reading, and it is kept for the click.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView value = list.getChildAt(i).findViewById(R.id.tv_item_measure_data);
            if (value != null) {
                values.add(value.getText().toString());
                if (newest == null) newest = list.getChildAt(i);
            }
        }
        assertEquals(Arrays.asList("88", "61"), values);

        newest.performClick();
        Intent opened = shadowOf(records).getNextStartedActivity();
        // A tap on a reading opens BandDataStatisticsActivity with type 7. Building that activity
        // from the same intent checks that it shows the tapped value, 88.
        assertEquals(7, opened.getIntExtra("extra_band_data_type", 0));
        BandDataStatisticsActivity once = Robolectric.buildActivity(BandDataStatisticsActivity.class, opened).setup().get();
        idle();
        assertEquals("88", ((TextView) once.findViewById(R.id.tv_data_part_one_value)).getText().toString());
    }
}
