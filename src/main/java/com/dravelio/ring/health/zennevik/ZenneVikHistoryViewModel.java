/*
 * Builds calendar history data for mood entries off the main thread and publishes it through the
 * inherited events LiveData. loadData subscribes on the io scheduler and delivers on the main
 * thread. loadHistory loads every stored entry, picks the start date and attaches a map from month
 * start to per-day values, counting only entries that have a mood value. onError and onComplete do
 * nothing, so a failed load leaves events unchanged.
 */
package com.dravelio.ring.health.zennevik;

import androidx.annotation.NonNull;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.health.calendar.CalendarHistoryData;
import com.dravelio.ring.health.calendar.CalendarHistoryViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import app.repository.ZenneVikRepository;

import app.util2.DateUtils;

/**
 * Builds the calendar history for daily tags: which days have a mood entry.
 */
public class ZenneVikHistoryViewModel extends CalendarHistoryViewModel {
    @Override
    public void loadData() {
        // Each subscription is kept in the inherited loadDisposables.
        Observable.create(this::loadHistory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CalendarHistoryData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loadDisposables.add(d);
                    }

                    @Override
                    public void onNext(CalendarHistoryData historyData) {
                        // Runs on the main thread, so setValue is allowed here.
                        events.setValue(historyData);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadHistory(ObservableEmitter<CalendarHistoryData> emitter) throws Exception {
        CalendarHistoryData historyData = new CalendarHistoryData();

        Date start;
        // Database read that runs on the io scheduler chosen in loadData.
        List<ZenneVikEntity> list = ZenneVikRepository.getInstance().loadAll();

        // With no entries the start is today and no day map is set; otherwise the start is the
        // date of the first entry returned by loadAll.
        if (list == null || list.isEmpty()) {
            start = new Date();
        } else {
            start = list.get(0).getDate();
            historyData.setDayMap(buildCalendarData(list));
        }

        historyData.setDate(start);
        historyData.setDataType(6);
        // Emits one value and completes, so each loadData call yields at most one update.
        emitter.onNext(historyData);
        emitter.onComplete();
    }

    @NonNull
    private Map<Long, CalendarHistoryData.DayValues> buildCalendarData(List<ZenneVikEntity> records) {
        Map<Long, CalendarHistoryData.DayValues> historyDataMap = new HashMap<>();
        // Result keys are month start times; each month's DayValues map a day of the month to its
        // value list.
        Map<Long, List<ZenneVikEntity>> dayMap = groupByMonth(records);
        for (Map.Entry<Long, List<ZenneVikEntity>> zenneVikEntityList : dayMap.entrySet()) {
            CalendarHistoryData.DayValues dayValues = new CalendarHistoryData.DayValues();
            Map<Integer, List<Float>> values = new HashMap<>();
            // One list per month, shared by all day keys of that month. Each day therefore maps to a
            // list with one 1f per record of the month. Example: entries on the 9th and 14th give
            // {9:[1,1], 14:[1,1]}.
            List<Float> valList = new ArrayList<>();

            for (ZenneVikEntity zenneVikEntity : zenneVikEntityList.getValue()) {
                // Several records on the same day store the same list under that day again.
                int day = DateUtils.getDayOfMonth(zenneVikEntity.getDate());
                valList.add(1f);
                values.put(day, valList);

            }
            dayValues.setValues(values);
            historyDataMap.put(zenneVikEntityList.getKey(), dayValues);
        }
        return historyDataMap;
    }

    private Map<Long, List<ZenneVikEntity>> groupByMonth(List<ZenneVikEntity> records) {
        Map<Long, List<ZenneVikEntity>> tagGroup = new HashMap<>();

        for (ZenneVikEntity tag : records) {
            // Entries without a mood value never reach the calendar.
            if (tag.getMoodValue() == null) continue;
            // Records are grouped by the millisecond start of their month, the key the calendar
            // looks a month up by.
            long dayStart = DateUtils.getMonthStartTime(tag.getDate());
            List<ZenneVikEntity> dayTags = tagGroup.get(dayStart);
            // A fresh list is created only when the month has none yet; the same list is put back
            // on every pass.
            if (dayTags == null || dayTags.isEmpty()) {
                dayTags = new ArrayList<>();
            }
            dayTags.add(tag);
            tagGroup.put(dayStart, dayTags);
        }
        return tagGroup;
    }
}
