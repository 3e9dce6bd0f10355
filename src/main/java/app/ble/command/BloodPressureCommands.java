/*
 * Builds the frame that starts (1) or stops (0) blood-pressure measuring.
 */
package app.ble.command;

public class BloodPressureCommands {
    public static byte[] buildToggle(boolean start) {
        return CommandFrame.setFrame(1, 0x19, new byte[]{(byte) (start ? 1 : 0)});
    }
}
