package app.ble.command;

/**
 * Factory-test queries. Support list and test start share feature 0x0B, told apart by the first
 * payload byte, which the reply repeats.
 */
public class TestCommands {
    public static byte[] buildQuerySupportList() {
        return CommandFrame.setFrame(6, 0x0B, new byte[]{1});
    }

    public static byte[] buildStart() {
        return CommandFrame.setFrame(6, 0x0B, new byte[]{2});
    }

    public static byte[] buildQueryNotWornData() {
        return CommandFrame.queryFrame(6, 0x08);
    }

    public static byte[] buildQuerySleepData() {
        return CommandFrame.queryFrame(7, 0x0C);
    }

    public static byte[] buildQueryWearState() {
        return CommandFrame.queryFrame(3, 0x07);
    }
}
