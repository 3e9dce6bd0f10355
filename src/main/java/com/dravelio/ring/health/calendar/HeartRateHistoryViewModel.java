/*
 * Reads all timed heart rate records on an IO thread, marks for each month the days that have
 * records with a nonzero average, and delivers the result to the main thread through events,
 * tagged as data type 19. loadData runs fetchHistory inside an Observable and files the
 * subscription in loadDisposables; fetchHistory calls buildMonthStats, which relies on
 * groupByMonth for the zero-average filter.
 */
package com.dravelio.ring.health.calendar;

import androidx.annotation.NonNull;

import app.repository.TimingHeartRateRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.DateUtils;

public class HeartRateHistoryViewModel extends CalendarHistoryViewModel {

    /**
     * Each kept record appends a marker 1f to its day's list, so the list length equals that day's
     * record count; three kept records on the 5th give key 5 with three 1f values.
     */
    @NonNull
    private Map<Long, CalendarHistoryData.DayValues> buildMonthStats(List<TimingHeartRateEntity> list) {
        Map<Long, CalendarHistoryData.DayValues> dayValuesMap = new HashMap<>();
        Map<Long, List<TimingHeartRateEntity>> dayGroups = groupByMonth(list);
        for (Map.Entry<Long, List<TimingHeartRateEntity>> entry : dayGroups.entrySet()) {
            CalendarHistoryData.DayValues dayValues = new CalendarHistoryData.DayValues();
            List<TimingHeartRateEntity> list1 = entry.getValue();
            Map<Integer, List<Float>> dayMap = new HashMap<>();
            int dayOfMonth;
            List<Float> values;
            for (TimingHeartRateEntity item : list1) {
                dayOfMonth = DateUtils.getDayOfMonth(item.getDate());
                values = dayMap.get(dayOfMonth);
                if (values == null) values = new ArrayList<>();
                values.add(1f);
                dayMap.put(dayOfMonth, values);
            }
            dayValues.setValues(dayMap);
            dayValuesMap.put(entry.getKey(), dayValues);
        }
        return dayValuesMap;

    }

    // Entries without an average heart rate are skipped
    private Map<Long, List<TimingHeartRateEntity>> groupByMonth(List<TimingHeartRateEntity> list) {
        Map<Long, List<TimingHeartRateEntity>> dayGroups = new HashMap<>();
        for (TimingHeartRateEntity item : list) {
            if (item.getAverage() == 0) {
                continue;
            }
            long dayKey = DateUtils.getMonthStartTime(item.getDate());
            List<TimingHeartRateEntity> dayList = dayGroups.get(dayKey);
            // A stored list always holds at least one record, so a new list is made only for a
            // month's first kept record.
            if (dayList == null || dayList.isEmpty()) dayList = new ArrayList<>();
            dayList.add(item);
            dayGroups.put(dayKey, dayList);
        }
        return dayGroups;
    }

    /**
     * If the query returns records but every average is 0, the day map is still set, to an empty
     * map, and the date still comes from the first record.
     */
    private void fetchHistory(ObservableEmitter<? super CalendarHistoryData> emitter) throws Exception {
        CalendarHistoryData data = new CalendarHistoryData();
        List<TimingHeartRateEntity> list = new TimingHeartRateRepository().queryAll();
        Date latestDate = new Date();
        if (list != null && !list.isEmpty()) {
            latestDate = list.get(0).getDate();
            data.setDayMap(buildMonthStats(list));
        }
        data.setDate(latestDate);
        // 19 selects the heart rate styles in HistoryCalendarAdapter.applyDayStyle and
        // updateSelection.
        data.setDataType(19);
        emitter.onNext(data);
        emitter.onComplete();
    }

    @Override
    public void loadData() {
        // An exception from fetchHistory ends in the empty onError, so no value reaches events.
        Observable.<CalendarHistoryData>create(emitter -> fetchHistory(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CalendarHistoryData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        loadDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(CalendarHistoryData data) {
                        events.setValue(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
