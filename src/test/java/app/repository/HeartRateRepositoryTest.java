/*
 * Tests heart rate and HRV history import, the timed heart-rate row for a day, its week and month
 * queries, and which alert limit counts as latest. The helpers hr and hrv build the ring library's
 * history beans from a value and a millisecond time. Imports are checked for repeats, zero values
 * and an out-of-range HRV. The timed row is inserted, found by day, updated and read back through
 * both a new repository and getInstance(). The week and month queries must stop before the first
 * day of the next period.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHrvInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import app.util2.DateUtils;

/** Heart rate and HRV history is imported once per reading; the timed day row is read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingApplication.class)
public class HeartRateRepositoryTest {

    /**
     * Builds one heart rate history reading at the given epoch-millisecond time.
     */
    private static CRPHistoryHeartRateInfo hr(int value, long time) {
        CRPHistoryHeartRateInfo info = new CRPHistoryHeartRateInfo();
        info.setHr(value);
        info.setDate(new Date(time));
        return info;
    }

    /**
     * Builds one HRV history reading at the given epoch-millisecond time.
     */
    private static CRPHistoryHrvInfo hrv(int value, long time) {
        CRPHistoryHrvInfo info = new CRPHistoryHrvInfo();
        info.setHrv(value);
        info.setDate(new Date(time));
        return info;
    }

    @Test
    public void historyImportSkipsDuplicatesAndInvalidValues() {
        long now = System.currentTimeMillis() - 60_000;
        HeartRateRepository heartRates = new HeartRateRepository();
        // The readings are 72 at now, 72 at 3,000 ms later, 0 at now, and 80 at 30,000 ms later.
        // The repeat 72 and the zero are expected to be dropped, leaving 72 and 80.
        heartRates.importHistory(Arrays.asList(hr(72, now), hr(72, now + 3_000), hr(0, now), hr(80, now + 30_000)));
        // Importing the 80 reading again must not add a row, so a second sync of the same history
        // is expected to leave the count at two.
        heartRates.importHistory(Arrays.asList(hr(80, now + 30_000)));
        assertEquals(2, heartRates.loadAll().size());
        assertEquals(80, (int) heartRates.getLatest().getHeartRate());

        HrvRepository hrvs = new HrvRepository();
        // The readings are 45 at now, 250 at 10,000 ms later, and 46 at 1,000 ms later. The test
        // expects two rows, and 46 as the latest even though 250 has the later time.
        hrvs.importHistory(Arrays.asList(hrv(45, now), hrv(250, now + 10_000), hrv(46, now + 1_000)));
        assertEquals(2, hrvs.loadRecent(new Date(), 10).size());
        assertEquals(46, (int) hrvs.getLatest().getHrv());
    }

    @Test
    public void timingHeartRateDayIsUpdatedInPlace() {
        Date today = new Date();
        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        TimingHeartRateEntity day = new TimingHeartRateEntity();
        day.setDate(today);
        day.setHeartRate("[60,62]");
        repository.insert(day);

        TimingHeartRateEntity stored = repository.findByDate(today);
        stored.setHeartRate("[60,62,70]");
        repository.update(stored);
        // One row for the week confirms that update changed the inserted row rather than adding
        // another.
        assertEquals(1, repository.queryWeek(today).size());
        // Reading through getInstance() instead of the local repository shows that both see the
        // same stored day.
        assertEquals("[60,62,70]", TimingHeartRateRepository.getInstance().queryDay(today).getHeartRate());
        // 2 * 24 * 3,600,000 = 172,800,000 ms back is a day with no row, so null is expected.
        assertNull(repository.findByDate(new Date(today.getTime() - 2 * 24L * 3600_000)));
    }

    @Test
    public void weekAndMonthLeaveOutTheNextPeriodsFirstDay() {
        Date today = new Date();
        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        // Adding one WEEK_OF_MONTH to the current week's start gives the first day of the next
        // week. Adding one MONTH to the month start gives the first day of the next month.
        Calendar nextWeek = DateUtils.getWeekStartCalendar(today);
        nextWeek.add(Calendar.WEEK_OF_MONTH, 1);
        Calendar nextMonth = DateUtils.getMonthStartCalendar(today);
        nextMonth.add(Calendar.MONTH, 1);
        for (Calendar start : Arrays.asList(nextWeek, nextMonth)) {
            TimingHeartRateEntity day = new TimingHeartRateEntity();
            day.setDate(start.getTime());
            day.setHeartRate("[60]");
            // One row is stored on each of those boundary days. They must not appear in this
            // week's or this month's results.
            repository.insert(day);
        }
        // Every returned day must fall strictly before the next week's start. An empty result also
        // passes this loop.
        for (TimingHeartRateEntity day : repository.queryWeek(today)) {
            assertTrue(day.getDate().before(nextWeek.getTime()));
        }
        // Every returned day must fall strictly before the next month's start.
        for (TimingHeartRateEntity day : repository.queryMonth(today)) {
            assertTrue(day.getDate().before(nextMonth.getTime()));
        }
    }

    /** The alert limit saved after the ring's own is the one used. */
    @Test
    public void latestAlertIsTheOneSavedLast() {
        HeartRateAlertRepository alerts = new HeartRateAlertRepository();
        HeartRateAlertEntity ring = new HeartRateAlertEntity();
        ring.setEnable(true);
        ring.setHr(150);
        // The 150 limit is saved first, then the 170. getLatest must return the one saved last.
        alerts.save(ring);
        HeartRateAlertEntity set = new HeartRateAlertEntity();
        set.setEnable(true);
        set.setHr(170);
        alerts.save(set);
        assertEquals(170, (int) alerts.getLatest().getHr());
    }
}
