/*
 * Collects a day's temperature readings across frames in this instance's TimingParts and, when the
 * last part arrives, returns them in degrees.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPHistoryTempInfo;

import java.util.ArrayList;
import java.util.List;

public class TempParser {
    /**
     * Temperatures in hundredths of a degree, two bytes each; 0 means no reading.
     */
    private final TimingParts timingParts = new TimingParts(2);

    public CRPHistoryTempInfo parseHistoryTemp(byte[] data) {
        if (!timingParts.add(data)) {
            return null;
        }
        List<Float> temps = new ArrayList<>();
        for (Integer value : timingParts.takeValues()) {
            // Converts hundredths to degrees, so 3650 becomes 36.5; a 0 reading stays 0.0.
            temps.add(value / 100f);
        }
        CRPHistoryTempInfo info = new CRPHistoryTempInfo();
        info.setHistoryDay(timingParts.getHistoryDay());
        info.setTempList(temps);
        return info;
    }
}
