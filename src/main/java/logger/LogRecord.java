/*
 * Mutable carrier for one log entry: level, tag, message, thread name and stack trace, all public
 * and stored exactly as the constructor receives them.
 */
package logger;

public class LogRecord {
    public int level;
    public String tag;
    public String message;
    public String threadName;
    public String stackTrace;

    public LogRecord(int level, String tag, String message, String threadName, String stackTrace) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.threadName = threadName;
        this.stackTrace = stackTrace;
    }
}
