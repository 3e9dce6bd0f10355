/*
 * Decodes HRV replies: the interval from the first byte, stored readings from five-byte
 * timestamped records, and a day's timed readings gathered across frames by this instance's
 * TimingParts, which returns them once the last part is in.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPHistoryHrvInfo;
import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;

import java.util.ArrayList;
import java.util.List;

public class HrvParser {
    private final TimingParts timingParts = new TimingParts(1);

    public int parseHrvInterval(byte[] data) {
        // A null or empty payload reads as 0 rather than failing.
        return data == null || data.length == 0 ? 0 : data[0] & 0xFF;
    }

    /**
     * Records of five bytes: timestamp, then the HRV.
     */
    public List<CRPHistoryHrvInfo> parseHistoryHrv(byte[] data) {
        if (data == null) {
            return null;
        }
        List<CRPHistoryHrvInfo> list = new ArrayList<>();
        for (int i = 0; i + 5 <= data.length; i += 5) {
            CRPHistoryHrvInfo info = new CRPHistoryHrvInfo();
            info.setDate(Records.date(data, i));
            info.setHrv(data[i + 4] & 0xFF);
            list.add(info);
        }
        return list;
    }

    public CRPTimingHrvInfo parseTimingHrv(byte[] data) {
        // Earlier parts return null; a part 0 discards any half-collected day.
        if (!timingParts.add(data)) {
            return null;
        }
        CRPTimingHrvInfo info = new CRPTimingHrvInfo();
        info.setHistoryDay(timingParts.getHistoryDay());
        info.setHrvList(timingParts.takeValues());
        return info;
    }
}
