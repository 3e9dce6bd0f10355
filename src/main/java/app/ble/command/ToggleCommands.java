/*
 * Builds a query frame and a set frame whose payload byte is 1 when enabled and 0 otherwise.
 */
package app.ble.command;

public class ToggleCommands {
    public static byte[] buildQuery() {
        return CommandFrame.queryFrame(2, 32);
    }

    public static byte[] buildSetEnabled(boolean enabled) {
        return CommandFrame.setFrame(1, 22, new byte[]{(byte) (enabled ? 1 : 0)});
    }
}
