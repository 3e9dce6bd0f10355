/*
 * Reads activity records on an IO thread, turns them into per-day completion values grouped by
 * month, and hands the result to the main thread through the inherited events LiveData. loadData
 * wraps fetchHistory in an Observable and files the subscription in loadDisposables, so clearing
 * the view model cancels a pending load. fetchHistory calls buildMonthStats, which calls
 * groupByMonth, and tags the result as data type 2, the activity case in HistoryCalendarAdapter.
 */
package com.dravelio.ring.health.calendar;

import androidx.annotation.NonNull;

import app.repository.ActivityRepository;
import app.track.util.ActivityCompletion;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import logger.Logger;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityHistoryViewModel extends CalendarHistoryViewModel {

    /**
     * Builds one DayValues per month key, mapping each day of month to three ratios from
     * ActivityCompletion in the fixed order steps, calories, time. A later record on the same day
     * replaces the earlier one, so every day holds exactly three values; records on the 3rd and
     * the 14th of one month give keys 3 and 14, each with a three-item list.
     */
    @NonNull
    private Map<Long, CalendarHistoryData.DayValues> buildMonthStats(List<ActivityEntity> list) {
        Map<Long, CalendarHistoryData.DayValues> dayValuesMap = new HashMap<>();
        Map<Long, List<ActivityEntity>> dayGroups = groupByMonth(list);
        for (Map.Entry<Long, List<ActivityEntity>> entry : dayGroups.entrySet()) {
            CalendarHistoryData.DayValues dayValues = new CalendarHistoryData.DayValues();
            List<ActivityEntity> list1 = entry.getValue();
            Map<Integer, List<Float>> dayMap = new HashMap<>();
            int dayOfMonth;
            List<Float> values;
            for (ActivityEntity item : list1) {
                dayOfMonth = DateUtils.getDayOfMonth(item.getDate());
                values = new ArrayList<>();

                Float stepCompletion = ActivityCompletion.getStepCompletion(item);
                Float caloriesCompletion = ActivityCompletion.getCaloriesCompletion(item);
                Float durationCompletion = ActivityCompletion.getTimeCompletion(item);
                values.add(stepCompletion);
                values.add(caloriesCompletion);
                values.add(durationCompletion);
                Logger.debug("dayOfMonth: " + dayOfMonth + "stepCompletion: "
                        + stepCompletion + "caloriesCompletion: " + caloriesCompletion + "durationCompletion: " + durationCompletion);

                dayMap.put(dayOfMonth, values);
            }
            dayValues.setValues(dayMap);
            dayValuesMap.put(entry.getKey(), dayValues);
        }
        return dayValuesMap;
    }

    /**
     * Groups records by DateUtils.getMonthStartTime, keeping the input order within each group.
     */
    private Map<Long, List<ActivityEntity>> groupByMonth(List<ActivityEntity> list) {
        Map<Long, List<ActivityEntity>> dayGroups = new HashMap<>();
        for (ActivityEntity item : list) {
            long dayKey = DateUtils.getMonthStartTime(item.getDate());
            List<ActivityEntity> dayList = dayGroups.get(dayKey);
            // A stored list always holds at least one record, so a new list is made only for the
            // first record of a month.
            if (dayList == null || dayList.isEmpty()) dayList = new ArrayList<>();
            dayList.add(item);
            dayGroups.put(dayKey, dayList);
        }
        return dayGroups;
    }

    /**
     * With a null or empty result the day map is left unset and the date falls back to now;
     * otherwise the date comes from the first record in the order the repository returns them.
     */
    private void fetchHistory(ObservableEmitter<? super CalendarHistoryData> emitter) throws Exception {
        List<ActivityEntity> list = ActivityRepository.getInstance().loadToday();
        CalendarHistoryData data = new CalendarHistoryData();
        Date latestDate = new Date();
        if (list != null && !list.isEmpty()) {
            data.setDayMap(buildMonthStats(list));
            latestDate = list.get(0).getDate();
        }
        data.setDate(latestDate);
        data.setDataType(2);
        emitter.onNext(data);
        emitter.onComplete();
    }

    @Override
    public void loadData() {
        // An exception from fetchHistory reaches onError, which does nothing, so events then
        // receives no value.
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
