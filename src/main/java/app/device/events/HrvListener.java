/*
 * Takes HRV events from the band SDK. Single readings within range are checked for duplicates,
 * saved and posted, history lists are imported in bulk, and per-day timing series are saved by day
 * offset. After each timing result, syncHrvDay moves to the following CRPHistoryDay: it requests
 * that day from the band or skips it based on the stored record's band address and update date,
 * and it signals that the sync is finished at DAYS_AGO_7.
 */
package app.device.events;

import app.ble.service.BandDataManager;

import app.device.settings.BandInfo;

import com.crrepa.ble.conn.bean.CRPHistoryHrvInfo;
import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.crrepa.ble.conn.listener.CRPHrvChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

import java.util.Date;
import java.util.List;

import app.repository.TimingHrvRepository;

import app.repository.HrvRepository;

import app.data.store.HrvUtils;

import app.data.store.PrefsHelper;

import app.track.util.DateConverter;

import app.mapper.HrvChartData;

import logger.Logger;

import app.util2.DateUtils;

public class HrvListener implements CRPHrvChangeListener {

    /**
     * A single instance is shared by every timing save. It is distinct from the local
     * HrvRepository that onHrv creates under the same name.
     */
    private final HrvUtils hrvRepository = new HrvUtils();

    @Override
    public void onHistoryHrv(List<CRPHistoryHrvInfo> list) {
        HrvRepository hrvEntityManager = new HrvRepository();
        hrvEntityManager.importHistory(list);
    }

    @Override
    public void onHrv(int hrv) {
        // Only values from 1 to 249 are stored. 0 or anything outside that range takes the else
        // branch.
        if (hrv > 0 && hrv < 250) {
            HrvEntity hrvEntity = new HrvEntity();
            hrvEntity.setDate(new Date());
            hrvEntity.setHrv(hrv);
            // 避免重复数据，加入内容过于频繁
            HrvRepository hrvRepository = new HrvRepository();
            if (!hrvRepository.isDuplicateEntity(hrvEntity)) {
                hrvRepository.save(hrvEntity);
                RingApplication.eventViewModel.hrv.postValue(hrvEntity);
            }
        } else {
            // 穿戴时间较短时，数据返回0，需要更新UI
            HrvEntity hrvEntity = new HrvEntity();
            hrvEntity.setDate(new Date());
            RingApplication.eventViewModel.hrv.postValue(hrvEntity);
        }
    }

    @Override
    public void onTimingHrv(CRPTimingHrvInfo crpTimingHrvInfo) {
        Logger.debug("crpTimingHrvInfo " + crpTimingHrvInfo);
        CRPHistoryDay historyDay = crpTimingHrvInfo.getHistoryDay();
        // An empty series for a past day is not saved and only advances the chain. TODAY is always
        // converted, so its chart is still posted.
        if (historyDay != CRPHistoryDay.TODAY &&
                DateConverter.isEmptyList(crpTimingHrvInfo.getHrvList())) {
            syncHrvDay(historyDay);
            return;
        }
        // 保存数据
        TimingHrvEntity chartData = HrvChartData.toTimingHrvEntity(crpTimingHrvInfo);
        if (chartData != null) {
            // saveForOffset receives the negated day value. The sleep and steps listeners use the
            // same sign convention with their own savers.
            int offsetValue = -historyDay.getValue();
            hrvRepository.saveForOffset(offsetValue, chartData);
            if (historyDay == CRPHistoryDay.TODAY) {
                RingApplication.eventViewModel.timingHrvEvent.postValue(chartData);
            }
            // 更新昨日数据
            if (historyDay == CRPHistoryDay.YESTERDAY) {
                RingApplication.eventViewModel.yesterdayHrv.postValue(chartData);
            }
        }

        // 继续请求
        syncHrvDay(historyDay);

    }


    /**
     * Works on the day after historyDay and stops when no date exists for it. DAYS_AGO_7 stores
     * the HRV sync time and posts syncFinished, and then that day is still checked or requested.
     */
    private void syncHrvDay(CRPHistoryDay historyDay) {
        Date nextDay = DateConverter.toDate(historyDay.nextDay());
        if (nextDay == null) {
            return;
        }
        if (historyDay.nextDay() == CRPHistoryDay.DAYS_AGO_7) {
            // 最后一天，请求完成
            PrefsHelper.getInstance().putLong("hrv_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.HRV);
            RingApplication.eventViewModel.syncFinished.postValue(true);
        }
        // 检查本地是否需要拉取数据
        TimingHrvRepository repository = new TimingHrvRepository();
        TimingHrvEntity entity = repository.findByDate(nextDay);
        if (entity == null) {
            // 数据库没数据，继续请求手环
            BandDataManager.getInstance().requestHistoryTimingHrv(historyDay.nextDay());
            return;
        }
        String address = entity.getAddress();
        String macAddress = BandInfo.getMacAddress();
        Date updateDate = entity.getUpdateDate();
        Date date = entity.getDate();
        // Example: an entry from this band whose update date falls on its own date is requested
        // again. A different address, or an update on another day, recurses to the following day
        // with no band request.
        if (!macAddress.equals(address) || !DateUtils.isSameDay(updateDate, date)) {
            // 数据库有数据，但是mac地址不同，或者更新日期不是当天，跳过这一天，继续检查下一天
            syncHrvDay(historyDay.nextDay());
            return;
        }
        // 数据库有数据，继续请求下一天
        BandDataManager.getInstance().requestHistoryTimingHrv(historyDay.nextDay());
    }

    /**
     * The interval is only logged and not stored.
     */
    @Override
    public void onTimingInterval(int interval) {
        Logger.debug(" hrv interval " + interval);
    }
}
