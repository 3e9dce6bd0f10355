package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;

/**
 * Same layout as GoalsCommands: steps (four bytes), calories and minutes (two bytes each), and
 * for training days the day bits and the enable flag.
 */
public class GoalsParser {
    public static CRPDailyGoalsInfo parseDailyGoals(byte[] data) {
        if (data == null || data.length < 8) {
            return null;
        }
        CRPDailyGoalsInfo info = new CRPDailyGoalsInfo();
        info.setSteps((int) Records.uint32(data, 0));
        info.setCalories(Records.uint16(data, 4));
        info.setTrainingTime(Records.uint16(data, 6));
        return info;
    }

    public static CRPTrainingDayGoalsInfo parseTrainingDayGoals(byte[] data) {
        if (data == null || data.length < 10) {
            return null;
        }
        CRPTrainingDayGoalsInfo info = new CRPTrainingDayGoalsInfo();
        info.setSteps((int) Records.uint32(data, 0));
        info.setCalories(Records.uint16(data, 4));
        info.setTrainingTime(Records.uint16(data, 6));
        info.setTrainingDays(data[8] & 0xFF);
        info.setEnable(data[9] > 0);
        return info;
    }
}
