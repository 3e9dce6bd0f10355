/*
 * Loads one day's sleep records from SleepDao and exposes them as LiveData. The values are nap
 * time, main sleep (deep + light + REM), their total, the fall-asleep and wake-up labels, and the
 * ribbon segments. getSleepStatisticsData runs in a fixed order: nap, main sleep, ribbon. The
 * first two steps each call updateTotalSleepTime, which reads the current values of both. Apart
 * from the totals, updates go through setValue, so the loading methods must run on the main
 * thread.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.lib.chartwidgets.gridchart.entry.ColorsRibbonEntry;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.repository.SleepDao;

import chartdata.EntryGroup;

import app.track.util.JsonUtils;

import logger.Logger;

public class SleepDayViewModel extends AndroidViewModel {

    @NonNull
    private final MutableLiveData<List<EntryGroup<ColorsRibbonEntry>>> sleepRibbonListLiveData;

    @NonNull
    private final MutableLiveData<String> startSleepTime;

    @NonNull
    private final MutableLiveData<String> endSleepTime;

    @NonNull
    private final MutableLiveData<Integer> totalSleepTime;

    @NonNull
    private final MutableLiveData<Integer> longSleepTimeLiveData;

    @NonNull
    private final MutableLiveData<Integer> napTimeLiveData;

    public SleepDayViewModel(@NonNull Application application) {
        super(application);
        sleepRibbonListLiveData = new MutableLiveData<>();
        startSleepTime = new MutableLiveData<>();
        endSleepTime = new MutableLiveData<>();
        totalSleepTime = new MutableLiveData<>();
        longSleepTimeLiveData = new MutableLiveData<>();
        napTimeLiveData = new MutableLiveData<>();
    }

    /**
     * Nap is set before main sleep, so the second total recomputation sees both new values; the
     * total arrives later through postValue.
     */
    public void getSleepStatisticsData(Date dateTime) {
        Logger.debug("getSleepStatisticsData: " + dateTime);
        updateNapTime(dateTime);
        updateLongSleepTime(dateTime);
        updateRibbonSleepData(dateTime);
    }

    @NonNull
    public MutableLiveData<Integer> getTotalSleepTime() {
        return totalSleepTime;
    }

    @NonNull
    public MutableLiveData<String> getStartSleepTime() {
        return startSleepTime;
    }

    @NonNull
    public MutableLiveData<String> getEndSleepTime() {
        return endSleepTime;
    }

    @NonNull
    public MutableLiveData<Integer> getLongSleepTimeLiveData() {
        return longSleepTimeLiveData;
    }

    @NonNull
    public MutableLiveData<Integer> getNapTime() {
        return napTimeLiveData;
    }

    public LiveData<List<EntryGroup<ColorsRibbonEntry>>> getSleepRibbonList() {
        return sleepRibbonListLiveData;
    }

    /**
     * 获取睡眠详情数据
     */
    private void updateRibbonSleepData(Date date) {
        // Both labels are first reset to placeholders, then overwritten from the first and last
        // records. With no records, observers receive an empty list.
        List<SleepEntity> timeDistributionList = SleepDao.getInstance().queryMainSleep(date);
        if (timeDistributionList != null && !timeDistributionList.isEmpty()) {
            showEmptySleep();
            List<EntryGroup<ColorsRibbonEntry>> list = getGapSleepRibbonList(date, timeDistributionList);
            sleepRibbonListLiveData.setValue(list);
        } else {
            showEmptySleep();
            sleepRibbonListLiveData.setValue(new ArrayList<>());
        }
    }

    @NonNull
    private List<EntryGroup<ColorsRibbonEntry>> getGapSleepRibbonList(Date date, List<SleepEntity> timeDistributionList) {
        List<EntryGroup<ColorsRibbonEntry>> entryGapList = new ArrayList<>();
        for (int i = 0; i < timeDistributionList.size(); i++) {
            SleepEntity item = timeDistributionList.get(i);
            String detail = item.getDetail();
            if (TextUtils.isEmpty(detail)) {
                continue;
            }
            SleepTimeDistributionModel model = JsonUtils.fromJson(detail, SleepTimeDistributionModel.class);
            if (model == null) {
                continue;
            }

            List<SleepTimeDistributionModel.DetailBean> list = model.getDetail();
            if (list == null || list.isEmpty()) {
                continue;
            }

            // Only record index 0 sets the start label and only the last index sets the end label;
            // if either of those records is skipped, its label keeps the placeholder.
            if (i == 0) {
                showStartSleepTime(date, list.get(0).getStart());
            }
            if (i == timeDistributionList.size() - 1) {
                showEndSleepTime(date, list.get(list.size() - 1).getEnd());
            }

            List<ColorsRibbonEntry> entryList = SleepViewBinder.getColorsRibbonEntryList(list);
            EntryGroup<ColorsRibbonEntry> gap = new EntryGroup<>(entryList, item.getFallAsleepTimeFormat(),
                    item.getWakeUpTimeFormat());
            entryGapList.add(gap);
        }
        return entryGapList;
    }

    /**
     * Both labels show the data_blank text in place of a time.
     */
    private void showEmptySleep() {
        Application application = getApplication();
        String inactive = application.getString(R.string.data_blank);
        String startSleep = application.getString(R.string.sleep_fail_asleep, inactive);
        String endSleep = application.getString(R.string.sleep_wake_up, inactive);
        startSleepTime.setValue(startSleep);
        endSleepTime.setValue(endSleep);
    }

    private void showEndSleepTime(Date date, String detailEnd) {
        Date end = SleepViewBinder.getSleepDate(date, detailEnd);
        // When the detail time cannot be turned into a date, the placeholder label stays.
        if (end == null) {
            return;
        }
        endSleepTime.setValue(SleepViewBinder.getSleepEndTime(getApplication().getApplicationContext(), end));
    }

    private void showStartSleepTime(Date date, String detailStart) {
        Date start = SleepViewBinder.getSleepDate(date, detailStart);
        if (start == null) {
            return;
        }
        startSleepTime.setValue(SleepViewBinder.getSleepStartTime(getApplication().getApplicationContext(), start));
    }

    private void updateLongSleepTime(Date date) {
        List<SleepEntity> list = SleepDao.getInstance().queryMainSleep(date);
        if (list == null || list.isEmpty()) {
            longSleepTimeLiveData.setValue(0);
            updateTotalSleepTime();
            return;
        }
        int longSleepTime = 0;
        // Sums deep, light and REM over all main-sleep records. For example, deep 90, light 200
        // and REM 60 give 350.
        for (SleepEntity item : list) {
            int time1 = item.getDeep();
            int time2 = item.getLight();
            int time3 = item.getRem();
            longSleepTime += time1 + time2 + time3;
        }
        // setValue makes the sum readable immediately by updateTotalSleepTime; postValue delivers
        // the same number again asynchronously.
        longSleepTimeLiveData.setValue(longSleepTime);
        longSleepTimeLiveData.postValue(longSleepTime);
        updateTotalSleepTime();
    }

    /**
     * Missing values count as 0. For example, main sleep 350 and nap 30 post 380.
     */
    public void updateTotalSleepTime() {
        int longSleepTime = longSleepTimeLiveData.getValue() == null ? 0 : longSleepTimeLiveData.getValue();
        int napTime = napTimeLiveData.getValue() == null ? 0 : napTimeLiveData.getValue();
        totalSleepTime.postValue(longSleepTime + napTime);
    }

    /**
     * With no nap rows, this sets the nap value to 0 and recomputes the total.
     */
    private void updateNapTime(Date date) {
        List<SleepEntity> list = SleepDao.getInstance().queryNapSleep(date);
        if (list == null || list.isEmpty()) {
            napTimeLiveData.setValue(0);
            updateTotalSleepTime();
            return;
        }
        int napTime = 0;
        // Adds up the nap time of every nap record returned for the date.
        for (SleepEntity item : list) {
            napTime += item.getNapTime();
        }
        napTimeLiveData.setValue(napTime);
        napTimeLiveData.postValue(napTime);
        updateTotalSleepTime();
    }
}
