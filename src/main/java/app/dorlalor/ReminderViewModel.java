/*
 * Keeps the user's cycle-reminder settings in memory, exposes them as LiveData, and turns them
 * into scheduled alarms. The constructor loads one reminder record; the load methods post its
 * flags and time, saveFlags and saveTime change it, and refreshReminders reads the latest cycle
 * entity to cancel and reschedule each of the four reminder kinds. Only saveFlags writes the
 * record back through the repository, so changes from setEnabled or saveTime stay in memory until
 * a later saveFlags. A time set with saveTime is used by the next refreshReminders, because
 * scheduling reads the same in-memory record.
 */
package app.dorlalor;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.repository.AnalyticsTracker;
import repository.PhysiologicalRemindRepository;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;
import com.dravelio.ring.common.db.entity.PhysiologicalRemindEntity;
import com.nova.ring.R;

import cycle.CycleSettingsStore;
import app.util2.DateUtils;

import logger.Logger;

import java.util.Date;

public class ReminderViewModel {

    /**
     * Loaded once in the constructor and shared by every method here; all setters mutate this
     * object.
     */
    PhysiologicalRemindEntity reminder;

    PhysiologicalRemindRepository reminderRepo;

    private MutableLiveData<Boolean> menstrualLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> ovulationLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> ovulationDayLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> ovulationEndLive = new MutableLiveData<>();
    private MutableLiveData<TimeOfDay> timeLive = new MutableLiveData<>();
    private MutableLiveData<TimeOfDay> defaultTimeLive = new MutableLiveData<>();

    public ReminderViewModel() {
        this.reminderRepo = new PhysiologicalRemindRepository();

        reminder = reminderRepo.loadReminder();
    }

    private PhysiologicalPeriodEntity loadCycle() {
        AnalyticsTracker analyticsTracker = new AnalyticsTracker();
        return analyticsTracker.loadPeriodEntity();
    }

    private void scheduleReminders() {
        PhysiologicalPeriodEntity entity = loadCycle();
        // Without a stored cycle nothing is cancelled or scheduled, so existing alarms stay as
        // they were.
        if (entity == null) {
            return;
        }

        Context appContext = RingApplication.getAppContext();
        Date startDate = entity.getLastMenstrualDate();
        int cycleLength = entity.getPhysiologicalPeriod();
        int menstrualDays = entity.getMenstrualPeriod();
        Logger.debug("startDate: " + startDate);
        // A missing hour or minute defaults to 10 or 0 respectively, the same fallback
        // loadDefaultTime uses.
        int reminderHour = reminder.getHour() != null ? reminder.getHour() : 10;
        int reminderMinute = reminder.getMinute() != null ? reminder.getMinute() : 0;
        // Minutes since midnight, e.g. 8:30 gives 510, applied to each of the four computed dates.
        int reminderMinuteOfDay = reminderHour * 60 + reminderMinute;
        // All four dates come only from the last period start and the cycle length.
        Date menstrualDate = CycleSettingsStore.menstrualDate(startDate, cycleLength);
        Date ovulationDate = CycleSettingsStore.ovulationDate(startDate, cycleLength);
        Date ovulationDayDate = CycleSettingsStore.ovulationDayDate(startDate, cycleLength);
        Date ovulationEndDate = CycleSettingsStore.ovulationEndDate(startDate, cycleLength);

        Date menstrualAt = DateUtils.atMinuteOfDay(menstrualDate, reminderMinuteOfDay);
        Date ovulationAt = DateUtils.atMinuteOfDay(ovulationDate, reminderMinuteOfDay);
        Date ovulationDayAt = DateUtils.atMinuteOfDay(ovulationDayDate, reminderMinuteOfDay);
        Date ovulationEndAt = DateUtils.atMinuteOfDay(ovulationEndDate, reminderMinuteOfDay);

        // Each kind is cancelled by its tag and then scheduled again, so repeated refreshes set
        // the alarm for the latest computed time; with the flag off only the cancel runs. Each
        // kind uses its own tag and its own numeric id.
        if (reminder.getMenstrual()) {
            CycleSettingsStore.cancelReminder(appContext, "Physiological");
            CycleSettingsStore.scheduleReminder(appContext,
                    appContext.getString(R.string.physiological_menstrual_reminder_title),
                    "Physiological",
                    65536L,
                    menstrualAt.getTime());
        } else {
            CycleSettingsStore.cancelReminder(appContext, "Physiological");
        }

        if (reminder.getOvulation()) {
            CycleSettingsStore.cancelReminder(appContext, "ovulation");
            CycleSettingsStore.scheduleReminder(appContext,
                    appContext.getString(R.string.physiological_ovulation_reminder_title),
                    "ovulation",
                    131072L,
                    ovulationAt.getTime());
        } else {
            CycleSettingsStore.cancelReminder(appContext, "ovulation");
        }

        if (reminder.getOvulationDay()) {
            CycleSettingsStore.cancelReminder(appContext, "ovulation_day");
            CycleSettingsStore.scheduleReminder(appContext,
                    appContext.getString(R.string.physiological_ovulation_day_reminder_title),
                    "ovulation_day",
                    196608L,
                    ovulationDayAt.getTime());
        } else {
            CycleSettingsStore.cancelReminder(appContext, "ovulation_day");
        }

        if (reminder.getOvulationEnd()) {
            CycleSettingsStore.cancelReminder(appContext, "ovulation_END");
            CycleSettingsStore.scheduleReminder(appContext,
                    appContext.getString(R.string.physiological_ovulation_end_reminder_title),
                    "ovulation_END",
                    262144L,
                    ovulationEndAt.getTime());
        } else {
            CycleSettingsStore.cancelReminder(appContext, "ovulation_END");
        }
    }

    public void refreshReminders() {
        try {
            // Any exception from loading or scheduling is caught and printed, so callers never see
            // it; kinds handled before the failure keep their new state.
            scheduleReminders();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<Boolean> getOvulationEndLive() {
        return ovulationEndLive;
    }

    public MutableLiveData<Boolean> getMenstrualLive() {
        return menstrualLive;
    }

    public MutableLiveData<Boolean> getOvulationDayLive() {
        return ovulationDayLive;
    }

    public MutableLiveData<Boolean> getOvulationLive() {
        return ovulationLive;
    }


    public MutableLiveData<TimeOfDay> getTimeLive() {
        return timeLive;
    }

    public MutableLiveData<TimeOfDay> getDefaultTimeLive() {
        return defaultTimeLive;
    }

    /**
     * Pushes the four stored flags to their LiveData; a null flag is skipped, so that observer
     * keeps its previous value.
     */
    public void loadFlags() {

        postMenstrual(reminder.getMenstrual());
        postOvulation(reminder.getOvulation());
        postOvulationDay(reminder.getOvulationDay());
        postOvulationEnd(reminder.getOvulationEnd());

    }


    public void saveFlags(boolean menstrual, boolean ovulation, boolean ovulationDay, boolean ovulationEnd) {

        reminder.setMenstrual(menstrual);
        reminder.setOvulation(ovulation);
        reminder.setOvulationDay(ovulationDay);
        reminder.setOvulationEnd(ovulationEnd);
        // The record is enabled exactly when at least one kind is on; all four off disables it
        // before saving.
        if (menstrual || ovulation || ovulationDay || ovulationEnd) {
            reminder.setEnable(true);
        } else {
            reminder.setEnable(false);
        }
        reminderRepo.saveReminder(reminder);


    }
    /**
     * Changes only the in-memory record; nothing is saved here.
     */
    public void setEnabled(boolean enabled) {
        reminder.setEnable(enabled);
    }
    /**
     * Updates the in-memory time and posts it right away; the repository is not written, so the
     * time is persisted only if a later saveFlags saves the record.
     */
    public void saveTime(int hours, int minute) {

        reminder.setHour(hours);
        reminder.setMinute(minute);

        timeLive.postValue(new TimeOfDay(hours, minute));


    }

    public void loadTime() {

        postTime();


    }


    private void postMenstrual(Boolean val) {
        if (val == null) {
            return;
        }
        menstrualLive.postValue(val);
    }

    private void postOvulationEnd(Boolean val) {
        if (val == null) {
            return;
        }
        ovulationEndLive.postValue(val);
    }

    private void postOvulationDay(Boolean val) {
        if (val == null) {
            return;
        }
        ovulationDayLive.postValue(val);
    }

    private void postOvulation(Boolean val) {
        if (val == null) {
            return;
        }
        ovulationLive.postValue(val);
    }

    private void postTime() {
        // Nothing is posted unless both parts are set; loadDefaultTime covers the missing case.
        if (reminder.getMinute() == null || reminder.getHour() == null) {
            return;
        }
        int hour = reminder.getHour();
        int minute = reminder.getMinute();

        timeLive.postValue(new TimeOfDay(hour, minute));

    }


    /**
     * Falls back per part: hour 7 with no minute posts 7:00, and nothing stored posts 10:00.
     */
    public void loadDefaultTime() {

        int defaultTimeHour = 10;
        int defaultTimeMinute = 0;
        if (reminder.getHour() != null) {
            defaultTimeHour = reminder.getHour();
        }
        if (reminder.getMinute() != null) {
            defaultTimeMinute = reminder.getMinute();
        }

        defaultTimeLive.postValue(new TimeOfDay(defaultTimeHour, defaultTimeMinute));

    }

    /**
     * Non-static inner class, so each instance keeps a reference to the owning view model; it
     * carries an hour and minute pair for the time observers.
     */
    public class TimeOfDay {
        int hour;
        int minute;

        public TimeOfDay(int hour, int minute) {
            this.hour = hour;
            this.minute = minute;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

    }


}
