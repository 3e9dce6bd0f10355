package app.ble.command;

import app.util2.ByteUtils;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;

/**
 * Goals payload: steps as four bytes little-endian, calories and training minutes as two bytes
 * little-endian each; training-day goals add the day bits and the enable flag.
 */
public class GoalsCommands {
    public static byte[] buildQueryDailyGoals() {
        return CommandFrame.queryFrame(2, 0x02);
    }

    public static byte[] buildQueryTrainingDayGoals() {
        return CommandFrame.queryFrame(2, 0x03);
    }

    public static byte[] buildSetDailyGoals(CRPDailyGoalsInfo goals) {
        return CommandFrame.setFrame(1, 0x02, goals(goals.getSteps(), goals.getCalories(), goals.getTrainingTime(), 0));
    }

    public static byte[] buildSetTrainingDayGoals(CRPTrainingDayGoalsInfo goals) {
        byte[] payload = goals(goals.getSteps(), goals.getCalories(), goals.getTrainingTime(), 2);
        payload[8] = (byte) goals.getTrainingDays();
        payload[9] = (byte) (goals.isEnable() ? 1 : 0);
        return CommandFrame.setFrame(1, 0x03, payload);
    }

    /**
     * Acknowledges a goal the ring reported as achieved.
     */
    public static byte[] buildGoalsComplete(byte goalType) {
        return CommandFrame.setFrame(3, 0x09, new byte[]{goalType});
    }

    private static byte[] goals(int steps, int calories, int minutes, int extra) {
        byte[] payload = new byte[8 + extra];
        System.arraycopy(ByteUtils.longToBytes4(steps), 0, payload, 0, 4);
        payload[4] = (byte) calories;
        payload[5] = (byte) (calories >> 8);
        payload[6] = (byte) minutes;
        payload[7] = (byte) (minutes >> 8);
        return payload;
    }
}
