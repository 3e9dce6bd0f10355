/*
 * Queries or sets the high-heart-rate alert: an enable flag, then the threshold byte.
 */
package app.ble.command;

public class HeartRateAlertCommands {
    public static byte[] buildQuery() {
        return CommandFrame.queryFrame(2, 0x05);
    }

    public static byte[] buildSet(boolean enable, byte highHeartRate) {
        return CommandFrame.setFrame(1, 0x05, new byte[]{(byte) (enable ? 1 : 0), highHeartRate});
    }
}
