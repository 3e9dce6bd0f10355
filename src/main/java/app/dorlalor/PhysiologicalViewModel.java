/*
 * Turns a map of dated calendar cells into a strip of up to nine entries around today, plus a
 * status line, and publishes both through LiveData. onMapReady stamps the shared today field, then
 * on an io thread orders the entries with sortedEntries, triggers the tip, starts a separate
 * status task and cuts out the window, whose period-type cells are recoloured before posting.
 * computeStatus runs buildStatusText on its own io task, so the status and the strip can arrive in
 * either order. sortedEntries, showTip, today and the colour fields are inherited, and
 * buildStatusText reads today, which onMapReady sets.
 */
package app.dorlalor;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.haibin.calendarview.Calendar;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;
import com.nova.ring.R;

import io.reactivex.Observable;

import cycle.CycleHelper;
import io.reactivex.schedulers.Schedulers;
import app.util2.DateUtils;

import app.repository.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PhysiologicalViewModel extends CycleCalendarBase {

    /**
     * Holds the window built by buildEntries, not the full ordered list.
     */
    private MutableLiveData<List<Map.Entry<String, Calendar>>> schemeEntries = new MutableLiveData<>();

    private MutableLiveData<String> tipLive = new MutableLiveData<>();
    private MutableLiveData<String> statusLive = new MutableLiveData<>();


    public MutableLiveData<String> getTipLive() {
        return tipLive;
    }

    public MutableLiveData<List<Map.Entry<String, Calendar>>> getEntriesLive() {
        return schemeEntries;
    }

    public MutableLiveData<String> getStatusLive() {
        return statusLive;
    }

    protected void postStatus(String status) {
        statusLive.postValue(status);
    }


    @Override
    protected void onTipReady(String tip) {
        tipLive.postValue(tip);
    }


    @SuppressLint("CheckResult")
    @Override
    protected void onMapReady(Map<String, Calendar> map) {
        // Reset before the background work starts, so buildEntries and the status task it triggers
        // compare against the same current moment.
        today = new Date();

        // The build runs off the main thread; its result is delivered on the main thread and
        // handed to publishEntries.
        Observable.<List<Map.Entry<String, Calendar>>>create(emitter -> {
            List<Map.Entry<String, Calendar>> entries = buildEntries(map);
            if (entries != null) {
                emitter.onNext(entries);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::publishEntries);
    }
    @SuppressLint("CheckResult")
    public void computeStatus(List<Map.Entry<String, Calendar>> weekEntries) {
        Observable.<String>create(emitter -> {
            String status = buildStatusText(weekEntries);
            // An empty status is dropped rather than posted, so observers keep the last text.
            if (!TextUtils.isEmpty(status)) {
                emitter.onNext(status);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postStatus);
    }

    private void publishEntries(List<Map.Entry<String, Calendar>> entries) {
        schemeEntries.postValue(entries);
    }

    private List<Map.Entry<String, Calendar>> buildEntries(Map<String, Calendar> map) {
        // 按时间排序
        List<Map.Entry<String, Calendar>> entries = sortedEntries(map);
        // 拿到今天的索引
        int todayIndex = CycleHelper.findTodayIndex(today, entries);

        // The tip and the status both get the full ordered list, not the window; computeStatus
        // starts its own background task, so today's colour for the status is looked up among all
        // entries.
        showTip(entries);
        // 计算状态

        computeStatus(entries);


        // Window of up to nine entries starting four before today: todayIndex 10 in 30 entries
        // gives 6..14, while todayIndex 2 clamps start to 0 and gives 0..8.
        int start = todayIndex - 4;

        if (start < 0) {
            start = 0;
        }

        int end = start + 9 - 1;

        // Clamp to the last index; with 5 entries and todayIndex 2 the window is 0..4, and with no
        // entries end is -1, so the loop adds nothing.
        if (end > entries.size() - 1) {
            end = entries.size() - 1;
        }


        // 截取以今天为中心的最多9条数据
        List<Map.Entry<String, Calendar>> weekEntries = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            if (i >= start && i <= end) {

                weekEntries.add(entries.get(i));
            }
        }

        // 刷新色块
        applySchemeColors(weekEntries);
        return weekEntries;
    }

    /**
     * Only cells already coloured as period or prediction are touched; other phases keep their
     * colour. The Calendar objects are changed in place, so the same objects in the full list
     * change too.
     */
    private void applySchemeColors(List<Map.Entry<String, Calendar>> weekEntries) {
        for (Map.Entry<String, Calendar> entry : weekEntries) {
            Calendar calendar = entry.getValue();
            if (calendar.getSchemeColor() != periodColor && calendar.getSchemeColor() != predictColor) {
                continue;
            }
            // Strictly later than now and not on today's date counts as future: a period cell
            // later today stays periodColor, while tomorrow's becomes predictColor.
            Date day = new Date(calendar.getTimeInMillis());
            // 今天之后的经期日显示为预测颜色，其余显示为经期颜色
            if (calendar.getTimeInMillis() > today.getTime() && !DateUtils.isSameDay(day, today)) {
                calendar.setSchemeColor(predictColor);
            } else {
                calendar.setSchemeColor(periodColor);
            }
            entry.setValue(calendar);
        }
    }

    /**
     * Returns the no-data text for a null or empty list. Otherwise the countdown depends on
     * today's colour: period or prediction uses the stored menstrual period length, fertile or
     * ovulation uses a fixed 10, and any other colour gives 0.
     */
    public String buildStatusText(List<Map.Entry<String, Calendar>> weekEntries) {
        if (weekEntries == null || weekEntries.size() == 0) {
            return RingApplication.getAppContext().getString(R.string.physiological_no_data);
        }
        int todayIndex = CycleHelper.findTodayIndex(today, weekEntries);
        // 获取颜色
        int scheme = weekEntries.get(todayIndex).getValue().getSchemeColor();


        int countdownDays = 0;
        AnalyticsTracker analyticsTracker = new AnalyticsTracker();
        PhysiologicalPeriodEntity entity = analyticsTracker.loadPeriodEntity();

        if (scheme == periodColor || scheme == predictColor) {
            countdownDays = entity.getMenstrualPeriod();
        } else if (scheme == fertileColor || scheme == ovulationColor) {
            countdownDays = 10;
        }

        String message;
        // Only a positive countdown is shown; with a menstrual period of 5 the days string is
        // formatted with "5", while a stored 0 falls back to the no-data text.
        if (countdownDays > 0) {
            message = RingApplication.getAppContext().getString(R.string.physiological_current_status_days, "" + countdownDays);
        } else {
            message = RingApplication.getAppContext().getString(R.string.physiological_no_data);
        }

        return message;

    }
}
