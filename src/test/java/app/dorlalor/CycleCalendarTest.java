/*
 * Saves cycle settings through CycleSettingsViewModel into the database that setUp opens, then
 * builds the calendar map with PhysiologicalCalendarViewModel and checks the scheme label of
 * chosen days. Map keys are dates written as yyyyMMdd. Schemes are the string resources for
 * period, fertile window and ovulation day. The reminder test saves with one ReminderViewModel and
 * reads back with a fresh one once the main looper has run.
 */
package app.dorlalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.haibin.calendarview.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import app.db.DatabaseInitializer;
import cycle.CycleGuideStatus;

/**
 * The cycle guide's settings lay out period, fertile window and ovulation day on the calendar, and
 * the reminder switches and time are kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CycleCalendarTest {

    @Before
    public void setUp() {
        // Each test starts with the database open, since the view models load and save through it.
        new DatabaseInitializer().initDatabase(RuntimeEnvironment.getApplication());
    }

    private static Date day(int year, int month, int dayOfMonth) {
        // GregorianCalendar counts months from 0, so month 1 becomes January.
        return new GregorianCalendar(year, month - 1, dayOfMonth).getTime();
    }

    @Test
    public void guideSettingsMarkTheCycleAcrossAMonthBoundary() {
        Context context = RuntimeEnvironment.getApplication();
        CycleSettingsViewModel settings = new CycleSettingsViewModel();
        settings.loadSettings();
        // Before any value is set, the settings count as incomplete.
        assertFalse(settings.isSettingComplete());
        settings.setLastDate(day(2025, 1, 27));
        settings.setCycleDays(28);
        settings.setMenstrualDays(5);
        // Last date, cycle length and period length together complete the settings.
        assertTrue(settings.isSettingComplete());
        settings.saveSettings();
        assertTrue(CycleGuideStatus.isGuideComplete());

        PhysiologicalCalendarViewModel calendar = new PhysiologicalCalendarViewModel();
        Calendar min = new Calendar();
        // Only the years are set on the bounds; 2024 to 2027 covers the recorded cycle and the
        // ones predicted after it.
        min.setYear(2024);
        Calendar max = new Calendar();
        max.setYear(2027);
        Map<String, Calendar> days = calendar.buildCalendarMap(context, min, max);
        assertNotNull(days);
        String period = context.getString(com.nova.ring.R.string.physiological_menstruation_title);
        String fertile = context.getString(com.nova.ring.R.string.physiological_ovulation_title);
        String ovulation = context.getString(com.nova.ring.R.string.physiological_ovulation_day_title);
        // A period of 5 days from 27 January runs from 27 to 31 January.
        assertEquals(period, days.get("20250127").getScheme());
        assertEquals(period, days.get("20250131").getScheme());
        // 5 February is 9 days into the cycle and lies in the fertile window.
        assertEquals(fertile, days.get("20250205").getScheme());
        // The ovulation day falls 14 days before the next period: 24 February less 14 days is 10
        // February.
        assertEquals(ovulation, days.get("20250210").getScheme());
        assertEquals(fertile, days.get("20250214").getScheme());
        // The next cycle is predicted 28 days after the recorded one.
        assertEquals(period, days.get("20250224").getScheme());
        // 5 March is 9 days into the predicted cycle, just as 5 February was in the first one.
        assertEquals(fertile, days.get("20250305").getScheme());
    }

    @Test
    public void calendarOfOneYearIsFilledFromJanuary() {
        Context context = RuntimeEnvironment.getApplication();
        CycleSettingsViewModel settings = new CycleSettingsViewModel();
        settings.loadSettings();
        settings.setLastDate(day(2025, 3, 10));
        settings.setCycleDays(28);
        settings.setMenstrualDays(5);
        settings.saveSettings();

        Calendar year = new Calendar();
        year.setYear(2025);
        // Using the same year for both bounds limits the map to 2025.
        Map<String, Calendar> days = new PhysiologicalCalendarViewModel().buildCalendarMap(context, year, year);
        String period = context.getString(com.nova.ring.R.string.physiological_menstruation_title);
        assertEquals(period, days.get("20250310").getScheme());
        // the months before the first record hold placeholder days
        assertTrue(days.containsKey("20250115"));
    }

    @Test
    public void reminderSwitchesAndTimeAreKept() {
        ReminderViewModel reminders = new ReminderViewModel();
        // Saves hour and minute, then four switches in the order menstrual, ovulation, ovulation
        // day and ovulation end, as the getters below read them back.
        reminders.saveTime(21, 30);
        reminders.saveFlags(true, false, true, false);

        ReminderViewModel reopened = new ReminderViewModel();
        reopened.loadFlags();
        reopened.loadTime();
        // Loaded values are posted to the live data, and running the main looper delivers them
        // before getValue.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(reopened.getMenstrualLive().getValue());
        assertFalse(reopened.getOvulationLive().getValue());
        assertTrue(reopened.getOvulationDayLive().getValue());
        assertFalse(reopened.getOvulationEndLive().getValue());
        assertEquals(21, reopened.getTimeLive().getValue().getHour());
        assertEquals(30, reopened.getTimeLive().getValue().getMinute());
    }
}
