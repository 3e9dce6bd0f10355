/*
 * Tests that importing blood oxygen and stress history drops repeat and zero readings, and that
 * saving a day's timed blood oxygen twice keeps one row. The helpers bo and stress build the ring
 * library's history beans from a value and a millisecond time. The tests run with RingApplication
 * and never call the database setup step themselves.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Blood oxygen and stress history is stored once per reading; a day's timed values are replaced. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingApplication.class)
public class BloodOxygenStressRepositoryTest {

    /**
     * Builds one blood oxygen history reading at the given epoch-millisecond time.
     */
    private static CRPHistoryBloodOxygenInfo bo(int value, long time) {
        CRPHistoryBloodOxygenInfo info = new CRPHistoryBloodOxygenInfo();
        info.setBo(value);
        info.setDate(new Date(time));
        return info;
    }

    /**
     * Builds one stress history reading at the given epoch-millisecond time.
     */
    private static CRPHistoryStressInfo stress(int value, long time) {
        CRPHistoryStressInfo info = new CRPHistoryStressInfo();
        info.setStress(value);
        info.setDate(new Date(time));
        return info;
    }

    @Test
    public void historyIsStoredOncePerReading() {
        // Starting a minute back keeps every reading, even now + 40,000 ms, at least 20 s before
        // the current time.
        long now = System.currentTimeMillis() - 60_000;
        BloodOxygenRepository bloodOxygen = new BloodOxygenRepository();
        // The readings are 97 at now, 97 at 4,999 ms later, and 95 at 20,000 ms later. Only two
        // are expected to be stored, so the second 97 counts as a repeat of the first.
        bloodOxygen.importHistory(Arrays.asList(bo(97, now), bo(97, now + 4_999), bo(95, now + 20_000)));
        assertEquals(2, bloodOxygen.loadRecent(new Date(), 10).size());
        // The latest reading is the 95 at now + 20,000 ms.
        assertEquals(95, (int) bloodOxygen.getLatest().getBloodOxygen());

        StressRepository stressRepository = new StressRepository();
        // The readings are 30 at now, 30 at 1,000 ms later, 0 at now, and 55 at 40,000 ms later.
        // The assertions below leave only the 30 and the 55, so both the repeat and the zero are
        // dropped.
        stressRepository.importHistory(Arrays.asList(stress(30, now), stress(30, now + 1_000), stress(0, now),
                stress(55, now + 40_000)));
        List<StressEntity> all = stressRepository.getAll();
        assertEquals(2, all.size());
        assertEquals(55, (int) stressRepository.getLatest().getStress());
        // all.get(1) holding the 30 shows that getAll lists the 55 first. getById takes an int, so
        // the Long id is narrowed with intValue().
        assertEquals(30, (int) stressRepository.getById(all.get(1).getId().intValue()).getStress());
    }

    @Test
    public void timingBloodOxygenReplacesTheDayRow() {
        Date today = new Date();
        TimingBloodOxygenRepository repository = new TimingBloodOxygenRepository();
        TimingBloodOxygenEntity first = new TimingBloodOxygenEntity();
        first.setDate(today);
        first.setBloodOxygenStr("[96]");
        repository.saveTimingBloodOxygen(first);
        TimingBloodOxygenEntity second = new TimingBloodOxygenEntity();
        second.setDate(today);
        second.setBloodOxygenStr("[96,98]");
        // The second entity has the same day and a longer string; it is expected to take over the
        // day's row instead of adding one.
        repository.saveTimingBloodOxygen(second);

        assertEquals("[96,98]", repository.queryTimingBloodOxygen(today).getBloodOxygenStr());
        // Both entities are expected to end up with the same id, meaning one row for the day.
        assertEquals(first.getId(), second.getId());
    }
}
