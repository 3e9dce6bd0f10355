/*
 * Loads all recovery records on an IO thread, skips those with a zero score, and groups the rest
 * by month start time. Each month becomes a map marking the days that have a record. The result is
 * a CalendarHistoryData with type 5, anchored on the first record's date, or on the current time
 * when the query returns nothing. It is posted to events on the main thread. The subscription is
 * tracked in loadDisposables. onError does nothing, so a failed query leaves events unchanged.
 */
package com.dravelio.ring.health.calendar;

import androidx.annotation.NonNull;

import app.repository.RecoveryDao;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.dravelio.ring.common.db.entity.RecoveryEntity;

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

public class RecoveryHistoryViewModel extends CalendarHistoryViewModel {

    @NonNull
    private Map<Long, CalendarHistoryData.DayValues> buildDayMap(List<RecoveryEntity> dataList) {
        Map<Long, CalendarHistoryData.DayValues> map = new HashMap<>();
        // groupByMonth keys records by month start time, so each entry is one
        // month.
        Map<Long, List<RecoveryEntity>> days = groupByMonth(dataList);
        for (Map.Entry<Long, List<RecoveryEntity>> entry : days.entrySet()) {
            CalendarHistoryData.DayValues dayValues = new CalendarHistoryData.DayValues();

            Map<Integer, List<Float>> values = new HashMap<>();
            List<Float> valueList = new ArrayList<>();
            for (RecoveryEntity timingHeartRateEntity : entry.getValue()) {
                int day = DateUtils.getDayOfMonth(timingHeartRateEntity.getDate());

                valueList.add(1.0F);
                values.put(day, valueList);
            }
            dayValues.setValues(values);
            map.put(entry.getKey(), dayValues);
        }

        return map;
    }

    /**
     * A zero score counts as "no data", so such records never reach the month map.
     */
    private Map<Long, List<RecoveryEntity>> groupByMonth(List<RecoveryEntity> dataList) {
        Map<Long, List<RecoveryEntity>> groupHeartRate = new HashMap<>();
        for (RecoveryEntity hrv : dataList) {
            if (hrv.getScore() == 0) {
                continue;
            }

            long time = DateUtils.getMonthStartTime(hrv.getDate());
            List<RecoveryEntity> timingHrvEntities = groupHeartRate.get(time);
            // Only the first record of a month creates a new list; later records append to the one
            // stored under the same key.
            if (timingHrvEntities == null || timingHrvEntities.isEmpty()) {
                timingHrvEntities = new ArrayList<>();
            }
            timingHrvEntities.add(hrv);
            groupHeartRate.put(time, timingHrvEntities);
        }

        return groupHeartRate;
    }

    private void loadHistory(ObservableEmitter<CalendarHistoryData> emitter) throws Exception {
        CalendarHistoryData finalCalendarHistoryData = new CalendarHistoryData();
        RecoveryDao recoveryDao = new RecoveryDao();
        // The anchor date follows the order in which queryAll returns records.
        List<RecoveryEntity> dataList = recoveryDao.queryAll();
        Date date;
        if (dataList != null && !dataList.isEmpty()) {
            // Read before zero-score records are dropped, so the anchor can be a day that is not
            // marked.
            date = dataList.get(0).getDate();
            finalCalendarHistoryData.setDayMap(buildDayMap(dataList));
        } else {
            date = new Date();
        }
        finalCalendarHistoryData.setDate(date);
        // Type code 5 tells consumers this history is recovery data.
        finalCalendarHistoryData.setDataType(5);
        emitter.onNext(finalCalendarHistoryData);
        emitter.onComplete();
    }

    @Override
    public void loadData() {
        // The query runs on Schedulers.io() and delivery switches to the main thread, where
        // events.setValue is allowed.
        Observable.<CalendarHistoryData>create(emitter -> loadHistory(emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CalendarHistoryData>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so the owner can dispose a load that is still running.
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
