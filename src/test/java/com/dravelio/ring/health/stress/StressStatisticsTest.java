/*
 * Robolectric tests that put stress readings into a cleared stress table through
 * StressRepository.importHistory, then open BandDataStatisticsActivity or
 * StressMeasureRecordsActivity. They check the value shown, the background drawable chosen for its
 * level, and the order of the records list. After an activity starts, each test runs the main
 * looper with idle() so posted work has finished before any view is read.
 */
package com.dravelio.ring.health.stress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;
import com.dravelio.ring.health.BandDataStatisticsActivity;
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

import app.db.DaoSessionHolder;
import app.repository.StressRepository;

/** The stress page (reading and its level background) and its records list. */
@RunWith(RobolectricTestRunner.class)
public class StressStatisticsTest {
    private static final long HOUR = 3600_000L;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds one history reading from a stress value and a timestamp, in the form importHistory
     * takes.
     */
    private static CRPHistoryStressInfo reading(int value, long time) {
        CRPHistoryStressInfo info = new CRPHistoryStressInfo();
        info.setStress(value);
        info.setDate(new Date(time));
        return info;
    }

    @Before
    public void setUp() {
        // The table is emptied before each test so one test's readings never reach another;
        // noReadingShowsBlank needs it empty.
        DaoSessionHolder.getInstance().getSession().getStressEntityDao().deleteAll();
    }

    /**
     * setup() takes the activity through create, start and resume. The idle() that follows flushes
     * anything the page posted to the main looper before views are read.
     */
    private static BandDataStatisticsActivity open(Intent intent) {
        BandDataStatisticsActivity page = Robolectric.buildActivity(BandDataStatisticsActivity.class, intent).setup().get();
        idle();
        return page;
    }

    @Test
    public void todayCardOpensTheLatestReadingOnItsLevelBackground() {
        long now = System.currentTimeMillis();
        // Two readings an hour apart: the card must show the later one, 45, not the earlier 20.
        new StressRepository().importHistory(Arrays.asList(reading(20, now - 2 * HOUR), reading(45, now - HOUR)));
        BandDataStatisticsActivity page = open(BandDataStatisticsActivity.buildIdIntent(RuntimeEnvironment.getApplication(), -1, 11, false));
        assertEquals("45", ((TextView) page.findViewById(R.id.tv_stress_value)).getText().toString());
        // With these readings a value of 45 gets the level 2 background; the records test below
        // checks that 70 gets level 3.
        assertEquals(R.drawable.stress_level_2_detail_bg,
                shadowOf(page.findViewById(R.id.ll_band_data_layout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void noReadingShowsBlank() {
        BandDataStatisticsActivity page = open(BandDataStatisticsActivity.buildIdIntent(RuntimeEnvironment.getApplication(), -1, 11, false));
        assertEquals(page.getString(R.string.data_blank), ((TextView) page.findViewById(R.id.tv_stress_value)).getText().toString());
    }

    @Test
    public void recordsListNewestFirstAndOpensTheChosenReading() {
        long now = System.currentTimeMillis();
        // The older reading is 26 hours back, more than a day, so the two readings are never on
        // the same calendar day.
        new StressRepository().importHistory(Arrays.asList(reading(70, now - 26 * HOUR), reading(33, now - HOUR)));
        StressMeasureRecordsActivity records = Robolectric.buildActivity(StressMeasureRecordsActivity.class,
                StressMeasureRecordsActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        RecyclerView list = records.findViewById(R.id.rcv_records);
        // The list has no bound rows until it is measured and laid out; a 1080 by 4000 area leaves
        // room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> values = new ArrayList<>();
        View oldest = null;
        // Rows without the value text are skipped. Because the list is newest first, the last
        // matching row is the oldest reading, 70.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView value = list.getChildAt(i).findViewById(R.id.tv_item_measure_data);
            if (value != null) {
                values.add(value.getText().toString());
                oldest = list.getChildAt(i);
            }
        }
        assertEquals(Arrays.asList("33", "70"), values);

        // The click only records the started intent; the detail page is then built from that
        // intent to check that it opens the chosen reading.
        oldest.performClick();
        BandDataStatisticsActivity page = open(shadowOf(records).getNextStartedActivity());
        assertEquals("70", ((TextView) page.findViewById(R.id.tv_stress_value)).getText().toString());
        assertEquals(R.drawable.stress_level_3_detail_bg,
                shadowOf(page.findViewById(R.id.ll_band_data_layout).getBackground()).getCreatedFromResId());
    }
}
