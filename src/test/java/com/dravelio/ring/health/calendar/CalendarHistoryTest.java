/*
 * Robolectric tests for the calendar history screen. It shows one month item per month from the
 * earliest stored day to today, marks days that have data with a background drawable, and starts
 * the matching statistics screen for a clicked day. Heart-rate days are saved through
 * HeartRateUtils, HRV days through HrvStatisticsTest's helper, and mood tags through
 * ZenneVikRepository. Each test lays the month list out by hand at a large height so the month
 * items and their day grids get children, then finds cells by month name and day number. The HRV
 * test also sends the picked day back to the HRV screen by that screen's launch mode.
 */
package com.dravelio.ring.health.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.Finger;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.health.hrv.HrvStatisticsActivity;
import com.dravelio.ring.health.hrv.HrvStatisticsTest;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.data.store.HeartRateUtils;
import app.db.DaoSessionHolder;
import app.mapper.ArrayUtils;
import app.repository.ZenneVikRepository;
import app.util2.DateUtils;

/** The month calendar marks the days with heart-rate data and opens the day picked, on heart rate and HRV. */
@RunWith(RobolectricTestRunner.class)
public class CalendarHistoryTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores a full day of 48 readings of 72. The entity is built as a TODAY record, and its date
     * is then overwritten so any day can be stored.
     */
    private static void storeDay(Date date) {
        List<Integer> readings = new ArrayList<>();
        for (int i = 0; i < 48; i++) readings.add(72);
        CRPHeartRateInfo info = new CRPHeartRateInfo();
        info.setHistoryDay(CRPHistoryDay.TODAY);
        info.setHrList(readings);
        TimingHeartRateEntity entity = ArrayUtils.toTimingHeartRateEntity(info);
        entity.setDate(date);
        HeartRateUtils.saveHeartRate(entity, true);
    }

    @Before
    public void setUp() {
        // Clears heart-rate rows, so the month count below starts at the earliest day this test
        // stores.
        DaoSessionHolder.getInstance().getSession().getTimingHeartRateEntityDao().deleteAll();
    }

    /** The day cells of the month item showing the given month. */
    private static RecyclerView monthGrid(RecyclerView months, Date month) {
        // Month items are matched by the full month name in the default locale. Two months with
        // the same name in different years would both match, and the first child wins.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(month);
        String name = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, Locale.getDefault());
        for (int i = 0; i < months.getChildCount(); i++) {
            View item = months.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_month)).getText().toString())) {
                return item.findViewById(R.id.rcv_day_of_month);
            }
        }
        // Null when that month's item is not among the laid-out children.
        return null;
    }

    private static View dayCell(RecyclerView grid, int day) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tv = grid.getChildAt(i).findViewById(R.id.tv_day);
            // Cells whose day number is not visible are skipped, so only a shown cell with that
            // number matches.
            if (tv.getVisibility() == View.VISIBLE && String.valueOf(day).equals(tv.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void marksDaysWithHeartRateAndOpensThePickedDay() {
        Date today = new Date();
        // Forty days back always lies in an earlier month, so at least two month items exist.
        Date earlier = DateUtils.addDays(today, -40);
        storeDay(earlier);
        storeDay(today);
        BaseCalendarHistoryActivity calendar = Robolectric.buildActivity(BaseCalendarHistoryActivity.class,
                BaseCalendarHistoryActivity.createIntent(RuntimeEnvironment.getApplication(), today, 8)).setup().get();
        idle();
        RecyclerView months = calendar.findViewById(R.id.rcv_history_calendar);
        // One item per month from the earliest stored day through today, so the count is
        // monthsBetween + 1. For example, 10 March to 19 April is one month between and two items.
        assertEquals(DateUtils.monthsBetween(earlier, today) + 1, months.getAdapter().getItemCount());
        // The list is laid out 20000 pixels tall so the month items and their nested day grids get
        // children. The second idle lets the nested grids bind.
        months.measure(0, 0);
        months.layout(0, 0, 1080, 20000);
        idle();

        RecyclerView grid = monthGrid(months, today);
        assertNotNull(grid);
        int day = DateUtils.getDayOfMonth(today);
        View cell = dayCell(grid, day);
        TextView number = cell.findViewById(R.id.tv_day);
        // Robolectric records the resource a drawable was created from, so the background is
        // compared by resource id.
        assertEquals(R.drawable.shape_calendar_hr_main_history, shadowOf(number.getBackground()).getCreatedFromResId());
        // Day 1 has no earlier cell in this month's grid. Otherwise yesterday, which has no data,
        // must have no background.
        if (day > 1) {
            assertNull(((TextView) dayCell(grid, day - 1).findViewById(R.id.tv_day)).getBackground());
        }

        RecyclerView earlierGrid = monthGrid(months, earlier);
        View earlierCell = dayCell(earlierGrid, DateUtils.getDayOfMonth(earlier));
        assertEquals(R.drawable.shape_calendar_hr_main_history,
                shadowOf(((TextView) earlierCell.findViewById(R.id.tv_day)).getBackground()).getCreatedFromResId());
        // Clicking a marked day starts the heart-rate statistics screen with the day and a
        // from-history flag set in its extras.
        earlierCell.performClick();
        Intent opened = shadowOf(calendar).getNextStartedActivity();
        assertEquals(HeatRateStatisticsActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(DateUtils.isSameDay(earlier, (Date) opened.getSerializableExtra("extra_date")));
        assertTrue(opened.getBooleanExtra("extra_data_from_history", false));
    }

    @Test
    public void dayPickedOnTheHrvCalendarShowsOnTheHrvScreen() throws Exception {
        // Today and yesterday get HRV data. The final check expects 30 for yesterday, the mean of
        // 20 and 40.
        HrvStatisticsTest.storeDay(0, 40, 60);
        HrvStatisticsTest.storeDay(-1, 20, 40);
        ActivityController<HrvStatisticsActivity> screen = Robolectric.buildActivity(HrvStatisticsActivity.class,
                HrvStatisticsActivity.createIntent(RuntimeEnvironment.getApplication(), new Date(), false)).setup();
        HrvStatisticsActivity hrv = screen.get();
        idle();
        // A finger on the date in the bar, as a person taps it.
        Finger.tap(hrv.findViewById(R.id.tv_title_date));
        // The tap on the date in the title bar must start the calendar screen with band data type
        // 9.
        Intent opened = shadowOf(hrv).getNextStartedActivity();
        assertEquals(BaseCalendarHistoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(9, opened.getIntExtra("extra_band_data_type", 0));
        BaseCalendarHistoryActivity calendar = Robolectric.buildActivity(BaseCalendarHistoryActivity.class, opened).setup().get();
        idle();
        RecyclerView months = calendar.findViewById(R.id.rcv_history_calendar);
        months.measure(0, 0);
        months.layout(0, 0, 1080, 20000);
        idle();
        Date yesterday = DateUtils.addDays(new Date(), -1);
        dayCell(monthGrid(months, yesterday), DateUtils.getDayOfMonth(yesterday)).performClick();
        Intent picked = shadowOf(calendar).getNextStartedActivity();
        // As the system does: the HRV screen under the calendar takes the intent when its launch
        // mode brings it back to the top, else a new HRV screen is made.
        if (hrv.getPackageManager().getActivityInfo(picked.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // newIntent hands the intent to the existing HRV screen, as the system does for a
            // single-task activity, so the same instance must switch days.
            screen.newIntent(picked);
        } else {
            hrv = Robolectric.buildActivity(HrvStatisticsActivity.class, picked).setup().get();
        }
        idle();
        // The title must show the picked day in the app's day-month format, not today.
        assertEquals(DateUtils.format(yesterday, hrv.getString(R.string.global_date_day_month)),
                ((TextView) hrv.findViewById(R.id.tv_title_date)).getText().toString());
        assertEquals("30", HrvStatisticsTest.shownDayAverage(hrv));
    }

    @Test
    public void dailyTagCalendarColoursThePastDaysByMood() {
        Date today = new Date();
        // On the 11th, ten days back would be the 1st, so nine days back, the 2nd, is used
        // instead. On any other day the tag is placed ten days back.
        Date tagged = DateUtils.addDays(today, DateUtils.getDayOfMonth(today) == 11 ? -9 : -10);
        ZenneVikEntity entity = new ZenneVikEntity();
        entity.setDate(tagged);
        // The test expects mood value 55 to give the shape_calendar_daily_tag_history_3 background
        // checked below.
        entity.setMoodValue(55);
        ZenneVikRepository.getInstance().save(entity);
        // Type 18 opens the calendar in its daily-tag form, which colours days by mood.
        BaseCalendarHistoryActivity calendar = Robolectric.buildActivity(BaseCalendarHistoryActivity.class,
                BaseCalendarHistoryActivity.createIntent(RuntimeEnvironment.getApplication(), today, 18)).setup().get();
        idle();
        RecyclerView months = calendar.findViewById(R.id.rcv_history_calendar);
        months.measure(0, 0);
        months.layout(0, 0, 1080, 20000);
        idle();

        TextView number = dayCell(monthGrid(months, tagged), DateUtils.getDayOfMonth(tagged)).findViewById(R.id.tv_day);
        assertNotNull(number.getBackground());
        assertEquals(R.drawable.shape_calendar_daily_tag_history_3, shadowOf(number.getBackground()).getCreatedFromResId());
    }
}
