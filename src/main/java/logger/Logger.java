/*
 * Static logging front: every public method only picks an Android priority and an optional
 * sub-tag, then calls println. println builds one LogRecord from a lazily made, process-wide
 * LogConfig and lets the config's interceptors change or drop it. It then sends the record two
 * ways: formatted and length-limited text to the printer, and a flattened line stamped with the
 * current time to the writer.
 */
package logger;

import android.util.Log;

import interceptor.LogInterceptor;

/**
 * The app's static log front: each call goes through the LogConfig pipeline (parse, format,
 * print to logcat, flatten and write).
 */
public class Logger {
    /**
     * volatile so that a thread seeing a non-null value also sees a fully built config, which the
     * double-checked locking in config() relies on.
     */
    private static volatile LogConfig config;

    private static LogConfig config() {
        if (config == null) {
            synchronized (Logger.class) {
                if (config == null) {
                    config = new LogConfig.Builder().build();
                }
            }
        }
        return config;
    }

    public static void log(String msg) {
        println(Log.DEBUG, null, msg);
    }

    public static void d(String msg) {
        println(Log.DEBUG, null, msg);
    }

    public static void debug(String msg) {
        println(Log.DEBUG, null, msg);
    }

    public static void debug(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void verbose(String msg) {
        println(Log.VERBOSE, null, msg);
    }

    public static void i(String msg) {
        println(Log.INFO, null, msg);
    }

    public static void i(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void info(String msg) {
        println(Log.INFO, null, msg);
    }

    public static void logWithTag(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void warn(String msg) {
        println(Log.WARN, null, msg);
    }

    public static void e(String msg) {
        println(Log.ERROR, null, msg);
    }

    public static void error(String msg) {
        println(Log.ERROR, null, msg);
    }

    public static void error(String msg, Exception e) {
        // The exception goes through the same parser as messages, and its text follows the message
        // after a newline.
        println(Log.ERROR, null, msg + '\n' + config().parser.parse(e, config()));
    }

    public static void error(String tag, String msg, Exception e) {
        println(Log.ERROR, tag, msg + '\n' + config().parser.parse(e, config()));
    }

    private static void println(int level, String subTag, Object data) {
        LogConfig c = config();
        // Android priorities rise from VERBOSE (2) to ERROR (6); with logLevel WARN (5) an info
        // call (4) returns here before any record or stack trace is built.
        if (level < c.logLevel) {
            return;
        }
        // With tag "App" and sub-tag "Net" the record's tag is "App-Net".
        String tag = subTag == null ? c.tag : c.tag + "-" + subTag;
        LogRecord record = new LogRecord(level, tag, c.parser.parse(data, c),
                Thread.currentThread().getName(), c.showStackTrace ? stackTrace(c) : null);
        // Interceptors run in list order, each getting the previous one's result; a null result
        // drops the record before it reaches the printer or the writer.
        if (c.interceptors != null) {
            for (LogInterceptor interceptor : c.interceptors) {
                record = interceptor.intercept(record);
                if (record == null) {
                    return;
                }
            }
        }
        // Only the console text passes through the limiter; the writer gets the flattened record
        // without it.
        c.printer.println(record.level, record.tag, c.limiter.limit(c.formatter.format(record, c)));
        c.writer.write(record.level, c.flattener.flatten(System.currentTimeMillis(), record));
    }

    /**
     * The caller's frames: those after the last frame of the logger (or of stackMethod's class,
     * when one is set), at most stackDepth of them (all when the depth is not positive).
     */
    private static String stackTrace(LogConfig c) {
        StackTraceElement[] frames = Thread.currentThread().getStackTrace();
        // stackMethod is compared with each frame's class name; start ends one past the last
        // matching frame, so nested logger frames are all skipped, and with no match it stays 0.
        String skip = c.stackMethod != null ? c.stackMethod : Logger.class.getName();
        int start = 0;
        for (int i = 0; i < frames.length; i++) {
            if (frames[i].getClassName().equals(skip)) {
                start = i + 1;
            }
        }
        StringBuilder sb = new StringBuilder();
        // Example: if the skipped class's frames sit at indexes 1 to 3, start is 4 and a depth of
        // 2 prints frames 4 and 5; the end never passes the array length.
        int end = c.stackDepth > 0 ? Math.min(frames.length, start + c.stackDepth) : frames.length;
        for (int i = start; i < end; i++) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append("\tat ").append(frames[i]);
        }
        return sb.toString();
    }
}
