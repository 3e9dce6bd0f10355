package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPDailyTrainingInfo;
import com.crrepa.ble.conn.bean.CRPHistoryTrainingInfo;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.type.CRPTrainingState;

import java.util.ArrayList;
import java.util.List;

public class TrainingParser {
    private static final int RECORD_LENGTH = 23;

    /**
     * One state byte.
     */
    public static CRPTrainingState parseTrainingState(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return CRPTrainingState.getInstance(data[0]);
    }

    /**
     * One workout type per byte.
     */
    public static List<Integer> parseSupportTrainingList(byte[] data) {
        if (data == null) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (byte type : data) {
            list.add(type & 0xFF);
        }
        return list;
    }

    /**
     * Kind byte 1, then one record per stored workout (see readRecord).
     */
    public static List<CRPHistoryTrainingInfo> parseHistoryTraining(byte[] data) {
        List<CRPHistoryTrainingInfo> list = new ArrayList<>();
        for (int i = 1; i + RECORD_LENGTH <= data.length; i += RECORD_LENGTH) {
            CRPHistoryTrainingInfo info = new CRPHistoryTrainingInfo();
            info.setType(data[i] & 0xFF);
            info.setStartTime(Records.timeMillis(data, i + 1));
            info.setEndTime(Records.timeMillis(data, i + 5));
            info.setValidTime((int) Records.uint32(data, i + 9));
            info.setSteps((int) Records.uint32(data, i + 13));
            info.setDistance((int) Records.uint32(data, i + 17));
            info.setCalories(Records.uint16(data, i + 21));
            list.add(info);
        }
        return list;
    }

    /**
     * Kind byte 5, the index, one record (type, start, end, active seconds, steps, distance in
     * metres, calories), then one heart rate per minute.
     */
    public static CRPTrainingInfo parseTraining(byte[] data) {
        if (data.length < 2 + RECORD_LENGTH) {
            return null;
        }
        int i = 2;
        CRPTrainingInfo info = new CRPTrainingInfo();
        info.setType(data[i] & 0xFF);
        info.setStartTime(Records.timeMillis(data, i + 1));
        info.setEndTime(Records.timeMillis(data, i + 5));
        info.setValidTime((int) Records.uint32(data, i + 9));
        info.setSteps((int) Records.uint32(data, i + 13));
        info.setDistance((int) Records.uint32(data, i + 17));
        info.setCalories(Records.uint16(data, i + 21));
        List<Integer> hrList = new ArrayList<>();
        for (int j = i + RECORD_LENGTH; j < data.length; j++) {
            hrList.add(data[j] & 0xFF);
        }
        info.setHrList(hrList);
        return info;
    }

    /**
     * Kind byte 3: the running workout, in the same layout as parseTraining.
     */
    public static CRPTrainingInfo parseCurrentTraining(byte[] data) {
        return parseTraining(data);
    }

    /**
     * Timestamps of the daily records, four bytes each; 0 marks an empty slot.
     */
    public static List<Long> parseHistoryDailyTraining(byte[] data) {
        if (data == null) {
            return null;
        }
        List<Long> list = new ArrayList<>();
        for (int i = 0; i + 4 <= data.length; i += 4) {
            list.add(Records.timeMillis(data, i));
        }
        return list;
    }

    /**
     * Id, type, start and end timestamps, steps (four bytes), calories (two bytes).
     */
    public static CRPDailyTrainingInfo parseDailyTraining(byte[] data) {
        if (data == null || data.length < 16) {
            return null;
        }
        CRPDailyTrainingInfo info = new CRPDailyTrainingInfo();
        info.setId(data[0] & 0xFF);
        info.setType(data[1] & 0xFF);
        info.setStartDate(Records.timeMillis(data, 2));
        info.setEndDate(Records.timeMillis(data, 6));
        info.setSteps((int) Records.uint32(data, 10));
        info.setCalories(Records.uint16(data, 14));
        return info;
    }
}
