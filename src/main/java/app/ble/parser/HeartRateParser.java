/*
 * Decodes heart-rate replies into values and infos: the live reading and measuring interval from
 * the first byte, stored readings from five-byte records, and a day of timed readings gathered
 * across frames. Only the timed path holds state, in this instance's TimingParts, and it needs a
 * day's parts fed in order from part 0.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;

import java.util.ArrayList;
import java.util.List;

public class HeartRateParser {
    private final TimingParts timingParts = new TimingParts(1);

    public int parseHeartRate(byte[] data) {
        return data == null || data.length == 0 ? 0 : data[0] & 0xFF;
    }

    public int parseHeartRateInterval(byte[] data) {
        return data == null || data.length == 0 ? 0 : data[0] & 0xFF;
    }

    /**
     * Records of five bytes: timestamp, then the heart rate.
     */
    public List<CRPHistoryHeartRateInfo> parseHistoryHeartRate(byte[] data) {
        if (data == null) {
            return null;
        }
        List<CRPHistoryHeartRateInfo> list = new ArrayList<>();
        // Twelve bytes give two records; the last two bytes are ignored.
        for (int i = 0; i + 5 <= data.length; i += 5) {
            CRPHistoryHeartRateInfo info = new CRPHistoryHeartRateInfo();
            info.setDate(Records.date(data, i));
            info.setHr(data[i + 4] & 0xFF);
            list.add(info);
        }
        return list;
    }

    /**
     * One reading per five minutes of the day; null until the day's last part arrives.
     */
    public CRPHeartRateInfo parseTimingHeartRate(byte[] data) {
        if (!timingParts.add(data)) {
            return null;
        }
        CRPHeartRateInfo info = new CRPHeartRateInfo();
        info.setHistoryDay(timingParts.getHistoryDay());
        // takeValues hands over a copy of the readings and empties the buffer for the next day.
        info.setHrList(timingParts.takeValues());
        return info;
    }
}
