/*
 * Lists heart rates 60 to 220 for a picker and turns a rate into its position in that list.
 */
package app.device.settings;

import java.util.ArrayList;
import java.util.List;

public class HeartRateRange {

    // 心率取值范围 60~220
    public static List<Integer> getHeartRateOptions() {
        List<Integer> values = new ArrayList<>();
        for (int i = 60; i <= 220; ++i) {
            values.add(i);
        }
        return values;
    }

    public static int heartRateToIndex(int max) {
        if (60 > max) {
            return 0;
        }
        if (220 < max) {
            max = 220;
        }
        // Rates are clamped first: 50 gives 0, 100 gives 40, 230 gives 160.
        return max - 60;
    }
}
