package app.ble.parser;

public class ThresholdParser {
    /**
     * The sub-command byte, then two thresholds of two bytes each.
     */
    public static int[] parseThreshold(byte[] data) {
        if (data == null || data.length < 5) {
            return null;
        }
        return new int[]{Records.uint16(data, 1), Records.uint16(data, 3)};
    }
}
