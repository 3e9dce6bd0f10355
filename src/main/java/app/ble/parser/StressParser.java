/*
 * Splits a stored-stress reply into timestamped stress infos, five bytes per record; null input
 * gives null and an empty array gives an empty list.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPHistoryStressInfo;

import java.util.ArrayList;
import java.util.List;

public class StressParser {
    /**
     * Records of five bytes: timestamp, then the stress level.
     */
    public static List<CRPHistoryStressInfo> parseHistoryStress(byte[] data) {
        if (data == null) {
            return null;
        }
        List<CRPHistoryStressInfo> list = new ArrayList<>();
        for (int i = 0; i + 5 <= data.length; i += 5) {
            CRPHistoryStressInfo info = new CRPHistoryStressInfo();
            info.setDate(Records.date(data, i));
            // Reads the level unsigned, so levels run from 0 to 255.
            info.setStress(data[i + 4] & 0xFF);
            list.add(info);
        }
        return list;
    }
}
