/*
 * Builds two set frames, with codes 13 and 18, each carrying the single day byte as payload.
 */
package app.ble.command;

public class MessageCommands {
    public static byte[] buildQueryHistorySteps(byte day) {
        return CommandFrame.setFrame(2, 13, new byte[]{day});
    }

    public static byte[] buildQueryHistoryStepsDetails(byte day) {
        return CommandFrame.setFrame(2, 18, new byte[]{day});
    }
}
