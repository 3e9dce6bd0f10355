package app.ble.parser;

import com.crrepa.ble.conn.type.CRPHistoryDay;

import java.util.ArrayList;
import java.util.List;

/**
 * A day of timed readings can take more than one frame. Each frame's payload is the history day,
 * the part index, the part count, then the readings (valueSize bytes each, little-endian). The
 * parts are collected until the last one arrives.
 */
class TimingParts {
    private final int valueSize;
    private final List<Integer> values = new ArrayList<>();
    private CRPHistoryDay historyDay;

    TimingParts(int valueSize) {
        this.valueSize = valueSize;
    }

    /**
     * Returns true once the last part of a day has been added.
     */
    boolean add(byte[] data) {
        if (data == null || data.length < 3) {
            return false;
        }
        int part = data[1] & 0xFF;
        int count = data[2] & 0xFF;
        if (part == 0) {
            values.clear();
            historyDay = CRPHistoryDay.getInstance(data[0]);
        }
        for (int i = 3; i + valueSize <= data.length; i += valueSize) {
            int value = 0;
            for (int j = valueSize - 1; j >= 0; j--) {
                value = (value << 8) | (data[i + j] & 0xFF);
            }
            values.add(value);
        }
        return part + 1 >= count;
    }

    CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    List<Integer> takeValues() {
        List<Integer> list = new ArrayList<>(values);
        values.clear();
        return list;
    }
}
