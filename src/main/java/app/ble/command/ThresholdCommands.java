package app.ble.command;

/**
 * Wear-sensor threshold commands share feature 0x02; the first payload byte is the sub-command
 * that the ring's reply repeats (5 air test done, 6 wear test done, 7 and 8 thresholds).
 */
public class ThresholdCommands {
    public static byte[] buildStartAir() {
        return CommandFrame.setFrame(6, 0x02, new byte[]{5});
    }

    public static byte[] buildStartWear() {
        return CommandFrame.setFrame(6, 0x02, new byte[]{6});
    }

    public static byte[] buildQuery() {
        return CommandFrame.setFrame(6, 0x02, new byte[]{7});
    }

    public static byte[] buildCalculate() {
        return CommandFrame.setFrame(6, 0x02, new byte[]{8});
    }
}
