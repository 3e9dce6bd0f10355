/*
 * Robolectric tests for the menstrual cycle screens. They cover the guide that records the last
 * period date and the cycle and period lengths, the calendar that marks period, fertile and
 * ovulation days, the cycle card on the main screen's list, and the reminder settings. Data is put
 * in place either by driving the guide's dialogs or by inserting PhysiologicalPeriodEntity rows
 * directly. It is then read back through AnalyticsTracker, the calendar view model, the reminder
 * repository or on-screen text. Views that fill in later are waited on with AiStandIns.await on a
 * condition. The reminder tests grant calendar permissions, and one installs InsightRequestTest's
 * calendar provider to count the events the app writes.
 */
package com.dravelio.ring.health.dorlalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;
import com.dravelio.ring.common.db.entity.PhysiologicalRemindEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.health.AiStandIns;
import com.dravelio.ring.health.Insights.InsightRequestTest;
import com.haibin.calendarview.Calendar;
import com.dravelio.ring.Finger;
import com.nova.ring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.db.DaoSessionHolder;
import app.dorlalor.PhysiologicalCalendarViewModel;
import app.repository.AnalyticsTracker;
import app.repository.UserRepository;
import app.util2.DateUtils;
import repository.PhysiologicalRemindRepository;

/**
 * The cycle guide stores the last period and the lengths, the calendar marks the
 * days computed from them, and the reminder switches and time are kept.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysiologicalCycleTest {

    /**
     * Application used by every test for intents, string lookups and permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first view of the given class. It reaches the pickers inside
     * dialog windows without knowing their ids.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Confirms the picker dialog opened last. */
    private static void confirm(Dialog dialog) {
        // The dialog may be a platform AlertDialog or an AppCompat one. Each exposes getButton on
        // its own class, so both are cast; any other dialog class fails the cast.
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Idles so the dialog's result reaches the guide's views.
        idle();
    }

    /**
     * Opens the row's number dialog and moves the picker to the position whose displayed label
     * equals the value. setValue gets that position i, not the number itself. If no label matches,
     * the current selection is confirmed.
     */
    private static void pickNumber(View row, int value) {
        row.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        String[] labels = picker.getDisplayedValues();
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(String.valueOf(value))) {
                picker.setValue(i);
            }
        }
        confirm(dialog);
    }

    @Test
    public void guideStoresPeriodAndOpensCalendar() {
        // The guide starts on an intro. The first start tap must bring up the settings title.
        PhysiologicalGuideActivity guide = Robolectric.buildActivity(PhysiologicalGuideActivity.class,
                new Intent(app, PhysiologicalGuideActivity.class)).setup().get();
        guide.findViewById(R.id.btn_physiological_start).performClick();
        idle();
        TextView title = guide.findViewById(R.id.tv_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(app.getString(R.string.physiological_cycle_setting_title), title.getText().toString());

        // The last period is set to ten days before today.
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.add(java.util.Calendar.DAY_OF_MONTH, -10);
        guide.findViewById(R.id.ll_physiological_last).performClick();
        idle();
        Dialog dateDialog = ShadowDialog.getLatestDialog();
        // DatePicker and java.util.Calendar both count months from zero, so the fields are passed
        // as they are.
        find(dateDialog.getWindow().getDecorView(), DatePicker.class).updateDate(last.get(java.util.Calendar.YEAR),
                last.get(java.util.Calendar.MONTH), last.get(java.util.Calendar.DAY_OF_MONTH));
        confirm(dateDialog);
        // The cycle is set to 30 days and the period to 6 days. The cycle row then reads 30
        // followed by the day unit string.
        pickNumber(guide.findViewById(R.id.ll_dorla_lor), 30);
        pickNumber(guide.findViewById(R.id.ll_physiological_menstrual), 6);
        assertEquals("30" + app.getString(R.string.physiological_day),
                ((TextView) guide.findViewById(R.id.tv_dorla_lor_days)).getText().toString());

        // The same button now saves the settings and leaves the guide.
        guide.findViewById(R.id.btn_physiological_start).performClick();
        idle();

        // The stored row must hold exactly what the dialogs chose, with the date compared by day
        // only.
        PhysiologicalPeriodEntity stored = new AnalyticsTracker().loadPeriodEntity();
        assertNotNull(stored);
        assertEquals(30, stored.getPhysiologicalPeriod().intValue());
        assertEquals(6, stored.getMenstrualPeriod().intValue());
        assertTrue(DateUtils.isSameDay(last.getTime(), stored.getLastMenstrualDate()));
        // Saving starts the calendar screen and finishes the guide.
        assertEquals(PhysiologicalCalendarActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void calendarMarksPeriodFertileAndOvulationDaysAcrossMonths() throws Exception {
        // A 28-day cycle with a 5-day period from 28 January 2025.
        Date start = new GregorianCalendar(2025, 0, 28).getTime();
        // Inserted with a 28-day cycle, a 5-day period, the start date and true as the last
        // argument, the flag the switch-off test gives the first recorded cycle.
        DaoSessionHolder.getInstance().getSession().getPhysiologicalPeriodEntityDao()
                .insert(new PhysiologicalPeriodEntity(null, 28, 5, start, true));
        PhysiologicalCalendarActivity screen = Robolectric.buildActivity(PhysiologicalCalendarActivity.class,
                PhysiologicalCalendarActivity.getCallingIntent(app)).setup().get();
        // Waits until the description text is filled, which the tests treat as the screen having
        // loaded the stored cycle.
        assertTrue(AiStandIns.await(() -> !((TextView) screen.findViewById(R.id.tv_description)).getText().toString().isEmpty()));

        // A separate view model is loaded for 2025 through 2026, so the marked days can be read as
        // data rather than from calendar cells.
        PhysiologicalCalendarViewModel model = new PhysiologicalCalendarViewModel();
        AtomicReference<Map<String, Calendar>> days = new AtomicReference<>();
        // observeForever needs no lifecycle owner, and the reference keeps the latest map it
        // delivers.
        model.getCalendarMapLiveData().observeForever(days::set);
        Calendar from = new Calendar();
        from.setYear(2025);
        Calendar to = new Calendar();
        to.setYear(2026);
        model.load(app, from, to);
        assertTrue(AiStandIns.await(() -> days.get() != null));

        String period = app.getString(R.string.physiological_menstruation_title);
        String fertile = app.getString(R.string.physiological_ovulation_title);
        String ovulation = app.getString(R.string.physiological_ovulation_day_title);
        // Keys are yyyyMMdd. The 5-day period covers 28, 29, 30 and 31 January and 1 February, so
        // 2 February is not a period day. Ovulation on 11 February is 14 days before the next
        // period on 25 February, and fertile days from 6 to 15 February surround it.
        assertEquals(period, days.get().get("20250128").getScheme());
        assertEquals(period, days.get().get("20250201").getScheme());
        assertFalse(period.equals(days.get().get("20250202").getScheme()));
        assertEquals(fertile, days.get().get("20250206").getScheme());
        assertEquals(ovulation, days.get().get("20250211").getScheme());
        assertEquals(fertile, days.get().get("20250215").getScheme());
        // The next period is predicted 28 days on, over the end of February.
        assertEquals(period, days.get().get("20250225").getScheme());
        // 28 January + 28 days = 25 February. February 2025 has 28 days, so the 5-day period runs
        // from 25 February to 1 March.
        assertEquals(period, days.get().get("20250301").getScheme());
    }

    @Test
    public void pickedDayShowsItsPhaseOnlyInsideACycle() throws Exception {
        // The period starts at midnight three days ago, so its start day lies inside the 5-day
        // period.
        Date start = DateUtils.getStartOfDay(DateUtils.addDays(new Date(), -3));
        DaoSessionHolder.getInstance().getSession().getPhysiologicalPeriodEntityDao()
                .insert(new PhysiologicalPeriodEntity(null, 28, 5, start, true));
        PhysiologicalCalendarActivity screen = Robolectric.buildActivity(PhysiologicalCalendarActivity.class,
                PhysiologicalCalendarActivity.getCallingIntent(app)).setup().get();
        assertTrue(AiStandIns.await(() -> !((TextView) screen.findViewById(R.id.tv_description)).getText().toString().isEmpty()));
        com.haibin.calendarview.CalendarView calendar = screen.findViewById(R.id.cv_physiologcal);

        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTime(start);
        // The calendar library counts months from 1, hence the +1. Scrolling to the day is
        // expected to update the phase panel for it.
        calendar.scrollToCalendar(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                day.get(java.util.Calendar.DAY_OF_MONTH));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_physiological_phase).getVisibility());
        assertEquals(app.getString(R.string.physiological_menstruation_title),
                ((TextView) screen.findViewById(R.id.tv_physiological_phase)).getText().toString());

        // A day before the first recorded cycle belongs to no phase.
        day.add(java.util.Calendar.DAY_OF_MONTH, -40);
        // Forty days before the start, which is before the only stored cycle.
        calendar.scrollToCalendar(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                day.get(java.util.Calendar.DAY_OF_MONTH));
        // The phase panel must be hidden, not just left empty.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_physiological_phase).getVisibility());
    }

    @Test
    public void periodSwitchOffRemovesALaterCycleButKeepsTheFirstRecorded() throws Exception {
        // Two cycles thirty days apart: the first is flagged true and the later one false.
        Date first = DateUtils.getStartOfDay(DateUtils.addDays(new Date(), -40));
        Date later = DateUtils.getStartOfDay(DateUtils.addDays(new Date(), -10));
        DaoSessionHolder.getInstance().getSession().getPhysiologicalPeriodEntityDao()
                .insert(new PhysiologicalPeriodEntity(null, 28, 5, first, true));
        DaoSessionHolder.getInstance().getSession().getPhysiologicalPeriodEntityDao()
                .insert(new PhysiologicalPeriodEntity(null, 28, 5, later, false));
        PhysiologicalCalendarActivity screen = Robolectric.buildActivity(PhysiologicalCalendarActivity.class,
                PhysiologicalCalendarActivity.getCallingIntent(app)).setup().get();
        assertTrue(AiStandIns.await(() -> !((TextView) screen.findViewById(R.id.tv_description)).getText().toString().isEmpty()));

        // Switching the period off on the first recorded cycle leaves both rows in place.
        switchPeriodOff(screen, first);
        assertEquals(2, new AnalyticsTracker().getPeriodEntities().size());
        // Switching it off on the later cycle deletes that row, and only the first remains.
        switchPeriodOff(screen, later);
        assertEquals(1, new AnalyticsTracker().getPeriodEntities().size());
        assertTrue(DateUtils.isSameDay(first, new AnalyticsTracker().getPeriodEntities().get(0).getLastMenstrualDate()));
    }

    /** Picks the day on the calendar, waits for its period switch to show on, and turns it off. */
    private static void switchPeriodOff(PhysiologicalCalendarActivity screen, Date date) throws Exception {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTime(date);
        ((com.haibin.calendarview.CalendarView) screen.findViewById(R.id.cv_physiologcal)).scrollToCalendar(
                day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH));
        CompoundButton period = screen.findViewById(R.id.sbtn_is_menstruation);
        // Waits until the switch shows the selected day's period as on, so that the next call is a
        // real change from on to off.
        assertTrue(AiStandIns.await(period::isChecked));
        period.setChecked(false);
        idle();
    }

    @Test
    public void todayCardShowsNineDaysAroundToday() throws Exception {
        // The cycle card check runs with a saved user whose gender is 0.
        UserEntity user = new UserEntity();
        user.setGender(0);
        new UserRepository().save(user);
        // The last period started two days ago, so today falls inside it.
        Date last = DateUtils.getStartOfDay(DateUtils.addDays(new Date(), -2));
        DaoSessionHolder.getInstance().getSession().getPhysiologicalPeriodEntityDao()
                .insert(new PhysiologicalPeriodEntity(null, 28, 5, last, true));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = main.findViewById(R.id.rcv_band_data);
        int position = -1;
        // Finds the adapter position of view type 13, the cycle card according to the failure
        // message. If there are several, the last one wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 13) {
                position = i;
            }
        }
        assertTrue("no cycle card on the today list", position >= 0);
        int cyclePosition = position;
        // Scrolling brings the card into the layout, and the wait ends once its day strip is
        // visible.
        list.scrollToPosition(cyclePosition);
        assertTrue(AiStandIns.await(() -> {
            View card = list.getLayoutManager().findViewByPosition(cyclePosition);
            return card != null && card.findViewById(R.id.ll_physiological_day).getVisibility() == View.VISIBLE;
        }));
        View card = list.getLayoutManager().findViewByPosition(cyclePosition);
        // The strip runs from four days before today to four days after.
        String format = app.getString(R.string.physiological_day_format);
        // tv_physiological_1 shows four days back and tv_physiological_5 shows today, both in the
        // physiological_day_format pattern.
        assertEquals(DateUtils.format(DateUtils.addDays(new Date(), -4), format),
                ((TextView) card.findViewById(R.id.tv_physiological_1)).getText().toString());
        assertEquals(DateUtils.format(new Date(), format),
                ((TextView) card.findViewById(R.id.tv_physiological_5)).getText().toString());
    }

    @Test
    public void periodReminderIsTimedByATapOnItsRowAndNamedForThePeriod() {
        // Calendar permissions are granted before the screen opens, so its calendar access is not
        // refused.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registers InsightRequestTest's calendar provider under the CalendarContract authority.
        // Its events list collects the rows the app inserts.
        InsightRequestTest.SystemCalendar calendar = Robolectric.setupContentProvider(
                InsightRequestTest.SystemCalendar.class, CalendarContract.AUTHORITY);
        DaoSessionHolder.getInstance().getSession().getPhysiologicalPeriodEntityDao()
                .insert(new PhysiologicalPeriodEntity(null, 28, 5, DateUtils.addDays(new Date(), -3), true));
        ActivityController<PhysiologicalReminderActivity> controller = Robolectric.buildActivity(
                PhysiologicalReminderActivity.class, PhysiologicalReminderActivity.getCallingIntent(app)).setup();
        PhysiologicalReminderActivity screen = controller.get();
        ((CompoundButton) screen.findViewById(R.id.sbtn_menstrual_reminder)).setChecked(true);
        // Only the menstrual switch is on. The tap on the time row opens the time dialog, and
        // tv_done confirms it.
        Finger.tap(screen.findViewById(R.id.rl_reminder_time));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        idle();
        // The screen goes through pause, stop and destroy before the check, so anything it writes
        // while closing is counted.
        controller.pause().stop().destroy();

        // Exactly one event is expected, titled with the period reminder string.
        assertEquals(1, calendar.events.size());
        assertEquals(app.getString(R.string.physiological_menstrual_Period_reminder_title),
                calendar.events.get(0).getAsString(CalendarContract.Events.TITLE));
    }

    @Test
    public void reminderSwitchAndTimeAreKept() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ActivityController<PhysiologicalReminderActivity> controller = Robolectric.buildActivity(
                PhysiologicalReminderActivity.class, PhysiologicalReminderActivity.getCallingIntent(app)).setup();
        PhysiologicalReminderActivity screen = controller.get();
        ((CompoundButton) screen.findViewById(R.id.sbtn_ovulation_day_reminder)).setChecked(true);
        // Only the ovulation-day switch was turned on, and the menstrual switch stays off. The
        // time row's dialog is confirmed unchanged.
        screen.findViewById(R.id.rl_reminder_time).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        idle();
        // The shown time is saved before the screen is destroyed, to compare with the reopened
        // screen.
        String shownTime = ((TextView) screen.findViewById(R.id.tv_reminder_time)).getText().toString();
        controller.pause().stop().destroy();

        // The stored reminder must keep both switch states and have an hour set.
        PhysiologicalRemindEntity kept = new PhysiologicalRemindRepository().loadReminder();
        assertTrue(kept.getOvulationDay());
        assertFalse(kept.getMenstrual());
        assertNotNull(kept.getHour());

        // A fresh screen must restore both switches and the time from storage.
        PhysiologicalReminderActivity reopened = Robolectric.buildActivity(PhysiologicalReminderActivity.class,
                PhysiologicalReminderActivity.getCallingIntent(app)).setup().get();
        idle();
        assertTrue(((CompoundButton) reopened.findViewById(R.id.sbtn_ovulation_day_reminder)).isChecked());
        assertFalse(((CompoundButton) reopened.findViewById(R.id.sbtn_menstrual_reminder)).isChecked());
        assertEquals(shownTime, ((TextView) reopened.findViewById(R.id.tv_reminder_time)).getText().toString());
    }
}
