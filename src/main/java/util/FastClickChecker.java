package util;

import android.os.SystemClock;

/**
 * Guards a button against double taps: a click within 500 ms of the last accepted one is fast.
 */
public class FastClickChecker {
    private static final long MIN_INTERVAL_MS = 500;
    private long lastClickTime = -MIN_INTERVAL_MS;

    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
