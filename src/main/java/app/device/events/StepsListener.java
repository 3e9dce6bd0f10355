/*
 * Stores step data from the band through two day-by-day chains. onHistorySteps saves daily totals,
 * and syncActivityDay then requests the next day's totals. onHistoryStepsDetails saves a per-day
 * step series, and syncStepsDay then requests the next day's series. Both chains end at DAYS_AGO_7
 * and write the same step_last_sync_time key. Live current steps are checked for range, saved and
 * posted as today's activity.
 */
package app.device.events;

import app.ble.service.BandDataManager;

import app.device.settings.BandInfo;

import com.crrepa.ble.conn.bean.CRPStepsDetailsInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.listener.CRPStepsChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

import java.util.Date;
import java.util.List;

import app.repository.TimingStepsRepository;

import app.repository.ActivityRepository;

import app.data.store.ActivitySaver;

import app.data.store.PrefsHelper;

import app.track.util.DateConverter;

import app.track.util.JsonUtils;

import app.mapper.ActivityMapper;

import logger.Logger;

import app.util2.DateUtils;

public class StepsListener implements CRPStepsChangeListener {

    private final ActivitySaver activityRepository = new ActivitySaver();

    private boolean isInvalidSteps(int steps) {
        // Valid counts run from 1 to 100000. Zero, negative values and anything above that are
        // rejected.
        return steps <= 0 || steps > 100000;
    }

    @Override
    public void onCurrentSteps(CRPStepsInfo crpStepsInfo) {
        int steps = crpStepsInfo.getSteps();
        Logger.debug("Today onCurrentSteps: " + crpStepsInfo);
        // Progress is updated before the check, so ignored counts still advance it.
        TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.STEP);
        if (isInvalidSteps(steps)) {
            Logger.debug("ignore this steps: " + new Date());
            return;
        }
        ActivityEntity activityEntity = ActivityMapper.toActivityEntity(crpStepsInfo, true, true);
        activityRepository.save(activityEntity);
        RingApplication.eventViewModel.activityEntityEvent.postValue(activityEntity);
    }

    @Override
    public void onHistorySteps(CRPHistoryDay crpHistoryDay, CRPStepsInfo crpHistoryStepInfo) {
        int steps = crpHistoryStepInfo.getSteps();
        Logger.debug("onHistoryStepChange: " + crpHistoryDay + "-" + crpHistoryStepInfo);
        // A past day with an invalid count is not saved. TODAY is saved whatever its count, so 0
        // steps today is stored. Either way the chain continues.
        if (!isInvalidSteps(steps) || crpHistoryDay == CRPHistoryDay.TODAY) {
            int daysAgo = -crpHistoryDay.getValue();
            // The third argument is true only when the offset is 0, meaning today.
            ActivityEntity activityEntity = ActivityMapper.toActivityEntity(crpHistoryStepInfo, false, daysAgo == 0);
            activityRepository.saveForOffset(daysAgo, activityEntity);
        }
        syncActivityDay(crpHistoryDay);

    }

    /**
     * Works on the day after dayAfter and stops when no date exists for it. DAYS_AGO_7 records the
     * sync time and posts syncFinished, and then that day is still checked or requested.
     */
    private void syncActivityDay(CRPHistoryDay dayAfter) {
        Date nextDay = DateConverter.toDate(dayAfter.nextDay());
        if (nextDay == null) {
            return;
        }
        if (dayAfter.nextDay() == CRPHistoryDay.DAYS_AGO_7) {
            // 最后一天，请求完成
            PrefsHelper.getInstance().putLong("step_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.ACTIVITY);
            RingApplication.eventViewModel.syncFinished.postValue(true);
        }
        // 数据库没有数据，继续请求手环
        ActivityEntity activityEntity = ActivityRepository.getInstance().findByDate(nextDay);
        if (activityEntity == null) {
            BandDataManager.getInstance().requestHistorySteps(dayAfter.nextDay());
            return;
        }
        String address = activityEntity.getAddress();
        String macAddress = BandInfo.getMacAddress();
        Date updateDate = activityEntity.getUpdateDate();
        Date date = activityEntity.getDate();
        // Example: a stored day from this band that was updated on its own date is requested
        // again. A different address, or an update on another day, skips ahead by recursing.
        if (!macAddress.equals(address) || !DateUtils.isSameDay(updateDate, date)) {
            // 数据库有数据，但是mac地址不同，或者更新日期不是当天，跳过这一天，继续检查下一天
            syncActivityDay(dayAfter.nextDay());
            return;
        }

        // 数据库有数据，继续请求手环
        BandDataManager.getInstance().requestHistorySteps(dayAfter.nextDay());
    }


    @Override
    public void onHistoryStepsDetails(CRPStepsDetailsInfo crpStepsDetailsInfo) {
        CRPHistoryDay historyDay = crpStepsDetailsInfo.getHistoryDay();
        Logger.debug("onHistoryStepsDetails: " + crpStepsDetailsInfo);
        List<Integer> stepsList = crpStepsDetailsInfo.getStepsList();
        // A past day with an empty list saves nothing and only advances the series chain.
        if (historyDay != CRPHistoryDay.TODAY && DateConverter.isEmptyList(stepsList)) {
            syncStepsDay(historyDay);
            return;
        }
        String jsonString = JsonUtils.toJson(stepsList);
        // The interval is minutes per entry: 48 entries give 30, 24 give 60, and an empty list
        // gives 0. It uses integer division and is only logged.
        int timeInterval = DateConverter.isEmptyList(stepsList) ? 0 : 1440 / (stepsList.size());
        Date date = DateConverter.toDate(historyDay);
        Logger.debug("onHistoryStepsDetails  timeInterval: " + timeInterval);
        // 简单保存
        TimingStepsRepository timingStepsEntityManager = new TimingStepsRepository();
        // 这个里面存储的，所有都是一天的数据
        TimingStepsEntity today = timingStepsEntityManager.findByDate(date);
        TimingStepsEntity timingStepsEntity = new TimingStepsEntity();
        timingStepsEntity.setSteps(jsonString);
        timingStepsEntity.setDate(date);
        timingStepsEntity.setUpdateDate(new Date());
        timingStepsEntity.setAddress(BandInfo.getMacAddress());
        // A new row is inserted when none exists for the date. An existing past day is left
        // unchanged, and only TODAY replaces its row.
        if (today == null) {
            timingStepsEntityManager.insert(timingStepsEntity);
        } else {
            if (historyDay == CRPHistoryDay.TODAY) {
                // Copying the existing id makes the update overwrite that row rather than add a
                // second one.
                timingStepsEntity.setId(today.getId());
                timingStepsEntityManager.update(timingStepsEntity);
                RingApplication.eventViewModel.timingStepsEvent.postValue(timingStepsEntity);
            }
        }

        // 这一天数据拉取完成后，再请求下一天的数据
        syncStepsDay(historyDay);
    }

    /**
     * Same walk as syncActivityDay, but it checks TimingStepsRepository and requests step details.
     * At DAYS_AGO_7 it updates STEP progress instead of ACTIVITY.
     */
    private void syncStepsDay(CRPHistoryDay historyDay) {
        Date nextDay = DateConverter.toDate(historyDay.nextDay());
        if (nextDay == null) {
            return;
        }
        if (historyDay.nextDay() == CRPHistoryDay.DAYS_AGO_7) {
            // 最后一天，请求完成
            PrefsHelper.getInstance().putLong("step_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.STEP);
            RingApplication.eventViewModel.syncFinished.postValue(true);
        }
        TimingStepsRepository repository = new TimingStepsRepository();
        TimingStepsEntity timingStepsEntity = repository.findByDate(nextDay);
        if (timingStepsEntity == null) {
            // 数据库没有数据，继续请求手环
            BandDataManager.getInstance().requestHistoryStepsDetails(historyDay.nextDay());
            return;
        }


        // 获取mac地址
        String address = timingStepsEntity.getAddress();
        String macAddress = BandInfo.getMacAddress();
        Date updateDate = timingStepsEntity.getUpdateDate();
        Date date = timingStepsEntity.getDate();
        // Example: a series from this band that was updated on its own date is fetched again. Any
        // other record skips to the following day without a request.
        if (!macAddress.equals(address) || !DateUtils.isSameDay(updateDate, date)) {
            // 数据库有数据，但是mac地址不同，或者更新日期不是当天，跳过这一天，继续检查下一天
            syncStepsDay(historyDay.nextDay());
            return;
        }
        BandDataManager.getInstance().requestHistoryStepsDetails(historyDay.nextDay());
    }
}
