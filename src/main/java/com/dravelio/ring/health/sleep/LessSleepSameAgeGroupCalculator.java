package com.dravelio.ring.health.sleep;

/**
 * Places a night's sleep time among users of the same age group. Buckets are whole hours from
 * "under 5 h" (0) to "9 h and more" (5); the share of the group in each bucket is SHARES.
 */
public class LessSleepSameAgeGroupCalculator {

    private static final int[] SHARES = {8, 17, 30, 27, 12, 6};

    /**
     * The bucket of a sleep time in minutes.
     */
    public static int getHighLightValue(int sleepMinutes) {
        int index = sleepMinutes / 60 - 4;
        if (index < 0) {
            index = 0;
        }
        return Math.min(index, SHARES.length - 1);
    }

    /**
     * The percent of the group that sleeps less than the given bucket.
     */
    public static int getSameAgeGroupPercent(int index) {
        int sum = 0;
        for (int i = 0; i < index && i < SHARES.length; i++) {
            sum += SHARES[i];
        }
        return sum;
    }
}
