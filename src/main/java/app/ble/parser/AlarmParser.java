/*
 * Turns the ring's alarm-list reply into alarm infos, one for each five-byte record after the
 * leading count byte.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPAlarmInfo;

import java.util.ArrayList;
import java.util.List;

public class AlarmParser {
    /**
     * The count, then five bytes per alarm as AlarmCommands.buildSet writes them.
     */
    public static List<CRPAlarmInfo> parseAlarmList(byte[] data) {
        List<CRPAlarmInfo> list = new ArrayList<>();
        int count = data[0] & 0xFF;
        // Stops at the announced count or at the first record that would run past the array, so a
        // count of 3 with 12 bytes yields two alarms.
        for (int i = 0; i < count && 1 + i * 5 + 5 <= data.length; i++) {
            int offset = 1 + i * 5;
            CRPAlarmInfo alarm = new CRPAlarmInfo();
            alarm.setId(data[offset] & 0xFF);
            alarm.setEnable(data[offset + 1] > 0);
            alarm.setHour(data[offset + 2] & 0xFF);
            alarm.setMinute(data[offset + 3] & 0xFF);
            alarm.setRepeatMode(data[offset + 4] & 0xFF);
            list.add(alarm);
        }
        return list;
    }
}
