/*
 * Builds blood-oxygen command frames: set or query timed measuring, start or stop a measurement,
 * and query history, timed history and sleep-oxygen support.
 */
package app.ble.command;

public class BloodOxygenCommands {
    /**
     * Interval in minutes; 0 turns timed measuring off.
     */
    public static byte[] buildSetTiming(int interval) {
        // A negative interval is sent as 0, turning timing off; above 255 only the low eight bits
        // remain, so 300 goes as 44.
        return CommandFrame.setFrame(1, 0x08, new byte[]{(byte) (interval >= 0 ? interval : 0)});
    }

    public static byte[] buildQueryTimingState() {
        return CommandFrame.queryFrame(2, 0x08);
    }

    public static byte[] buildToggle(boolean start) {
        return CommandFrame.setFrame(1, 0x0B, new byte[]{(byte) (start ? 1 : 0)});
    }

    public static byte[] buildQueryHistory() {
        return CommandFrame.queryFrame(2, 0x0B);
    }

    public static byte[] buildQueryTimingHistory(byte day, byte part) {
        return CommandFrame.setFrame(2, 0x11, new byte[]{day, part});
    }

    public static byte[] buildQuerySupportSleepOxygen() {
        return CommandFrame.queryFrame(2, 0x25);
    }
}
