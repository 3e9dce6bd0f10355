package app.ble.command;

import app.util2.ByteUtils;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;

public class ActivityReminderCommands {
    public static byte[] buildQuery() {
        return CommandFrame.queryFrame(2, 0x04);
    }

    /**
     * Payload: enable, start hour, end hour, period in minutes, then the step threshold as two
     * bytes, low byte first.
     */
    public static byte[] buildSet(CRPActivityReminderInfo info) {
        byte[] steps = ByteUtils.intToBytes2(info.getSteps());
        return CommandFrame.setFrame(1, 0x04, new byte[]{(byte) (info.isEnable() ? 1 : 0),
                (byte) info.getStartHour(), (byte) info.getEndHour(), (byte) info.getPeriod(), steps[0], steps[1]});
    }
}
