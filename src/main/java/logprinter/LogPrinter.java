package logprinter;

/**
 * Prints a formatted message to the console (app.log.ChunkedLogPrinter prints to logcat in
 * pieces short enough for one line each).
 */
public interface LogPrinter {
    void println(int priority, String tag, String msg);
}
