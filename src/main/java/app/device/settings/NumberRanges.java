/*
 * Builds inclusive integer lists for pickers and converts a value into its index in such a list,
 * clamped to the list's bounds.
 */
package app.device.settings;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类专门用于处理数字范围相关的设置
 */
public class NumberRanges {

    @NonNull
    private static List<Integer> buildRange(int min, int max) {
        List<Integer> values = new ArrayList<>();
        // Includes both ends; a min above max gives an empty list.
        while (min <= max) {
            values.add(min);
            ++min;
        }
        return values;
    }

    public static List<Integer> getRange1To15() {
        return buildRange(1, 15);
    }

    public static int clampToRange1To15(int count) {
        return clampToRange(count, 1, 15);
    }

    // ===== 15~90范围的通用方法 =====

    public static List<Integer> getRange15To90() {
        return buildRange(15, 90);
    }

    public static int clampToRange15To90(int hour) {
        return clampToRange(hour, 15, 90);
    }

    private static int clampToRange(int value, int min, int max) {
        // Returns a position, not a value: for 15..90, 10 gives 0, 30 gives 15 and 100 gives 75.
        int result = value - min;
        if (0 > result) {
            result = 0;
        }
        int range = max - min;
        if (range < result) {
            result = range;
        }
        return result;
    }
}
