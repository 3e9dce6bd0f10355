package cycleutil;

/**
 * Codes that the cycle calendar attaches to each day: the phase (thousands) and the day's number
 * within that phase, from 1. Placeholder days carry 0.
 */
public class CycleSchemeValues {

    public static final int MENSTRUAL = 1000;
    public static final int IRREGULAR = 2000;
    public static final int FERTILE = 3000;
    public static final int PENDING = 4000;

    public static int getMenstrualScheme(int index) {
        return MENSTRUAL + index + 1;
    }

    public static int getIrregularScheme(int index) {
        return IRREGULAR + index + 1;
    }

    public static int getFertileScheme(int index) {
        return FERTILE + index + 1;
    }

    public static int getPendingScheme(int index) {
        return PENDING + index + 1;
    }
}
