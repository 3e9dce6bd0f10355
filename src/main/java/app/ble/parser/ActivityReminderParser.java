/*
 * Decodes the ring's six-byte activity reminder reply into a reminder info; null or shorter
 * payloads give null.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;

public class ActivityReminderParser {
    /**
     * Same layout as ActivityReminderCommands.buildSet: enable, start hour, end hour, period,
     * steps (two bytes).
     */
    public static CRPActivityReminderInfo parseActivityReminder(byte[] data) {
        if (data == null || data.length < 6) {
            return null;
        }
        CRPActivityReminderInfo info = new CRPActivityReminderInfo();
        info.setEnable(data[0] > 0);
        info.setStartHour(data[1] & 0xFF);
        info.setEndHour(data[2] & 0xFF);
        info.setPeriod(data[3] & 0xFF);
        // Reads the step goal as two little-endian bytes at offsets 4 and 5, so 0x10,0x27 reads as
        // 10000.
        info.setSteps(Records.uint16(data, 4));
        return info;
    }
}
