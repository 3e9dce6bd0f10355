package interceptor;

import logger.LogRecord;

/**
 * Sees each record before it is printed; returns the record to go on with, or null to drop it.
 */
public interface LogInterceptor {
    LogRecord intercept(LogRecord record);
}
