package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPStepsDetailsInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;

import java.util.ArrayList;
import java.util.List;

public class StepsParser {
    /**
     * Steps, distance in metres and calories, four bytes each (the FDD1 characteristic's value).
     */
    public static CRPStepsInfo parseCurrentSteps(byte[] data) {
        return readSteps(data, 0);
    }

    /**
     * The day byte, then steps, distance in centimetres and calories in 1/10000 kcal, four bytes
     * each (ActivityMapper scales them back).
     */
    public static CRPStepsInfo parseHistorySteps(byte[] data) {
        return readSteps(data, 1);
    }

    /**
     * The day byte, then the steps of each slot of the day, two bytes each.
     */
    public static CRPStepsDetailsInfo parseStepsDetails(byte[] data) {
        if (data == null || data.length < 1) {
            return null;
        }
        List<Integer> steps = new ArrayList<>();
        for (int i = 1; i + 2 <= data.length; i += 2) {
            steps.add(Records.uint16(data, i));
        }
        CRPStepsDetailsInfo info = new CRPStepsDetailsInfo();
        info.setHistoryDay(CRPHistoryDay.getInstance(data[0]));
        info.setStepsList(steps);
        return info;
    }

    private static CRPStepsInfo readSteps(byte[] data, int offset) {
        CRPStepsInfo info = new CRPStepsInfo();
        if (data != null && data.length >= offset + 12) {
            info.setSteps((int) Records.uint32(data, offset));
            info.setDistance((int) Records.uint32(data, offset + 4));
            info.setCalories((int) Records.uint32(data, offset + 8));
        }
        return info;
    }
}
