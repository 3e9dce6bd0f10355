package com.dravelio.ring.health.sleep;

/**
 * Places a night's fall-asleep time among users of the same age group. Buckets are whole hours
 * from "before 21:00" (0) to "02:00 and later" (6); the share of the group in each bucket is
 * SHARES.
 */
public class SleepEarlySameAgeGroupCalculator {

    private static final int[] SHARES = {4, 9, 22, 28, 19, 11, 7};
    private static final int FIRST_BUCKET_START = 21 * 60;

    /**
     * The bucket of a fall-asleep time in minutes from midnight (times after midnight count as
     * the same night).
     */
    public static int getHighLightValue(int fallAsleepMinuteOfDay) {
        int minutes = fallAsleepMinuteOfDay < 12 * 60 ? fallAsleepMinuteOfDay + 24 * 60 : fallAsleepMinuteOfDay;
        int index = (minutes - FIRST_BUCKET_START) / 60 + 1;
        if (minutes < FIRST_BUCKET_START) {
            index = 0;
        }
        return Math.min(index, SHARES.length - 1);
    }

    /**
     * The percent of the group that falls asleep later than the given bucket.
     */
    public static int getSameAgeGroupPercent(int index) {
        int sum = 0;
        for (int i = index + 1; i < SHARES.length; i++) {
            sum += SHARES[i];
        }
        return sum;
    }
}
