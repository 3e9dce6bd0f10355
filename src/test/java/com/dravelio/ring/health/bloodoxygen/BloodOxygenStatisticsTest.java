/*
 * Robolectric tests that import two blood-oxygen readings, 95 from four hours ago and 98 from one
 * hour ago, and check which one the statistics page shows. One test opens the page as the Today
 * card does and expects the latest reading. The other reads the records list, clicks its last row
 * and builds a statistics page from the intent that click started. Both read
 * tv_data_part_one_value after idling the main looper.
 */
package com.dravelio.ring.health.bloodoxygen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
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
import app.repository.BloodOxygenRepository;

/** The blood-oxygen page (latest or chosen reading) and its records list. */
@RunWith(RobolectricTestRunner.class)
public class BloodOxygenStatisticsTest {
    /**
     * One hour in milliseconds, used to place the readings relative to now.
     */
    private static final long HOUR = 3600_000L;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a device history reading with only its value and time set.
     */
    private static CRPHistoryBloodOxygenInfo reading(int value, long time) {
        CRPHistoryBloodOxygenInfo info = new CRPHistoryBloodOxygenInfo();
        info.setBo(value);
        info.setDate(new Date(time));
        return info;
    }

    @Before
    public void setUp() {
        // Cleared first, so only the two readings below exist.
        DaoSessionHolder.getInstance().getSession().getBloodOxygenEntityDao().deleteAll();
        long now = System.currentTimeMillis();
        // The older reading comes first in the imported list, so the newest-first order checked
        // later comes from the records screen, not from the input.
        new BloodOxygenRepository().importHistory(Arrays.asList(reading(95, now - 4 * HOUR), reading(98, now - HOUR)));
    }

    private static String value(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_data_part_one_value)).getText().toString();
    }

    @Test
    public void todayCardOpensTheLatestReading() {
        // An id of -1 with type 6 is passed; the expected value is the later reading, 98.
        BandDataStatisticsActivity page = Robolectric.buildActivity(BandDataStatisticsActivity.class,
                BandDataStatisticsActivity.buildIdIntent(RuntimeEnvironment.getApplication(), -1, 6, false)).setup().get();
        idle();
        assertEquals("98", value(page));
    }

    @Test
    public void recordsListNewestFirstAndOpensTheChosenReading() {
        BloodOxygenRecordsActivity records = Robolectric.buildActivity(BloodOxygenRecordsActivity.class,
                BloodOxygenRecordsActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        RecyclerView list = records.findViewById(R.id.rcv_records);
        // Laid out 4000 pixels tall by hand so that both rows are bound as children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> values = new ArrayList<>();
        View oldest = null;
        // Children without the measure value view are skipped. oldest ends on the last child that
        // has one.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView value = list.getChildAt(i).findViewById(R.id.tv_item_measure_data);
            if (value != null) {
                values.add(value.getText().toString());
                oldest = list.getChildAt(i);
            }
        }
        // Newest first: 98 from one hour ago above 95 from four hours ago.
        assertEquals(Arrays.asList("98", "95"), values);

        oldest.performClick();
        // The click only records an intent. The page is built from that intent to check which
        // reading it opens.
        Intent opened = shadowOf(records).getNextStartedActivity();
        BandDataStatisticsActivity page = Robolectric.buildActivity(BandDataStatisticsActivity.class, opened).setup().get();
        idle();
        assertEquals("95", value(page));
    }
}
