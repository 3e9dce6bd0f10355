/*
 * Persists GoMore support and key flags, both false until set, plus the time of a clock close,
 * which isClosedClockStale compares with today. clearGoMore removes the two flags but leaves the
 * close time in place.
 */
package app.device.settings;

import app.data.store.PrefsHelper;
import app.util2.DateUtils;

import java.util.Date;

public class GoMoreSettings {

    public static void clearGoMore() {
        PrefsHelper.getInstance().remove("support_gomore");
        PrefsHelper.getInstance().remove("has_gomore_key");
    }

    public static boolean hasGoMoreKey() {
        return PrefsHelper.getInstance().getBoolean("has_gomore_key", false);
    }

    public static boolean isGoMoreSupported() {
        return PrefsHelper.getInstance().getBoolean("support_gomore", false);
    }

    public static void setClosedClockTime(long time) {
        PrefsHelper.getInstance().putLong("closed_clock_time", time);
    }

    public static void setHasGoMoreKey(boolean ok) {
        PrefsHelper.getInstance().putBoolean("has_gomore_key", ok);
    }

    public static void setGoMoreSupported(boolean ok) {
        PrefsHelper.getInstance().putBoolean("support_gomore", ok);
    }

    public static boolean isClosedClockStale() {
        // With nothing stored the time is 0, the epoch, which is not today, so the check reads as
        // stale.
        long oldTimeMillis = PrefsHelper.getInstance().getLong("closed_clock_time", 0L);
        // 记录的关闭日期不是今天时返回 true
        return !DateUtils.isSameDay(new Date(oldTimeMillis), new Date(System.currentTimeMillis()));
    }
}
