/*
 * Builds a query frame and a set frame whose one-byte payload is the given type.
 */
package app.ble.command;

public class MenuCommands {
    public static byte[] buildQuery() {
        return CommandFrame.queryFrame(2, 29);
    }

    public static byte[] buildSet(byte type) {
        return CommandFrame.setFrame(1, 18, new byte[]{type});
    }
}
