/*
 * Holds one static on/off flag shared across the process, false until set.
 */
package app.track.util;

public class RuntimeFlags {

    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        RuntimeFlags.enabled = enabled;
    }
}
