/*
 * Builds frames through CommandFrame: two queries without payload, a two-byte day-and-part history
 * request, and one-byte set frames.
 */
package app.ble.command;

public class WristCommands {

    public static byte[] buildQueryHistory() {
        return CommandFrame.queryFrame(2, 10);
    }

    public static byte[] buildQueryTimingHistory(byte day, byte part) {
        return CommandFrame.setFrame(2, 16, new byte[]{day, part});
    }

    public static byte[] buildSetTiming(int interval) {
        // A negative interval is sent as 0; any other value is cast to a byte, so 200 goes out as
        // -56.
        return CommandFrame.setFrame(1, 7, new byte[]{(byte) (interval >= 0 ? interval : 0)});
    }

    public static byte[] buildToggle(boolean enabled) {
        return CommandFrame.setFrame(1, 10, new byte[]{(byte) (enabled ? 1 : 0)});
    }

    public static byte[] buildQueryTimingState() {
        return CommandFrame.queryFrame(2, 7);
    }
}
