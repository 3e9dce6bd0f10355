package logformatter;

import logger.LogConfig;
import logger.LogRecord;

/**
 * Lays out a record for the console: thread line, stack lines, message, optional border.
 */
public interface LogFormatter {
    String format(LogRecord record, LogConfig config);
}
