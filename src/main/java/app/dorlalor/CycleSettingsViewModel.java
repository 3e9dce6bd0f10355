/*
 * Holds the editing state of the cycle settings page and mirrors it to the page through LiveData.
 * loadSettings fills the fields and their texts, the set methods change a field and repost its
 * text, and the request methods fire picker events carrying the current value. saveSettings writes
 * only when isSettingComplete passes, and the plain fields, not the LiveData, are what it saves.
 */
package app.dorlalor;

import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;

import java.util.Date;

import app.db.DaoSessionHolder;
import app.repository.AnalyticsTracker;

/**
 * The cycle guide's settings: last period date, cycle length and period length. Loaded from the
 * stored cycle (or defaults, without a date), kept in memory while the user picks, and written as
 * the one stored cycle by saveSettings.
 */
public class CycleSettingsViewModel {

    public static final int DEFAULT_CYCLE_DAYS = 28;
    public static final int DEFAULT_MENSTRUAL_DAYS = 5;

    /**
     * Id of the stored cycle row, null until one is loaded; passing it back on save lets
     * insertOrReplace overwrite that row instead of adding another.
     */
    private Long periodId;
    private Date lastDate;
    private int cycleDays = DEFAULT_CYCLE_DAYS;
    private int menstrualDays = DEFAULT_MENSTRUAL_DAYS;

    private final MutableLiveData<Date> lastDateLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> cycleDaysText = new MutableLiveData<>();
    private final MutableLiveData<String> menstrualDaysText = new MutableLiveData<>();
    private final MutableLiveData<Date> lastDatePickerEvent = new MutableLiveData<>();
    private final MutableLiveData<Integer> cycleDaysPickerEvent = new MutableLiveData<>();
    private final MutableLiveData<Integer> menstrualDaysPickerEvent = new MutableLiveData<>();

    public void loadSettings() {
        PhysiologicalPeriodEntity entity = new AnalyticsTracker().loadPeriodEntity();
        // Without a stored entity, or with null lengths in it, the fields keep their current
        // values, which start at 28 and 5 with lastDate null.
        if (entity != null) {
            periodId = entity.getId();
            lastDate = entity.getLastMenstrualDate();
            if (entity.getPhysiologicalPeriod() != null) {
                cycleDays = entity.getPhysiologicalPeriod();
            }
            if (entity.getMenstrualPeriod() != null) {
                menstrualDays = entity.getMenstrualPeriod();
            }
        }
        // lastDateLiveData gets no value when no date is stored, while both length texts are
        // always posted.
        if (lastDate != null) {
            lastDateLiveData.postValue(lastDate);
        }
        cycleDaysText.postValue(String.valueOf(cycleDays));
        menstrualDaysText.postValue(String.valueOf(menstrualDays));
    }

    public boolean isSettingComplete() {
        // For example, cycle 28 with period 5 passes, but period 28 with cycle 28 fails because
        // the period must be shorter than the cycle.
        return lastDate != null && cycleDays > 0 && menstrualDays > 0 && menstrualDays < cycleDays;
    }

    public void saveSettings() {
        if (!isSettingComplete()) {
            return;
        }
        PhysiologicalPeriodEntity entity = new PhysiologicalPeriodEntity(periodId, cycleDays, menstrualDays, lastDate, true);
        DaoSessionHolder.getInstance().getSession().getPhysiologicalPeriodEntityDao().insertOrReplace(entity);
        // Keeps the entity's id after the write so the next save targets the same row.
        periodId = entity.getId();
    }

    public void setLastDate(Date date) {
        lastDate = date;
        lastDateLiveData.postValue(date);
    }

    /**
     * The setters do not check ranges; a bad combination is caught only by isSettingComplete at
     * save time.
     */
    public void setCycleDays(int days) {
        cycleDays = days;
        cycleDaysText.postValue(String.valueOf(days));
    }

    public void setMenstrualDays(int days) {
        menstrualDays = days;
        menstrualDaysText.postValue(String.valueOf(days));
    }

    /** Asks the page to open the date picker at the current date (today when none is set). */
    public void requestLastDatePicker() {
        // setValue, unlike the postValue used by the setters, must run on the main thread and
        // delivers at once.
        lastDatePickerEvent.setValue(lastDate == null ? new Date() : lastDate);
    }

    public void requestCycleDaysPicker() {
        cycleDaysPickerEvent.setValue(cycleDays);
    }

    public void requestMenstrualDaysPicker() {
        menstrualDaysPickerEvent.setValue(menstrualDays);
    }

    public MutableLiveData<Date> getLastDate() {
        return lastDateLiveData;
    }

    public MutableLiveData<String> getCycleDaysText() {
        return cycleDaysText;
    }

    public MutableLiveData<String> getMenstrualDaysText() {
        return menstrualDaysText;
    }

    public MutableLiveData<Date> getLastDatePickerEvent() {
        return lastDatePickerEvent;
    }

    public MutableLiveData<Integer> getCycleDaysPickerEvent() {
        return cycleDaysPickerEvent;
    }

    public MutableLiveData<Integer> getMenstrualDaysPickerEvent() {
        return menstrualDaysPickerEvent;
    }
}
