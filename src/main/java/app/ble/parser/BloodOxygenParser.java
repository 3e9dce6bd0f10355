/*
 * Decodes blood-oxygen replies into values and infos: the live value and interval from one byte,
 * stored readings from five-byte records, and a day of timed readings gathered across frames by a
 * TimingParts held per instance. Only the timed path keeps state between calls, so one instance
 * must see a day's parts in order, starting from part 0.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;

import java.util.ArrayList;
import java.util.List;

public class BloodOxygenParser {
    private final TimingParts timingParts = new TimingParts(1);

    public static int parseBloodOxygen(byte[] data) {
        // Reads the byte unsigned, so 0xFF reads 255; a null or empty payload reads 0.
        return data == null || data.length == 0 ? 0 : data[0] & 0xFF;
    }

    public static int parseBloodOxygenInterval(byte[] data) {
        return data == null || data.length == 0 ? 0 : data[0] & 0xFF;
    }

    /**
     * Records of five bytes: timestamp, then the oxygen saturation.
     */
    public static List<CRPHistoryBloodOxygenInfo> parseHistoryBloodOxygen(byte[] data) {
        if (data == null) {
            return null;
        }
        List<CRPHistoryBloodOxygenInfo> list = new ArrayList<>();
        // A trailing record shorter than five bytes is dropped.
        for (int i = 0; i + 5 <= data.length; i += 5) {
            CRPHistoryBloodOxygenInfo info = new CRPHistoryBloodOxygenInfo();
            info.setDate(Records.date(data, i));
            info.setBo(data[i + 4] & 0xFF);
            list.add(info);
        }
        return list;
    }

    public CRPTimingBloodOxygenInfo parseTimingBloodOxygen(byte[] data) {
        if (!timingParts.add(data)) {
            return null;
        }
        CRPTimingBloodOxygenInfo info = new CRPTimingBloodOxygenInfo();
        info.setHistoryDay(timingParts.getHistoryDay());
        info.setList(timingParts.takeValues());
        return info;
    }
}
