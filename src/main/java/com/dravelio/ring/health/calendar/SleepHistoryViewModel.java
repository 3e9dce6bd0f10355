/*
 * Loads all sleep records on an IO thread, removes those rejected by
 * SleepDataUtil.filterUselessSleep, and groups the rest by month start time. Each month becomes a
 * map from day to a one-element list holding that night's completion fraction. The result has type
 * 3 and is anchored on the first remaining record's date, or on now if none remain. It is posted
 * to events on the main thread, with the subscription kept in loadDisposables. onError is empty,
 * so a failed load posts nothing.
 */
package com.dravelio.ring.health.calendar;

import androidx.annotation.NonNull;

import app.repository.SleepDao;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.DateUtils;

public class SleepHistoryViewModel extends CalendarHistoryViewModel {

    @NonNull
    private Map<Long, CalendarHistoryData.DayValues> buildDayMap(List<SleepEntity> dataList) {
        Map<Long, CalendarHistoryData.DayValues> map = new HashMap<>();
        // groupByMonth keys records by month start time, so each entry is one
        // month.
        Map<Long, List<SleepEntity>> days = groupByMonth(dataList);
        for (Map.Entry<Long, List<SleepEntity>> entry : days.entrySet()) {
            CalendarHistoryData.DayValues dayValues = new CalendarHistoryData.DayValues();

            Map<Integer, List<Float>> values = new HashMap<>();
            for (SleepEntity sleepEntity : entry.getValue()) {
                int day = DateUtils.getDayOfMonth(sleepEntity.getDate());

                List<Float> valueList = new ArrayList<>();
                // The month adapter scales this fraction to a percentage: 0.875 is drawn as 87.
                valueList.add(SleepCompletionUtil.getSleepCompletion(sleepEntity));
                values.put(day, valueList);
            }
            dayValues.setValues(values);
            map.put(entry.getKey(), dayValues);
        }

        return map;
    }

    /**
     * No value filter here; filtering is left to filterUselessSleep in loadHistory.
     */
    private Map<Long, List<SleepEntity>> groupByMonth(List<SleepEntity> dataList) {
        Map<Long, List<SleepEntity>> groupSleep = new HashMap<>();
        for (SleepEntity sleep : dataList) {
            long time = DateUtils.getMonthStartTime(sleep.getDate());
            List<SleepEntity> sleepEntities = groupSleep.get(time);
            if (sleepEntities == null || sleepEntities.isEmpty()) {
                sleepEntities = new ArrayList<>();
            }
            sleepEntities.add(sleep);
            groupSleep.put(time, sleepEntities);
        }

        return groupSleep;
    }

    private void loadHistory(ObservableEmitter<CalendarHistoryData> emitter) throws Exception {
        SleepDao sleepDao = SleepDao.getInstance();
        List<SleepEntity> dataList = sleepDao.queryAll();
        // The filtered list is used below without a null check, so filterUselessSleep must return
        // a non-null list.
        dataList = SleepDataUtil.filterUselessSleep(dataList);

        CalendarHistoryData finalCalendarHistoryData = new CalendarHistoryData();
        Date date = new Date();
        if (!dataList.isEmpty()) {
            finalCalendarHistoryData.setDayMap(buildDayMap(dataList));
            // Taken after filtering, so the anchor is always a record that is also in the day map.
            date = dataList.get(0).getDate();
        }
        finalCalendarHistoryData.setDate(date);
        // Type code 3 tells consumers this history is sleep data.
        finalCalendarHistoryData.setDataType(3);
        emitter.onNext(finalCalendarHistoryData);
        emitter.onComplete();
    }

    @Override
    public void loadData() {
        // loadHistory runs on Schedulers.io() and the result is delivered on the main thread, as
        // events.setValue requires.
        Observable.create(this::loadHistory).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CalendarHistoryData>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so the load can be disposed with the owner's other subscriptions.
                loadDisposables.add(d);
            }

            @Override
            public void onNext(CalendarHistoryData calendarHistoryData) {
                events.setValue(calendarHistoryData);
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
