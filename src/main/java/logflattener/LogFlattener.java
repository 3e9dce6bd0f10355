package logflattener;

import logger.LogRecord;

/**
 * Turns a record into the single line that a LogWriter stores.
 */
public interface LogFlattener {
    String flatten(long timeMillis, LogRecord record);
}
