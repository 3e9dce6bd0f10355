/*
 * Builds the alarm command frames: query all, set one, delete one by id, and delete all; each uses
 * code 9 with a different second code.
 */
package app.ble.command;

import com.crrepa.ble.conn.bean.CRPAlarmInfo;

public class AlarmCommands {
    public static byte[] buildQueryAll() {
        return CommandFrame.queryFrame(9, 0x01);
    }

    /**
     * Payload: id, enable, hour, minute, repeat days (bit 0 = Sunday).
     */
    public static byte[] buildSet(CRPAlarmInfo alarm) {
        // Each field is cast to one byte, keeping the low eight bits, so hour 13 goes as 0x0D.
        return CommandFrame.setFrame(9, 0x03, new byte[]{(byte) alarm.getId(), (byte) (alarm.isEnable() ? 1 : 0),
                (byte) alarm.getHour(), (byte) alarm.getMinute(), (byte) alarm.getRepeatMode()});
    }

    public static byte[] buildDelete(byte alarmId) {
        return CommandFrame.setFrame(9, 0x04, new byte[]{alarmId});
    }

    public static byte[] buildDeleteAll() {
        return CommandFrame.queryFrame(9, 0x05);
    }
}
