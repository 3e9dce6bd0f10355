/*
 * Turns a duration into an index into a fixed percentage table and reports 100 minus the entries
 * summed up to that index.
 */
package app.track.util;

public class ThresholdTable {

    private static final int[] thresholds = {5, 8, 24, 28, 15, 11, 8};

    public static int getIndex(int duration, int interval) {
        int r = duration % 60;
        // Rounds duration/60 up and subtracts 5, so 420 gives 2 and 421 gives 3; intervals under
        // 240 force 0, and the result is clamped to 0..6.
        int i = duration / 60 - 5 + (r == 0 ? 0 : 1);
        i = interval < 240 ? 0 : i;
        if (i <= 0) {
            i = 0;
        }
        if (i >= thresholds.length) {
            i = thresholds.length - 1;
        }
        return i;
    }

    public static int getRemainingPercent(int index) {
        int len = thresholds.length - 1;
        int sum = 0;
        // The last entry is never added: index 2 gives 100 - 37 = 63, and indices 5 and 6 both
        // give 9.
        for (int i = 0; i <= index && i < len; i++) {
            sum += thresholds[i];
        }
        return 100 - sum;
    }

}
