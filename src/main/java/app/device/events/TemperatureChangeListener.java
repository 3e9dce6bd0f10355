/*
 * Handles temperature callbacks from the ring SDK. A timing-state callback records whether timed
 * temperature is enabled, and when it is off it asks the band for timing temperature. Each history
 * callback stores that day's readings as one JSON string. requestNextDay then walks forward
 * through the SDK's day sequence, asking the band only for days that are missing or may be
 * incomplete and skipping the rest. When no next day exists it posts historyTempSynced.
 */
package app.device.events;

import app.ble.service.BandDataManager;
import app.data.store.TemperatureUtil;
import app.device.settings.BandInfo;
import app.device.settings.TimingTemperatureSettings;
import app.repository.TimingTemperatureRepository;
import app.track.util.DateConverter;
import app.track.util.JsonUtils;

import com.crrepa.ble.conn.bean.CRPHistoryTempInfo;
import com.crrepa.ble.conn.listener.CRPTempChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import java.util.Date;

import logger.Logger;

import app.util2.DateUtils;

public class TemperatureChangeListener implements CRPTempChangeListener {

    @Override
    public void onTimingState(boolean enabled) {
        Logger.log("onTimingState: " + enabled);
        TimingTemperatureSettings.setTimingTemperatureEnabled(enabled);
        if (!enabled) {
            BandDataManager.getInstance().requestTimingTemp(true);
        }
    }

    @Override
    public void onHistoryTempChange(CRPHistoryTempInfo historyTemp) {
        Logger.log("on24HourTempResult: " + historyTemp.toString());
        Date historyDate = DateConverter.toDate(historyTemp.getHistoryDay());

        TimingTemperatureEntity temperatureEntity = new TimingTemperatureEntity();
        temperatureEntity.setDate(historyDate);
        temperatureEntity.setUpdateDate(new Date());
        temperatureEntity.setTemperatureStr(JsonUtils.toJson(historyTemp.getTempList()));

        // Only the TODAY slot is flagged, so saveTemperature can treat the current day apart from
        // past days.
        boolean isTodayData = historyTemp.getHistoryDay() == CRPHistoryDay.TODAY;
        TemperatureUtil.saveTemperature(temperatureEntity, isTodayData);

        requestNextDay(historyTemp.getHistoryDay());
    }

    private void requestNextDay(CRPHistoryDay historyDay) {
        Logger.log("requestNextDayData: " + historyDay);
        // A null date marks the end of the day sequence, which ends the chain that each history
        // callback continues.
        Date nextDay = DateConverter.toDate(historyDay.nextDay());
        if (nextDay == null) {
            Logger.log("血氧数据同步完成");
            RingApplication.eventViewModel.historyTempSynced.postValue(true);
            return;
        }

        TimingTemperatureRepository repository = new TimingTemperatureRepository();
        TimingTemperatureEntity temperatureEntity = repository.findByDate(nextDay);
        if (temperatureEntity == null) {
            BandDataManager.getInstance().requestHistoryTemp(historyDay.nextDay());
        } else {
            String syncAddress = temperatureEntity.getAddress();
            String bandAddress = BandInfo.getMacAddress();
            Date updateDate = temperatureEntity.getUpdateDate();
            Date dataDate = temperatureEntity.getDate();
            // A stored day from this band whose last update fell on that same day may have been
            // written before the day ended, so it is fetched again. A day from another band, or
            // one updated on a later day, is kept as it is and skipped by recursing to the
            // following day.
            if (bandAddress.equals(syncAddress) && DateUtils.isSameDay(updateDate, dataDate)) {
                BandDataManager.getInstance().requestHistoryTemp(historyDay.nextDay());
            } else {
                requestNextDay(historyDay.nextDay());
            }
        }
    }
}
