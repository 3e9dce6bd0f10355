/*
 * Exposes the cycle calendar and the shown month as LiveData. After load, onMapReady posts the day
 * map, refreshes today, sorts the entries on the io scheduler and passes them to showTip. The tip
 * and any reminder type and text come back through the overridden hooks and are posted.
 * displayYear and displayMonth track the shown month; prevMonth and nextMonth step it with year
 * wrap-around and publish it as YearMonth.
 */
package app.dorlalor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.haibin.calendarview.Calendar;
import com.nova.ring.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.util2.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class PhysiologicalCalendarViewModel extends CycleCalendarBase {

    // 日历相关信息
    /**
     * 日历地图
     */
    private MutableLiveData<Map<String, Calendar>> calendarMapLiveData = new MutableLiveData<>();
    private MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private MutableLiveData<String> tipLiveData = new MutableLiveData<>();

    /**
     * 当前年月
     */
    private MutableLiveData<YearMonth> monthLiveData = new MutableLiveData<>();

    private int displayYear;
    private int displayMonth;
    /**
     * Taken from DateUtils.getDayOfYear at construction and never updated afterwards.
     */
    private int todayIndex = DateUtils.getDayOfYear(new Date());

    private MutableLiveData<Map<String, Calendar>> pendingMapLiveData = new MutableLiveData<>();

    /**
     * Start as empty text and type 0 until showReminder posts new values.
     */
    private MutableLiveData<String> reminderLiveData = new MutableLiveData<>("");
    private MutableLiveData<Integer> reminderTypeLiveData = new MutableLiveData<>(0);

    /**
     * Sorting runs on the io scheduler; the list is passed on only when non-null, and the stream
     * always completes.
     */
    private void emitSortedEntries(Map<String, Calendar> map, ObservableEmitter<List<Map.Entry<String, Calendar>>> emitter) throws Exception {
        List<Map.Entry<String, Calendar>> entries = sortedEntries(map);
        if (entries != null) {
            emitter.onNext(entries);
        }
        emitter.onComplete();
    }

    private void showTipFor(List<Map.Entry<String, Calendar>> entries) throws Exception {
        showTip(entries);
    }

    @SuppressLint("CheckResult")
    private void publishMap(final Map<String, Calendar> map) {
        // Resets today so the tip is measured from now. The map itself was built with the earlier
        // value.
        today = new Date();
        Observable.<List<Map.Entry<String, Calendar>>>create(emitter -> emitSortedEntries(map, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTipFor);
    }

    public MutableLiveData<Integer> getReminderType() {
        return reminderTypeLiveData;
    }

    /**
     * Formats the first day of the 1-based month with the localized year-month pattern and posts
     * it.
     */
    public void updateTitle(Context context, int year, int month) {
        String title;
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, year);
        calendar.set(java.util.Calendar.MONTH, month - 1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        title = DateUtils.formatDate(calendar.getTime(), context.getString(R.string.physiological_year_month_format));
        titleLiveData.postValue(title);
    }

    public MutableLiveData<String> getTitle() {
        return titleLiveData;
    }

    /**
     * Sets the shown month without publishing it; only prevMonth and nextMonth post to
     * monthLiveData.
     */
    public void initYearMonth(int year, int month) {
        this.displayYear = year;
        this.displayMonth = month;
    }

    /**
     * Steps back one month, turning January into December of the previous year, then posts the new
     * month.
     */
    public void prevMonth() {
        displayMonth--;
        if (displayMonth == 0) {
            displayYear -= 1;
            displayMonth = 12;
        }
        monthLiveData.postValue(new YearMonth(displayYear, displayMonth));
    }

    /**
     * Turns December into January of the next year before posting.
     */
    public void nextMonth() {
        displayMonth++;
        if (displayMonth > 12) {
            displayYear += 1;
            displayMonth = 1;
        }
        monthLiveData.postValue(new YearMonth(displayYear, displayMonth));
    }

    public void setCurrentYearMonth(int year, int month) {
        this.displayYear = year;
        this.displayMonth = month;
    }

    @Override
    protected void onTipReady(String text) {
        // showTip already drops empty text, so this check only guards direct calls.
        if (TextUtils.isEmpty(text)) return;
        tipLiveData.postValue(text);
    }

    @Override
    protected void showReminder(String tip, int type) {
        reminderTypeLiveData.postValue(type);
        reminderLiveData.postValue(tip);
    }

    @Override
    protected void onMapReady(Map<String, Calendar> map) {
        calendarMapLiveData.postValue(map);
        publishMap(map);
    }

    /**
     * Year and 1-based month posted by prevMonth and nextMonth; as a non-static inner class it
     * keeps a reference to its view model.
     */
    public class YearMonth {
        public YearMonth(int year, int month) {
            this.year = year;
            this.month = month;
        }

        int month;
        int year;

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }
    }

    public MutableLiveData<YearMonth> getMonthLiveData() {
        return monthLiveData;
    }

    public MutableLiveData<Map<String, Calendar>> getCalendarMapLiveData() {
        return calendarMapLiveData;
    }

    public int getTodayIndex() {
        return todayIndex;
    }

    public MutableLiveData<String> getTipLiveData() {
        return tipLiveData;
    }

    /**
     * Month is 1-based; the day count comes from DateUtils for that month's first day.
     */
    public int getDaysInMonth(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, year);
        calendar.set(java.util.Calendar.MONTH, month - 1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        return DateUtils.getDaysInMonth(calendar.getTime());
    }

    public MutableLiveData<String> getReminderLiveData() {
        return reminderLiveData;
    }
}
