/*
 * Builds the action-details query for one day and part, sent as a two-byte payload.
 */
package app.ble.command;

public class ActionDetailsCommands {
    public static byte[] buildQuery(byte day, byte part) {
        return CommandFrame.setFrame(2, 0x13, new byte[]{day, part});
    }
}
