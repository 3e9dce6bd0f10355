package steps;

import java.util.ArrayList;
import java.util.List;

/**
 * Places a day's steps among other users: buckets of 2,000 steps from "under 2,000" (0) to
 * "18,000 and more" (9), the share of users in each bucket, and the percent of users the day
 * beats.
 */
public class StepsComparisonUtil {

    private static final int BUCKET_STEPS = 2000;
    private static final float[] SHARES = {6f, 10f, 14f, 17f, 16f, 13f, 10f, 7f, 4f, 3f};

    /** The bucket of a step count. */
    public static int getComparisonLevel(int steps) {
        int level = Math.max(0, steps) / BUCKET_STEPS;
        return Math.min(level, SHARES.length - 1);
    }

    /**
     * The percent of users with fewer steps: all lower buckets plus the covered part of the
     * day's own bucket, as a whole number.
     */
    public static String getComparisonPercentage(int steps) {
        int level = getComparisonLevel(steps);
        float percent = 0f;
        for (int i = 0; i < level; i++) {
            percent += SHARES[i];
        }
        if (level < SHARES.length - 1) {
            percent += SHARES[level] * (Math.max(0, steps) - level * BUCKET_STEPS) / (float) BUCKET_STEPS;
        }
        return String.valueOf(Math.min(99, (int) percent));
    }

    /** The share of users in each bucket, in percent. */
    public static List<Float> getComparisonValues() {
        List<Float> values = new ArrayList<>();
        for (float share : SHARES) {
            values.add(share);
        }
        return values;
    }
}
