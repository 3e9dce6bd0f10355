/*
 * Decodes a day's battery voltage reply into a voltage info that holds the history day and one
 * millivolt value for each two-byte pair.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPVoltageInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;

import java.util.ArrayList;
import java.util.List;

public class VoltageParser {
    /**
     * The day byte, then battery voltages in millivolts, two bytes each.
     */
    public static CRPVoltageInfo parseVoltage(byte[] data) {
        CRPHistoryDay day = CRPHistoryDay.getInstance(data[0]);
        // When CRPHistoryDay.getInstance yields no day for the first byte, no info is built.
        if (day == null) {
            return null;
        }
        List<Integer> voltages = new ArrayList<>();
        for (int i = 1; i + 2 <= data.length; i += 2) {
            voltages.add(Records.uint16(data, i));
        }
        CRPVoltageInfo info = new CRPVoltageInfo();
        info.setHistoryDay(day);
        info.setVoltageList(voltages);
        return info;
    }
}
