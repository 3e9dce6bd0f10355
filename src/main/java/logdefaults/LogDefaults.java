package logdefaults;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.log.ChunkedLogPrinter;
import logflattener.LogFlattener;
import logformatter.LogFormatter;
import loglimiter.LogLimiter;
import logparser.LogParser;
import logprinter.LogPrinter;
import logwriter.LogWriter;
import typeformatter.TypeFormatter;

/**
 * The components LogConfig.Builder uses for whatever the caller did not set.
 */
public final class LogDefaults {
    /** Messages longer than this are cut, with a note of how much was dropped. */
    private static final int MAX_MESSAGE = 64 * 1024;
    private static final String LEVELS = "??VDIWEA";

    private LogDefaults() {
    }

    /** Strings as they are, arrays element by element, other objects through a type formatter. */
    public static LogParser defaultParser() {
        return (data, config) -> {
            if (data == null) {
                return "null";
            }
            if (data instanceof String) {
                return (String) data;
            }
            if (data.getClass().isArray()) {
                String s = Arrays.deepToString(new Object[]{data});
                return s.substring(1, s.length() - 1);
            }
            TypeFormatter<Object> formatter = (TypeFormatter<Object>) config.findFormatter(data);
            return formatter != null ? formatter.format(data) : String.valueOf(data);
        };
    }

    /** Thread and stack lines (when turned on) above the message, framed when a border is asked for. */
    public static LogFormatter defaultFormatter() {
        return (record, config) -> {
            List<String> parts = new ArrayList<>();
            if (config.showThreadInfo && record.threadName != null) {
                parts.add("Thread: " + record.threadName);
            }
            if (config.showStackTrace && record.stackTrace != null && !record.stackTrace.isEmpty()) {
                parts.add(record.stackTrace);
            }
            parts.add(record.message);
            if (!config.enableBorder) {
                return String.join("\n", parts);
            }
            StringBuilder sb = new StringBuilder("┌────────────────────────────────────────\n");
            for (String part : parts) {
                for (String line : part.split("\n")) {
                    sb.append("│ ").append(line).append('\n');
                }
            }
            return sb.append("└────────────────────────────────────────").toString();
        };
    }

    /** Logcat, in pieces of up to 4000 characters, split at line breaks where possible. */
    public static LogPrinter defaultPrinter() {
        return new ChunkedLogPrinter(false);
    }

    /** "2024-01-31 08:00:00.000 D/tag: message" */
    public static LogFlattener defaultFlattener() {
        return (timeMillis, record) -> {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis));
            char level = record.level >= 0 && record.level < LEVELS.length() ? LEVELS.charAt(record.level) : '?';
            return time + ' ' + level + '/' + record.tag + ": " + record.message;
        };
    }

    /** No log file is asked for unless a writer is set, so lines are not stored by default. */
    public static LogWriter defaultWriter() {
        return (level, line) -> {
        };
    }

    public static LogLimiter defaultLimiter() {
        return message -> {
            if (message == null || message.length() <= MAX_MESSAGE) {
                return message;
            }
            return message.substring(0, MAX_MESSAGE) + "... (" + (message.length() - MAX_MESSAGE) + " more chars)";
        };
    }

    /** Throwables (and their subclasses) print with their stack trace. */
    public static Map<Class<?>, TypeFormatter<?>> defaultTypeFormatters() {
        Map<Class<?>, TypeFormatter<?>> map = new HashMap<>();
        map.put(Throwable.class, (TypeFormatter<Throwable>) Log::getStackTraceString);
        return map;
    }
}
