/*
 * Converts the device's sleep movement list into a stored entity, rewriting each value in place.
 * Values above 128 become the value minus 128 and the rest become 0, e.g. 140 gives 12 and 128
 * gives 0. The result is stored as JSON and dated by the 20:00 rule.
 */
package app.mapper;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;
import com.dravelio.ring.common.db.entity.SleepActionEntity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.track.util.JsonUtils;

import app.util2.DateUtils;

public class SleepActionMapper {

    public static SleepActionEntity toEntity(CRPActionDetailsInfo actionDetailsInfo) {
        List<Integer> actionList = actionDetailsInfo.getActionList();
        for (int index = 0; index < actionList.size(); index++) {
            int action = actionList.get(index);
            actionList.set(index, action > 128 ? action -128 : 0);
        }

        SleepActionEntity entity = new SleepActionEntity();
        entity.setActionStr(JsonUtils.toJson(actionList));
        entity.setDate(currentSleepDate());
        entity.setUpdateDate(new Date());

        return entity;
    }

    /**
     * 20:00以后，算第2天睡眠
     */
    private static Date currentSleepDate() {
        Date date = new Date();
        // From 20:00 on, the date is midnight of the next day; earlier it is the current moment
        // with its time of day.
        return isLateNight(date) ? DateUtils.startOfDay(DateUtils.addDays(date, 1)) : date;
    }

    /**
     * 是否晚上， 20:00以后为晚上
     */
    private static boolean isLateNight(Date now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        return 20 <= calendar.get(Calendar.HOUR_OF_DAY);
    }
}
