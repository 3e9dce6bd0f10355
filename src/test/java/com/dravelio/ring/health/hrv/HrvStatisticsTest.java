/*
 * Checks the HRV statistics screen and the HRV measurement records under Robolectric, with data
 * written straight to the local database after its timed and single HRV tables are emptied.
 * storeDay turns 48 values into a timed entity and saves it for a day offset. shownAverage reads
 * the value label of the resumed page inside a pager fragment. Screens are built from their own
 * intents, and the main looper is idled before any view is read. storeDay and shownDayAverage are
 * public static and can be called from other test classes.
 */
package com.dravelio.ring.health.hrv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.bean.CRPHistoryHrvInfo;
import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.google.android.material.tabs.TabLayout;
import com.nova.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.data.store.HrvUtils;
import app.db.DaoSessionHolder;
import app.mapper.HrvChartData;
import app.repository.HrvRepository;

/** HRV statistics (day/week/month) and the single-measurement records. */
@RunWith(RobolectricTestRunner.class)
public class HrvStatisticsTest {
    /**
     * One hour in milliseconds, used to place readings before now.
     */
    private static final long HOUR = 3600_000L;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // Emptied before each test so that averages and the record list see only this test's rows.
        DaoSessionHolder.getInstance().getSession().getTimingHrvEntityDao().deleteAll();
        DaoSessionHolder.getInstance().getSession().getHrvEntityDao().deleteAll();
    }

    /** Today's timed HRV as the ring sends it: no readings in the first half, then 40 and 60 by turns. */
    private static void storeToday() {
        // Worked example: slots 24 to 47 alternate 40 on even and 60 on odd indexes, twelve of
        // each. The day average asserted below is therefore 50, which shows the zero slots are
        // left out.
        storeDay(0, 40, 60);
    }

    /** A day's timed HRV (0 today, -1 yesterday): no readings in the first half, then the two values by turns. */
    public static void storeDay(int offset, int even, int odd) {
        List<Integer> readings = new ArrayList<>();
        // Slots with i below 24 get 0; after that, even i gets the even value and odd i the odd
        // value.
        for (int i = 0; i < 48; i++) readings.add(i < 24 ? 0 : (i % 2 == 0 ? even : odd));
        CRPTimingHrvInfo info = new CRPTimingHrvInfo();
        // Only offset 0 maps to TODAY, and every other offset is tagged YESTERDAY. saveForOffset
        // still receives the raw offset.
        info.setHistoryDay(offset == 0 ? CRPHistoryDay.TODAY : CRPHistoryDay.YESTERDAY);
        info.setHrvList(readings);
        new HrvUtils().saveForOffset(offset, HrvChartData.toTimingHrvEntity(info));
    }

    public static String shownDayAverage(HrvStatisticsActivity activity) {
        return shownAverage(activity.dayFragment);
    }

    /**
     * Returns the value label of the first child fragment that is resumed and has a view, taken as
     * the page on screen. Throws AssertionError when none qualifies.
     */
    private static String shownAverage(Fragment pager) {
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null) {
                return ((TextView) f.getView().findViewById(R.id.tv_data_part_one_value)).getText().toString();
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void dayWeekAndMonthPagesShowTheAverageHrv() {
        storeToday();
        HrvStatisticsActivity activity = Robolectric.buildActivity(HrvStatisticsActivity.class,
                HrvStatisticsActivity.createIntent(RuntimeEnvironment.getApplication(), new Date(), false)).setup().get();
        idle();
        // Only today holds data, so the day, week and month averages all reduce to today's 50.
        assertEquals("50", shownAverage(activity.dayFragment));
        TabLayout tabs = activity.findViewById(R.id.tab_hrv_bar);
        tabs.selectTab(tabs.getTabAt(1));
        idle();
        assertEquals("50", shownAverage(activity.weekFragment));
        tabs.selectTab(tabs.getTabAt(2));
        idle();
        assertEquals("50", shownAverage(activity.monthFragment));
    }

    @Test
    public void recordsListNewestFirstAndOpensTheReading() {
        long now = System.currentTimeMillis();
        CRPHistoryHrvInfo older = new CRPHistoryHrvInfo();
        older.setHrv(35);
        older.setDate(new Date(now - 5 * HOUR));
        CRPHistoryHrvInfo newer = new CRPHistoryHrvInfo();
        newer.setHrv(52);
        newer.setDate(new Date(now - HOUR));
        // Imported older first. The list must still show 52 (one hour ago) before 35 (five hours
        // ago).
        new HrvRepository().importHistory(Arrays.asList(older, newer));

        HrvMeasureRecordsActivity records = Robolectric.buildActivity(HrvMeasureRecordsActivity.class,
                HrvMeasureRecordsActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        RecyclerView list = records.findViewById(R.id.rcv_records);
        // Measured and laid out by hand so that the RecyclerView creates its rows before they are
        // counted.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> values = new ArrayList<>();
        View newest = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView value = list.getChildAt(i).findViewById(R.id.tv_item_measure_data);
            if (value != null) {
                values.add(value.getText().toString());
                if (newest == null) newest = list.getChildAt(i);
            }
        }
        assertEquals(Arrays.asList("52", "35"), values);

        newest.performClick();
        Intent opened = shadowOf(records).getNextStartedActivity();
        // HRV readings open with band data type 10 and show their value in tv_hrv_value, not in
        // the value label the heart-rate screen uses.
        assertEquals(10, opened.getIntExtra("extra_band_data_type", 0));
        BandDataStatisticsActivity once = Robolectric.buildActivity(BandDataStatisticsActivity.class, opened).setup().get();
        idle();
        assertEquals("52", ((TextView) once.findViewById(R.id.tv_hrv_value)).getText().toString());
    }

    @Test
    public void singleReadingRecordIconOpensTheRecords() {
        BandDataStatisticsActivity once = Robolectric.buildActivity(BandDataStatisticsActivity.class,
                BandDataStatisticsActivity.buildIdIntent(RuntimeEnvironment.getApplication(), -1, 10, false)).setup().get();
        idle();
        once.findViewById(R.id.iv_record).performClick();
        assertEquals(HrvMeasureRecordsActivity.class.getName(),
                shadowOf(once).getNextStartedActivity().getComponent().getClassName());
    }
}
