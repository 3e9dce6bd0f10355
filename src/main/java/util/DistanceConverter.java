package util;

/**
 * Metric/imperial conversions of lengths and weights. Stored values are metric (metres, cm, kg);
 * whole-number conversions round to the nearest unit.
 */
public class DistanceConverter {
    private static final double METERS_PER_MILE = 1609.344;
    private static final double CM_PER_INCH = 2.54;
    private static final double LBS_PER_KG = 2.20462262;
    private static final double FEET_PER_METER = 3.2808399;
    private static final double YARDS_PER_METER = 1.0936133;

    public static int cmToInches(int cm) {
        return (int) Math.round(cm / CM_PER_INCH);
    }

    public static int inchesToCm(int inches) {
        return (int) Math.round(inches * CM_PER_INCH);
    }

    public static int kgToLbs(int kg) {
        return (int) Math.round(kg * LBS_PER_KG);
    }

    public static int lbsToKg(int lbs) {
        return (int) Math.round(lbs / LBS_PER_KG);
    }

    public static double toMiles(int meters) {
        return meters / METERS_PER_MILE;
    }

    public static double metersToMiles(int meters) {
        return toMiles(meters);
    }

    public static double toYards(int meters) {
        return meters * YARDS_PER_METER;
    }

    public static double toFeet(float meters) {
        return meters * FEET_PER_METER;
    }

    /** A stored distance goal (metres) in the shown imperial unit, miles. */
    public static double toImperial(int meters) {
        return toMiles(meters);
    }

    /** A stored distance goal (metres) in the shown metric unit, kilometres. */
    public static double toMetric(int meters) {
        return meters / 1000.0;
    }

    /** Inverse of toImperial: miles back to metres. */
    public static float fromImperial(float miles) {
        return (float) (miles * METERS_PER_MILE);
    }
}
