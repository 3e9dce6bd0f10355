/*
 * Stores sleep action details the band reports for one history day, then walks forward day by day
 * to decide which day to request next. onActionDetails saves the received day, unless a past day
 * came back empty, and then calls syncActionDetails. syncActionDetails looks up the stored record
 * for the following day and either requests that day from the band or recurses one more day. The
 * walk ends when DateConverter.getHistoryDate gives null.
 */
package app.device.events;

import app.ble.service.BandDataManager;
import app.data.store.SleepActionSaver;
import app.device.settings.BandInfo;
import app.mapper.SleepActionMapper;
import app.repository.SleepActionDao;
import app.track.util.DateConverter;
import logger.Logger;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;
import com.crrepa.ble.conn.listener.CRPActionDetailsListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.common.db.entity.SleepActionEntity;

import java.util.Date;

import app.util2.DateUtils;

public class ActionDetailsListener implements CRPActionDetailsListener {

    /**
     * Steps from nowDay to nowDay.nextDay(). A missing record triggers a request for that day. A
     * record from the current band whose update date falls on its own date is also requested
     * again. Any other record, including one from another band, is passed over, and the walk
     * continues with the day after.
     */
    private void syncActionDetails(CRPHistoryDay nowDay) {
        Date updateDate = DateConverter.getHistoryDate(nowDay.nextDay());
        if (updateDate == null) {
            return;
        }
        SleepActionEntity sleepActionEntity = new SleepActionDao().querySleepAction(updateDate);
        if (sleepActionEntity == null) {
            BandDataManager.getInstance().requestActionDetails(nowDay.nextDay());
            return;
        }

        String entityAddress = sleepActionEntity.getAddress();
        String bandAddress = BandInfo.getMacAddress();
        Date entityUpdateDate = sleepActionEntity.getUpdateDate();
        Date entityDate = sleepActionEntity.getDate();
        if (bandAddress.equals(entityAddress) && DateUtils.isSameDay(entityUpdateDate,entityDate)) {
            BandDataManager.getInstance().requestActionDetails(nowDay.nextDay());
        } else {
            syncActionDetails(nowDay.nextDay());
        }
    }

    @Override
    public void onActionDetails(CRPActionDetailsInfo crpActionDetailsInfo) {

        CRPHistoryDay crpHistoryDay = crpActionDetailsInfo.getHistoryDay();
        Logger.log("onActionDetails: "+crpHistoryDay);
        Logger.log("onActionDetails: "+crpActionDetailsInfo.getActionList());
        // An empty list for a past day is not saved, and the walk simply continues from that day.
        // Today is saved even when its list is empty.
        if (crpHistoryDay != CRPHistoryDay.TODAY && DateConverter.isEmpty(crpActionDetailsInfo.getActionList())) {
            syncActionDetails(crpHistoryDay);
            return;
        }

        SleepActionEntity actionEntity = SleepActionMapper.toEntity(crpActionDetailsInfo);
        SleepActionSaver sleepActionSaver = new SleepActionSaver();
        // Today's record is stamped with the current time. A past day is saved with its negated
        // day value as the offset, so a day whose getValue() is 2 goes to offset -2.
        if (crpHistoryDay == CRPHistoryDay.TODAY) {
            actionEntity.setDate(new Date());
            sleepActionSaver.save(actionEntity);
        } else {
            sleepActionSaver.saveForOffset(-crpHistoryDay.getValue(), actionEntity);
        }

        // Whatever was saved, the walk continues from the day just received.
        syncActionDetails(crpHistoryDay);
    }
}
