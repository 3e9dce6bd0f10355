/*
 * Handles sleep data from the band through two flows. In the timestamp-list flow,
 * onHistorySleepListChange stores the ids, and querySleepDetails walks them from the end. For each
 * id, requestSleepDetails leads to onSleepDetails: naps are saved directly, and other types go
 * through requestSleepInfo to onSleepInfo. Each saved entry triggers the next query. These
 * callbacks share sleepIds, currentIndex, lastEndDate and chronotypeInfo. In the per-day flow,
 * when GoMore is not supported, onHistorySleepChange saves a day and syncSleepDay walks on to
 * DAYS_AGO_7.
 */
package app.device.events;

import app.ble.service.BandDataManager;

import app.device.settings.BandInfo;

import app.device.settings.GoMoreSettings;

import com.crrepa.ble.conn.bean.CRPSleepChronotypeInfo;
import com.crrepa.ble.conn.bean.CRPSleepDetailsInfo;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.listener.CRPSleepChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.data.store.SleepSaver;

import app.data.store.PrefsHelper;

import app.track.util.DateConverter;

import app.track.util.JsonUtils;

import app.mapper.SleepMapper;

import app.repository.SleepChronotypeManager;

import app.repository.SleepDao;

import logger.Logger;

import app.util2.DateUtils;

public class SleepListener implements CRPSleepChangeListener {
    private final SleepSaver sleepRepository = new SleepSaver();
    /**
     * These are the band's sleep timestamps in milliseconds. currentIndex starts at the list size
     * and is decremented before use, so after querySleepDetails it holds the index being
     * processed. onSleepDetails and onSleepInfo read sleepIds.get(currentIndex), so they rely on
     * that value.
     */
    private List<Long> sleepIds = new ArrayList<>();
    private int currentIndex = 0;// currentSleepId
    /**
     * The end time of the most recent details reply, passed into the next sleep-info mapping. It
     * is updated for naps too.
     */
    Date lastEndDate;
    /**
     * Null until the chronotype reply arrives. That reply is requested at the start of the walk
     * but may come after the first entries are saved.
     */
    private CRPSleepChronotypeInfo chronotypeInfo;

    /**
     * 查询方案：
     * 从列表末尾开始逐条查询，如果本地没有该睡眠记录，或者是今天的记录，则向手环查询具体的睡眠时间段，否则跳过
     * 全部查询完成后，更新今天的睡眠数据和同步状态
     */
    private void querySleepDetails() {

        // 一次性所有时间戳列表
        if (sleepIds == null || sleepIds.isEmpty()) {
            Logger.debug("睡眠记录查询完成");
            RingApplication.eventViewModel.sleepListEvent.postValue(SleepDao.getInstance().loadByDate(new Date()));
            RingApplication.eventViewModel.recoveryRequested.postValue(true);
            PrefsHelper.getInstance().putLong("sleep_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.SLEEP);
            RingApplication.eventViewModel.syncFinished.postValue(true);
            for (SleepEntity sleepEntity : SleepDao.getInstance().loadAll()) {
                Logger.debug("Saved SleepEntity = " + JsonUtils.toJson(sleepEntity));
            }
            return;
        }

        // Reaching 0 means every id has been handled. It runs the same finishing steps as an empty
        // list: post today's sleep, request recovery, store the sync time, update progress and
        // post syncFinished.
        if (currentIndex <= 0) {
            Logger.debug("睡眠记录查询完成");
            RingApplication.eventViewModel.sleepListEvent.postValue(SleepDao.getInstance().loadByDate(new Date()));
            RingApplication.eventViewModel.recoveryRequested.postValue(true);
            PrefsHelper.getInstance().putLong("sleep_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.SLEEP);
            RingApplication.eventViewModel.syncFinished.postValue(true);
            for (SleepEntity sleepEntity : SleepDao.getInstance().loadAll()) {
                Logger.debug("Saved SleepEntity = " + JsonUtils.toJson(sleepEntity));
            }
            return;
        }
        // Decrementing first means 3 ids are processed at indexes 2, 1 and 0, in that order.
        currentIndex--;
        long currentSleepId = sleepIds.get(currentIndex);
        Logger.debug("querySleepDetails date: " + new Date(currentSleepId) + " new Date: " + new Date());
        // 86400000 ms is one day. Any timestamp at or below it is skipped without asking the band,
        // and each skip recurses once.
        if (currentSleepId <= 86400000L) {
            // 时间戳无效，跳过
            querySleepDetails();
            return;
        }
        // The band is asked by list index, not by timestamp. Today's record is requested again
        // even if one is already stored. Stored past records are skipped by recursing.
        if (!SleepDao.getInstance().hasSleepOn(currentSleepId) || DateUtils.isToday(currentSleepId)) {
            // 如果本地没有该睡眠记录，则查询具体的睡眠时间段
            Logger.debug("currentSleepId: " + currentIndex);
            BandDataManager.getInstance().requestSleepDetails(currentIndex);
        } else {
            querySleepDetails();
        }

    }

    @Override
    public void onHistorySleepListChange(List<Long> ids) {
        Logger.debug("onHistorySleepListChange: " + ids);
        // An empty list stores the sync time and posts syncFinished, but it updates no progress
        // and posts no sleepListEvent.
        if (ids == null || ids.isEmpty()) {
            PrefsHelper.getInstance().putLong("sleep_last_sync_time", System.currentTimeMillis());
            RingApplication.eventViewModel.syncFinished.postValue(true);
            return;
        }
        sleepIds = ids;
        // Set to the size so that the first decrement in querySleepDetails lands on the last id.
        currentIndex = ids.size();
        BandDataManager.getInstance().requestSleepChronotype();
        querySleepDetails();
    }

    @Override
    public void onHistorySleepChange(CRPHistoryDay crpHistoryDay, CRPSleepInfo crpSleepInfo) {
        Logger.debug("onHistorySleepChange: " + crpHistoryDay + "-" + crpSleepInfo.toString());
        // With GoMore supported, per-day results are dropped and syncSleepDay is not called, so
        // this chain does not continue from here.
        if (GoMoreSettings.isGoMoreSupported()) {
            return;
        }
        // Here the flag is false and the id is 0L, unlike onSleepInfo, which passes true,
        // lastEndDate and the current timestamp.
        SleepEntity sleepEntity = SleepMapper.toSleepEntity(crpSleepInfo, false, new Date(), 0L);
        if (sleepEntity != null) {
            if (crpHistoryDay == CRPHistoryDay.TODAY) {
                sleepRepository.save(sleepEntity);
                // Posted only when the mapped entity's own date falls on today.
                if (DateUtils.isSameDay(sleepEntity.getDate(), new Date())) {
                    List<SleepEntity> list = new ArrayList<>();
                    list.add(sleepEntity);
                    RingApplication.eventViewModel.sleepListEvent.postValue(list);
                }
            } else {
                // The negated day value is used as the offset, as in the HRV and steps savers.
                int daysAgo = -crpHistoryDay.getValue();
                sleepRepository.saveForOffset(daysAgo, sleepEntity);
            }
        }
        syncSleepDay(crpHistoryDay);
    }

    /**
     * Moves on to crpHistoryDay.nextDay() and stops when no date exists for it. DAYS_AGO_7 records
     * the sync time and posts syncFinished and recoveryRequested, and that day is still requested.
     */
    private void syncSleepDay(CRPHistoryDay crpHistoryDay) {
        Date nextDay = DateConverter.toDate(crpHistoryDay.nextDay());
        Logger.debug("requestNextDayData_sleep:" + nextDay);
        if (nextDay == null) {
            return;
        }
        if (crpHistoryDay.nextDay() == CRPHistoryDay.DAYS_AGO_7) {
            // 最后一天，请求完成
            PrefsHelper.getInstance().putLong("sleep_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.SLEEP);
            RingApplication.eventViewModel.syncFinished.postValue(true);
            // The nights the recovery question holds are stored, and the steps chain, queued ahead
            // of this one, has stored yesterday's activity.
            RingApplication.eventViewModel.recoveryRequested.postValue(true);
        }

        // 检查本地是否需要拉取数据
        SleepEntity sleepHistoryDay = SleepDao.getInstance().findByDate(nextDay);
        if (sleepHistoryDay == null) {
            // 数据库没数据，继续请求手环
            BandDataManager.getInstance().requestHistorySleep(crpHistoryDay.nextDay());
            return;
        }
        Logger.debug("requestNextDayData  sleepHistoryDay:" + sleepHistoryDay);
        String address = sleepHistoryDay.getAddress();
        String macAddress = BandInfo.getMacAddress();
        Date updateDate = sleepHistoryDay.getUpdateDate();
        Date date = sleepHistoryDay.getDate();
        // Example: a stored night from this band whose update date is its own date is requested
        // again. Another band's night, or one updated on a later day, is skipped by recursing.
        if (!macAddress.equals(address) ||
                !DateUtils.isSameDay(updateDate, date)) {
            // 数据库有数据，但是mac地址不同，或者更新日期不是当天，跳过这一天，继续检查下一天
            syncSleepDay(crpHistoryDay.nextDay());
            return;
        }
        // 数据库有数据，继续请求下一天
        BandDataManager.getInstance().requestHistorySleep(crpHistoryDay.nextDay());
    }

    @Override
    public void onSleepChronotype(CRPSleepChronotypeInfo crpSleepChronotypeInfo) {
        Logger.debug("hj onSleepChronotype: " + crpSleepChronotypeInfo);
        // A null reply or a null chronotype leaves any earlier chronotypeInfo in place.
        if (crpSleepChronotypeInfo == null || crpSleepChronotypeInfo.getSleepChronotype() == null) {
            return;
        }
        chronotypeInfo = crpSleepChronotypeInfo;
        SleepChronotypeEntity sleepChronotypeEntity = SleepMapper.toChronotypeEntity(crpSleepChronotypeInfo);
        new SleepChronotypeManager().save(sleepChronotypeEntity);
        RingApplication.eventViewModel.sleepChronotype.postValue(sleepChronotypeEntity);
    }

    @Override
    public void onSleepInfo(CRPSleepInfo crpSleepInfo) {
        Logger.debug("onSleepInfo: " + crpSleepInfo);
        // This depends on currentIndex from the latest querySleepDetails and on lastEndDate from
        // the details reply that triggered this call.
        SleepEntity sleepEntity = SleepMapper.toSleepEntity(crpSleepInfo, true, lastEndDate, sleepIds.get(currentIndex));
        if (sleepEntity != null) {
            Logger.debug("SleepEntity = " + JsonUtils.toJson(sleepEntity));
            sleepRepository.saveGomoreSleep(sleepEntity, chronotypeInfo);
        }
        // Moves to the next older timestamp whether or not the mapping produced an entity.
        querySleepDetails();
    }

    /**
     * 睡眠数据结束
     */
    @Override
    public void onSleepEnd(boolean end) {
        // Only logged; the walk moves on from onSleepInfo and onSleepDetails, not from here.
        Logger.debug("onSleepEnd b: " + end);
    }

    @Override
    public void onSleepDetails(CRPSleepDetailsInfo crpSleepDetailsInfo) {
        Logger.debug("hj sleepDetailsInfo = " + crpSleepDetailsInfo);
        if (crpSleepDetailsInfo != null) {
            lastEndDate = crpSleepDetailsInfo.getEndDate();
            if (crpSleepDetailsInfo.getType() == CRPSleepDetailsInfo.SleepType.SHORT_NAP) {// 午睡/小睡
                // A nap is saved from the details alone and the walk continues, so
                // requestSleepInfo is not sent for it.
                SleepEntity sleepEntity = SleepMapper.toGoMoreEntity(crpSleepDetailsInfo, sleepIds.get(currentIndex));
                Logger.debug("napSleep = " + JsonUtils.toJson(sleepEntity));
                sleepRepository.saveGomoreSleep(sleepEntity, chronotypeInfo);
                querySleepDetails();
                return;
            }
        }
        // Null details also reach this point and request sleep info for the same index.
        BandDataManager.getInstance().requestSleepInfo(currentIndex);
    }
}
