/*
 * Builds a query frame and a set frame whose payload is 1 when enabled and 0 otherwise.
 */
package app.ble.command;

public class PhoneCommands {
    public static byte[] buildQuery() {
        return CommandFrame.queryFrame(2, 38);
    }

    public static byte[] buildSetEnabled(boolean enabled) {
        return CommandFrame.setFrame(1, 33, new byte[]{(byte) (enabled ? 1 : 0)});
    }
}
