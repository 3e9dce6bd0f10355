/*
 * Takes heart-rate events from the band SDK, stores them through the repositories and posts them
 * to the shared eventViewModel. Single measurements are checked for duplicates before saving,
 * real-time values are posted without being stored, and history lists are imported in bulk.
 * Per-day timing series drive a sync chain: each day's result is saved, then syncHeartRateDay
 * moves to the following CRPHistoryDay. It either requests that day from the band or skips past
 * it, and it marks the sync finished when DAYS_AGO_7 is reached.
 */
package app.device.events;

import app.ble.service.BandDataManager;

import app.device.settings.BandInfo;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

import java.util.Date;
import java.util.List;

import app.repository.HeartRateRepository;

import app.repository.TimingHeartRateRepository;

import app.data.store.HeartRateUtils;

import app.data.store.PrefsHelper;

import app.track.util.DateConverter;

import app.mapper.ArrayUtils;

import converter.HeartRateMapper;

import logger.Logger;

import app.util2.DateUtils;

public class HeartRateListener implements CRPHeartRateChangeListener {
    @Override
    public void onHeartRate(int heartRate) {
        Logger.debug("onOnceMeasureComplete: " + heartRate);
        // The mapper returning null is the failed-measurement case. The else branch then posts an
        // entity carrying only the current date, so observers still receive an update.
        HeartRateEntity heartRateEntity = HeartRateMapper.toHeartRateEntity(heartRate);
        if (heartRateEntity != null) {
            HeartRateRepository heartRateRepository = new HeartRateRepository();
            // A fresh repository is created on each call. A reading it reports as a duplicate is
            // neither saved nor posted.
            boolean duplicateEntity = heartRateRepository.isDuplicateEntity(heartRateEntity);
            if (!duplicateEntity) {
                heartRateRepository.save(heartRateEntity);
                RingApplication.eventViewModel.measuredHeartRate.postValue(heartRateEntity);
            }
        } else {
            // 测量失败时，将数据置空
            HeartRateEntity entity = new HeartRateEntity();
            entity.setDate(new Date());
            RingApplication.eventViewModel.measuredHeartRate.postValue(entity);
        }
    }


    @Override
    public void onHistoryHeartRate(List<CRPHistoryHeartRateInfo> list) {
        HeartRateRepository heartRateEntityManager = new HeartRateRepository();
        heartRateEntityManager.importHistory(list);
    }

    @Override
    public void onRealtimeHeartRate(int heartRate) {
        Logger.debug("heartRate: " + heartRate);
        HeartRateEntity heartRateEntity = HeartRateMapper.toHeartRateEntity(heartRate);
        // Posted without a null check and never saved, so observers can receive null when the
        // mapper rejects a value.
        RingApplication.eventViewModel.heartRateLiveData.postValue(heartRateEntity);
    }

    @Override
    public void onTimingHeartRate(CRPHeartRateInfo crpHeartRateInfo) {
        Logger.debug("on24HourMeasureResult: " + crpHeartRateInfo.toString());
        Logger.debug("on24HourMeasureResult: " + crpHeartRateInfo.getHistoryDay());

        CRPHistoryDay historyDay = crpHeartRateInfo.getHistoryDay();
        // A past day with an empty series saves nothing and only continues the chain. TODAY goes
        // through conversion even when empty, so today's view is still updated.
        if (historyDay != CRPHistoryDay.TODAY &&
                DateConverter.isEmptyList(crpHeartRateInfo.getHrList())) {
            syncHeartRateDay(historyDay);
            return;
        }

        TimingHeartRateEntity timingHeartRateEntity = ArrayUtils.toTimingHeartRateEntity(crpHeartRateInfo);
        if (timingHeartRateEntity != null) {
            // The second argument is true only for TODAY.
            HeartRateUtils.saveHeartRate(timingHeartRateEntity, (crpHeartRateInfo.getHistoryDay() == CRPHistoryDay.TODAY));
            if (historyDay == CRPHistoryDay.TODAY) {
                // The date is reset to now after the save, and only on the copy posted for today.
                timingHeartRateEntity.setDate(new Date());
                RingApplication.eventViewModel.timingHeartRateEvent.postValue(timingHeartRateEntity);
            }
            // 更新昨日数据
            if (historyDay == CRPHistoryDay.YESTERDAY) {
                RingApplication.eventViewModel.yesterdayHeartRate.postValue(timingHeartRateEntity);
            }
        }

        // 继续请求下一天的历史数据
        syncHeartRateDay(historyDay);
    }

    @Override
    public void onTimingInterval(int interval) {
        Logger.debug("HeartRate onTimingInterval: " + interval);
    }


    /**
     * Takes the day just handled and works on the one after it. The chain stops when DateConverter
     * returns no date. At DAYS_AGO_7 it records the sync time and posts syncFinished, but still
     * goes on to check or request DAYS_AGO_7 itself.
     */
    private void syncHeartRateDay(CRPHistoryDay historyDay) {
        Date nextDay = DateConverter.toDate(historyDay.nextDay());
        if (nextDay == null) {
            return;
        }
        if (historyDay.nextDay() == CRPHistoryDay.DAYS_AGO_7) {
            // 最后一天，请求完成
            PrefsHelper.getInstance().putLong("hr_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.HEART_RATE);
            RingApplication.eventViewModel.syncFinished.postValue(true);
        }
        // 检查本地是否需要拉取数据
        TimingHeartRateRepository repository = new TimingHeartRateRepository();
        // Looks up the local record for the next day's date to decide whether the band needs to be
        // asked.
        TimingHeartRateEntity entity = repository.findByDate(nextDay);
        if (entity == null) {
            // 数据库没数据，继续请求手环
            BandDataManager.getInstance().requestHistoryTimingHeartRate(historyDay.nextDay());
            return;
        }
        String address = entity.getAddress();
        String macAddress = BandInfo.getMacAddress();
        Date updateDate = entity.getUpdateDate();
        Date date = entity.getDate();
        // BandInfo.getMacAddress() must be non-null here. Example: an entry dated yesterday that
        // was last updated yesterday, from this band, is requested again. One updated today, or
        // stored for another band, is skipped by recursing, which can repeat once for each
        // remaining day in the range.
        if (!macAddress.equals(address) || !DateUtils.isSameDay(updateDate, date)) {
            // 数据库有数据，但是mac地址不同，或者更新日期不是当天，跳过这一天，继续检查下一天
            syncHeartRateDay(historyDay.nextDay());
            return;
        }
        // 数据库有数据，继续请求下一天
        BandDataManager.getInstance().requestHistoryTimingHeartRate(historyDay.nextDay());
    }

}
