/*
 * Robolectric tests of the sleep screens. They hand synthetic ring data to the app's sync
 * listeners, then read the views shown by MainActivity and the detail activities. syncNight builds
 * one night starting at 00:30, plus that day's timed heart rate, HRV, SpO2 and skin temperature.
 * The GoMore tests instead call SleepListener's list, details and info callbacks in the order the
 * ring answers. page and resumed find the resumed pager page or fragment, text reads a TextView
 * inside an optional card, and ribbons counts the stage chart's shaded paths. setUp empties the
 * sleep and temperature tables and resets units and GoMore support before each test.
 */
package com.dravelio.ring.health.sleep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryTempInfo;
import com.crrepa.ble.conn.bean.CRPSleepDetailsInfo;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.lib.chartwidgets.gridchart.GapColorsRibbonChart;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.common.component.chart.CrpPieChart;
import com.dravelio.ring.health.BandDataAdapter;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.dravelio.ring.user.setting.OtherSettingViewModel;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.data.store.TemperatureUtil;
import app.db.DaoSessionHolder;
import app.device.events.BloodOxygenListener;
import app.device.events.HeartRateListener;
import app.device.events.HrvListener;
import app.device.events.SleepListener;
import app.device.events.TemperatureChangeListener;
import app.device.settings.GoMoreSettings;
import app.device.settings.TemperatureSettings;
import app.util2.DateUtils;

/**
 * The sleep tab's day, week and month pages, the sleep detail from the Today
 * card, the sleep heart-rate patterns page, skin temperature.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepStatisticsTest {
    /**
     * One hour in milliseconds, used to build GoMore sleep start and end times.
     */
    private static final long HOUR = 3600_000L;
    /**
     * These fields are set when JUnit builds the instance for each test. The week and month
     * expectations therefore depend on whether yesterday shares today's week or month at run time.
     */
    private final Date today = new Date();
    private final Date yesterday = DateUtils.addDays(today, -1);

    /**
     * Runs every task queued on the main looper, so posted LiveData values, fragment transactions
     * and navigation land before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // Only the sleep and timed-temperature tables are emptied, so each test's nights and
        // monthly temperature average come from its own syncs.
        DaoSessionHolder.getInstance().getSession().getSleepEntityDao().deleteAll();
        DaoSessionHolder.getInstance().getSession().getTimingTemperatureEntityDao().deleteAll();
        // System 0 gives the Celsius display that the temperature test expects before it switches
        // to Fahrenheit.
        TemperatureSettings.setTemperatureSystem(0);
        // Off selects the per-day sync path that syncNight uses; the GoMore tests turn support on
        // themselves.
        GoMoreSettings.setGoMoreSupported(false);
    }

    /**
     * A night from 00:30 as the ring reports it (light, deep, REM, light until the wake-up minute),
     * with that day's timed heart rate, HRV, SpO2 and skin temperature, handed to the app's sync
     * listeners. The app files a night synced after 20:00 under the next day, so the ring's day is
     * picked for the night to land on daysAgo.
     */
    private static void syncNight(int daysAgo, int deep, int wakeUp, int heartRate, float temperature) {
        // Only the sleep's history day is shifted. Run at 21:00, syncNight(0, ...) hands over the
        // ring's day 1, which the app files under today. The timed readings below keep daysAgo
        // unshifted.
        int shift = DateUtils.getHour(new Date()) >= 20 ? 1 : 0;
        CRPSleepInfo night = new CRPSleepInfo();
        // Sleep starts at minute 30, so a wakeUp of 420 gives 390 minutes, which is 6 h 30.
        night.setTotalTime(wakeUp - 30);
        night.setDeepTime(deep);
        // Light is what deep and the 80 REM minutes leave: 390 - 100 - 80 = 210 for last night.
        // This matches the two light stretches below, 90 + (420 - 200 - 100).
        night.setLightTime(wakeUp - 30 - deep - 80);
        night.setRemTime(80);
        // Each stretch gives its stage, its start minute, its end minute and its length. The
        // stretches follow on from one another, so their lengths sum to the total: 90 + deep + 80
        // + (wakeUp - 200 - deep) = wakeUp - 30.
        night.setDetails(Arrays.asList(new CRPSleepInfo.DetailBean(1, 30, 120, 90),
                new CRPSleepInfo.DetailBean(2, 120, 120 + deep, deep),
                new CRPSleepInfo.DetailBean(3, 120 + deep, 200 + deep, 80),
                new CRPSleepInfo.DetailBean(1, 200 + deep, wakeUp, wakeUp - 200 - deep)));
        new SleepListener().onHistorySleepChange(CRPHistoryDay.getInstance(daysAgo + shift), night);

        CRPHistoryDay day = CRPHistoryDay.getInstance(daysAgo);
        CRPHeartRateInfo heartRates = new CRPHeartRateInfo();
        heartRates.setHistoryDay(day);
        // The half-hour slots alternate 3 below and 3 above heartRate, so their average is
        // heartRate itself: 58 for last night (55 and 61).
        heartRates.setHrList(perSlot(48, i -> i % 2 == 0 ? heartRate - 3 : heartRate + 3));
        new HeartRateListener().onTimingHeartRate(heartRates);
        CRPTimingHrvInfo hrv = new CRPTimingHrvInfo();
        hrv.setHistoryDay(day);
        hrv.setHrvList(perSlot(48, i -> 45));
        new HrvListener().onTimingHrv(hrv);
        CRPTimingBloodOxygenInfo bloodOxygen = new CRPTimingBloodOxygenInfo();
        bloodOxygen.setHistoryDay(day);
        // 24 SpO2 slots at 97 give the 97% that the blood-oxygen card shows.
        bloodOxygen.setList(perSlot(24, i -> 97));
        new BloodOxygenListener().onTimingBloodOxygen(bloodOxygen);
        TemperatureChangeListener temperatures = new TemperatureChangeListener();
        temperatures.onTimingState(true);
        CRPHistoryTempInfo skin = new CRPHistoryTempInfo();
        skin.setHistoryDay(day);
        List<Float> slots = new ArrayList<>();
        // 288 slots of five minutes fill the day. All hold one temperature, so the daily average
        // is that temperature.
        for (int i = 0; i < 288; i++) slots.add(temperature);
        skin.setTempList(slots);
        temperatures.onHistoryTempChange(skin);
        idle();
    }

    /**
     * Builds a list of size values, each the operator applied to its index.
     */
    private static List<Integer> perSlot(int size, java.util.function.IntUnaryOperator value) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < size; i++) list.add(value.applyAsInt(i));
        return list;
    }

    /** Last night: 6 h 30 asleep (deep 100, light 210, REM 80 min); the night before: 6 h. */
    private void syncTwoNights() {
        syncNight(0, 100, 420, 58, 36.9f);
        // Night 1 wakes at 06:30 with 60 deep minutes, making 360 minutes in all with 220 light.
        // Its 36.5 and last night's 36.9 average 36.7 °C.
        syncNight(1, 60, 390, 64, 36.5f);
    }

    private static ActivityController<MainActivity> openSleepTab() {
        // setup creates, starts and resumes the activity. Idling before the tab switch lets the
        // Today screen finish its start-up work, and the idle after selecting the item completes
        // the move to the sleep destination.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ((BottomNavigationView) main.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_sleep);
        idle();
        return main;
    }

    /** The created page of the pager of this type showing date (same day, week or month). */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(MainActivity main, Class<? extends Fragment> pager, Class<T> type, int field, Date date) {
        // Searches the top-level fragments for the pager, then its child fragments for the page.
        // ViewPager2 keeps neighbouring pages created, so only a resumed page with a view is the
        // one on screen.
        for (Fragment p : main.getSupportFragmentManager().getFragments()) {
            if (!pager.isInstance(p)) continue;
            for (Fragment f : p.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && f.isResumed()) {
                    // The day page has its own getDate; week and month pages are read through
                    // BaseSleepStatisticsFragment.
                    Date shown = f instanceof SleepDayStatisticsFragment ? ((SleepDayStatisticsFragment) f).getDate()
                            : ((BaseSleepStatisticsFragment) f).getDate();
                    // field 0 compares days, 1 compares weeks and any other value compares months,
                    // so week and month pages match any date inside their span.
                    if (field == 0 ? DateUtils.isSameDay(shown, date)
                            : field == 1 ? DateUtils.isSameWeek(shown, date) : DateUtils.isSameMonth(shown, date)) {
                        return (T) f;
                    }
                }
            }
        }
        // Failing here names the date, instead of leaving a null view to fail later.
        throw new AssertionError("no page for " + date);
    }

    private static String text(View root, int card, int id) {
        // card 0 searches the whole page. Any other id confines the search to that card, which is
        // how one value id is read separately in the heart-rate and HRV cards.
        View in = card == 0 ? root : root.findViewById(card);
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    @Test
    public void dayPageShowsTheNightWithItsCardsAndTemperatureInBothUnits() {
        syncTwoNights();
        MainActivity main = openSleepTab().get();
        View day = page(main, SleepDayPagerFragment.class, SleepDayStatisticsFragment.class, 0, today).getView();

        assertEquals("6", text(day, R.id.included, R.id.tv_sleep_time_hour));
        assertEquals("30", text(day, R.id.included, R.id.tv_sleep_time_minute));
        // 12:30 AM is minute 30 and 7:00 AM is wakeUp 420, both placed into the page's localized
        // strings.
        assertEquals(main.getString(R.string.sleep_fail_asleep, "12:30 AM"), text(day, 0, R.id.tv_fall_asleep_time));
        assertEquals(main.getString(R.string.sleep_wake_up, "7:00 AM"), text(day, 0, R.id.tv_wake_up_time));
        // Deep 100, light 210 and REM 80 of 390 minutes: 25%, 53%, the rest 22%.
        assertEquals("25", text(day, R.id.sleep_ratio, R.id.tv_restful_percent));
        assertEquals("53", text(day, R.id.sleep_ratio, R.id.tv_light_percent));
        assertEquals("22", text(day, R.id.sleep_ratio, R.id.tv_rem_percent));
        assertEquals("97", text(day, R.id.sleep_quality, R.id.tv_quality_value));
        assertEquals("58", text(day, R.id.sleep_heart_rate, R.id.tv_sleep_average_hr));
        // The HRV value sits under the same id as the heart-rate value; only the card id tells
        // them apart.
        assertEquals("45", text(day, R.id.sleep_hrv, R.id.tv_sleep_average_hr));
        assertEquals("97%", text(day, R.id.sleep_blood_oxygen, R.id.tv_sleep_average_bo));
        // The heart-rate tips lead to the sleep heart-rate patterns page.
        day.findViewById(R.id.sleep_heart_rate).findViewById(R.id.view_tips).performClick();
        // The tips open a dialog, which is Robolectric's latest dialog. Its learn-more link starts
        // the patterns activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_learn_more).performClick();
        // The started intent is only recorded, not run, so the activity is built from it to check
        // its title.
        Intent patterns = shadowOf(main).getNextStartedActivity();
        assertEquals(SleepHRPatternsActivity.class.getName(), patterns.getComponent().getClassName());
        SleepHRPatternsActivity info = Robolectric.buildActivity(SleepHRPatternsActivity.class, patterns).setup().get();
        assertEquals(main.getString(R.string.sleep_heart_rate_patterns), text(info.findViewById(R.id.bar_title), 0, R.id.tv_title));

        // Skin temperature: last night against the month's average of both nights (36.7 °C).
        View temperature = day.findViewById(R.id.sleep_temperature);
        assertEquals(View.VISIBLE, temperature.getVisibility());
        // 36.9 against the 36.7 average of the month's two nights gives +0.20, shown with a sign
        // and two decimals.
        assertEquals("+0.20", text(temperature, 0, R.id.tv_sleep_average_temperature));
        assertEquals(main.getString(R.string.celsius_unit), text(temperature, 0, R.id.tv_temp_unit));
        // °F chosen in Settings → units.
        new OtherSettingViewModel(main.getApplication()).setTempUnitFormat(1, main.getString(R.string.fahrenheit_unit));
        idle();
        // A difference converts by 1.8 alone, with no 32 offset: 0.20 × 1.8 = 0.36.
        assertEquals("+0.36", text(temperature, 0, R.id.tv_sleep_average_temperature));
        assertEquals(main.getString(R.string.fahrenheit_unit), text(temperature, 0, R.id.tv_temp_unit));

        // The date title opens the sleep calendar.
        resumed(main.getSupportFragmentManager().getFragments(), HomeSleepDetailFragment.class).getView().findViewById(R.id.tv_title_date).performClick();
        // The title date belongs to HomeSleepDetailFragment, which resumed finds by searching
        // through child fragments. The click's intent is read here.
        Intent calendar = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseCalendarHistoryActivity.class.getName(), calendar.getComponent().getClassName());
        assertEquals(5, calendar.getIntExtra("extra_band_data_type", 0));
    }

    /** The legend's mark of each stage, its pie slice and its row of the stage chart share one colour. */
    @Test
    public void legendPieAndStageChartShowEachStageInOneColour() {
        syncTwoNights();
        View day = page(openSleepTab().get(), SleepDayPagerFragment.class, SleepDayStatisticsFragment.class, 0, today).getView();
        // The pie's first data set, whose slice colours are compared by index.
        PieDataSet pie = ((CrpPieChart) day.findViewById(R.id.pc_sleep_ratio)).getData().getDataSetByIndex(0);
        // The chart's rows from the top: awake, REM, light, deep; the pie's slices: deep, light, REM.
        int[] chart = ((GapColorsRibbonChart) day.findViewById(R.id.colorsRibbonChart)).getRibbonColors();
        int[] marks = {R.id.iv_deep_sleep, R.id.iv_light_sleep, R.id.iv_eye_movement};
        for (int stage = 0; stage < 3; stage++) {
            assertEquals(mark(day, marks[stage]), pie.getColor(stage));
            // 3 - stage turns the pie's deep, light, REM order into chart rows 3, 2 and 1.
            assertEquals(mark(day, marks[stage]), chart[3 - stage]);
        }
        assertEquals(mark(day, R.id.iv_awake), chart[0]);
    }

    private static int mark(View day, int id) {
        // Reads the legend mark's fill colour from its GradientDrawable inside the included
        // summary layout.
        return ((GradientDrawable) ((ImageView) day.findViewById(R.id.included).findViewById(id)).getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void weekAndMonthPagesAverageBothNights() {
        syncTwoNights();
        // The days before had no sleep: the sync stores an empty row for each, which is no night.
        for (int daysAgo = 2; daysAgo < 7; daysAgo++) {
            new SleepListener().onHistorySleepChange(CRPHistoryDay.getInstance(daysAgo), new CRPSleepInfo());
        }
        MainActivity main = openSleepTab().get();
        TabLayout tabs = main.findViewById(R.id.tab_sleep_bar);
        // Tab 1 is the week view and tab 2 the month view. Each switch needs an idle before its
        // pages exist.
        tabs.selectTab(tabs.getTabAt(1));
        idle();
        View week = page(main, SleepWeekPagerFragment.class, SleepWeekStatisticsFragment.class, 1, today).getView();
        // (390 + 360) / 2 = 6 h 15; a week or month that began today holds last night alone.
        boolean sameWeek = DateUtils.isSameWeek(yesterday, today);
        assertEquals(sameWeek ? "15" : "30", text(week, R.id.included, R.id.tv_sleep_time_minute));
        assertEquals("6", text(week, R.id.included, R.id.tv_sleep_time_hour));
        // One page a week: the nights' week (or two) and no second page for this week.
        Fragment weeks = resumed(main.getSupportFragmentManager().getFragments(), SleepWeekPagerFragment.class);
        androidx.viewpager2.widget.ViewPager2 pager = weeks.getView().findViewById(R.id.vp_statistics_content);
        // The empty rows of two to six days ago add no pages. The count depends on yesterday
        // alone: one page when both nights share this week, two when yesterday's week came before.
        assertEquals(sameWeek ? 1 : 2, pager.getAdapter().getItemCount());

        tabs.selectTab(tabs.getTabAt(2));
        idle();
        View month = page(main, SleepMonthPagerFragment.class, SleepMonthStatisticsFragment.class, 2, today).getView();
        // The month page follows the week page's rule: 6 h 15 when both nights share the month, 6
        // h 30 when today opened a new month.
        assertEquals(DateUtils.isSameMonth(yesterday, today) ? "15" : "30", text(month, R.id.included, R.id.tv_sleep_time_minute));
    }

    @Test
    public void partlySyncedDayAveragesTheTemperaturesItHas() {
        // syncNight has already stored today's full 288 slots; the shorter list below arrives for
        // the same day.
        syncNight(0, 100, 420, 58, 36.9f);
        // Today's skin temperature has come in up to 05:00 only, before the 07:00 wake-up.
        CRPHistoryTempInfo skin = new CRPHistoryTempInfo();
        skin.setHistoryDay(CRPHistoryDay.TODAY);
        List<Float> slots = new ArrayList<>();
        // 60 five-minute slots reach 05:00. Averaging over the slots present keeps 36.9, whereas
        // spreading them over all 288 would give 60 × 36.9 / 288 ≈ 7.69.
        for (int i = 0; i < 60; i++) slots.add(36.9f);
        skin.setTempList(slots);
        new TemperatureChangeListener().onHistoryTempChange(skin);
        idle();
        // The 0.01 °C tolerance covers float averaging.
        assertEquals(36.9f, TemperatureUtil.getDailyAverageTemp(today), 0.01f);
    }

    @Test
    public void weekTabShowsTheWeekOfTheDayShown() {
        // A GoMore night that ended eight days ago, so in an earlier week than today's.
        GoMoreSettings.setGoMoreSupported(true);
        // The end is 07:00 eight days back. Eight days always falls in a week before today's,
        // whatever weekday today is.
        Date end = DateUtils.atMinuteOfDay(DateUtils.addDays(today, -8), 7 * 60);
        // The start is 23:00 nine days back, eight hours before the end.
        Date start = new Date(end.getTime() - 8 * HOUR);
        SleepListener sync = new SleepListener();
        // GoMore sync order: first the list of sleep start times, then each sleep's details, then
        // its stages.
        sync.onHistorySleepListChange(Arrays.asList(start.getTime()));
        sync.onSleepDetails(new CRPSleepDetailsInfo(start, end, CRPSleepDetailsInfo.SleepType.NIGHT_SLEEP));
        CRPSleepInfo night = new CRPSleepInfo();
        night.setTotalTime(480);
        night.setDeepTime(120);
        night.setLightTime(360);
        // Stages in minutes of the day: light from 23:00 to 01:00 (120), deep from 01:00 to 03:00
        // (120), then light to 07:00 (240). That makes 480 minutes, the 8 h the week page must
        // show.
        night.setDetails(Arrays.asList(new CRPSleepInfo.DetailBean(1, 23 * 60, 60, 120),
                new CRPSleepInfo.DetailBean(2, 60, 180, 120), new CRPSleepInfo.DetailBean(1, 180, 420, 240)));
        sync.onSleepInfo(night);

        MainActivity main = openSleepTab().get();
        // The day pages start on that night's day; the user is on it when switching to the week tab.
        Fragment days = resumed(main.getSupportFragmentManager().getFragments(), SleepDayPagerFragment.class);
        ((androidx.viewpager2.widget.ViewPager2) days.getView().findViewById(R.id.vp_statistics_content)).setCurrentItem(0, false);
        // Item 0 is the earliest day page, the night's day. Passing false skips the scroll
        // animation, so this idle settles the pager at once.
        idle();
        TabLayout tabs = main.findViewById(R.id.tab_sleep_bar);
        tabs.selectTab(tabs.getTabAt(1));
        idle();
        // The week page is matched against end, so the week tab must follow the day being shown
        // rather than today.
        View week = page(main, SleepWeekPagerFragment.class, SleepWeekStatisticsFragment.class, 1, end).getView();
        assertEquals("8", text(week, R.id.included, R.id.tv_sleep_time_hour));
    }

    @Test
    public void dayWithoutSleepShowsNoData() {
        MainActivity main = openSleepTab().get();
        View day = page(main, SleepDayPagerFragment.class, SleepDayStatisticsFragment.class, 0, today).getView();
        String blank = main.getString(R.string.data_blank);
        // Nothing was synced and setUp cleared the sleep table, so data_blank fills both the
        // quality value and the fall-asleep time.
        assertEquals(blank, text(day, R.id.sleep_quality, R.id.tv_quality_value));
        assertEquals(main.getString(R.string.sleep_fail_asleep, blank), text(day, 0, R.id.tv_fall_asleep_time));
        // An empty night draws no shaded stage paths.
        assertEquals(0, ribbons(day.findViewById(R.id.colorsRibbonChart)));
        assertEquals(View.VISIBLE, day.findViewById(R.id.sleep_ratio).findViewById(R.id.tv_restful_percent_no_data).getVisibility());
    }

    @Test
    public void dayFiguresOfTheNightBeforeAreNotKeptForADayWithoutSleep() {
        syncNight(1, 60, 390, 64, 36.5f);
        // The view model is used directly, without a screen; its LiveData values are read after
        // each load and idle.
        SleepDayViewModel model = new SleepDayViewModel(RuntimeEnvironment.getApplication());
        model.getSleepStatisticsData(yesterday);
        idle();
        // syncNight's night 1 lands on yesterday: 390 - 30 = 360 minutes.
        assertEquals(360, (int) model.getTotalSleepTime().getValue());
        model.getSleepStatisticsData(today);
        idle();
        assertEquals(0, (int) model.getLongSleepTimeLiveData().getValue());
        // Both totals drop to 0 for today, which has no night after setUp's delete. Values from
        // the previous date must not linger.
        assertEquals(0, (int) model.getTotalSleepTime().getValue());
    }

    @Test
    public void napAfterAGoMoreNightIsKeptBesideIt() {
        GoMoreSettings.setGoMoreSupported(true);
        Date start = DateUtils.addDays(DateUtils.startOfDay(today), -1);
        // Offsets count from midnight starting yesterday. 23:00 yesterday to 06:00 today is the 7
        // h night, and the nap runs from 13:00 to 13:40 today.
        Date nightStart = new Date(start.getTime() + 23 * HOUR);
        Date nightEnd = new Date(start.getTime() + 30 * HOUR);
        Date napStart = new Date(start.getTime() + 37 * HOUR);
        Date napEnd = new Date(napStart.getTime() + 40 * 60_000L);
        // The ring lists both sleeps; the app walks them from the last, asking for details then
        // the night's stages.
        SleepListener sync = new SleepListener();
        sync.onHistorySleepListChange(Arrays.asList(napStart.getTime(), nightStart.getTime()));
        sync.onSleepDetails(new CRPSleepDetailsInfo(nightStart, nightEnd, CRPSleepDetailsInfo.SleepType.NIGHT_SLEEP));
        CRPSleepInfo night = new CRPSleepInfo();
        night.setTotalTime(420);
        night.setDeepTime(100);
        night.setLightTime(240);
        night.setRemTime(80);
        night.setDetails(Arrays.asList(new CRPSleepInfo.DetailBean(1, 23 * 60, 60, 120),
                new CRPSleepInfo.DetailBean(2, 60, 160, 100), new CRPSleepInfo.DetailBean(3, 160, 240, 80),
                new CRPSleepInfo.DetailBean(1, 240, 360, 120)));
        sync.onSleepInfo(night);
        // The nap gets details only, with no stage info call. It must be kept as a nap beside the
        // night rather than replacing it.
        sync.onSleepDetails(new CRPSleepDetailsInfo(napStart, napEnd, CRPSleepDetailsInfo.SleepType.SHORT_NAP));

        MainActivity main = openSleepTab().get();
        View day = page(main, SleepDayPagerFragment.class, SleepDayStatisticsFragment.class, 0, nightEnd).getView();
        // The night's 420 minutes plus the 40-minute nap make 460, shown as 7 h 40. The nap's own
        // 40 minutes appear separately.
        assertEquals("7", text(day, R.id.included, R.id.tv_sleep_time_hour));
        assertEquals("40", text(day, R.id.included, R.id.tv_sleep_time_minute));
        assertEquals("40", text(day, R.id.included, R.id.tv_nap_minute));
        // The fall-asleep time comes from the night's start at 23:00, not from the nap's.
        assertEquals(main.getString(R.string.sleep_fail_asleep, "11:00 PM"), text(day, 0, R.id.tv_fall_asleep_time));
    }

    @Test
    public void goMoreNightSyncedAgainAfterItGrewIsKeptOnce() {
        GoMoreSettings.setGoMoreSupported(true);
        // The night starts at 23:00 on the evening before today.
        Date nightStart = new Date(DateUtils.startOfDay(today).getTime() - HOUR);
        // The ring lists the night while it runs (to 06:30), then again once it ended at 07:00.
        for (int wakeUp : new int[]{390, 420}) {
            // A new listener for each pass, as two separate syncs.
            SleepListener sync = new SleepListener();
            sync.onHistorySleepListChange(Arrays.asList(nightStart.getTime()));
            // Each pass ends wakeUp + 60 minutes after 23:00: 06:30 first, then 07:00. The totals
            // are 450, then 480.
            sync.onSleepDetails(new CRPSleepDetailsInfo(nightStart, new Date(nightStart.getTime() + (wakeUp + 60) * 60_000L),
                    CRPSleepDetailsInfo.SleepType.NIGHT_SLEEP));
            CRPSleepInfo night = new CRPSleepInfo();
            night.setTotalTime(wakeUp + 60);
            night.setDeepTime(100);
            // Light is the first 120-minute stretch plus the last one, from minute 240 to wakeUp:
            // 300 for 420.
            night.setLightTime(wakeUp - 120);
            night.setRemTime(80);
            night.setDetails(Arrays.asList(new CRPSleepInfo.DetailBean(1, 23 * 60, 60, 120),
                    new CRPSleepInfo.DetailBean(2, 60, 160, 100), new CRPSleepInfo.DetailBean(3, 160, 240, 80),
                    new CRPSleepInfo.DetailBean(1, 240, wakeUp, wakeUp - 240)));
            sync.onSleepInfo(night);
        }
        Date nightEnd = new Date(nightStart.getTime() + 8 * HOUR);
        // One main sleep for the night's date means the second, longer sync must take the first's
        // place rather than add a row.
        assertEquals(1, app.repository.SleepDao.getInstance().queryMainSleep(nightEnd).size());
        View day = page(openSleepTab().get(), SleepDayPagerFragment.class, SleepDayStatisticsFragment.class, 0, nightEnd).getView();
        // 8 h 00 is the second pass's 480 minutes, so the row kept is the grown one.
        assertEquals("8", text(day, R.id.included, R.id.tv_sleep_time_hour));
        assertEquals("00", text(day, R.id.included, R.id.tv_sleep_time_minute));
    }

    /** The resumed fragment of this type among these fragments and their children. */
    private static Fragment resumed(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            // Depth-first search: a match at this level wins before its children are searched, and
            // null comes back when nothing matches.
            if (type.isInstance(f) && f.isResumed()) return f;
            // Fragments with no host are skipped, because their child manager can't be read before
            // they are attached.
            Fragment child = f.getHost() == null ? null : resumed(f.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** Stage ribbons drawn by the chart (the filled, shaded paths). */
    private static int ribbons(View chart) {
        // A Bitmap needs at least 1 × 1, so a chart not yet laid out is still drawn onto a
        // one-pixel canvas.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, chart.getWidth()), Math.max(1, chart.getHeight()), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        int count = 0;
        // ShadowCanvas records each drawn path with its paint. Ribbons are the paths whose paint
        // carries a shader, so plain lines and grid paths are not counted.
        for (int i = 0; i < shadow.getPathPaintHistoryCount(); i++) {
            if (shadow.getDrawnPathPaint(i).getShader() != null) count++;
        }
        return count;
    }

    @Test
    public void todaySleepCardOpensTheNightsStageRibbon() {
        syncTwoNights();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = main.findViewById(R.id.rcv_band_data);
        // The list is measured at exactly 1080 wide with unbounded height, then laid out 40000
        // pixels tall. That way every card is laid out and has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, 40000);
        idle();
        BandDataAdapter adapter = (BandDataAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            // The item whose type is 3 is clicked. The same 3 must come back as
            // extra_band_data_type, and the opened activity must hold SleepDetailFragment.
            if (adapter.getData().get(i).getType() == 3) {
                // Adapter positions count the header views, so the data index is offset by
                // getHeaderLayoutCount.
                list.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount()).itemView.performClick();
            }
        }
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(3, opened.getIntExtra("extra_band_data_type", 0));
        BandDataStatisticsActivity detail = Robolectric.buildActivity(BandDataStatisticsActivity.class, opened).setup().get();
        idle();
        // The detail activity builds its own fragments, and resumed finds the sleep page among
        // them.
        View page = resumed(detail.getSupportFragmentManager().getFragments(), SleepDetailFragment.class).getView();
        assertEquals("6", text(page, R.id.included, R.id.tv_sleep_time_hour));
        // These are the same 6 h and 25% deep as on the sleep tab's day page, from last night's
        // 390 minutes.
        assertEquals("25", text(page, R.id.sleep_ratio, R.id.tv_restful_percent));
        // Four stretches: light, deep, REM, light.
        assertEquals(4, ribbons(page.findViewById(R.id.colorsRibbonChart)));
    }
}
