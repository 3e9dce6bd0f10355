package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPSleepChronotypeInfo;
import com.crrepa.ble.conn.bean.CRPSleepDetailsInfo;
import com.crrepa.ble.conn.bean.CRPSleepInfo;

import java.util.ArrayList;
import java.util.List;

public class SleepParser {
    /**
     * Byte 0 is the day (history) or the record index; then total, deep, light, REM and awake
     * minutes (two bytes each); then stretches of five bytes: type, start and end in minutes of
     * the day (two bytes each).
     */
    public static CRPSleepInfo parseSleepInfo(byte[] data) {
        if (data == null || data.length < 11) {
            return null;
        }
        CRPSleepInfo info = new CRPSleepInfo();
        info.setTotalTime(Records.uint16(data, 1));
        info.setDeepTime(Records.uint16(data, 3));
        info.setLightTime(Records.uint16(data, 5));
        info.setRemTime(Records.uint16(data, 7));
        info.setAwakeTime(Records.uint16(data, 9));
        List<CRPSleepInfo.DetailBean> details = new ArrayList<>();
        for (int i = 11; i + 5 <= data.length; i += 5) {
            int start = Records.uint16(data, i + 1);
            int end = Records.uint16(data, i + 3);
            int total = end >= start ? end - start : end + 1440 - start;
            details.add(new CRPSleepInfo.DetailBean(data[i] & 0xFF, start, end, total));
        }
        info.setDetails(details);
        return info;
    }

    /**
     * Timestamps of the stored sleeps, four bytes each, as epoch milliseconds.
     */
    public static List<Long> parseHistorySleepList(byte[] data) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; data != null && i + 4 <= data.length; i += 4) {
            ids.add(Records.timeMillis(data, i));
        }
        return ids;
    }

    /**
     * Record index, kind (0 night sleep, 1 nap), start and end timestamps.
     */
    public static CRPSleepDetailsInfo parseSleepDetails(byte[] data) {
        if (data == null || data.length < 10) {
            return null;
        }
        return new CRPSleepDetailsInfo(Records.date(data, 2), Records.date(data, 6),
                CRPSleepDetailsInfo.SleepType.getInstance(data[1]));
    }

    /**
     * Chronotype (0xFF when the ring has none yet), usual bedtime in minutes of the day (two
     * bytes, handed on as its hour), confidence flag.
     */
    public static CRPSleepChronotypeInfo parseSleepChronotype(byte[] data) {
        if (data == null || data.length < 4) {
            return null;
        }
        return new CRPSleepChronotypeInfo(CRPSleepChronotypeInfo.SleepChronotype.getInstance(data[0] & 0xFF),
                Records.uint16(data, 1) / 60, data[3] > 0);
    }
}
