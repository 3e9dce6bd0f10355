/*
 * Queries stress under type 2, feature 25 (0x19), but sets it under type 1, feature 14 (0x0E).
 */
package app.ble.command;

public class StressCommands {

    public static byte[] buildQuery() {
        return CommandFrame.queryFrame(2, 25);
    }

    public static byte[] buildSetEnabled(boolean enabled) {
        return CommandFrame.setFrame(1, 14, new byte[]{(byte) (enabled ? 1 : 0)});
    }
}
