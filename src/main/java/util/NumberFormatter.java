package util;

import java.text.DecimalFormat;

/**
 * Number text for the screens, by DecimalFormat pattern ("0", "00", "#.##", "0.00", ...), in the
 * device's locale.
 */
public class NumberFormatter {
    /** Up to two decimals, no trailing zeros: 72.0 gives "72", 0.35 gives "0.35". */
    private static final String DEFAULT_PATTERN = "0.##";

    public static String format(double value) {
        return format(value, DEFAULT_PATTERN);
    }

    public static String format(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    public static String formatFloat(double value, String pattern) {
        return format(value, pattern);
    }

    public static String formatDecimal(double value, String pattern) {
        return format(value, pattern);
    }

    public static String formatNumber(double value, String pattern) {
        return format(value, pattern);
    }

    /** Whole numbers padded by the pattern: pad(5, "00") gives "05". */
    public static String pad(long value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    public static String formatPadded(long value, String pattern) {
        return pad(value, pattern);
    }

    public static String formatInt(long value) {
        return String.valueOf(value);
    }

    /** A duration as its whole count (the activity minutes), e.g. 45 gives "45". */
    public static String formatDuration(long value) {
        return String.valueOf(value);
    }
}
