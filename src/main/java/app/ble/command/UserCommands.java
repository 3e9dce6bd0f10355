/*
 * Builds timing frames: a state query, a history request with a two-byte payload of day then part,
 * and an on/off set frame.
 */
package app.ble.command;

public class UserCommands {
    public static byte[] buildQueryTimingState() {
        return CommandFrame.queryFrame(2, 21);
    }

    public static byte[] buildQueryTimingHistory(byte day, byte part) {
        return CommandFrame.setFrame(2, 22, new byte[]{day, part});
    }

    public static byte[] buildSetTimingEnabled(boolean enabled) {
        return CommandFrame.setFrame(1, 13, new byte[]{(byte) (enabled ? 1 : 0)});
    }
}
