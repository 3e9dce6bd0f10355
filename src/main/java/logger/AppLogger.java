package logger;

/**
 * Short log front used by the firmware screens; the lines go through Logger.
 */
public class AppLogger {
    public static void info(String msg) {
        Logger.info(msg);
    }

    public static void error(String msg) {
        Logger.error(msg);
    }
}
