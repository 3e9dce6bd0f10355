/*
 * Robolectric tests that store step totals and half-hour step slots in the local database, open
 * the activity statistics screens and read the values their fragments put into views. Before each
 * test, setUp empties the activity and timing-steps tables and saves today with 8000 steps, 6000
 * distance and 312 calories. The helpers idle the main looper and then search the fragment tree
 * for the resumed page of a given class before reading its text views. Some expectations depend on
 * the calendar: the week and month averages are 7000 only when yesterday falls in the same week or
 * month as today.
 */
package com.dravelio.ring.health.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.dravelio.lib.chartwidgets.gridchart.BaseGridChart;
import com.dravelio.lib.chartwidgets.gridchart.SimpleBarChart;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.google.android.material.tabs.TabLayout;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.data.store.ActivitySaver;
import app.db.DaoSessionHolder;
import app.device.settings.TimeFormatSettings;
import app.mapper.ActivityMapper;
import app.repository.ActivityRepository;
import app.repository.TimingStepsRepository;
import app.track.util.JsonUtils;
import app.util2.DateUtils;

/** The activity day page (Today card / type 2) and the day/week/month statistics. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStatisticsTest {

    /**
     * Runs the tasks waiting on the main looper, so the work the screens queue reaches their views
     * before the asserts read them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Saves one day's totals through the app's own mapper and saver. The offset counts days from
     * today: 0 is today and -1 is yesterday, as the week and month test uses it.
     */
    private static void storeDay(int offset, int steps, int distance, int calories) {
        CRPStepsInfo info = new CRPStepsInfo();
        info.setSteps(steps);
        info.setDistance(distance);
        info.setCalories(calories);
        new ActivitySaver().saveForOffset(offset, ActivityMapper.toActivityEntity(info, true, false));
    }

    @Before
    public void setUp() {
        // Both tables are emptied first, so rows stored by another test cannot change the totals
        // or averages checked here.
        DaoSessionHolder.getInstance().getSession().getActivityEntityDao().deleteAll();
        DaoSessionHolder.getInstance().getSession().getTimingStepsEntityDao().deleteAll();
        // Every test starts with today at 8000 steps, and several assertions compare against that
        // number.
        storeDay(0, 8000, 6000, 312);
    }

    /** The resumed fragment of the given class anywhere under the fragment manager. */
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        // Depth-first: a fragment is checked before its children. It must be resumed and have a
        // view, so a page that is not yet showing is passed over.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) return type.cast(f);
            T child = shown(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        // Null when no resumed match exists at any depth.
        return null;
    }

    /**
     * The day, week and month pages all use tv_steps_value, so one helper reads the step figure
     * from whichever page type is asked for.
     */
    private static String steps(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment page = shown(activity.getSupportFragmentManager(), type);
        return ((TextView) page.getView().findViewById(R.id.tv_steps_value)).getText().toString();
    }

    @Test
    public void dayPageShowsTheStoredSteps() {
        // Opens the statistics screen for today with data type 2, the Today card type named in the
        // class comment.
        BandDataStatisticsActivity day = Robolectric.buildActivity(BandDataStatisticsActivity.class,
                BandDataStatisticsActivity.buildDateIntent(RuntimeEnvironment.getApplication(), new Date(), 2, false)).setup().get();
        // Idling after setup lets the queued loading work fill the page's views before the step
        // text is read.
        idle();
        assertEquals("8000", steps(day, ActivityStatisticsFragment.class));
        // The last tile of the seven-day strip is today, labelled with today's weekday.
        RecyclerView strip = shown(day.getSupportFragmentManager(), ActivityStatisticsFragment.class)
                .getView().findViewById(R.id.rcv_last_seven_goals);
        // The strip is not attached to a window, so it is measured with unspecified specs and laid
        // out by hand. Without this the RecyclerView has no children and getChildAt would return
        // null.
        strip.measure(0, 0);
        strip.layout(0, 0, 1080, 400);
        // After layout, the last child is the right-hand tile. Its label is compared with the US
        // three-letter weekday, such as Tue.
        TextView todayTile = strip.getChildAt(strip.getChildCount() - 1).findViewById(R.id.tv_day);
        assertEquals(new SimpleDateFormat("EEE", Locale.US).format(new Date()), todayTile.getText().toString());
    }

    @Test
    public void touchingAHalfHourBarShowsItsTimeAndSteps() throws Exception {
        // 48 slots of 30 minutes cover a day. Only slot 17 holds steps, which starts 17 × 30 = 510
        // minutes after midnight, so it covers 08:30 to 09:00.
        Integer[] slots = new Integer[48];
        Arrays.fill(slots, 0);
        slots[17] = 420;
        TimingStepsEntity timing = new TimingStepsEntity();
        timing.setDate(new Date());
        // setSteps takes text, so the slot list is stored as JSON produced by the app's JsonUtils.
        timing.setSteps(JsonUtils.toJson(Arrays.asList(slots)));
        new TimingStepsRepository().insert(timing);
        BandDataStatisticsActivity day = Robolectric.buildActivity(BandDataStatisticsActivity.class,
                BandDataStatisticsActivity.buildDateIntent(RuntimeEnvironment.getApplication(), new Date(), 2, false)).setup().get();
        // The timing row is inserted before the screen is built, so the day chart loads it
        // together with the day totals.
        idle();
        View page = shown(day.getSupportFragmentManager(), ActivityStatisticsFragment.class).getView();
        SimpleBarChart chart = page.findViewById(R.id.steps_chart);
        // The chart gets a fixed 1080×600 size and is drawn to an off-screen bitmap before its bar
        // areas are read, so the rectangles match that size.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 600);
        chart.draw(new Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888)));
        // cursorRects is a private field of BaseGridChart and is read by reflection. Renaming that
        // field makes this test fail with NoSuchFieldException.
        Field rects = BaseGridChart.class.getDeclaredField("cursorRects");
        rects.setAccessible(true);
        // Index 17 of the rectangle list is taken as slot 17's bar. The touch uses its horizontal
        // centre and y = 300, the middle of the 600-pixel height.
        float x = ((List<RectF>) rects.get(chart)).get(17).centerX();
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is the only event sent; the asserts below expect it alone to switch
        // the page to that bar.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 300, 0));

        // The expected label follows the device's 12- or 24-hour setting, read through the same
        // helper the app uses. This gives 08:30-09:00 or 8:30 AM-9:00 AM.
        String pattern = TimeFormatSettings.isTwelveHourFormat(day) ? "h:mm a" : "HH:mm";
        Date start = DateUtils.addMinutes(DateUtils.getStartOfDay(new Date()), 17 * 30);
        assertEquals(DateUtils.format(start, pattern) + "-" + DateUtils.format(DateUtils.addMinutes(start, 30), pattern),
                ((TextView) page.findViewById(R.id.tv_date)).getText().toString());
        // The step field now shows the touched slot's 420, not the day total of 8000.
        assertEquals("420", ((TextView) page.findViewById(R.id.tv_steps_value)).getText().toString());
    }

    @Test
    public void dayTabShowsItsOwnCaloriesAndActiveMinutesNotTheWorkouts() {
        // The detail screen hosts the day, week and month pages behind tabs and opens on the day
        // page for today.
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                ActivityDetailActivity.createIntent(RuntimeEnvironment.getApplication(), new Date(), 2, false)).setup().get();
        idle();
        View page = shown(detail.getSupportFragmentManager(), ActivityDayStatisticsFragment.class).getView();
        // storeDay sets only steps, distance and calories, so the expected active minutes are
        // taken from whatever time the saved row holds rather than from a literal.
        long minutes = ActivityRepository.getInstance().findByDate(new Date()).getTime();
        // 312 is the calorie count saved in setUp.
        assertEquals("312", ((TextView) page.findViewById(R.id.tv_kcal_value)).getText().toString());
        assertEquals(String.valueOf(minutes), ((TextView) page.findViewById(R.id.tv_duration_value)).getText().toString());
        // The workouts card keeps its own totals: none today.
        View workouts = page.findViewById(R.id.included_workouts_records);
        // The workouts card reuses the kcal view id, so it is searched from the card's own root.
        // With no workouts today it shows the data_blank string.
        assertEquals(detail.getString(R.string.data_blank), ((TextView) workouts.findViewById(R.id.tv_kcal_value)).getText().toString());
    }

    @Test
    public void dayWeekAndMonthTabsAverageTheDaysWithSteps() {
        Date yesterday = DateUtils.addDays(new Date(), -1);
        // With yesterday at 6000, averaging the days with steps gives (8000 + 6000) / 2 = 7000
        // when both days fall in the same range.
        storeDay(-1, 6000, 4500, 240);
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                ActivityDetailActivity.createIntent(RuntimeEnvironment.getApplication(), new Date(), 2, false)).setup().get();
        idle();
        assertEquals("8000", steps(detail, ActivityDayStatisticsFragment.class));

        TabLayout tabs = detail.findViewById(R.id.tab_steps_bar);
        // Tab 1 is the week page, and idling lets it load before it is read.
        tabs.selectTab(tabs.getTabAt(1));
        idle();
        // When today is the first day of its week, yesterday falls in the previous week, so only
        // today's 8000 counts.
        String week = DateUtils.isSameWeek(yesterday, new Date()) ? "7000" : "8000";
        assertEquals(week, steps(detail, ActivityWeekStatisticsFragment.class));
        // Today's steps stand under today's weekday label.
        ActivityWeekStatisticsFragment weekPage = shown(detail.getSupportFragmentManager(), ActivityWeekStatisticsFragment.class);
        // The week values are read straight from the page's view model. indexOf(8000f) finds
        // today's bar, because yesterday holds 6000, and the label at the same index must be
        // today's weekday.
        List<Float> bars = weekPage.viewModel.chartValues.getValue();
        List<String> labels = SleepDataUtil.getWeekLabelList(detail);
        assertEquals(new SimpleDateFormat("EEE", Locale.US).format(new Date()), labels.get(bars.indexOf(8000f)));
        tabs.selectTab(tabs.getTabAt(2));
        idle();
        // The same rule applies to months: across a month boundary yesterday's 6000 drops out and
        // 8000 remains.
        String month = DateUtils.isSameMonth(yesterday, new Date()) ? "7000" : "8000";
        assertEquals(month, steps(detail, ActivityMonthStatisticsFragment.class));
    }
}
