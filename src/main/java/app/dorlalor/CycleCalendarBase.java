/*
 * Builds a map of marked calendar days from stored period records and derives a status tip from
 * it. load runs buildCalendarMap on the io scheduler, where takeNextCycle consumes records in list
 * order and fillCycle lays out each cycle as period, irregular, fertile (with one ovulation day)
 * and pending days, then repeats the same lengths forward as predictions. The map reaches
 * onMapReady on the main thread. A subclass sorts it with sortedEntries and hands it to showTip,
 * which runs getTipText off the main thread and reports through onTipReady and showReminder.
 */
package app.dorlalor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import com.haibin.calendarview.Calendar;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;
import com.nova.ring.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import cycle.CycleHelper;
import cycleutil.CycleSchemeValues;

import io.reactivex.schedulers.Schedulers;

import app.repository.AnalyticsTracker;

import logger.Logger;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CycleCalendarBase {

    protected Date today = new Date();

    /**
     * Stored by load; getTipText reads its reminder strings from it, so tips need a prior load.
     */
    protected Context context;

    protected AnalyticsTracker repository = new AnalyticsTracker();
    protected Calendar startDate, endDate;

    protected String menstrualTitle;
    protected String ovulationTitle;
    protected String ovulationDayTitle;
    protected String irregularScheme;
    /**
     * Irregular and pending days both carry transparentColor, so only these tags, set in
     * loadTitles, tell them apart.
     */
    protected String pendingScheme;

    /**
     * Set by loadColors; getTipText tells phases apart only by comparing a day's scheme color with
     * these values.
     */
    protected int periodColor;
    protected int predictColor;
    protected int fertileColor;
    protected int ovulationColor;
    protected int transparentColor;
    protected int whiteColor;

    /**
     * Converts the day held by calendar into a marked day, adding 1 to the month because
     * java.util.Calendar months start at 0. Period and predicted colors are re-chosen from the
     * date alone: a day after today that is not today gets predictColor, and any other day gets
     * periodColor. A recorded cycle in the future therefore shows as predicted, and a predicted
     * one in the past shows as period.
     */
    private Calendar createDay(java.util.Calendar calendar, int color, String scheme, int code) {
        Calendar calendarDay = new Calendar();
        calendarDay.setYear(calendar.get(java.util.Calendar.YEAR));
        calendarDay.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        calendarDay.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
        if (color == periodColor || color == predictColor) {
            Date date = new Date(calendar.getTimeInMillis());
            boolean isFuture = calendarDay.getTimeInMillis() > today.getTime() && !DateUtils.isSameDay(date, today);
            color = isFuture ? predictColor : periodColor;
        }
        calendarDay.setSchemeColor(color);
        calendarDay.setScheme(scheme);
        calendarDay.addScheme(color, String.valueOf(code));
        return calendarDay;
    }

    /**
     * Removes entries from the front of allCycle until one has a start date, a period length and a
     * cycle length, discarding incomplete ones through recursion, and returns null once the list
     * is empty. It also moves the shared calendar to the returned start date.
     */
    private CycleInfo takeNextCycle(List<PhysiologicalPeriodEntity> allCycle, java.util.Calendar calendar) {
        if (allCycle.isEmpty()) return null;
        PhysiologicalPeriodEntity physiologicalPeriodEntity = allCycle.remove(0);
        Date lastPeriodDate = physiologicalPeriodEntity.getLastMenstrualDate();
        Integer menstrualPeriod = physiologicalPeriodEntity.getMenstrualPeriod();
        Integer physiologicalPeriod = physiologicalPeriodEntity.getPhysiologicalPeriod();
        if (lastPeriodDate == null || menstrualPeriod == null || physiologicalPeriod == null) {
            return takeNextCycle(allCycle, calendar);
        } else {
            calendar.setTime(lastPeriodDate);
            CycleInfo cycleInfo = new CycleInfo();
            cycleInfo.setYear(calendar.get(java.util.Calendar.YEAR));
            cycleInfo.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
            cycleInfo.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
            cycleInfo.setMenstrualDays(menstrualPeriod);
            cycleInfo.setPhysiologicalDays(physiologicalPeriod);

            return cycleInfo;
        }
    }

    private void loadColors(Context context) {
        periodColor = ContextCompat.getColor(context, R.color.cycle_1_main);
        predictColor = ContextCompat.getColor(context, R.color.cycle_4_predict);
        fertileColor = ContextCompat.getColor(context, R.color.cycle_3_fertile);
        ovulationColor = ContextCompat.getColor(context, R.color.cycle_2_ovulation);
        transparentColor = ContextCompat.getColor(context, R.color.transparent);
        whiteColor = ContextCompat.getColor(context, R.color.assist_1_white);
    }

    private void loadTitles(Context context) {
        menstrualTitle = context.getString(R.string.physiological_menstruation_title);
        ovulationTitle = context.getString(R.string.physiological_ovulation_title);
        ovulationDayTitle = context.getString(R.string.physiological_ovulation_day_title);
        irregularScheme = "luanPao";
        pendingScheme = "huangTi";
    }

    /**
     * Writes one cycle day by day from its start, advancing the shared calendar one day per entry,
     * then moves the same cycle object to the day after the cycle so it can start the next
     * predicted cycle. A 28-day cycle with 5 period days gives 5 period days, 28-19-5 = 4
     * irregular days, min(14, 10) = 10 fertile days and min(23, 9) = 9 pending days, 28 in total.
     * Entries are keyed by the day's toString, so a later write for the same day replaces an
     * earlier one.
     */
    private CycleInfo fillCycle(Map<String, Calendar> map, CycleInfo cycle, java.util.Calendar calendar, int menstrualColor) {
        calendar.set(java.util.Calendar.YEAR, cycle.getYear());
        calendar.set(java.util.Calendar.MONTH, cycle.getMonth() - 1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, cycle.getDay());
        int menstrualDays = cycle.getMenstrualDays();
        int physiologicalDays = cycle.getPhysiologicalDays();
        for (int i = 0; i < menstrualDays; i++) {
            int scheme = CycleSchemeValues.getMenstrualScheme(i);
            Calendar calendarDay = createDay(calendar, menstrualColor, menstrualTitle, scheme);
            map.put(calendarDay.toString(), calendarDay);
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }

        // Negative when the cycle is shorter than the period plus 19 days; the loop is then
        // skipped and fertile days follow the period directly.
        int irregularDays = physiologicalDays - 10 - 9 - menstrualDays;
        for (int i = 0; i < irregularDays; i++) {
            int scheme = CycleSchemeValues.getIrregularScheme(i);
            Calendar calendarDay = createDay(calendar, transparentColor, irregularScheme, scheme);
            map.put(calendarDay.toString(), calendarDay);
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }

        int fertileDays = physiologicalDays - 9 - menstrualDays;
        // A 20-day cycle with 5 period days shrinks the window to 20-9-5 = 6 days; at zero or
        // below, no fertile days are written.
        int fertileDaysIndex = fertileDays < 10 ? fertileDays : 10;

        for (int i = 0; i < fertileDaysIndex; i++) {
            int scheme;
            int calendarColor = fertileColor;
            String title = ovulationTitle;
            // the ovulation day lies 14 days before the next period
            if (fertileDaysIndex + 9 - i == 14) {
                // With a 10-day window this matches i = 5, the sixth fertile day; 4 fertile and 9
                // pending days follow, so the next period starts 14 days later. Windows shorter
                // than 5 days get no ovulation day.
                calendarColor = ovulationColor;
                title = ovulationDayTitle;
            }
            scheme = CycleSchemeValues.getFertileScheme(i);
            Calendar calendarDay = createDay(calendar, calendarColor, title, scheme);
            map.put(calendarDay.toString(), calendarDay);
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }

        int pendingDays = physiologicalDays - menstrualDays;
        // The cap also keeps short cycles within their length: a 12-day cycle with 5 period days
        // gets 7 pending days and nothing else after the period.
        int pendingDaysIndex = pendingDays < 9 ? pendingDays : 9;
        for (int i = 0; i < pendingDaysIndex; i++) {
            int scheme = CycleSchemeValues.getPendingScheme(i);
            Calendar calendarDay = createDay(calendar, transparentColor, pendingScheme, scheme);
            map.put(calendarDay.toString(), calendarDay);
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        cycle.setYear(calendar.get(java.util.Calendar.YEAR));
        cycle.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        cycle.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));

        return cycle;
    }

    /**
     * Pads days before the cycle's start with transparent, code-0 entries. It fills a whole month
     * when that month is in an earlier year, or in an earlier month of the cycle's year, and fills
     * day 1 through the start day in the cycle's own month. A month after the start gets nothing.
     */
    private void fillEmptyMonth(Map<String, Calendar> map, CycleInfo cycle, java.util.Calendar calendar, int year, int month) {
        calendar.set(java.util.Calendar.YEAR, year);
        calendar.set(java.util.Calendar.MONTH, month - 1);
        if (year < cycle.getYear()) {
            calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
            int daysInMonth = DateUtils.getDaysInMonth(calendar.getTime());
            for (int i = 0; i < daysInMonth; i++) {
                Calendar calendarDay = createDay(calendar, transparentColor, menstrualTitle, 0);
                map.put(calendarDay.toString(), calendarDay);
                calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        } else if (year == cycle.getYear()) {
            if (month < cycle.getMonth()) {
                calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
                int daysInMonth = DateUtils.getDaysInMonth(calendar.getTime());
                for (int i = 0; i < daysInMonth; i++) {
                    Calendar calendarDay = createDay(calendar, transparentColor, menstrualTitle, 0);
                    map.put(calendarDay.toString(), calendarDay);
                    calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
                }
            } else if (month == cycle.getMonth()) {
                calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
                for (int day = 0; day < cycle.getDay(); day++) {
                    Calendar calendarDay = createDay(calendar, transparentColor, menstrualTitle, 0);
                    map.put(calendarDay.toString(), calendarDay);
                    calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
                }
            }
        }

    }

    /**
     * True only for a non-null cycle whose current start is in the given month; since fillCycle
     * moves a cycle forward, one object can match several months in turn.
     */
    private boolean isInCycleMonth(CycleInfo cycle, int year, int month) {
        if (cycle == null) return false;

        return cycle.getYear() == year && (cycle.getMonth()) == month;
    }

    private boolean isInCycleMonthCheck(CycleInfo cycle, int year, int month) {
        if (cycle == null) return false;

        return cycle.getYear() == year && (cycle.getMonth()) == month;
    }

    /**
     * Emits the map only when non-null and always completes, so a missing or empty record list
     * never reaches onMapReady.
     */
    private void loadInBackground(Context context, Calendar startDate, Calendar endDate, ObservableEmitter<Map<String, Calendar>> emitter) throws Exception {
        Map<String, Calendar> map = buildCalendarMap(context, startDate, endDate);
        if (map != null) {
            emitter.onNext(map);
        }
        emitter.onComplete();
    }

    /**
     * Returns a new list ordered by the Calendar values' compareTo, or an empty list for null;
     * getTipText treats neighbouring entries in this list as neighbouring days.
     */
    protected List<Map.Entry<String, Calendar>> sortedEntries(Map<String, Calendar> map) {
        if (map == null) {
            return new ArrayList<Map.Entry<String, Calendar>>();
        }
        List<Map.Entry<String, Calendar>> list = new ArrayList<>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, Calendar>>() {
            @Override
            public int compare(Map.Entry<String, Calendar> o1, Map.Entry<String, Calendar> o2) {
                return o1.getValue().compareTo(o2.getValue());
            }
        });
        return list;
    }

    /**
     * Keeps the context and range for later use, builds the map on the io scheduler and delivers
     * it to onMapReady on the main thread.
     */
    @SuppressLint("CheckResult")
    public void load(Context context, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.startDate = startDate;
        this.endDate = endDate;
        Observable.<Map<String, Calendar>>create(emitter -> loadInBackground(context, startDate, endDate, emitter)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, Calendar>>() {
                    @Override
                    public void accept(Map<String, Calendar> map) throws Exception {
                        onMapReady(map);
                    }
                });
    }

    /**
     * Returns null when there are no records. A record is drawn only when the month loop reaches
     * its start month, and then the next record is taken. Months before the first record are
     * padded. After it, each filled cycle's end starts a predicted cycle with the same lengths,
     * which repeats until a recorded start month or the end year is reached.
     */
    @Nullable
    protected Map<String, Calendar> buildCalendarMap(Context context, Calendar startDate, Calendar endDate) {
        // takeNextCycle removes entries from this list, so it is consumed during the build.
        List<PhysiologicalPeriodEntity> allCycle = new AnalyticsTracker().getPeriodEntities();
        if (allCycle == null || allCycle.isEmpty()) return null;
        Logger.debug("PhysiologicalPeriodEntity size: " + allCycle.size());
        // Must precede any fillCycle call, because createDay compares against periodColor and
        // predictColor.
        loadColors(context);
        loadTitles(context);

        // Shared by takeNextCycle and fillCycle, each of which repositions it, so their call order
        // matters.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        CycleInfo preCycle = null;
        CycleInfo nextCycle = takeNextCycle(allCycle, calendar);      // 当前的一个周期

        int startYear = startDate.getYear();
        int endYear = endDate.getYear();
        Map<String, Calendar> map = new HashMap<>();
        boolean isInCycle = false;
        for (int year = startYear; year <= endYear; year++) {
            for (int month = 1; month <= 12; month++) {
                if (isInCycleMonth(nextCycle, year, month)) {
                    Logger.debug("year: " + year + ",month: " + month);
                    // fillCycle returns the same object moved past the cycle, so preCycle now
                    // marks where the first predicted cycle begins.
                    preCycle = fillCycle(map, nextCycle, calendar, periodColor);
                    nextCycle = takeNextCycle(allCycle, calendar);
                    isInCycle = true;
                }

                if (isInCycle && isInCycleMonth(preCycle, year, month)) {
                    preCycle = fillCycle(map, preCycle, calendar, predictColor);
                }

                if (!isInCycle && !isInCycleMonth(nextCycle, year, month)) {
                    fillEmptyMonth(map, nextCycle, calendar, year, month);
                }

                // stay on this month while a cycle still continues in it
                if (isInCycleMonthCheck(preCycle, year, month) || isInCycleMonthCheck(nextCycle, year, month)) {
                    // One pass fills at most one recorded and one predicted cycle, so the month is
                    // revisited while either cycle still starts inside it.
                    month--;
                }
            }
        }

        return map;
    }

    /**
     * Chooses the tip from the phase of today's entry and counts runs of neighbouring entries from
     * today onward, today included. Period days report how many period days remain, fertile days
     * how many fertile or ovulation days remain, and the ovulation day a fixed text. Any other day
     * counts the run sharing today's color and reports when the next phase starts. Reminder types
     * are 0 for a period starting tomorrow, 1 for fertile days soon, 2 for ovulation tomorrow and
     * 3 for a period following yesterday's fertile day.
     */
    public String getTipText(List<Map.Entry<String, Calendar>> sortedEntries) {
        String text;
        Resources resources = RingApplication.getAppContext().getResources();
        int todayIndex = CycleHelper.findTodayIndex(today, sortedEntries);
        Calendar todayCalendar = sortedEntries.get(todayIndex).getValue();
        if (todayCalendar.getSchemeColor() == periodColor || todayCalendar.getSchemeColor() == predictColor) {
            int end = todayIndex;
            int periodDays = 0;
            // If today is the 3rd of 5 period days, the run counts 3.
            for (; end < sortedEntries.size(); end++) {
                if (sortedEntries.get(end).getValue().getSchemeColor() == periodColor ||
                        sortedEntries.get(end).getValue().getSchemeColor() == predictColor) {
                    periodDays++;
                } else {
                    break;
                }
            }
            text = resources.getString(R.string.physiological_period_expected_to_end, periodDays + "");
        } else if (todayCalendar.getSchemeColor() == fertileColor) {
            int end = todayIndex;
            int fertileDays = 0;
            for (; end < sortedEntries.size(); end++) {
                // An ovulation entry directly after today raises reminder type 2 and stops the
                // count at 1; ovulation further ahead is counted in the run.
                if (sortedEntries.get(end).getValue().getSchemeColor() == ovulationColor && end - todayIndex == 1) {
                    String tip = context.getString(R.string.physiological_menstrual_ovulation_peak_reminder_dialog);
                    showReminder(tip, 2);
                    break;
                }
                if (todayCalendar.getSchemeColor() == sortedEntries.get(end).getValue().getSchemeColor() ||
                        sortedEntries.get(end).getValue().getSchemeColor() == fertileColor ||
                        sortedEntries.get(end).getValue().getSchemeColor() == ovulationColor) {
                    fertileDays++;
                } else {
                    break;
                }
            }
            text = resources.getString(R.string.physiological_ovulation_period_expected_to_end, fertileDays + "");
        } else if (todayCalendar.getSchemeColor() == ovulationColor) {
            text = resources.getString(R.string.physiological_today_is_ovulation_day);
        } else {
            // color stays 0 when the list ends before a different color appears, which falls
            // through to the fertile tip.
            int days = 0;
            int color = 0;
            for (int i = todayIndex; i < sortedEntries.size(); i++) {
                if (todayCalendar.getSchemeColor() != sortedEntries.get(i).getValue().getSchemeColor()) {
                    color = sortedEntries.get(i).getValue().getSchemeColor();
                    break;
                } else {
                    days++;
                }
            }
            if (color == periodColor || color == predictColor) {
                text = resources.getString(R.string.physiological_period_expected_to_start, days + "");
                int periodDays = 0;
                // Skips today's own entry, then counts the period run that follows; any other
                // entry after today ends the loop, so this is the period length only when days is
                // 1.
                for (int index = todayIndex; index < sortedEntries.size(); index++) {
                    if (sortedEntries.get(index).getValue().getSchemeColor() == periodColor
                            || sortedEntries.get(index).getValue().getSchemeColor() == predictColor) {
                        periodDays++;
                    } else if (index == todayIndex) {
                    } else {
                        break;
                    }
                }
                // Needs an entry before today. A fertile yesterday gives type 3 with days;
                // otherwise a period starting tomorrow gives type 0 with its length.
                if (todayIndex - 1 >= 0) {
                    if (sortedEntries.get(todayIndex - 1).getValue().getSchemeColor() == fertileColor) {
                        String tip = context.getString(R.string.physiological_menstrual_ovulation_end_reminder_dialog, String.valueOf(days));
                        showReminder(tip, 3);
                    } else if (days == 1) {
                        String tip = context.getString(R.string.physiological_menstrual_Period_reminder_dialog, String.valueOf(periodDays));
                        showReminder(tip, 0);
                    }
                }
            } else {
                text = resources.getString(R.string.physiological_ovulation_period_expected_to_start, days + "");
                // If today is the 2nd of 4 irregular days, days is 3 and type 1 is raised with 3.
                if (days <= 3) {
                    String tip = context.getString(R.string.physiological_menstrual_ovulation_reminder_dialog, String.valueOf(days));
                    showReminder(tip, 1);
                }
            }
        }
        return text;
    }

    /**
     * Runs getTipText on the io scheduler, so showReminder calls also happen there; only non-empty
     * text reaches onTipReady on the main thread.
     */
    @SuppressLint("CheckResult")
    public void showTip(final List<Map.Entry<String, Calendar>> entries) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String text = getTipText(entries);
                if (!TextUtils.isEmpty(text)) {
                    emitter.onNext(text);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        onTipReady(s);
                    }
                });
    }

    protected void showReminder(String tip, int type) {

    }

    /**
     * Subclasses must override this and onMapReady, since both base bodies throw
     * NullPointerException.
     */
    protected void onTipReady(String tip) {
        throw null;
    }

    protected void onMapReady(Map<String, Calendar> map) {
        throw null;
    }
}
