/*
 * Handles blood oxygen data from the band: single measurements, imported history, timed readings
 * per day, and the timing and sleep-measurement settings. Single readings are saved and posted
 * unless the repository already holds an equal entry. Each timed reading for a day is saved, and
 * syncBloodOxygenHistory then walks forward day by day. It requests a day that has no record, or
 * whose record is from this band and was updated on the day it covers, until
 * DateConverter.getHistoryDate returns null. At that point the blood oxygen step of the today
 * progress bar is updated. The interval and support callbacks store settings and trigger follow-up
 * requests.
 */
package app.device.events;

import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.crrepa.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

import java.util.Date;
import java.util.List;

import app.ble.service.BandDataManager;
import app.device.settings.BandInfo;
import app.device.settings.BloodOxygenSettings;
import app.mapper.BloodOxygenMapper;
import app.repository.BloodOxygenRepository;
import app.repository.TimingBloodOxygenRepository;
import app.track.util.DateConverter;
import logger.Logger;
import app.util2.DateUtils;

public class BloodOxygenListener implements CRPBloodOxygenChangeListener {

    /**
     * Both repositories are created once per listener and reused by every callback.
     */
    private final BloodOxygenRepository bloodOxygenDao = new BloodOxygenRepository();
    private final TimingBloodOxygenRepository timingBloodOxygenDao = new TimingBloodOxygenRepository();

    /**
     * Looks at the day after dayHistory. A null date ends the sync and updates the progress bar. A
     * stored record from another band, or one updated on a different day than its date, is passed
     * over with a recursive call for the day after that.
     */
    private void syncBloodOxygenHistory(CRPHistoryDay dayHistory) {
        Date updateDate = DateConverter.getHistoryDate(dayHistory.nextDay());
        if (updateDate == null) {
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.BLOOD_OXYGEN);
            return;
        }
        TimingBloodOxygenEntity bloodOxygenEntity = timingBloodOxygenDao.queryTimingBloodOxygen(updateDate);
        // 当天没数据
        if (bloodOxygenEntity == null) {
            BandDataManager.getInstance().requestHistoryTimingBloodOxygen(dayHistory.nextDay());
        } else {
            String entityAddress = bloodOxygenEntity.getAddress();
            String bandAddress = BandInfo.getMacAddress();
            Date entityUpdateDate = bloodOxygenEntity.getUpdateDate();
            Date entityDate = bloodOxygenEntity.getDate();
            Logger.log("updateDate: " + entityUpdateDate +
                    ", entityDate: " + entityDate);
            // A record from this band whose update date falls on its own date is fetched again
            // from the band.
            if (bandAddress.equals(entityAddress)
                    && DateUtils.isSameDay(entityUpdateDate, entityDate)) {
                BandDataManager.getInstance().requestHistoryTimingBloodOxygen(dayHistory.nextDay());
            } else {
                syncBloodOxygenHistory(dayHistory.nextDay());
            }
        }
    }

    @Override
    public void onBloodOxygen(int bloodOxygen) {
        Logger.log("onBloodOxygenChange: " + bloodOxygen);
        // The mapper gives null for a reading it rejects, and that case is treated as a failed
        // measurement.
        BloodOxygenEntity bloodOxygenEntity = BloodOxygenMapper.createBloodOxygen(bloodOxygen);
        if (bloodOxygenEntity == null) {
            // 测量失败
            BloodOxygenEntity bloodOxygenFailEntity = new BloodOxygenEntity();
            bloodOxygenFailEntity.setDate(new Date());
            RingApplication.eventViewModel.bloodOxygen.postValue(bloodOxygenFailEntity);
            return;
        }

        // Duplicates are neither saved nor posted, so the same reading delivered twice shows only
        // once.
        boolean isDuplicate = bloodOxygenDao.isDuplicateEntity(bloodOxygenEntity);
        if (!isDuplicate) {
            bloodOxygenDao.save(bloodOxygenEntity);
            RingApplication.eventViewModel.bloodOxygen.postValue(bloodOxygenEntity);
        }
    }

    @Override
    public void onHistoryBloodOxygen(List<CRPHistoryBloodOxygenInfo> bloodOxygenList) {
        Logger.log("onHistoryBloodOxygen ");
        // The list is passed straight to the repository, and nothing is posted here.
        bloodOxygenDao.importHistory(bloodOxygenList);
    }

    @Override
    public void onSupportSleepBloodOxygen(boolean isSupportSleepBloodOxygen) {
        Logger.log("onSupportSleepBloodOxygen: " + isSupportSleepBloodOxygen);
        BloodOxygenSettings.setSleepBloodOxygenSupported(isSupportSleepBloodOxygen);
        // Timing state is requested only when sleep measurement is supported.
        if (isSupportSleepBloodOxygen) {
            BandDataManager.getInstance().requestBloodOxygenTimingState();
        }
    }

    @Override
    public void onTimingBloodOxygen(CRPTimingBloodOxygenInfo timingBloodOxygenInfo) {
        Logger.log("onTimingBloodOxygen: " + timingBloodOxygenInfo);
        CRPHistoryDay historyDay = timingBloodOxygenInfo.getHistoryDay();
        TimingBloodOxygenEntity timingBloodOxygen = BloodOxygenMapper.toTimingEntity(timingBloodOxygenInfo);
        Logger.log("timingBloodOxygen = " + timingBloodOxygen);
        // A null mapping skips saving, but the history walk below still runs.
        if (timingBloodOxygen != null) {
            timingBloodOxygenDao.saveTimingBloodOxygen(timingBloodOxygen);
            // Only today's readings are posted to observers; past days are only saved.
            if (historyDay == CRPHistoryDay.TODAY) {
                RingApplication.eventViewModel.timingBloodOxygen.postValue(timingBloodOxygen);
            }
        }

        // Continues the walk from the day of this reading, so each timed reply leads to the next
        // request.
        syncBloodOxygenHistory(timingBloodOxygenInfo.getHistoryDay());
    }

    @Override
    public void onTimingInterval(int interval) {
        Logger.log("onTimingMeasure: " + interval);
        BloodOxygenSettings.setTimingBloodOxygenInterval(interval);
        // Zero or a negative interval means timing is off. For example, 0 posts false and sends no
        // request.
        boolean isEnabled = interval > 0;
        if (isEnabled) {
            BandDataManager.getInstance().requestTodayBloodOxygen();
        }
        RingApplication.eventViewModel.timingBloodOxygenEnabled.postValue(isEnabled);
    }
}
