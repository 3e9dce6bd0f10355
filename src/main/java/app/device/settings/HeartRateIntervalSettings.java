/*
 * Maps a stored index to a heart-rate interval in minutes and counts how many 5-minute steps that
 * interval spans.
 */
package app.device.settings;

import app.data.store.PrefsHelper;

public class HeartRateIntervalSettings {

    private static final int[] INTERVAL_MINUTES = {5, 10, 15, 20, 25, 30, 60};

    public static int intervalMinutesAt(int index) {
        // Indexes outside 0..6 give 0 instead of a value.
        return (0 > index || INTERVAL_MINUTES.length <= index) ? 0 : INTERVAL_MINUTES[index];
    }

    public static int getSampleCount() {
        int index = getIntervalIndex();
        // The default index 5 is 30 minutes, so 30 / 5 = 6; the stored index must lie in 0..6.
        return INTERVAL_MINUTES[index] / 5;
    }

    public static int getIntervalIndex() {
        return PrefsHelper.getInstance().getInt("timing_hr_interval", 5);
    }

    public static void setIntervalIndex(int interval) {
        PrefsHelper.getInstance().putInt("timing_hr_interval", interval);
    }
}
